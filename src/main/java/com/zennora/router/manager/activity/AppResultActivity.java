/*
 * Shows the outcome of an app performance test. The SpeedResultBean passed as the "info" extra is
 * read in preInit. Its download and upload averages are rated into a level 300 ms after initData.
 * Each time the activity resumes, the bean is turned into one row per tested app. Tapping a row
 * opens a detail dialog stamped with the current level, and the add button lets the user restart
 * the test and closes this screen. resultLevel is the state shared between the rating step and the
 * rows; onResume rates the bean before it builds the rows.
 */
package com.zennora.router.manager.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.listener.AnimatorCallback;
import com.zennora.router.manager.dialog.AddAppDialog;
import com.zennora.router.manager.dialog.AppDetailDialog;
import com.zennora.router.manager.common.manager.AdManager;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.data.bean.SelectSpeedAppInfo;
import com.zennora.router.manager.data.bean.SpeedResultBean;
import com.zennora.router.manager.databinding.AppResultBinding;
import com.zennora.router.manager.view.AppAddedItemView;
import com.zennora.utils.PreferenceStore;
import com.zennora.utils.ThreadUtils;

import java.util.ArrayList;

public class AppResultActivity extends WiFiBaseActivity<AppResultBinding> {

    private SpeedResultBean speedResult;
    /**
     * 1 is the best rating, 3 the worst and 2 in between; refresh assigns it.
     */
    private int resultLevel;


    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        EventTracker.getInstance().logEvent("show_app_test_result_page");

    }

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return "App Test";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_result;
    }

    @Override
    protected void preInit() {
        speedResult = (SpeedResultBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initData( Bundle savedInstanceState ) {
        // Refresh is posted 300 ms later on the UI thread; onResume has rated the bean already.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        }, 300);
    }

    @Override
    protected void postInit() {

    }

    @Override

    protected void onResume() {
        super.onResume();
        refresh();
        populateAppList();

        AdManager.getInstance().loadAd(this, this.binding.flAdContainer, "app_test_page"
                , WiFiADModel.AD_MODEL_LIGHT_MIDDLE);
    }

    /**
     * Level 1 needs both averages above their bounds, and level 3 needs both below theirs. With
     * 1024 × 1024 = 1048576, the upper bounds are 2097152 and 1572864, and the lower bounds equal
     * 0.3 and 0.2 times 1048576. Example: a download of 3000000 with an upload of 100000 passes
     * neither test fully and gives level 2.
     */
    private void refresh(){

        // Rate the measured averages as level 1, 2 or 3
        if (speedResult.getDownloadAvg() > 1024 * 1024 * 2 && speedResult.getUploadAvg() > 1024 * 1024 * 1.5){
            resultLevel = 1;
        }else if (speedResult.getDownloadAvg() < 314572.8 && speedResult.getUploadAvg() < 209715.2){
            resultLevel = 3;
        }else {
            resultLevel = 2;
        }
    }

    public void onAddClick( View view) {

        EventTracker.getInstance().logEvent("result_test_add_apps_click");

        // On confirm, check_num is lowered by one, this screen closes with RESULT_OK, and a fresh
        // test starts from the dialog's context.
        AddAppDialog addAppDialog = new AddAppDialog(this);
        addAppDialog.setConfirmListener(new AddAppDialog.ConfirmListener() {
            @Override
            public void onConfirm(AddAppDialog dialog) {
                decrementCheckNum();
                AppResultActivity.this.setResult(Activity.RESULT_OK);
                AppResultActivity.this.onBackPressed();

                AppTestActivity.start(dialog.getContext());
            }
        });
        addAppDialog.show();

    }
    private void decrementCheckNum(){
        // A missing key reads as 0, so the first decrement stores -1.
        int currentNum = PreferenceStore.getInstance().getInt("check_num", 0);
        currentNum--;
        PreferenceStore.getInstance().putInt("check_num", currentNum);

    }
    private void populateAppList() {
            ArrayList<SelectSpeedAppInfo> speedAppInfoList = speedResult.getSelectSpeedAppInfos();

            // An empty list shows the no-apps label instead of rows; the entrance animation runs
            // either way.
            binding.lvAppAdded.removeAllViews();
            if (speedAppInfoList.size() > 0){
                for (final SelectSpeedAppInfo info: speedAppInfoList){

                    AppAddedItemView view = new AppAddedItemView(this);
                    // The row shows resultLevel, which onResume has just assigned.
                    view.updateAppInfo(info.getAppIcon(), info.getAppName(), info.getPingTime(), resultLevel);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            EventTracker.getInstance().logEvent("app_performance_test_item_click");

                            // resultLevel is read here at tap time.
                            info.setSpeedStatus(resultLevel);
                            AppDetailDialog appDetailDialog = new AppDetailDialog(AppResultActivity.this);
                            appDetailDialog.setAppInfo(info).show();
                        }
                    });
                    binding.lvAppAdded.addView(view);
                }

            }else {
                binding.tvNoApp.setVisibility(View.VISIBLE);
            }

        playEntranceAnimation(null);
    }

    private void playEntranceAnimation( AnimatorCallback animatorCallback) {
        // The card fades from transparent to opaque while sliding up from 50 px below its place,
        // and both animations share the same 300 ms.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.cvPerformanceApps, "alpha", 0f, 1f);

        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(binding.cvPerformanceApps, "translationY", 50f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, translationYAnimator);
        animatorSet.setDuration(300);

        if (animatorCallback != null) {
            animatorSet.addListener(animatorCallback);
        }
        animatorSet.start();
    }


}
