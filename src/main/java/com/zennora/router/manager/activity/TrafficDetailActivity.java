/*
 * Shows a total download figure, a total upload figure and a list of networks, fed by a presenter
 * that polls every 1500 ms while the screen is started. The presenter calls onRangeLoaded with new
 * values, which are stored in fields and applied to the views by one reused TrafficUpdater run on
 * the UI thread.
 */
package com.zennora.router.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.network.util.NetworkUtils;
import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.TrafficDetailBinding;
import com.zennora.router.manager.activity.callback.TrafficView;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.adapter.TrafficAdapter;
import com.zennora.router.manager.common.manager.AdManager;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.presenter.TrafficPresenter;
import com.zennora.router.manager.presenter.contract.TrafficContract;
import com.zennora.router.manager.data.bean.WiFiInfoBean;

import java.util.List;

public class TrafficDetailActivity extends WiFiBaseActivity<TrafficDetailBinding> implements TrafficView {
	private TrafficContract presenter;
	private TrafficUpdater updater;
	private TrafficAdapter adapter;
	private long downloadBytes;
	private long uploadBytes;
	private List<WiFiInfoBean> wifiList;

	public static void start(Context context) {
		Intent intent = new Intent(context, TrafficDetailActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventTracker.getInstance().logEvent("show_wifi_speed_protection_page");
	}

	@Override
	protected Toolbar getToolbar() {
		return binding.viewTitle.toolbar;
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.speed_protect);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_traffic_detail;
	}

	@Override
	protected void preInit() {
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		binding.rlvTraffic.setLayoutManager(new LinearLayoutManager(this));
		binding.rlvTraffic.setNestedScrollingEnabled(false);
		// The adapter is built before any data arrives, so wifiList is still null here;
		// onRangeLoaded later passes real lists through setData.
		adapter = new TrafficAdapter(this, wifiList);
		binding.rlvTraffic.setAdapter(adapter);

		presenter = new TrafficPresenter(this);
		presenter.attachView(this);

		showLoadingDialog();
	}

	@Override
	protected void postInit() {

	}

	@Override
	public void onRangeLoaded(long totalDownloadSpeed, long totalUploadSpeed, List<WiFiInfoBean> wifiInfos) {
		// All values are stored before the updater is posted, so it reads the latest ones.
		downloadBytes = totalDownloadSpeed;
		uploadBytes = totalUploadSpeed;
		wifiList = wifiInfos;
		// A single updater is created on first use and reused for every update.
		if (updater == null) {
			updater = new TrafficUpdater();
		}
		runOnUiThread(updater);
	}

	@Override
	protected void onStart() {
		super.onStart();
		String connectWiFiSSID = NetworkUtils.getConnectedWifiName(this);
		if (!TextUtils.isEmpty(connectWiFiSSID)) {
			binding.tvWifiName.setText(connectWiFiSSID);
		}
		// Polling runs only between onStart and onStop, which stops it, so nothing polls while the
		// screen is hidden.
		presenter.start(1500L);
	}

	@Override
	protected void onStop() {
		super.onStop();
		presenter.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The ad is requested again on every resume.
		AdManager.getInstance().loadAd(this, binding.flAdContainer, "speed_protection_page", WiFiADModel.AD_MODEL_LIGHT_MIDDLE);
	}

	private class TrafficUpdater implements Runnable {
		@Override
		public void run() {
			// Dismissed on every update, so the first data to arrive ends the loading wait.
			dismissLoadingDialog();
			binding.tvTotalDownSpeed.setText(AppUtils.formatSpeed((double) downloadBytes));
			binding.tvTotalUpSpeed.setText(AppUtils.formatSpeed((double) uploadBytes));
			adapter.setData(wifiList);
		}
	}
}
