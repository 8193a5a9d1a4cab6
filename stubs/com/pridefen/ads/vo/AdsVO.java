/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): an ad as the server sends it.
 */
package com.pridefen.ads.vo;

import java.util.ArrayList;
import java.util.List;

public class AdsVO {
    public String final_url;
    public String adid;
    public String impid;
    public String clickUrl;
    public String pre_img_url;
    public String pre_html;
    public String bak_img_url;
    public String bak_html;
    public String bak_video_url;
    public long expireTime;
    public boolean preClick;
    public List<QuickClickHelper> quickClickHelpers = new ArrayList<>();
    public List<String> dlSuccTrackUrl;
    public List<String> dlFailTrackUrl;
    public List<String> pre_clk_tk_url;
    public List<String> pre_imp_tk_url;
    public List<String> bak_clk_tk_url;
    public List<String> bak_imp_tk_url;
    public LandingType landingType;
    public CreativeType pre_type;
    public CreativeType bak_type;

    public static class QuickClickHelper {
        public String url;
        public int type;
    }

    public enum LandingType {
        BROWSER, MARKET, UNKNOWN;

        public static LandingType fromValue(String value) {
            if ("0".equals(value)) {
                return BROWSER;
            }
            return "1".equals(value) ? MARKET : UNKNOWN;
        }
    }

    public enum CreativeType {
        IMAGE, HTML, VIDEO, UNKNOWN;

        public static CreativeType fromValue(String value) {
            if ("1".equals(value)) {
                return IMAGE;
            }
            if ("2".equals(value)) {
                return HTML;
            }
            return "3".equals(value) ? VIDEO : UNKNOWN;
        }
    }

    /**
     * An ad is valid while it has an id and has not expired (an expiry of -1 never expires).
     */
    public boolean isDataValid() {
        return adid != null && !adid.isEmpty() && (expireTime < 0 || expireTime > System.currentTimeMillis());
    }
}
