/*
 * Ordinary access-point row for the list: a RelativeLayout created through the static inflate from
 * access_point_recyclerview_item. It acts as its own BaseView, and its setPresenter does nothing.
 */
package com.zennora.wifilist.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zennora.utils.ContextUtils;
import com.zennora.wifilist.R;
import com.zennora.wifilist.mvp.base.presenter.BasePresenter;
import com.zennora.wifilist.mvp.base.view.BaseView;

public class AccessPointRecyclerItemView extends RelativeLayout implements BaseView {

	public AccessPointRecyclerItemView(Context context) {
		super(context);
	}

	public AccessPointRecyclerItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AccessPointRecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setPresenter(BasePresenter presenter) {

	}

	public View getView() {
		return this;
	}

	public static AccessPointRecyclerItemView inflate(ViewGroup parent) {
		// The layout's root must be this class, or the cast throws ClassCastException.
		return (AccessPointRecyclerItemView) ContextUtils.inflate(parent, R.layout.access_point_recyclerview_item);
	}

}
