/*
 * Keeps typed references to the views of the test_result_signal_result_layout panel, found in one
 * pass over a RelativeLayout root. The constructor reads slots 1 to 5 of the mapped array, so
 * resultTitle and resultDescription hold the views with ids tv_hint_one and tv_hint_two. No layout
 * variables exist, so the only state is a dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.zennora.router.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class TestResultSignalResultLayoutBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Six slots with the root; each slot number here is read back by index in the constructor.
        sViewsWithIds.put(R.id.iv_signal_result_layout_finish_icon, 1);
        sViewsWithIds.put(R.id.ll_signal_result_text_container, 2);
        sViewsWithIds.put(R.id.tv_hint_one, 3);
        sViewsWithIds.put(R.id.tv_hint_two, 4);
        sViewsWithIds.put(R.id.iv_signal_result_bottom, 5);
    }
    // views
    public final ImageView ivSignalResultBottom;
    public final ImageView ivSignalResultLayoutFinishIcon;
    public final LinearLayout llSignalResultTextContainer;
    /**
     * Public root layout, taken from slot 0.
     */
    public final RelativeLayout rootLayout;
    public final TextView resultTitle;
    public final TextView resultDescription;

    public TestResultSignalResultLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivSignalResultBottom = (ImageView) bindings[5];
        this.ivSignalResultLayoutFinishIcon = (ImageView) bindings[1];
        this.llSignalResultTextContainer = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3, the view with id tv_hint_one.
        this.resultTitle = (TextView) bindings[3];
        // Slot 4, the view with id tv_hint_two.
        this.resultDescription = (TextView) bindings[4];
        setRootTag(root);
        // Sets the dirty flag so the first rebind pass is scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever the flag is non-zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clears the flag under the lock; no views are updated.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static TestResultSignalResultLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root that lacks this layout's tag.
        if (!"layout/test_result_signal_result_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TestResultSignalResultLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so each id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
