/*
 * Binds the router-manager screen's LinearLayout root to a TabLayout at slot 2, a ViewPager at
 * slot 3 and an included view_title binding at slot 1. The constructor maps four slots, clears the
 * root tag and invalidates, so the title is rebound on the next pass. There are no variables or
 * observed fields, so this binding's own flag is set only by invalidateAll.
 */
package com.zennora.router.manager.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

public class RouterManagerBinding extends android.databinding.ViewDataBinding {

    /**
     * Four slots, 0 to 3, matching the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        // The tab and pager ids map to slots 2 and 3, which the constructor reads into tabLayout
        // and viewPager.
        sViewsWithIds.put(R.id.tab_router_manager, 2);
        sViewsWithIds.put(R.id.vp_router_manager, 3);
    }

    public final TabLayout tabLayout;
    public final ViewTitleBinding viewTitle;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RouterManagerBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        final Object[] objects = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        // With the layout tag cleared, a later bind() on this root fails and throws.
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) objects[2];
        this.viewTitle = (ViewTitleBinding) objects[1];
        setContainedBinding(this.viewTitle);
        this.viewPager = (android.support.v4.view.ViewPager) objects[3];
        setRootTag(view);
        // Must stay after viewTitle is assigned, since invalidateAll calls into it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Locked against executeBindings, which clears the same field.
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
        // Asked only when this binding's own flag is zero.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock means an invalidateAll after this block leaves work pending
            // for the next pass.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(viewTitle);
    }

    public static RouterManagerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag names activity_router_manager; a null or any other tag throws.
        if (!"layout/activity_router_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RouterManagerBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is rejected, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
