/*
 * Gives typed access to the one TextView of the item_device_list_tittle layout, found by a single
 * walk under a FrameLayout root. The id table maps that view to slot 1, and slot 0 is the root,
 * which stays private. With no variables, the dirty flag only shows whether a rebind was requested
 * since the last pass.
 */
package com.zennora.router.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class ItemDeviceListTittleBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the two slots passed to mapBindings.
        sViewsWithIds.put(R.id.tv_item_device_tittle, 1);
    }
    // views
    public final TextView tvItemDeviceTittle;
    private final FrameLayout rootLayout;

    public ItemDeviceListTittleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag on the root once the walk has used it.
        this.rootLayout.setTag(null);
        this.tvItemDeviceTittle = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass is scheduled.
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
            // True only between invalidateAll and the next executeBindings.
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
            // Resets the flag under the lock; no view values are set.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static ItemDeviceListTittleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with another tag, or no tag, throws with that tag in the message.
        if (!"layout/item_device_list_tittle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeviceListTittleBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
