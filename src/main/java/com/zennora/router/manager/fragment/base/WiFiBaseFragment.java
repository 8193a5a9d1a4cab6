/*
 * Base class for data-bound fragments: subclasses supply a layout id and three setup hooks.
 * onCreateView inflates the binding and runs initViews, initData and bindListeners in that order,
 * but only when no binding exists yet. Later view creations reuse the same binding and view tree,
 * so the hooks run once per fragment instance.
 */
package com.zennora.router.manager.fragment.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.router.manager.activity.base.WiFiBaseActivity;

public abstract class WiFiBaseFragment<T extends ViewDataBinding> extends Fragment {

    protected T binding;
    protected WiFiBaseActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a WiFiBaseActivity, or this cast throws.
        if (activity == null) {
            activity = (WiFiBaseActivity) getActivity();
        }
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initViews();
            initData(savedInstanceState);
            bindListeners();
        }
        // A reused root may still sit in its previous container, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void bindListeners();
}
