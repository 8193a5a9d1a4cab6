/*
 * Status area above the access-point list. It holds exactly one child status view, taken from a
 * cache keyed by WifiStatusViewEnum. showTurnOnWifi and showScanning reuse the OPENNING view with
 * different hint text, and showWifiDisabled installs WIFI_DISABLED. Every other show method first
 * calls ensureEnabledView, then drives the enabled view through the delegating setters. Those
 * setters do nothing while another view is current. The presenter is handed to a status view only
 * when that view is installed, so setPresenter has to come before the first show call.
 */
package com.zennora.wifilist.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zennora.utils.CollectionUtils;
import com.zennora.utils.ResourceUtil;
import com.zennora.wifilist.R;
import com.zennora.wifilist.common.constant.WifiStatusViewEnum;
import com.zennora.wifilist.mvp.base.presenter.BasePresenter;
import com.zennora.wifilist.mvp.base.view.BaseView;
import com.zennora.wifilist.mvp.model.StoreManager;
import com.zennora.wifilist.mvp.presenter.ApStatusPresenter;
import com.zennora.wifilist.utils.LocaleUtils;

import java.util.HashMap;
import java.util.Map;

public class ApStatusFrameLayout extends RelativeLayout implements BaseView {

	/**
	 * Always the child currently attached, or null before the first show call.
	 */
	private BaseView currentView;
	private ApStatusPresenter presenter;

	public ApStatusFrameLayout(Context context) {
		super(context);
	}

	public ApStatusFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setPresenter(BasePresenter presenter) {
		this.presenter = (ApStatusPresenter) presenter;
	}

	public void setConnectedSSID(String connectedSSID) {
		// The instanceof test alone already rejects null. Callers must run ensureEnabledView
		// first, or this and the other delegating setters do nothing.
		if (currentView != null && currentView instanceof EnabledStatusRelativeLayout) {
			((EnabledStatusRelativeLayout) currentView).setConnectedSSID(connectedSSID);
		}
	}

	public void setDescription(String description) {
		if (currentView != null && currentView instanceof EnabledStatusRelativeLayout) {
			((EnabledStatusRelativeLayout) currentView).setDescription(description);
		}
	}

	public void showNotice(String noticeText, String noticeUrl) {
		if (currentView != null && currentView instanceof EnabledStatusRelativeLayout) {
			((EnabledStatusRelativeLayout) currentView).showNotice(noticeText, noticeUrl);
		}
	}

	public void setLeftStatusImage(int status) {
		if (currentView != null && currentView instanceof EnabledStatusRelativeLayout) {
			((EnabledStatusRelativeLayout) currentView).setLeftStatusImage(status);
		}
	}

	public void setShareVisible(boolean visible) {
		if (currentView != null && currentView instanceof EnabledStatusRelativeLayout) {
			((EnabledStatusRelativeLayout) currentView).setShareVisible(visible);
		}
	}


	/**
	 * Each status view is created once and reused, so texts and visibilities set on it persist
	 * when switching away and back.
	 */
	private Map<WifiStatusViewEnum, BaseView> viewCache = new HashMap<WifiStatusViewEnum, BaseView>();

	public void showTurnOnWifi() {
		// Clears the old child first so only one status view is ever attached.
		removeAllViews();
		currentView = getStatusView(WifiStatusViewEnum.OPENNING);
		((WifiOpenningView) currentView).setHintText(R.string.turn_on_you_wifi_hint);
		addStatusView(currentView);
	}

	public void showScanning() {
		removeAllViews();
		currentView = getStatusView(WifiStatusViewEnum.OPENNING);
		((WifiOpenningView) currentView).setHintText(R.string.scan_wifi_hint);
		addStatusView(currentView);
	}

	public void showWifiDisabled() {
		removeAllViews();
		currentView = getStatusView(WifiStatusViewEnum.WIFI_DISABLED);
		currentView.setPresenter(presenter);
		addStatusView(currentView);
	}

	public void addStatusView(BaseView statusView) {
		try{
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			// Any exception while adding is printed and swallowed, which leaves the layout with no
			// child even though currentView is set.
			super.addView((View) statusView, layoutParams);
		}catch (Exception e){e.printStackTrace();}

	}

	private BaseView getStatusView(WifiStatusViewEnum viewEnum) {
		// Fills the cache on first use through the enum's own createView.
		if(viewCache.get(viewEnum)==null){
			viewCache.put(viewEnum,viewEnum.createView(getContext()));
		}
		return viewCache.get(viewEnum);
	}

	public View getView() {
		return this;
	}

	private void showConnected(String ssid){
		ensureEnabledView();
		// Status 3 makes EnabledStatusRelativeLayout show its connected drawable and stop any
		// animation on the icon.
		setLeftStatusImage(3);
		// For right-to-left locales the SSID comes before the connected tag, for example "Home"
		// then the tag; otherwise the tag comes first.
		if (LocaleUtils.isRightToLeft()) {
			String ssidWithTag = ssid+" "+ResourceUtil.getString(R.string.wifi_state_connected);
			setConnectedSSID(ssidWithTag);
		} else {
			String ssidWithTag = ResourceUtil.getString(R.string.wifi_state_connected)+" "+ssid;
			setConnectedSSID(ssidWithTag);
		}
	}

	public void showConnectedInternet(String ssid) {
		showConnected(ssid);
		setDescription(ResourceUtil.getString(R.string.internet_success));
	}

	public void showEnabledEmpty(){
		ensureEnabledView();
		// Whatever CollectionUtils reports as a non-empty BSSID triggers an empty SSID line, which
		// hides the connected row and shows the free-Wi-Fi hint.
		String bssid = StoreManager.getInstance().getCurrentAccessPoint().getBssid();
		if (!CollectionUtils.isEmpty(bssid)) {
			setConnectedSSID("");
		}
	}

	public void showNotConnected(String ssid){
		showConnected(ssid);
		setDescription(ResourceUtil.getString(R.string.internet_not_connected));
	}

	public void showNeedRedirect(String ssid, String certificateUrl) {
		showConnected(ssid);
		// The notice must follow the description, because setDescription hides any notice that is
		// showing.
		setDescription(ResourceUtil.getString(R.string.internet_need_redirect));
		String template = getContext().getString(R.string.need_certification);
		// The template's format placeholder receives the SSID.
		String noticeText = String.format(template, ssid);
		showNotice(noticeText, certificateUrl);
	}

	public void showIdError(String ssid) {
		ensureEnabledView();
		setConnectedSSID(ssid);
		// Status 4 selects the connect-failed drawable.
		showStatusImage(4, ResourceUtil.getString(R.string.id_error));
	}

	private void showStatusImage(int status, String description){
		setLeftStatusImage(status);
		setDescription(description);
	}

	public void showConnectFailed(String ssid, String errCode) {
		ensureEnabledView();
		String ssidWithTag = ssid + " " + ResourceUtil.getString(R.string.wifi_state_failed);
		// An empty SSID is passed through unchanged, which hides the connected row, instead of
		// producing " " plus the failed tag.
		if (TextUtils.isEmpty(ssid)){
			setConnectedSSID(ssid);
		}else {
			setConnectedSSID(ssidWithTag);
		}
		setLeftStatusImage(4);
		// errCode must be non-null. Only ApStatusPresenter.ID_ERROR selects the ID error text; any
		// other code reports an authentication failure.
		if (errCode.equals(ApStatusPresenter.ID_ERROR)) {
			setDescription(ResourceUtil.getString(R.string.id_error));
		} else{
			setDescription(ResourceUtil.getString(R.string.authentication_failed));
		}
	}

	public void showCheckingNetwork(String ssid) {
		showConnected(ssid);
		setDescription(ResourceUtil.getString(R.string.connected_checking_network));
	}

	public void showCheckingId(String ssid) {
		ensureEnabledView();
		String connectingText = (ResourceUtil.getString(R.string.connecting) +" " + ssid);
		setConnectedSSID(connectingText);
		// Status 5 selects the connecting drawable.
		showStatusImage(5, ResourceUtil.getString(R.string.check_id));
	}

	public void showAuthenticating(String ssid) {
		ensureEnabledView();
		String connectingText = (ResourceUtil.getString(R.string.connecting) +" " + ssid);
		setConnectedSSID(connectingText);
		showStatusImage(5, ResourceUtil.getString(R.string.authenticating));
	}

	public void showFreeWifi(String freeWifiHintText,String freeWifiContentText) {
		// The cast on the next line relies on the ENABLED cache entry being an
		// EnabledStatusRelativeLayout.
		ensureEnabledView();
		((EnabledStatusRelativeLayout)currentView).showFreeWifi(freeWifiHintText,freeWifiContentText);
	}

	private void ensureEnabledView() {
		// The view is only rebuilt when something else is showing, so repeated show calls keep the
		// same enabled view and its state.
		if (currentView == null || !(currentView instanceof EnabledStatusRelativeLayout)){
			removeAllViews();
			currentView = getStatusView(WifiStatusViewEnum.ENABLED);
			currentView.setPresenter(presenter);
			addStatusView(currentView);
		}
	}
}
