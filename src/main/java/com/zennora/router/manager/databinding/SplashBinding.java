/*
 * Binds the splash layout's RelativeLayout root to a FrameLayout at slot 1, a TextView at slot 2
 * and a LinearLayout at slot 3, with no included bindings. With sIncludes null, mapBindings fills
 * its four slots from the id table alone. The binding has no variables, observed fields or
 * includes, so executeBindings does nothing but clear the dirty flag.
 */
package com.zennora.router.manager.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class SplashBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout has no includes to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_container, 1);
        sViewsWithIds.put(R.id.tv_skip, 2);
        sViewsWithIds.put(R.id.lv_bottom_content, 3);
    }

    public final LinearLayout lvBottomContent;
    public final FrameLayout lvContainer;
    public final TextView tvSkip;
    private final RelativeLayout rootLayout;

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public SplashBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        final Object[] objects = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.lvBottomContent = (android.widget.LinearLayout) objects[3];
        this.lvContainer = (android.widget.FrameLayout) objects[1];
        this.rootLayout = (android.widget.RelativeLayout) objects[0];
        // Clears the layout tag, so calling bind() on this root again throws.
        this.rootLayout.setTag(null);
        this.tvSkip = (android.widget.TextView) objects[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag value this binding sets, apart from zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no includes to ask, so the answer rests on the flag alone.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view here takes a bound value.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SplashBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws; equals on the literal keeps null
        // from raising NullPointerException.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never requests a rebind.
        return false;
    }
}
