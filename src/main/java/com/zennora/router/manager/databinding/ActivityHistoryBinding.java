/*
 * Binds the history screen's layout. The constructor maps the root and five id-tagged children
 * into final fields once and then marks the binding dirty. The layout has no include and no
 * variables, so a bind pass only reads and clears mDirtyFlags. bind() checks the root's layout tag
 * before it constructs.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

public class ActivityHistoryBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include; mapBindings then places views only through the id
     * table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RecyclerView historyList;
    public final ImageView deleteAllIcon;
    public final LinearLayout emptyBackground;
    private final LinearLayout rootLayout;
    public final Toolbar titleBar;
    public final View titleShadow;

    /**
     * -1 until the constructor's invalidateAll(). Any nonzero value reads as pending.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_delete_all, 2);
        sViewsWithIds.put(R.id.history_rlistview, 3);
        sViewsWithIds.put(R.id.ll_empty_bg, 4);
        sViewsWithIds.put(R.id.title_shadow, 5);
    }

    public ActivityHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field slots, matching the absence of includes.
        super(bindingComponent, root, 0);
        // Array size 6 covers the root at slot 0 plus slots 1 to 5 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.historyList = (RecyclerView) bindings[3];
        this.deleteAllIcon = (ImageView) bindings[2];
        this.emptyBackground = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (Toolbar) bindings[1];
        this.titleShadow = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // With no include to reserve lower bits, the own dirty bit is the lowest one, 0x1.
                mDirtyFlags = 0x1;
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
        // With no included binding to consult, only the own flags decide.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, since no view is bound to data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact marker for this layout passes; anything else, including null, throws.
        if (!"layout/activity_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHistoryBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
