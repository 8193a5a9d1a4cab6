/*
 * Binds the history detail screen: a root, an included title bar and a list. The constructor maps
 * these three through mapBindings, links the title as a contained binding and marks everything
 * dirty. Each bind pass clears its own flags and then runs the title binding's pending work.
 * hasPendingBindings() reports true when either this binding or the title still needs binding.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

public class ActivityHistoryDetailBinding extends ViewDataBinding {

    /**
     * Capacity 3 is the root, the title include and the list, and it must equal the size passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    public final RecyclerView historyDetailList;
    public final ViewTitleBinding viewTitle;

    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        // The list is the only id-tagged view and takes slot 2, after the root at 0 and the
        // include at 1.
        sViewsWithIds.put(R.id.rlv_history_detail, 2);
    }

    public ActivityHistoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The list lands at slot 2 and the title binding at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyDetailList = (RecyclerView) bindings[2];
        this.viewTitle = (ViewTitleBinding) bindings[1];
        // Without this link the title would not be rebound when this binding runs its pass.
        setContainedBinding(viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // One include gives own bit 0x2. Any nonzero value makes hasPendingBindings()
                // return true.
                mDirtyFlags = 0x2;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the own flags are zero, for example after executeBindings() cleared
        // them while the title still has work queued.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Hands the title binding its pending work after this binding's flags have been cleared.
        executeBindingsOn(viewTitle);
    }
    public static ActivityHistoryDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or another layout's marker throws here, before any view lookup.
        if (!"layout/activity_history_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHistoryDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
