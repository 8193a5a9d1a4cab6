/*
 * Binds the wake-on-LAN screen's RelativeLayout root to a tip TextView in slot 2, a
 * CustomRecyclerView in slot 3 and an included view_title binding in slot 1. The constructor maps
 * the four slots once, clears the root's layout tag and marks everything dirty. executeBindings
 * later clears the flag and passes the rebind to the title include.
 */
package com.zennora.router.manager.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.view.CustomRecyclerView;

public class ActivityWakeOnLanBinding extends android.databinding.ViewDataBinding {

    /**
     * Four slots, 0 to 3, matching the count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content_tip, 2);
        sViewsWithIds.put(R.id.rv_wake_history, 3);
    }

    public final CustomRecyclerView rvWakeHistory;
    public final TextView tvContentTip;
    public final ViewTitleBinding viewTitle;
    private final RelativeLayout rootLayout;

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityWakeOnLanBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        final Object[] objects = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) objects[0];
        // With this tag cleared, a later bind() on the same root fails its tag check.
        this.rootLayout.setTag(null);
        // The cast needs the layout to use this package's CustomRecyclerView under
        // rv_wake_history.
        this.rvWakeHistory = (com.zennora.router.manager.view.CustomRecyclerView) objects[3];
        this.tvContentTip = (android.widget.TextView) objects[2];
        this.viewTitle = (ViewTitleBinding) objects[1];
        setContainedBinding(this.viewTitle);
        setRootTag(view);
        // This must stay after the viewTitle assignment, which invalidateAll dereferences.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Locked so this write cannot interleave with executeBindings reading and clearing the
            // flag.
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
        // Reached only when this binding's own flag is zero.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock, so an invalidateAll after this block triggers another pass.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitle);
    }

    public static ActivityWakeOnLanBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws; equals is called on the literal, so
        // null is handled.
        if (!"layout/activity_wake_on_lan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWakeOnLanBinding(bindingComponent, view);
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
