/*
 * Gives typed access to the title, content and time text views of a view_ping_item row, found by
 * one walk under a RelativeLayout root. The id table assigns slots 1 to 3, and slot 0 holds the
 * private root. With no variables, the only state is a dirty flag set by invalidateAll and cleared
 * by executeBindings.
 */
package com.zennora.router.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class ViewPingItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four slots with the root; each slot is read back by the same index below.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }
    // views
    private final RelativeLayout rootLayout;
    public final TextView tvContent;
    public final TextView tvTime;
    public final TextView tvTitle;

    public ViewPingItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns the root and the three text views by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once the walk has used it.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[1];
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
            // Pending while the flag is non-zero.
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
            // Clears the flag under the lock; no text is set here.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static ViewPingItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws, with that tag in the message.
        if (!"layout/view_ping_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPingItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
