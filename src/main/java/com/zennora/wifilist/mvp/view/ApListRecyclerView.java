/*
 * RecyclerView that swaps itself with an empty view depending on the adapter's item count.
 * setAdapter registers a shared observer and runs it once at once. The observer does nothing until
 * setEmptyView has supplied a view.
 */
package com.zennora.wifilist.mvp.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.zennora.network.util.NetworkUtils;
import com.zennora.wifilist.mvp.base.presenter.BasePresenter;
import com.zennora.wifilist.mvp.base.view.BaseView;

public class ApListRecyclerView extends RecyclerView implements BaseView {

	public ApListRecyclerView(Context context) {
		super(context);
	}

	public ApListRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public ApListRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setPresenter(BasePresenter presenter) {

	}

	public View getView() {
		return this;
	}

	/**
	 * Shows the empty view in place of the list when the adapter has no items and the network is available.
	 */
	private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			RecyclerView.Adapter adapter = getAdapter();
			// When the adapter is empty and the network is down, neither visibility changes, so
			// whichever of list or empty view was shown stays shown.
			if (adapter != null && emptyView != null) {
				if (adapter.getItemCount() == 0) {
					if (NetworkUtils.isNetworkAvailable(getContext())) {
						emptyView.setVisibility(View.VISIBLE);
						ApListRecyclerView.this.setVisibility(View.GONE);
					}
				} else {
					emptyView.setVisibility(View.GONE);
					ApListRecyclerView.this.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	private View emptyView;

	@Override
	public void setAdapter(Adapter adapter) {
		super.setAdapter(adapter);
		if (adapter != null) {
			// Only onChanged is overridden. Notifications for item ranges, such as inserts or
			// removals, reach the base observer's empty methods and do not toggle the views; only
			// notifyDataSetChanged does.
			adapter.registerAdapterDataObserver(dataObserver);
		}
		// Runs immediately so the visibility matches the new adapter without waiting for its first
		// change notification.
		dataObserver.onChanged();
	}

	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
	}
}
