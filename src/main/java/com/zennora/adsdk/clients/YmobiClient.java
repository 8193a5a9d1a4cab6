/*
 * Fetches an ad through the PrideFen CTService.getAdvanceNative call and shows it in the loader's
 * slot container. load first inflates a layout chosen by the slot model into the adView field. It
 * then passes a NoOpAdListener subclass whose onAdviewGotAdSucceed fills that layout from the
 * returned item and whose onAdviewGotAdFail reports failure. bindContent relies on adView having
 * been inflated by the same load call. setSlot must be called before load.
 */
package com.zennora.adsdk.clients;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTImageRatioType;
import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.core.CTService;
import com.zennora.adsdk.AdLoader;
import com.zennora.adsdk.callbacks.NoOpAdListener;
import com.zennora.adsdk.clients.base.AdClient;
import com.zennora.adsdk.consts.WiFiADModel;

public class YmobiClient implements AdClient {
    private AdLoader loader;
    private View adView;

    @Override
    public void setSlot(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void load() {
        // The big layout is the default, kept for a null model and for AD_MODEL_BIG.
        int resId = com.adsdk.res.R.layout.view_ymobi_ad_big;
        if (loader.getSlot().getModel() != null) {
            switch (loader.getSlot().getModel()) {
                case AD_MODEL_LARGE:
                    resId = com.adsdk.res.R.layout.view_ymobi_ad_larget;
                    break;
                case AD_MODEL_MIDDLE:
                    resId = com.adsdk.res.R.layout.view_ymobi_ad_middle;
                    break;
                case AD_MODEL_BANNER:
                    resId = com.adsdk.res.R.layout.view_ymobi_ad_banner;
                    break;
                case AD_MODEL_LIGHT_MIDDLE:
                    resId = com.adsdk.res.R.layout.view_ymobi_ad_light_middle;
                    break;
                default:
                    break;
            }
        }
        // The layout is inflated with no parent, so it gets no layout params from the container;
        // it is handed to the ad item in bindContent rather than added directly.
        adView = View.inflate(loader.getSlot().getContext(), resId, null);
        CTService.getAdvanceNative(loader.getAdUnitId(), loader.getSlot().getContext(), CTImageRatioType.RATIO_19_TO_10, true, new NoOpAdListener() {
            @Override
            public void onAdviewGotAdSucceed(CTNative adItem) {
                // A null item is ignored: neither success nor failure reaches the loader's
                // listener.
                if (adItem != null) {
                    bindContent(loader.getSlot().getContainer(), (CTAdvanceNative) adItem);
                    super.onAdviewGotAdSucceed(adItem);
                    if (loader.getListener() != null) {
                        loader.getListener().onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdviewGotAdFail(CTNative adItem) {
                super.onAdviewGotAdFail(adItem);
                if (loader.getListener() != null) {
                    loader.getListener().onAdFailed();
                }
            }
        });
    }

    private void bindContent(final FrameLayout rootView, CTAdvanceNative adItem) {
        ImageView logoImageView = adView.findViewById(com.adsdk.res.R.id.im_content_logo);
        TextView headlineTextView = adView.findViewById(com.adsdk.res.R.id.tv_content_headline);
        TextView descTextView = adView.findViewById(com.adsdk.res.R.id.tv_content_body);
        Button button = adView.findViewById(com.adsdk.res.R.id.btn_content_action);
        // Banner layouts skip the large image; every other model binds it.
        if (WiFiADModel.AD_MODEL_BANNER != loader.getSlot().getModel()) {
            adItem.setLargeImage(adView.findViewById(com.adsdk.res.R.id.im_content_ad));
        }

        adItem.setIconImage(logoImageView);
        headlineTextView.setText(adItem.getTitle());
        descTextView.setText(adItem.getDesc());
        button.setText(adItem.getButtonStr());
        adItem.addADLayoutToADContainer(adView);
        adItem.registerADClickArea(adView);
        // The container ends up holding the ad item itself, which addView requires to be a View,
        // in place of any earlier ad; adView was only passed to the item above.
        rootView.removeAllViews();
        rootView.addView(adItem);
        adItem.startAnimation(AnimationUtils.loadAnimation(loader.getSlot().getContext(), android.R.anim.fade_in));
    }
}
