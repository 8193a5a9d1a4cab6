/*
 * Binds the signal-result screen's LinearLayout root to typed view fields and two included
 * bindings: view_title in slot 2 and test_result_signal_result_layout in slot 3. Slots 4 to 6 come
 * from view ids, and slot 1 is a LinearLayout that holds the second include. invalidateAll marks
 * this binding and both includes dirty and schedules a rebind. executeBindings clears the flag,
 * then runs the title and after it the signal-result include.
 */
package com.zennora.router.manager.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class ActivitySignalResultBinding extends android.databinding.ViewDataBinding {

    /**
     * Seven entries cover slots 0 to 6 and must match the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
        // The view at slot 1, not the root, holds this include, so its binding lands in slot 3.
        sIncludes.setIncludes(1, new String[]{"test_result_signal_result_layout"}, new int[]{3}, new int[]{R.layout.test_result_signal_result_layout});
        sViewsWithIds = new SparseIntArray();
        // Only slots 4 to 6 are found by id; slots 1 to 3 come from the include table.
        sViewsWithIds.put(R.id.scroll_view_signal_result, 4);
        sViewsWithIds.put(R.id.boost_result_hint, 5);
        sViewsWithIds.put(R.id.fl_ad_container, 6);
    }

    public final TextView boostResultHint;
    public final FrameLayout flAdContainer;
    public final ScrollView scrollViewSignalResult;
    public final LinearLayout signalResultLayout;
    public final TestResultSignalResultLayoutBinding signalResult;
    public final ViewTitleBinding viewTitle;
    private final LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignalResultBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // There are 2 included bindings here, and invalidateAll uses 0x4, which is 1 shifted left by
        // 2.
        super(bindingComponent, view, 2);
        final Object[] objects = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.boostResultHint = (android.widget.TextView) objects[5];
        this.flAdContainer = (android.widget.FrameLayout) objects[6];
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        // Clearing the root's layout tag means a second bind() on this root throws.
        this.rootLayout.setTag(null);
        this.scrollViewSignalResult = (android.widget.ScrollView) objects[4];
        this.signalResult = (TestResultSignalResultLayoutBinding) objects[3];
        setContainedBinding(this.signalResult);
        this.signalResultLayout = (android.widget.LinearLayout) objects[1];
        // Slot 1 has no id entry, so it is matched by its tag, which is cleared once the field
        // holds it.
        this.signalResultLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) objects[2];
        setContainedBinding(this.viewTitle);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write apart from executeBindings reading and clearing the same
            // flag.
            mDirtyFlags = 0x4L;
        }
        viewTitle.invalidateAll();
        // Both includes are marked as well, so hasPendingBindings() can see pending work in either
        // of them.
        signalResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        // Checked in the order invalidateAll marks them. The first true result returns at once.
        if (signalResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taking and clearing the flag under the lock means an invalidateAll after this block
            // starts a fresh pass.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitle);
        // Every pass asks both includes, whatever this binding's own flag held.
        executeBindingsOn(signalResult);
    }

    public static ActivitySignalResultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails this check without a NullPointerException, because equals is called on
        // the literal.
        if (!"layout/activity_signal_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignalResultBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here marks the binding dirty.
        return false;
    }
}
