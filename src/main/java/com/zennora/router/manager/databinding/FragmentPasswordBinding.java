/*
 * Maps the password screen's root, search field, notice text and router list into final fields on
 * construction; since the layout has no includes or variables, binding state is just one dirty
 * flag that invalidateAll raises and executeBindings lowers.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

/**
 * Binds fragment_password: the root (slot 0), the search field, the notice and the router list.
 */
public class FragmentPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 3; with the root at slot 0, mapBindings is asked for four objects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.tv_password_notice, 2);
        sViewsWithIds.put(R.id.rv_password, 3);
    }

    public final SearchView searchView;
    public final TextView tvPasswordNotice;
    public final RecyclerView rvPassword;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentPasswordBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] objects = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) objects[0];
        // Removing the root's layout tag makes any second bind on this view fail the check below.
        this.rootLayout.setTag(null);
        this.searchView = (SearchView) objects[1];
        this.tvPasswordNotice = (TextView) objects[2];
        this.rvPassword = (RecyclerView) objects[3];
        setRootTag(view);
        // Leaves a pass requested, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing triggers a rebind from here.
        return false;
    }

    public static FragmentPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; another layout's view throws.
        if (!"layout/fragment_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPasswordBinding(bindingComponent, view);
    }
}
