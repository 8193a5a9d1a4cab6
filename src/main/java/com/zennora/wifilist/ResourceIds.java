package com.zennora.wifilist;

import com.zennora.router.manager.R;

/**
 * The Wi-Fi list module's resources under its own names: each is the app's resource of the same name.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class LayoutRes {
        public static final int base_tab_activity_layout = R.layout.base_tab_activity_layout;
        public static final int base_back_activity_layout = R.layout.base_back_activity_layout;
        public static final int activity_h5 = R.layout.activity_h5;
        public static final int status_connected_layout = R.layout.status_connected_layout;
        public static final int access_point_ad_item = R.layout.access_point_ad_item;
        public static final int access_point_recyclerview_item = R.layout.access_point_recyclerview_item;
        public static final int home_page_layout = R.layout.home_page_layout;
        public static final int wifi_openning_layout = R.layout.wifi_openning_layout;
        public static final int wifi_disabled_layout = R.layout.wifi_disabled_layout;
    }

    public static final class IdRes {
        public static final int lv_fragment_home = R.id.lv_fragment_home;
        public static final int base_tab_frame_layout = R.id.base_tab_frame_layout;
        public static final int base_tab_toolbar = R.id.base_tab_toolbar;
        public static final int base_back_activity_layout_stub = R.id.base_back_activity_layout_stub;
        public static final int base_back_activity_layout_toolbar = R.id.base_back_activity_layout_toolbar;
        public static final int guide = R.id.guide;
        public static final int home_page_refresh_View = R.id.home_page_refresh_View;
        public static final int lv_header = R.id.lv_header;
        public static final int home_page_ap_list = R.id.home_page_ap_list;
        public static final int home_page_ap_status_layout = R.id.home_page_ap_status_layout;
        public static final int lv_empty_view = R.id.lv_empty_view;
        public static final int lv_status = R.id.lv_status;
        public static final int sview_free_wifi_content = R.id.sview_free_wifi_content;
        public static final int status_layout_ap_ssid = R.id.status_layout_ap_ssid;
        public static final int status_layout_ap_description = R.id.status_layout_ap_description;
        public static final int tv_free_wifi_number_hint = R.id.tv_free_wifi_number_hint;
        public static final int tv_free_wifi_content = R.id.tv_free_wifi_content;
        public static final int btn_search_free_wifi = R.id.btn_search_free_wifi;
        public static final int status_layout_connected_icon = R.id.status_layout_connected_icon;
        public static final int rl_wifi_connect = R.id.rl_wifi_connect;
        public static final int iv_share_icon = R.id.iv_share_icon;
        public static final int lv_notice_view = R.id.lv_notice_view;
        public static final int tv_notice_text = R.id.tv_notice_text;
        public static final int tv_network_state = R.id.tv_network_state;
        public static final int tv_status_hint = R.id.tv_status_hint;
        public static final int btn_turn_on_wifi = R.id.btn_turn_on_wifi;
        public static final int tv_ap_ssid = R.id.tv_ap_ssid;
        public static final int tv_ap_status = R.id.tv_ap_status;
        public static final int tv_ap_signal = R.id.tv_ap_signal;
    }

    public static final class StringRes {
        public static final int model_name = R.string.model_name;
        public static final int wifilist_notice = R.string.wifilist_notice;
        public static final int file_chooser = R.string.file_chooser;
        public static final int apply = R.string.apply;
        public static final int turn_on_you_wifi_hint = R.string.turn_on_you_wifi_hint;
        public static final int scan_wifi_hint = R.string.scan_wifi_hint;
        public static final int wifi_state_connected = R.string.wifi_state_connected;
        public static final int internet_success = R.string.internet_success;
        public static final int internet_not_connected = R.string.internet_not_connected;
        public static final int internet_need_redirect = R.string.internet_need_redirect;
        public static final int need_certification = R.string.need_certification;
        public static final int id_error = R.string.id_error;
        public static final int wifi_state_failed = R.string.wifi_state_failed;
        public static final int authentication_failed = R.string.authentication_failed;
        public static final int connected_checking_network = R.string.connected_checking_network;
        public static final int connecting = R.string.connecting;
        public static final int check_id = R.string.check_id;
        public static final int authenticating = R.string.authenticating;
        public static final int using_mobile_data = R.string.using_mobile_data;
        public static final int no_network_connection = R.string.no_network_connection;
        public static final int free_wifi_number = R.string.free_wifi_number;
        public static final int share_connected_text = R.string.share_connected_text;
        public static final int ap_status_connected = R.string.ap_status_connected;
        public static final int ap_status_connecting = R.string.ap_status_connecting;
        public static final int ap_status_failed = R.string.ap_status_failed;
        public static final int ap_status_free = R.string.ap_status_free;
        public static final int ap_status_saved = R.string.ap_status_saved;
        public static final int ap_status_need_password = R.string.ap_status_need_password;
    }

    public static final class DrawableRes {
        public static final int back = R.drawable.back;
        public static final int connected_icon = R.drawable.connected_icon;
        public static final int no_network = R.drawable.no_network;
        public static final int connect_failed_icon = R.drawable.connect_failed_icon;
        public static final int ic_status_connecting = R.drawable.ic_status_connecting;
    }

    public static final class ColorRes {
        public static final int white = R.color.white;
    }

    public static final class AnimRes {
        public static final int slide_in_alpha = R.anim.slide_in_alpha;
        public static final int push_down_out = R.anim.push_down_out;
    }
}
