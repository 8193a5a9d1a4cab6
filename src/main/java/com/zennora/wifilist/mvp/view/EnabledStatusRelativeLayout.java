/*
 * Status card shown while Wi-Fi is enabled: an SSID line, a description, a status icon, a
 * free-Wi-Fi hint with scrolling content, a share icon and a clickable notice. Child views and
 * listeners are bound in onFinishInflate, so instances have to come from XML inflation, as the
 * static inflate does. ApStatusFrameLayout drives the setters. Clicks on the search button and the
 * share icon go to ApStatusPresenter, and a notice click opens its stored URL in
 * WYWiFiListH5Activity.
 */
package com.zennora.wifilist.mvp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.utils.ContextUtils;
import com.zennora.utils.DimenUtil;
import com.zennora.utils.ThreadUtils;
import com.zennora.wifilist.AppConfig;
import com.zennora.wifilist.R;
import com.zennora.wifilist.activity.WYWiFiListH5Activity;
import com.zennora.wifilist.common.constant.WiFiState;
import com.zennora.wifilist.manager.ConnectManager;
import com.zennora.wifilist.mvp.base.presenter.BasePresenter;
import com.zennora.wifilist.mvp.base.view.BaseView;
import com.zennora.wifilist.mvp.presenter.ApStatusPresenter;

public class EnabledStatusRelativeLayout extends RelativeLayout implements View.OnClickListener, BaseView {

	protected TextView ssidText;
	protected TextView descriptionText,freeWifiHint,freeWifiContent;

	protected ImageView connectedIcon,shareIcon;

	private RelativeLayout statusLayout,connectedLayout;

	private HorizontalScrollView freeWifiScroll;

	private LinearLayout noticeView;
	private TextView noticeText;

	private String noticeUrl;

	private TextView searchButton;

	public EnabledStatusRelativeLayout(Context context) {
		super(context);
	}

	public EnabledStatusRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static EnabledStatusRelativeLayout inflate(Context context) {
		// The layout's root must be this class for the cast to succeed; onFinishInflate then binds
		// the child views.
		return (EnabledStatusRelativeLayout) ContextUtils.inflate(context, R.layout.status_connected_layout);
	}

	private void bindViews() {
		statusLayout = findViewById(R.id.lv_status);
		freeWifiScroll = findViewById(R.id.sview_free_wifi_content);
		ssidText = findViewById(R.id.status_layout_ap_ssid);
		descriptionText = findViewById(R.id.status_layout_ap_description);
		freeWifiHint = findViewById(R.id.tv_free_wifi_number_hint);
		freeWifiContent = findViewById(R.id.tv_free_wifi_content);
		searchButton = findViewById(R.id.btn_search_free_wifi);
		connectedIcon = findViewById(R.id.status_layout_connected_icon);
		connectedLayout = findViewById(R.id.rl_wifi_connect);
		shareIcon = findViewById(R.id.iv_share_icon);
		noticeView = findViewById(R.id.lv_notice_view);
		noticeText = findViewById(R.id.tv_notice_text);

		// Reflects connectivity only at inflation time; setShareVisible updates it later.
		if(WiFiState.CONNECTIVITY_CONNECTED_ONLINE.equals(ConnectManager.getInstance().getConnectivityState())){
			shareIcon.setVisibility(View.VISIBLE);
		}else{
			shareIcon.setVisibility(View.GONE);
		}

		// With the feature off, the status block is fixed at 100 dp (200 px at density 2.0) and
		// the search button is hidden.
		if(!AppConfig.getInstance().isFeatureEnabled()) {
			RelativeLayout.LayoutParams layoutParams = (LayoutParams) statusLayout.getLayoutParams();
			layoutParams.height = DimenUtil.dpToPx(statusLayout.getContext(), 100F);
			statusLayout.setLayoutParams(layoutParams);
			searchButton.setVisibility(View.GONE);
		}
	}

	private void bindListeners() {
		searchButton.setOnClickListener(this);
		shareIcon.setOnClickListener(this);
		noticeView.setOnClickListener(this);
	}

	private ApStatusPresenter presenter;

	@Override
	public void setPresenter(BasePresenter presenter) {
		this.presenter = (ApStatusPresenter) presenter;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Views must be bound before listeners are attached, since bindListeners uses the fields
		// bindViews fills.
		bindViews();
		bindListeners();
	}

	public void setShareVisible(boolean visible) {
		if(WiFiState.CONNECTIVITY_CONNECTED_ONLINE.equals(ConnectManager.getInstance().getConnectivityState())){
			// A true flag shows the share icon, only while the connection is online.
			if(visible){
				shareIcon.setVisibility(View.VISIBLE);
			}else{
				shareIcon.setVisibility(View.GONE);
			}
		}else{
			shareIcon.setVisibility(View.GONE);
		}
	}

	public void showNotice(String noticeText, String noticeUrl) {
		// The URL is kept for onClick; hideNotice only hides the row and leaves the URL in place.
		this.noticeUrl = noticeUrl;
		noticeView.setVisibility(View.VISIBLE);
		this.noticeText.setText(noticeText);
	}

	private void hideNotice() {
		if (noticeView.getVisibility() == View.VISIBLE) {
			noticeView.setVisibility(View.GONE);
		}
	}

	public void setConnectedSSID(String ssid) {
		// An empty SSID shows the free-Wi-Fi hint and hides the connected row, but leaves the
		// free-Wi-Fi scroll's visibility as it was.
		if (TextUtils.isEmpty(ssid)) {
			freeWifiHint.setVisibility(View.VISIBLE);
			connectedLayout.setVisibility(View.GONE);
		} else {
			ssidText.setText(ssid);
			freeWifiHint.setVisibility(View.GONE);
			freeWifiScroll.setVisibility(View.GONE);
			connectedLayout.setVisibility(View.VISIBLE);
		}
	}

	public void setDescription(String description) {
		// Every description update hides the notice, so showNotice has to be called after it.
		hideNotice();
		if (TextUtils.isEmpty(description)) {
			descriptionText.setVisibility(View.GONE);
		} else {
			descriptionText.setVisibility(View.VISIBLE);
			descriptionText.setText(description);
		}
	}

	/**
	 * Each value is tested on its own. Values outside 1 to 5 only make the icon visible and keep
	 * its current image, and only 3 clears a running animation.
	 */
	public void setLeftStatusImage(int status) {
		if (1 == status) {
			// hide icon
			connectedIcon.setVisibility(View.INVISIBLE);
		} else {
			connectedIcon.setVisibility(View.VISIBLE);
		}
		if (3 == status) {
			connectedIcon.clearAnimation();
			connectedIcon.setImageResource(R.drawable.connected_icon);
		}
		if (2 == status) {
			// no network
			connectedIcon.setImageResource(R.drawable.no_network);
		}
		if (status == 4) {
			connectedIcon.setImageResource(R.drawable.connect_failed_icon);
		}
		if (status == 5) {
			connectedIcon.setImageResource(R.drawable.ic_status_connecting);
		}
	}

	public View getView() {
		return this;
	}

	public void showFreeWifi(String freeWifiHintText,String freeWifiContentText) {
		// Does the reverse of a non-empty setConnectedSSID: the hint and content become visible
		// and the connected row is hidden.
		freeWifiHint.setVisibility(View.VISIBLE);
		freeWifiScroll.setVisibility(View.VISIBLE);
		connectedLayout.setVisibility(View.GONE);
		freeWifiHint.setText(freeWifiHintText);
		freeWifiContent.setText(freeWifiContentText);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_search_free_wifi) {
			// Clicks arriving before a presenter is set are ignored.
			if (presenter != null) {
				// While a connection is in progress, the button shows the current description as a
				// toast instead of starting a search.
				if(WiFiState.CONNECTIVITY_CONNECTING.equals(ConnectManager.getInstance().getConnectivityState())){
					ThreadUtils.showToast(descriptionText.getText().toString());
				}else{
					presenter.onSearchFreeWifi();
				}
			}
		} else if (id == R.id.iv_share_icon) {
			if (presenter != null) {
				// A bitmap of the share icon is what the presenter receives.
				Bitmap bitmap = ContextUtils.captureView(shareIcon);
				presenter.onShareClick(bitmap);
			}
		} else if (id == R.id.lv_notice_view) {
			// A null or empty URL makes the notice click do nothing.
			if (!TextUtils.isEmpty(noticeUrl)) {
				WYWiFiListH5Activity.launch(getContext(),noticeUrl);
			}
		}
	}

}
