/*
 * Maps the ping settings dialog's root and three edit fields into final fields at construction;
 * with no variables or includes, its only binding state is one dirty flag, set by invalidateAll
 * and cleared by executeBindings, which has nothing else to do.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

/**
 * Binds dialog_ping_setting: the root (slot 0) and the count, packet size and interval fields
 * (slots 1 to 3).
 */
public class DialogPingSettingBinding extends ViewDataBinding {

    /**
     * No included layouts; the three ids below give slots 1 to 3, and mapBindings puts the root at
     * slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_ping_count, 1);
        sViewsWithIds.put(R.id.edt_ping_size, 2);
        sViewsWithIds.put(R.id.edt_ping_interval, 3);
    }

    public final EditText edtCount;
    public final EditText edtSize;
    public final EditText edtInterval;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DialogPingSettingBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observed local fields, as the layout binds no data.
        super(bindingComponent, view, 0);
        final Object[] objects = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) objects[0];
        // Clears the layout tag that bind checks, so a second bind on this view throws.
        this.rootLayout.setTag(null);
        this.edtCount = (EditText) objects[1];
        this.edtSize = (EditText) objects[2];
        this.edtInterval = (EditText) objects[3];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static DialogPingSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is the one the layout's root carries before binding; any other view is rejected.
        if (!"layout/dialog_ping_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPingSettingBinding(bindingComponent, view);
    }
}
