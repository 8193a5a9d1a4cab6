/*
 * Holds typed references to the views of one item_device row, collected by a single walk of the
 * row's tree. Each id in sViewsWithIds names a slot from 1 to 9, and the constructor casts that
 * slot to its widget type. The LinearLayout root in slot 0 is public here. With no variables or
 * includes, rebinding only resets the dirty flag that invalidateAll sets.
 */
package com.zennora.router.manager.databinding;

import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class ItemDeviceBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ten slots with the root; each number must match the index cast in the constructor.
        sViewsWithIds.put(R.id.btn_sign, 1);
        sViewsWithIds.put(R.id.iv_device_icon, 2);
        sViewsWithIds.put(R.id.ll_item_brand, 3);
        sViewsWithIds.put(R.id.tv_device_brand, 4);
        sViewsWithIds.put(R.id.iv_item_marked, 5);
        sViewsWithIds.put(R.id.ll_device_name, 6);
        sViewsWithIds.put(R.id.tv_item_device_name, 7);
        sViewsWithIds.put(R.id.ll_ip_address, 8);
        sViewsWithIds.put(R.id.tv_item_ip, 9);
    }
    // views
    public final AppCompatButton btnSign;
    public final ImageView ivDeviceIcon;
    public final ImageView ivItemMarked;
    public final LinearLayout llDeviceName;
    public final LinearLayout llIpAddress;
    public final LinearLayout llItemBrand;
    /**
     * Slot 0, the row's root, left public so it is reachable from outside the binding.
     */
    public final LinearLayout rootLayout;
    public final TextView tvDeviceBrand;
    public final TextView tvItemDeviceName;
    public final TextView tvItemIp;

    public ItemDeviceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns the root and nine views by id, indexed as in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The view with id btn_sign must be an AppCompatButton or a subclass, or the cast throws
        // ClassCastException.
        this.btnSign = (AppCompatButton) bindings[1];
        this.ivDeviceIcon = (ImageView) bindings[2];
        this.ivItemMarked = (ImageView) bindings[5];
        this.llDeviceName = (LinearLayout) bindings[6];
        this.llIpAddress = (LinearLayout) bindings[8];
        this.llItemBrand = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after the walk has used it.
        this.rootLayout.setTag(null);
        this.tvDeviceBrand = (TextView) bindings[4];
        this.tvItemDeviceName = (TextView) bindings[7];
        this.tvItemIp = (TextView) bindings[9];
        setRootTag(root);
        // Sets the dirty flag so a first rebind pass is scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // Non-zero marks pending work until executeBindings runs.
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
            // Clears the flag under the lock; nothing else is bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static ItemDeviceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any root not tagged as item_device, including an untagged one.
        if (!"layout/item_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeviceBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change leads to a rebind.
        return false;
    }
}
