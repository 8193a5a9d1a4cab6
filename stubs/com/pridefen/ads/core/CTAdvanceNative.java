/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): a native ad item: a view that takes the app's ad layout as its content,
 * shows the ad's texts and images, and opens the ad's link when tapped.
 */
package com.pridefen.ads.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pridefen.ads.utils.HttpClient;
import com.pridefen.ads.vo.AdsNativeVO;

public class CTAdvanceNative extends CTNative {
    private final AdsNativeVO ad;

    public CTAdvanceNative(Context context, AdsNativeVO ad) {
        super(context);
        this.ad = ad;
    }

    public String getTitle() {
        return ad.nativeData.title;
    }

    public String getDesc() {
        return ad.nativeData.desc;
    }

    public String getButtonStr() {
        return ad.nativeData.button;
    }

    public void setLargeImage(ImageView view) {
        loadImage(ad.nativeData.image, view);
    }

    public void setIconImage(ImageView view) {
        loadImage(ad.nativeData.icon, view);
    }

    /**
     * Takes the inflated ad layout as this item's content.
     */
    public void addADLayoutToADContainer(View adView) {
        removeAllViews();
        addView(adView);
    }

    /**
     * A tap on the layout opens the ad's click link.
     */
    public void registerADClickArea(View adView) {
        adView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = TextUtils.isEmpty(ad.clickUrl) ? ad.final_url : ad.clickUrl;
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    private static void loadImage(String url, final ImageView view) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        HttpClient.request(url, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(byte[] data) {
                view.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
