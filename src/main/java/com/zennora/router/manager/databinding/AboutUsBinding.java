/*
 * Maps the about screen's views into fields once, at construction, and forwards rebinding to the
 * included title binding, since this layout binds no variables of its own. Its dirty flag and the
 * title's pending state together decide hasPendingBindings, and executeBindings clears the flag
 * before running the title's bindings.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

/**
 * Binds activity_about_us: the root (slot 0), the view_title include (slot 1) and the version
 * label (slot 2).
 */
public class AboutUsBinding extends ViewDataBinding {

    /**
     * Sized to the three view slots passed to mapBindings; slot 0, the root, holds the include
     * that fills slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 2);
    }

    public final ViewTitleBinding viewTitle;
    public final TextView tvVersion;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public AboutUsBinding(DataBindingComponent bindingComponent, View view) {
        // The last argument is the library's count of observed local fields.
        super(bindingComponent, view, 1);
        final Object[] objects = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) objects[0];
        // Clears the layout tag that bind checks, so a later bind on this view throws.
        this.rootLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) objects[1];
        setContainedBinding(this.viewTitle);
        this.tvVersion = (TextView) objects[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Also marks the included title dirty, so a full invalidate reaches both layouts.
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
        return viewTitle.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(viewTitle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static AboutUsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsBinding(bindingComponent, view);
    }
}
