/*
 * Receives the raw ad-server body from HttpClient, decrypts it with SdkConfig.responseKey, and
 * parses it as an AdListResponse for NOSENSE requests or as an AdResponse otherwise. Grouped lists
 * go to AdRequestHelper. A single ad goes to the owning AdRequest through setAdsVO, then
 * onVideoAdReady or a success message. Batch lists become child requests whose items are added to
 * the native container. An exception while handling the body turns into onError.
 */
package com.pridefen.ads.request;

import com.pridefen.ads.click.AdRequestHelper;
import com.pridefen.ads.config.SdkConfig;
import com.pridefen.ads.core.AdConstants;
import com.pridefen.ads.core.AdFactory;
import com.pridefen.ads.core.AdItem;
import com.pridefen.ads.core.AdRequest;
import com.pridefen.ads.core.AdTemplate;
import com.pridefen.ads.core.AdType;
import com.pridefen.ads.core.CTMsgEnum;
import com.pridefen.ads.core.NativeAdContainer;
import com.pridefen.ads.utils.HttpClient;
import com.pridefen.ads.utils.Logger;
import com.pridefen.ads.utils.crypto.Crypto;
import com.pridefen.ads.vo.AdsVO;
import com.pridefen.ads.vo.VideoLoadType;

import java.util.ArrayList;
import java.util.List;

public final class AdServerResponseListener implements HttpClient.ResponseCallback {

    /**
     * Set by AdLoader before a network call and passed on to onVideoAdReady. It stays null if
     * AdLoader never set it.
     */
    VideoLoadType videoLoadType;
    AdRequest adRequest;

    public AdServerResponseListener(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public final void onResponse(byte[] responseData) {
        try {
            String data = new String(responseData);
            data = Crypto.decrypt(data, SdkConfig.responseKey);
            byte[] decrypted = data.getBytes();

            if (this.adRequest.getAdType() == AdType.NOSENSE) {
                AdListResponse response = AdListResponse.parse(decrypted, this.adRequest.isNativeAd());
                if (!response.hasError()) {
                    AdRequestHelper.handleAdResults(response.adLists, this.adRequest);
                } else {
                    this.adRequest.sendMessage(CTMsgEnum.MSG_ID_AD_DATA_FAIL, "CT ADServer Error:" + "ErrCode= " + response.errNo + "::ErrMsg=" + response.errMsg);
                }
            } else {
                AdResponse response = AdResponse.parse(decrypted, this.adRequest.isNativeAd());
                if (!response.hasError()) {
                    // Only the first ad is checked for validity, even for batch requests;
                    // handleAds then filters the rest.
                    AdsVO adsVO = response.adList.size() > 0 ? response.adList.get(0) : null;
                    if (adsVO != null && adsVO.isDataValid()) {
                        if (this.adRequest.isBatchRequest()) {
                            handleAds(response.adList);
                        } else {
                            Logger.info(AdConstants.TAG, "AdResponse::offerid::" + adsVO.adid);
                            this.adRequest.setAdsVO(adsVO);
                            if (this.adRequest.isVideoAd()) {
                                this.adRequest.onVideoAdReady(videoLoadType);
                            } else {
                                // Single non-video ads are reported with the ct tracking type.
                                this.adRequest.getMsgHandler().handleMessage(CTMsgEnum.MSG_ID_AD_DATA_SUCCESSFUL, AdTemplate.AdTrackType.ct);
                            }
                        }
                    } else {
                        this.adRequest.sendMessage(CTMsgEnum.MSG_ID_AD_DATA_FAIL, "empty data or invalid data");
                    }
                } else {
                    this.adRequest.sendMessage(CTMsgEnum.MSG_ID_AD_DATA_FAIL, "CT ADServer Error:" + "ErrCode= " + response.errNo + "::ErrMsg=" + response.errMsg);
                }
            }

        } catch (Exception e) {
            // The error text is not passed on. onError sends MSG_ID_AD_NETWORK_ERR, so decryption
            // or parsing failures look like network errors to the request.
            onError("Error when handle response from Ad Server");
        }
    }

    @Override
    public final void onError(final String error) {
        adRequest.sendMessage(CTMsgEnum.MSG_ID_AD_NETWORK_ERR);
    }

    /**
     * Creates a child AdRequest for each valid ad and sends each child a success message. It then
     * attaches the children to the parent and adds their AdItems to the parent's container, which
     * must be a NativeAdContainer for the cast. For example, three ads with one invalid give two
     * children and two items.
     */
    private void handleAds(List<AdsVO> adsVOS) {
        if (adsVOS == null || adsVOS.size() == 0) {
            adRequest.sendMessage(CTMsgEnum.MSG_ID_AD_DATA_FAIL, "empty data or invalid data");
        } else {
            List<AdRequest> childAdRequests = new ArrayList<>();
            for (int i = 0; i < adsVOS.size(); i++) {
                AdsVO ad = adsVOS.get(i);
                // Invalid ads are skipped, null ones too.
                if (ad != null && ad.isDataValid()) {
                    childAdRequests.add(AdFactory.createChildRequest(ad, adRequest));
                } else {
                    Logger.debug("AdServerRequestListener-->handleAppwallRequestAfterSuccessfulResponse-->one child failed:" + String.valueOf(ad));
                }
            }
            if (childAdRequests.size() == 0) {
                adRequest.sendMessage(CTMsgEnum.MSG_ID_AD_DATA_FAIL, "empty data or invalid data");
            } else {
                List<AdItem> items = new ArrayList<>();
                // Inside this loop, adRequest is the child and shadows the field; the field is
                // used again after the loop.
                for (AdRequest adRequest : childAdRequests) {
                    items.add((AdItem) adRequest.getAd());
                    adRequest.getMsgHandler().handleMessage(CTMsgEnum.MSG_ID_AD_DATA_SUCCESSFUL, AdTemplate.AdTrackType.ct);
                }

                adRequest.setChildRequests(childAdRequests);
                ((NativeAdContainer) adRequest.getAdContainer()).addAdItems(items);
            }
        }
    }
}
