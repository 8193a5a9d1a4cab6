/*
 * Maps the settings layout's LinearLayout root to five FrameLayout fields at slots 2 to 6 and an
 * included view_title binding at slot 1. The static tables and the constructor's slot reads must
 * agree, because mapBindings places each view purely by slot number. After mapping, the
 * constructor clears the root tag, attaches the binding to the root and invalidates, which also
 * invalidates the title. executeBindings clears the dirty flag and rebinds the title.
 */
package com.zennora.router.manager.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

/**
 * Settings screen: five FrameLayout rows (help, policy, about us, feedback, version notes) below a
 * view_title include.
 */
public class SettingBinding extends android.databinding.ViewDataBinding {

    /**
     * Seven entries, equal to the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at slot 0 holds the view_title include, whose binding goes in slot 1.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_setting_help, 2);
        sViewsWithIds.put(R.id.rl_setting_policy, 3);
        // Slot 2 is help, 3 is policy, 4 is about us, 5 is feedback and 6 is version notes. The
        // constructor reads them by these numbers, not in field order.
        sViewsWithIds.put(R.id.rl_setting_about_us, 4);
        sViewsWithIds.put(R.id.rl_setting_feedback, 5);
        sViewsWithIds.put(R.id.rl_setting_version, 6);
    }

    public final FrameLayout aboutUsView;
    public final FrameLayout feedbackView;
    public final FrameLayout helpView;
    public final FrameLayout policyView;
    public final FrameLayout versionView;
    public final ViewTitleBinding viewTitle;
    private final LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SettingBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // 7 is the highest slot, 6, plus one.
        final Object[] objects = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        // Clearing the tag bind() checks means a second bind() on this root throws.
        this.rootLayout.setTag(null);
        this.aboutUsView = (android.widget.FrameLayout) objects[4];
        this.feedbackView = (android.widget.FrameLayout) objects[5];
        this.helpView = (android.widget.FrameLayout) objects[2];
        this.policyView = (android.widget.FrameLayout) objects[3];
        this.versionView = (android.widget.FrameLayout) objects[6];
        this.viewTitle = (ViewTitleBinding) objects[1];
        setContainedBinding(this.viewTitle);
        setRootTag(view);
        // Must follow the viewTitle assignment, since invalidateAll calls
        // viewTitle.invalidateAll().
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with executeBindings clearing the field.
            mDirtyFlags = 0x2L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is zero.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock, so an invalidateAll arriving after this block leaves
            // the flag set for another pass.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(viewTitle);
    }

    public static SettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag names activity_setting; a null or mismatched tag throws with the found tag in
        // the message.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBinding(bindingComponent, view);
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
