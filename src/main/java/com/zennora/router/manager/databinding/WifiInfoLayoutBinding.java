/*
 * Binds a small label/value row: a root with two text views and no include. The constructor maps
 * the three views, clears the root's tag and marks the binding dirty. A bind pass only clears
 * mDirtyFlags, because no variable is declared. bind() checks for this layout's marker before
 * constructing.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class WifiInfoLayoutBinding extends ViewDataBinding {

    /**
     * Maps the label and value views to slots 1 and 2; the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView tvLabel;
    public final TextView tvValue;
    /**
     * Unlike the other roots, this one is public so callers can reach the row container directly.
     */
    public final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_key, 1);
        sViewsWithIds.put(R.id.tv_value, 2);
    }

    public WifiInfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // sIncludes, declared further down, is null, so only the id table places views in the
        // three slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tvLabel = (TextView) bindings[1];
        this.tvValue = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Without includes the own bit is the lowest, 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the entire pass for this layout.
            mDirtyFlags = 0;
        }
    }
    /**
     * Static final and null, so it is fixed to null before any instance is built.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static WifiInfoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact marker passes; null or another layout's tag throws.
        if (!"layout/wifi_info_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WifiInfoLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
