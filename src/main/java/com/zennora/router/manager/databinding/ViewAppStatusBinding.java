/*
 * Exposes the description TextView of the view_app_status layout, found by one walk of a
 * LinearLayout root. Slot 1 is tvDesc and slot 0 the private root. With no variables, the dirty
 * flag only tracks whether a rebind was requested.
 */
package com.zennora.router.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class ViewAppStatusBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The one id-mapped slot, making two slots with the root.
        sViewsWithIds.put(R.id.tv_desc, 1);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView tvDesc;

    public ViewAppStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after the walk.
        this.rootLayout.setTag(null);
        this.tvDesc = (TextView) bindings[1];
        setRootTag(root);
        // Sets the dirty flag so the first rebind is scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // Non-zero means a rebind is pending.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Takes and clears the flag under the lock; nothing is bound.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static ViewAppStatusBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged view_app_status, or untagged, throws.
        if (!"layout/view_app_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewAppStatusBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }
}
