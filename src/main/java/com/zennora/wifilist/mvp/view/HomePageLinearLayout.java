/*
 * Home screen container. onFinishInflate binds the pull-to-refresh layout, header, access-point
 * list, status area and empty view, and links the empty view to the list. The presenter then
 * drives it through the refreshing, scrolling and header methods. Other code reaches the status
 * area and the list through the getters. The only constructor takes attributes, so instances come
 * from XML.
 */
package com.zennora.wifilist.mvp.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zennora.wifilist.AppConfig;
import com.zennora.wifilist.R;
import com.zennora.wifilist.mvp.base.presenter.BasePresenter;
import com.zennora.wifilist.mvp.base.view.BaseView;
import com.zennora.wifilist.mvp.presenter.HomePagePresenter;

public class HomePageLinearLayout extends LinearLayout implements BaseView {

	private HomePagePresenter presenter;

	private RecyclerViewHeader headerView;

	private SwipeRefreshLayout refreshLayout;

	private ApStatusFrameLayout apStatusLayout;

	private ApListRecyclerView apListView;

	private LinearLayout emptyView;

	public HomePageLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setPresenter(BasePresenter basePresenter) {
		this.presenter = (HomePagePresenter) basePresenter;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		refreshLayout = findViewById(R.id.home_page_refresh_View);
		// With the feature on, a pull calls presenter.refreshData, and pulls before setPresenter
		// are ignored. With it off, pulling is disabled entirely.
		if(AppConfig.getInstance().isFeatureEnabled()) {
			refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
				@Override
				public void onRefresh() {
					if (presenter != null) {
						presenter.refreshData();
					}
				}
			});
		}else{
			refreshLayout.setEnabled(false);
		}
		headerView = findViewById(R.id.lv_header);
		apListView = findViewById(R.id.home_page_ap_list);
		apStatusLayout = findViewById(R.id.home_page_ap_status_layout);
		emptyView = findViewById(R.id.lv_empty_view);
		// Linking the empty view here lets the list's observer start toggling it once an adapter
		// is set.
		apListView.setEmptyView(emptyView);
	}

	public void showRefreshing() {
		refreshLayout.setRefreshing(true);
	}

	public void hideRefreshing() {
		refreshLayout.setRefreshing(false);
	}

	/**
	 * Assumes a LinearLayoutManager; the list stays stacked from its top.
	 */
	public void scrollToTop  (){
		((LinearLayoutManager)apListView.getLayoutManager()).scrollToPositionWithOffset(0,0);
		((LinearLayoutManager)apListView.getLayoutManager()).setStackFromEnd(false);

	}

	public ApStatusFrameLayout getApStatusFrameLayout() {
		return apStatusLayout;
	}

	public ApListRecyclerView getApListRecyclerView() {
		return apListView;
	}

	public void updateHeader(){
		headerView.attachTo(apListView);
	}

	public View getView() {
		return this;
	}
}
