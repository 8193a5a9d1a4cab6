/*
 * Wraps the view_title layout, whose root is itself a Toolbar, so no id table is needed and the
 * single mapped slot is cast straight to Toolbar. FragmentSpeedTestBinding holds this as its
 * included title binding, and its invalidateAll, hasPendingBindings and executeBindings reach into
 * this one.
 */
package com.zennora.router.manager.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

public class ViewTitleBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because the only view needed is the root, which the walk finds by its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final Toolbar toolbar;

    public ViewTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the tagged root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[0];
        // Clears the layout tag on the Toolbar once the walk has used it.
        this.toolbar.setTag(null);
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
            // Clears the flag under the lock; the Toolbar gets no bound values.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static ViewTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root not tagged view_title, including an untagged one.
        if (!"layout/view_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTitleBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
