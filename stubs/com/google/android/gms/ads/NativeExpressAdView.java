/*
 * Stand-in for Google Mobile Ads (not served here; an ad service is not rebuilt): an express ad view. loadAd answers on the main looper: a plain placeholder
 * ad of the set size, or no fill (error 3) while FILL is false.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressAdView extends FrameLayout {
    public static boolean FILL = true;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = FILL;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill) {
                    float density = getResources().getDisplayMetrics().density;
                    TextView ad = new TextView(getContext());
                    ad.setText("Ad " + adUnitId);
                    ad.setGravity(Gravity.CENTER);
                    ad.setTextColor(Color.WHITE);
                    ad.setBackgroundColor(Color.rgb(0x34, 0xA8, 0x53));
                    addView(ad, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
