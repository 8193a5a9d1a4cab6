/*
 * Loads a native express ad for the slot held by the AdLoader and shows it in the slot's
 * container. setSlot must be called before load, because every step reads the loader's slot,
 * context, model, ad unit id and listener. The code builds the request, sizes the view by model
 * and starts the request. It then attaches a listener that swaps the view into the container on
 * success or reports failure.
 */
package com.zennora.adsdk.clients;

import android.view.animation.AnimationUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.zennora.adsdk.AdLoader;
import com.zennora.adsdk.clients.base.AdClient;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.utils.Logger;

public class AdmobClient implements AdClient {
    private AdLoader loader;

    @Override
    public void setSlot(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void load() {
        loadExpressAd();
    }

    private void loadExpressAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        final NativeExpressAdView adView = new NativeExpressAdView(loader.getSlot().getContext());
        // Width stays 320 and only the height follows the model: BANNER gives 320x80, while LARGE,
        // BIG, LIGHT_MIDDLE or a null model fall through to 320x300.
        if (WiFiADModel.AD_MODEL_MIDDLE == loader.getSlot().getModel()) {
            adView.setAdSize(new AdSize(320, 150));
        } else if (WiFiADModel.AD_MODEL_BANNER == loader.getSlot().getModel()) {
            adView.setAdSize(new AdSize(320, 80));
        } else {
            adView.setAdSize(new AdSize(320, 300));
        }

        adView.setAdUnitId(loader.getAdUnitId());
        // An exception here is only logged, so in that case no failure reaches the loader's
        // listener.
        try {
            adView.loadAd(adRequest);
        } catch (Exception e) {
            Logger.error("WYAdmobClient loadExpressAd exception", e);
        }

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Old children are removed first so the container never holds two ads at once.
                loader.getSlot().getContainer().removeAllViews();
                loader.getSlot().getContainer().addView(adView);
                adView.startAnimation(AnimationUtils.loadAnimation(loader.getSlot().getContext(), android.R.anim.fade_in));
                if (loader.getListener() != null) {
                    loader.getListener().onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                if (loader.getListener() != null) {
                    loader.getListener().onAdFailed();
                }
            }
        });
    }
}
