/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): a native ad as the server sends it.
 */
package com.pridefen.ads.vo;

public class AdsNativeVO extends AdsVO {
    public String vastUrl;
    public String vastWrapObj;
    public int playNum;
    public NativeAdData nativeData;

    public static class NativeAdData {
        public String icon;
        public String title;
        public String image;
        public String desc;
        public String button;
        public String star;
        public String choicesLinkUrl;
    }

    @Override
    public boolean isDataValid() {
        return super.isDataValid() && nativeData != null && nativeData.title != null && !nativeData.title.isEmpty();
    }
}
