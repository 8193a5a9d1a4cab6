/*
 * Binds the signal optimization screen: a root, an included title bar and a frame that serves as a
 * container. The constructor maps them into fields, links the title binding and marks all dirty.
 * Bind passes clear this binding's flags and run the title binding's pending work. bind()
 * validates the layout tag before construction.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

public class ActivityOptimizeSignalBinding extends ViewDataBinding {

    /**
     * Room for three slots: the root, the title include and the container frame.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FrameLayout fragmentContainer;
    private final LinearLayout rootLayout;
    public final ViewTitleBinding viewTitle;

    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        // The container frame is placed in slot 2, after the root and the include.
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public ActivityOptimizeSignalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Array size 3 matches the sIncludes capacity; the casts below rely on slots 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[1];
        // Links the include so its bindings run inside this binding's pass.
        setContainedBinding(viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit just above the one include's slot, so the own state and the
                // include stay on separate bits.
                mDirtyFlags = 0x2;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only consulted when the own flags are zero; either source of pending work gives true.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags under the lock, then hands the include to executeBindingsOn
     * outside it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitle);
    }
    public static ActivityOptimizeSignalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's exact marker passes; anything else, null included, throws.
        if (!"layout/activity_optimize_signal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOptimizeSignalBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
