/*
 * Turns a layout resource id into the binding object for an inflated view. getDataBinder picks the
 * binding class by id and calls its static bind with the view and component. getLayoutId recovers
 * a layout id from a root view's tag by reflection over R.layout, and convertBrIdToString names
 * binding property ids. Ids it does not know give null or 0 rather than an exception, so each
 * caller must check the result. The class keeps no state, and each method answers from its
 * arguments alone.
 */
package android.databinding;

import android.view.View;

import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.AboutUsBinding;
import com.zennora.router.manager.databinding.ActivityOptimizeSignalBinding;
import com.zennora.router.manager.databinding.ActivityPingBinding;
import com.zennora.router.manager.databinding.ActivitySecurityCheckBinding;
import com.zennora.router.manager.databinding.ActivitySignalResultBinding;
import com.zennora.router.manager.databinding.ActivitySpeedResultBinding;
import com.zennora.router.manager.databinding.ActivityWakeOnLanBinding;
import com.zennora.router.manager.databinding.ActivityWhoisBinding;
import com.zennora.router.manager.databinding.ActivityWifiDetailBinding;
import com.zennora.router.manager.databinding.ActivityWifiSignalBinding;
import com.zennora.router.manager.databinding.AppResultBinding;
import com.zennora.router.manager.databinding.AppTestBinding;
import com.zennora.router.manager.databinding.ChoiceQuestionTypeBinding;
import com.zennora.router.manager.databinding.DialogAllAppsBinding;
import com.zennora.router.manager.databinding.DialogAppSpeedDetailBinding;
import com.zennora.router.manager.databinding.DialogPingSettingBinding;
import com.zennora.router.manager.databinding.DialogWakeOnLanBinding;
import com.zennora.router.manager.databinding.FeedbackBinding;
import com.zennora.router.manager.databinding.FragmentDeviceListBinding;
import com.zennora.router.manager.databinding.FragmentPasswordBinding;
import com.zennora.router.manager.databinding.FragmentSpeedTestBinding;
import com.zennora.router.manager.databinding.FragmentWifiinfoBinding;
import com.zennora.router.manager.databinding.HelpBinding;
import com.zennora.router.manager.databinding.ItemDeviceBinding;
import com.zennora.router.manager.databinding.ItemDeviceListTittleBinding;
import com.zennora.router.manager.databinding.MainBinding;
import com.zennora.router.manager.databinding.PolicyBinding;
import com.zennora.router.manager.databinding.RouterManagerBinding;
import com.zennora.router.manager.databinding.SettingBinding;
import com.zennora.router.manager.databinding.SplashBinding;
import com.zennora.router.manager.databinding.TestResultSignalResultLayoutBinding;
import com.zennora.router.manager.databinding.TrafficDetailBinding;
import com.zennora.router.manager.databinding.ViewAppStatusBinding;
import com.zennora.router.manager.databinding.ViewItemAppAddedBinding;
import com.zennora.router.manager.databinding.ViewItemAppBinding;
import com.zennora.router.manager.databinding.ViewPingItemBinding;
import com.zennora.router.manager.databinding.ViewTitleBinding;
import com.zennora.router.manager.databinding.ViewWolItemBinding;
import com.zennora.router.manager.databinding.WifiDeviceCountLayoutBinding;
import com.zennora.router.manager.databinding.WifiInfoLayoutBinding;
import com.zennora.router.manager.whois.FragmentWhoisBinding;

/**
 * What the data-binding compiler would generate: maps each data-bound layout to its binding
 * class. DataBindingUtil and ViewDataBinding call it.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 14;

    /**
     * Each case hands the already inflated root view and the component to that binding class's
     * static bind, which builds the binding over those views. Case labels must be constant
     * expressions, so this switch depends on the R.layout ids being constant fields. A new
     * data-bound layout is only recognised once a case here pairs its id with its binding class.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.view_title:
                return ViewTitleBinding.bind(view, component);
            case R.layout.activity_setting:
                return SettingBinding.bind(view, component);
            case R.layout.activity_help:
                return HelpBinding.bind(view, component);
            case R.layout.activity_policy:
                return PolicyBinding.bind(view, component);
            case R.layout.activity_about_us:
                return AboutUsBinding.bind(view, component);
            case R.layout.activity_feedback:
                return FeedbackBinding.bind(view, component);
            case R.layout.choice_question_type:
                return ChoiceQuestionTypeBinding.bind(view, component);
            case R.layout.activity_wake_on_lan:
                return ActivityWakeOnLanBinding.bind(view, component);
            case R.layout.dialog_wake_on_lan:
                return DialogWakeOnLanBinding.bind(view, component);
            case R.layout.view_wol_item:
                return ViewWolItemBinding.bind(view, component);
            case R.layout.activity_ping:
                return ActivityPingBinding.bind(view, component);
            case R.layout.activity_whois:
                return ActivityWhoisBinding.bind(view, component);
            case R.layout.dialog_ping_setting:
                return DialogPingSettingBinding.bind(view, component);
            case R.layout.view_ping_item:
                return ViewPingItemBinding.bind(view, component);
            // Unlike the other cases, this layout's binding class lives in the whois package and
            // is imported separately above.
            case R.layout.fragment_whois:
                return FragmentWhoisBinding.bind(view, component);
            case R.layout.activity_optimize_signal:
                return ActivityOptimizeSignalBinding.bind(view, component);
            case R.layout.activity_signal_result:
                return ActivitySignalResultBinding.bind(view, component);
            case R.layout.activity_security_check:
                return ActivitySecurityCheckBinding.bind(view, component);
            case R.layout.test_result_signal_result_layout:
                return TestResultSignalResultLayoutBinding.bind(view, component);
            case R.layout.activity_wifi_detail:
                return ActivityWifiDetailBinding.bind(view, component);
            case R.layout.activity_wifi_signal:
                return ActivityWifiSignalBinding.bind(view, component);
            case R.layout.wifi_info_layout:
                return WifiInfoLayoutBinding.bind(view, component);
            case R.layout.activity_traffic_detail:
                return TrafficDetailBinding.bind(view, component);
            case R.layout.fragment_speed_test:
                return FragmentSpeedTestBinding.bind(view, component);
            case R.layout.activity_speed_result:
                return ActivitySpeedResultBinding.bind(view, component);
            case R.layout.activity_app_test:
                return AppTestBinding.bind(view, component);
            case R.layout.activity_app_result:
                return AppResultBinding.bind(view, component);
            case R.layout.dialog_all_apps:
                return DialogAllAppsBinding.bind(view, component);
            case R.layout.dialog_app_speed_detail:
                return DialogAppSpeedDetailBinding.bind(view, component);
            case R.layout.view_item_app:
                return ViewItemAppBinding.bind(view, component);
            case R.layout.view_item_app_added:
                return ViewItemAppAddedBinding.bind(view, component);
            case R.layout.view_app_status:
                return ViewAppStatusBinding.bind(view, component);
            case R.layout.fragment_device_list:
                return FragmentDeviceListBinding.bind(view, component);
            case R.layout.wifi_device_count_layout:
                return WifiDeviceCountLayoutBinding.bind(view, component);
            case R.layout.item_device:
                return ItemDeviceBinding.bind(view, component);
            case R.layout.item_device_list_tittle:
                return ItemDeviceListTittleBinding.bind(view, component);
            case R.layout.activity_router_manager:
                return RouterManagerBinding.bind(view, component);
            case R.layout.fragment_password:
                return FragmentPasswordBinding.bind(view, component);
            case R.layout.activity_main:
                return MainBinding.bind(view, component);
            case R.layout.activity_splash:
                return SplashBinding.bind(view, component);
            case R.layout.fragment_wifiinfo:
                return FragmentWifiinfoBinding.bind(view, component);
            // Any id not listed above, including 0, gets null instead of an exception, so callers
            // must treat null as no binding.
            default:
                return null;
        }
    }

    /**
     * Layouts split over several root views are not mapped at all: whatever the array or id, the
     * answer is null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Answers the layout of a root tag "layout/NAME_0", or 0 when there is no such layout.
     */
    int getLayoutId(String tag) {
        // Only tags shaped like layout/NAME_0 are accepted: layout/activity_main_0 passes, while
        // null, layout/activity_main or view_title_0 return 0 before any reflection. A tag that
        // passes is at least nine characters long, so the substring below cannot go out of range.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Cutting the seven characters of layout/ and the two of _0 leaves the field name, so
            // layout/activity_main_0 looks up R.layout.activity_main. getInt(null) works because
            // the field is static.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * Only id 0, which data binding uses for a change to every property, has a name, _all; any
     * other id gives null.
     */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
