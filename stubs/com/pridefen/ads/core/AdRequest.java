/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): one ad request; it hands its outcome to its listener on the main thread.
 */
package com.pridefen.ads.core;

import android.os.Handler;
import android.os.Looper;

import com.pridefen.ads.utils.AppContext;
import com.pridefen.ads.vo.AdsNativeVO;
import com.pridefen.ads.vo.AdsVO;
import com.pridefen.ads.vo.VideoLoadType;

import java.util.List;

public class AdRequest {
    private final String slotId;
    private final AdRequestData data;
    final CTAdEventListener listener;
    private AdsVO adsVO;
    private List<AdRequest> childRequests;
    private final NativeAdContainer adContainer = new NativeAdContainer();
    private final MsgHandler msgHandler = new MsgHandler();

    public AdRequest(String slotId, AdRequestData data, CTAdEventListener listener) {
        this.slotId = slotId;
        this.data = data;
        this.listener = listener;
    }

    public class MsgHandler {
        public void handleMessage(CTMsgEnum msg, AdTemplate.AdTrackType trackType) {
            sendMessage(msg);
        }
    }

    public AdRequestData getAdRequestData() {
        return data;
    }

    public String getSlotId() {
        return slotId;
    }

    public AdType getAdType() {
        return data.adType;
    }

    public boolean isNativeAd() {
        return data.adType == AdType.NATIVE;
    }

    public boolean isBatchRequest() {
        return data.adNum > 1;
    }

    public int getBatchCategory() {
        return data.adCategory == null ? 0 : data.adCategory.ordinal();
    }

    public boolean isVideoAd() {
        return data.adType == AdType.VIDEO || data.adType == AdType.REWARD_VIDEO;
    }

    public VideoLoadType getVideoLoadType() {
        return VideoLoadType.REQUEST_FROM_NET;
    }

    public void onVideoAdReady(VideoLoadType type) {
        sendMessage(CTMsgEnum.MSG_ID_AD_DATA_SUCCESSFUL);
    }

    public void setAdsVO(AdsVO adsVO) {
        this.adsVO = adsVO;
    }

    public Object getAd() {
        return new AdItem(adsVO);
    }

    public void setChildRequests(List<AdRequest> childRequests) {
        this.childRequests = childRequests;
    }

    public Object getAdContainer() {
        return adContainer;
    }

    public MsgHandler getMsgHandler() {
        return msgHandler;
    }

    public void sendMessage(CTMsgEnum msg) {
        sendMessage(msg, null);
    }

    /**
     * Success makes the native item and tells onAdviewGotAdSucceed; any other outcome tells
     * onAdviewGotAdFail.
     */
    public void sendMessage(final CTMsgEnum msg, String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (msg == CTMsgEnum.MSG_ID_AD_DATA_SUCCESSFUL && adsVO instanceof AdsNativeVO) {
                    listener.onAdsVoGotAdSucceed((AdsNativeVO) adsVO);
                    listener.onAdviewGotAdSucceed(new CTAdvanceNative(AppContext.getContext(), (AdsNativeVO) adsVO));
                } else {
                    listener.onAdviewGotAdFail(null);
                }
            }
        });
    }
}
