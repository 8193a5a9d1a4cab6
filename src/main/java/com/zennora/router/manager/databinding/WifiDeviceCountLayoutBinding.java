/*
 * Holds typed references to the three text views of the wifi_device_count_layout, found by one
 * walk under a LinearLayout root. The constructor reads slots 1 to 3, so tvSsid is the view with
 * id tv_wifi_name and tvTotalCount is the one with id tv_previously_count. No variables exist, so
 * the dirty flag only marks a requested rebind.
 */
package com.zennora.router.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class WifiDeviceCountLayoutBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four slots with the root; each slot number here is read back by index below.
        sViewsWithIds.put(R.id.tv_wifi_name, 1);
        sViewsWithIds.put(R.id.tv_online_count, 2);
        sViewsWithIds.put(R.id.tv_previously_count, 3);
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView tvOnlineCount;
    public final TextView tvTotalCount;
    public final TextView tvSsid;

    public WifiDeviceCountLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Public root, slot 0; its layout tag is cleared once the walk has used it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOnlineCount = (TextView) bindings[2];
        // Slot 3, the view with id tv_previously_count.
        this.tvTotalCount = (TextView) bindings[3];
        // Slot 1, the view with id tv_wifi_name.
        this.tvSsid = (TextView) bindings[1];
        setRootTag(root);
        // Sets the dirty flag so the first rebind is scheduled.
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
            // Pending until executeBindings clears the flag.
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
            // Resets the flag under the lock; no counts are written here.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static WifiDeviceCountLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root without this layout's tag, including an untagged one.
        if (!"layout/wifi_device_count_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WifiDeviceCountLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }
}
