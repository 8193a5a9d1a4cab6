/*
 * Requests a native ad for the loader's slot and, when the ad listener's onAdLoaded fires,
 * inflates a layout chosen by the slot model. It then binds the ad into that layout and places it
 * in the slot container. The NativeAd is kept in a field because showAd reads it after the
 * callback, and each load call replaces it. Errors reach the loader's listener as onAdFailed and
 * successes as onAdLoaded. The slot's own callback is told only after the view is fully bound.
 * setSlot must come first.
 */
package com.zennora.adsdk.clients;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.zennora.adsdk.AdLoader;
import com.zennora.adsdk.clients.base.AdClient;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class FacebookClient implements AdClient {
    private AdLoader loader;
    private NativeAd nativeAd;

    @Override
    public void setSlot(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void load() {
        nativeAd = new NativeAd(loader.getSlot().getContext(), loader.getAdUnitId());
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Only the loader's listener hears about an error; the slot's callback is not
                // told.
                if (loader.getListener() != null) {
                    loader.getListener().onAdFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                showAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    // Picks the layout matching the slot's ad model
    private View inflateAdView() {
        LayoutInflater inflater = LayoutInflater.from(loader.getSlot().getContext());
        // The big layout is the default, kept for a null model and for AD_MODEL_BIG. LIGHT_MIDDLE
        // has no break but only reaches default, which just breaks, so its own layout stands.
        int resId = com.adsdk.res.R.layout.view_fb_ad_big;
        if (loader.getSlot().getModel() != null) {
            switch (loader.getSlot().getModel()) {
                case AD_MODEL_LARGE:
                    resId = com.adsdk.res.R.layout.view_fb_ad_larget;
                    break;
                case AD_MODEL_MIDDLE:
                    resId = com.adsdk.res.R.layout.view_fb_ad_middle;
                    break;
                case AD_MODEL_BANNER:
                    resId = com.adsdk.res.R.layout.view_fb_ad_banner;
                    break;
                case AD_MODEL_LIGHT_MIDDLE:
                    resId = com.adsdk.res.R.layout.view_fb_ad_light_middle;
                default:
                    break;
            }
        }
        // The container is passed as parent with attachToRoot false, so the view gets the
        // container's layout params while showAd does the adding.
        return inflater.inflate(resId, loader.getSlot().getContainer(), false);
    }

    /**
     * The loader's listener hears onAdLoaded on every such callback, even when the slot is no
     * longer pending and nothing gets drawn.
     */
    private void showAd() {
        if (loader.getListener() != null) {
            loader.getListener().onAdLoaded();
        }

        // Clearing the pending flag first means only the first callback for a pending slot builds
        // and shows a view; later ones only notify the listener.
        if (loader.getSlot().isPending()) {
            loader.getSlot().setPending(false);
            View adView = inflateAdView();
            loader.getSlot().getContainer().removeAllViews();
            loader.getSlot().getContainer().addView(adView);
            adView.startAnimation(AnimationUtils.loadAnimation(loader.getSlot().getContext(), android.R.anim.fade_in));

            ImageView logoImageView = adView.findViewById(com.adsdk.res.R.id.im_content_logo);
            TextView headlineTextView = adView.findViewById(com.adsdk.res.R.id.tv_content_headline);
            TextView descTextView = adView.findViewById(com.adsdk.res.R.id.tv_content_body);
            Button button = adView.findViewById(com.adsdk.res.R.id.btn_content_action);

            // The headline and button are always clickable; the media view joins them only outside
            // the banner model.
            List<View> clickableViews = new ArrayList<View>();
            clickableViews.add(headlineTextView);
            clickableViews.add(button);

            // Any exception while binding is logged and swallowed: the view stays in the container
            // partly filled, and the slot callback is skipped.
            try {
                if (WiFiADModel.AD_MODEL_BANNER != loader.getSlot().getModel()) {
                    MediaView ad = adView.findViewById(com.adsdk.res.R.id.im_content_ad);
                    ad.setNativeAd(nativeAd);
                    clickableViews.add(ad);
                }

                headlineTextView.setText(nativeAd.getAdTitle());
                descTextView.setText(nativeAd.getAdBody());
                button.setText(nativeAd.getAdCallToAction());
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), logoImageView);
                LinearLayout adChoiceContainer = adView.findViewById(com.adsdk.res.R.id.ad_choices_container);
                adChoiceContainer.addView(new AdChoicesView(loader.getSlot().getContext(), nativeAd, true));
                // Registration covers the whole container, with clickableViews naming which
                // children respond to taps.
                nativeAd.registerViewForInteraction(loader.getSlot().getContainer(), clickableViews);

                if (loader.getSlot().getListener() != null) {
                    loader.getSlot().getListener().onAdLoaded();
                }
            } catch (Exception e) {
                Logger.error("WYFacebookClient onFacebookAdLoaded exception", e);
            }
        }
    }
}
