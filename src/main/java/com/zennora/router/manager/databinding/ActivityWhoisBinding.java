/*
 * Binds the whois screen's LinearLayout root to a FrameLayout at slot 2 and an included view_title
 * binding at slot 1. After mapping the three slots, the constructor clears the root tag, stores
 * the binding on the root and invalidates. executeBindings clears the dirty flag and hands the
 * rebind to the title.
 */
package com.zennora.router.manager.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

public class ActivityWhoisBinding extends android.databinding.ViewDataBinding {

    /**
     * Three slots (root, title include and the FrameLayout), matching the count passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_whois, 2);
    }

    public final FrameLayout lvWhois;
    public final ViewTitleBinding viewTitle;
    private final LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityWhoisBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        final Object[] objects = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.lvWhois = (android.widget.FrameLayout) objects[2];
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        // Removes the layout tag bind() looks for, so binding this root again throws.
        this.rootLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) objects[1];
        setContainedBinding(this.viewTitle);
        setRootTag(view);
        // This must run after viewTitle is set, because invalidateAll calls into it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock pairs with the one in executeBindings, which clears this same field.
            mDirtyFlags = 0x2L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only reached when this binding's own flag is zero.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Read and cleared under the lock, so a later invalidateAll leaves the flag set for
            // the next pass.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitle);
    }

    public static ActivityWhoisBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag but this literal, null included, ends in a RuntimeException naming the tag
        // found.
        if (!"layout/activity_whois_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWhoisBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
