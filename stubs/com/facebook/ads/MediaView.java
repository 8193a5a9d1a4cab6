/*
 * Stand-in for Facebook Audience Network (not served here; an ad service is not rebuilt): the view of an ad's media: a plain coloured box.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setBackgroundColor(Color.rgb(0x42, 0x67, 0xB2));
    }
}
