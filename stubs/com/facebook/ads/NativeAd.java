/*
 * Stand-in for Facebook Audience Network (not served here; an ad service is not rebuilt): a native ad. loadAd() loads it on the main looper: it fills with a plain
 * placeholder ad, or answers no fill while FILL is false (tests set it to see the next client).
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    public static boolean FILL = true;

    private final Context context;
    private final String placementId;
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = FILL;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onAdLoaded(NativeAd.this);
                } else {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public String getAdTitle() {
        return "Sponsored";
    }

    public String getAdBody() {
        return "Ad " + placementId;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Image getAdIcon() {
        return new Image(Color.rgb(0x42, 0x67, 0xB2));
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
        view.setImageDrawable(new ColorDrawable(image.color));
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public static class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }
    }
}
