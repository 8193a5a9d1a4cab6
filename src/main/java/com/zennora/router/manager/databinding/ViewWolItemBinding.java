/*
 * Keeps typed references to the image and three text views of a view_wol_item row, found in one
 * walk under a RelativeLayout root. The id table fills slots 1 to 4, so ivIndex holds the view
 * with id im_index. The public root sits in slot 0. No variables exist, so rebinding only resets
 * the dirty flag.
 */
package com.zennora.router.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class ViewWolItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Five slots with the root; each number is the index the constructor casts.
        sViewsWithIds.put(R.id.im_index, 1);
        sViewsWithIds.put(R.id.tv_mac, 2);
        sViewsWithIds.put(R.id.tv_host, 3);
        sViewsWithIds.put(R.id.tv_port, 4);
    }
    // views
    public final ImageView ivIndex;
    /**
     * Public root layout from slot 0.
     */
    public final RelativeLayout rootLayout;
    public final TextView tvHost;
    public final TextView tvMac;
    public final TextView tvPort;

    public ViewWolItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot 1, the view with id im_index.
        this.ivIndex = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root after the walk.
        this.rootLayout.setTag(null);
        this.tvHost = (TextView) bindings[3];
        this.tvMac = (TextView) bindings[2];
        this.tvPort = (TextView) bindings[4];
        setRootTag(root);
        // Sets the dirty flag so the first rebind pass is scheduled.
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
            // Non-zero means a rebind is still pending.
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
            // Clears the flag under the lock; no views are updated.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static ViewWolItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the view_wol_item tag.
        if (!"layout/view_wol_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewWolItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
