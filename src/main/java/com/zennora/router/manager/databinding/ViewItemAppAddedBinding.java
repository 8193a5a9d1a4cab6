/*
 * Holds typed references to the icon and three text views of a view_item_app_added row, taken from
 * one walk under a RelativeLayout root. Slots 1 to 4 come from the id table and slot 0 is the
 * private root. With no variables, invalidateAll only sets a dirty flag that executeBindings
 * clears.
 */
package com.zennora.router.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class ViewItemAppAddedBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Five slots with the root; each number is the index read back in the constructor.
        sViewsWithIds.put(R.id.iv_app_icon, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.tv_app_ping, 3);
        sViewsWithIds.put(R.id.tv_app_status, 4);
    }
    // views
    public final ImageView ivAppIcon;
    private final RelativeLayout rootLayout;
    public final TextView tvAppName;
    public final TextView tvAppPing;
    public final TextView tvAppStatus;

    public ViewItemAppAddedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns the root plus the four views by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivAppIcon = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root now that the walk has used it.
        this.rootLayout.setTag(null);
        this.tvAppName = (TextView) bindings[2];
        this.tvAppPing = (TextView) bindings[3];
        this.tvAppStatus = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first rebind pass by setting the dirty flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // Any non-zero value counts as pending in hasPendingBindings.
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
            // Clears the flag under the lock; no views change.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static ViewItemAppAddedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/view_item_app_added_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewItemAppAddedBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
