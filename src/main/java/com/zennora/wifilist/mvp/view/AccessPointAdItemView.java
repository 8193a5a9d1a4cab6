/*
 * Ad row for the access-point list: a FrameLayout created through the static inflate from
 * access_point_ad_item. It acts as its own BaseView, and its setPresenter ignores the presenter.
 */
package com.zennora.wifilist.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennora.utils.ContextUtils;
import com.zennora.wifilist.R;
import com.zennora.wifilist.mvp.base.presenter.BasePresenter;
import com.zennora.wifilist.mvp.base.view.BaseView;

public class AccessPointAdItemView extends FrameLayout implements BaseView {

	public AccessPointAdItemView(Context context) {
		super(context);
	}

	public AccessPointAdItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AccessPointAdItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setPresenter(BasePresenter presenter) {

	}

	public View getView() {
		return this;
	}

	public static AccessPointAdItemView inflate(ViewGroup parent) {
		// The cast only succeeds if the layout's root element is this class, or a subclass of it.
		return (AccessPointAdItemView) ContextUtils.inflate(parent, R.layout.access_point_ad_item);
	}


}
