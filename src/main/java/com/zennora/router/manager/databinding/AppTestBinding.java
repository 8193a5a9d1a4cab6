/*
 * Binds the app test screen's layout. The constructor maps the root, three circle images, an app
 * icon, a bottom area and three progress views, plus one title include. It links the include and
 * invalidates all, which schedules the first bind. With no variables, every pass just clears
 * mDirtyFlags and forwards to the title binding. bind() guards construction with a layout tag
 * check.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class AppTestBinding extends ViewDataBinding {

    /**
     * Ten slots: root, title include, and eight id-tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView appIcon;
    public final LinearLayout bottomLayout;
    public final ImageView externalCircle;
    public final ImageView internalCircle;
    /**
     * The root is a RelativeLayout and stays private; callers reach children through the public
     * fields.
     */
    private final RelativeLayout rootLayout;
    public final ImageView rotateCircle;
    public final LinearLayout scheduleLayout;
    public final TextView scheduleNumber;
    public final TextView scheduleTotal;
    public final ViewTitleBinding viewTitle;

    private long mDirtyFlags = -1;

    static {
        // The root at slot 0 contains the view_title include, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        // Slots 2 to 9 follow the order of these entries, and the constructor casts each to its
        // view type.
        sViewsWithIds.put(R.id.external_circle, 2);
        sViewsWithIds.put(R.id.internal_circle, 3);
        sViewsWithIds.put(R.id.rotate_circle, 4);
        sViewsWithIds.put(R.id.app_icon, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.schedule_layout, 7);
        sViewsWithIds.put(R.id.schedule_number, 8);
        sViewsWithIds.put(R.id.schedule_total, 9);
    }

    public AppTestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Array size 10 matches the sIncludes capacity.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appIcon = (ImageView) bindings[5];
        this.bottomLayout = (LinearLayout) bindings[6];
        this.externalCircle = (ImageView) bindings[2];
        this.internalCircle = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.rootLayout.setTag(null);
        this.rotateCircle = (ImageView) bindings[4];
        this.scheduleLayout = (LinearLayout) bindings[7];
        this.scheduleNumber = (TextView) bindings[8];
        this.scheduleTotal = (TextView) bindings[9];
        this.viewTitle = (ViewTitleBinding) bindings[1];
        // Without the contained link, the title binding would not run as part of this binding's
        // pass.
        setContainedBinding(viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with a single bit. hasPendingBindings() only tests for
                // nonzero.
                mDirtyFlags = 0x2;
        }
        // Invalidates the include as well, so the first pass binds both.
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Same lock as executeBindings(), so a check never sees a half-cleared state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only after own flags read zero; the title's state decides the result.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and zeroes the field in one locked step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates the title's pending work; nothing else in this layout is data-bound.
        executeBindingsOn(viewTitle);
    }
    public static AppTestBinding bind(View view, DataBindingComponent bindingComponent) {
        // Tags other than the exact marker, including null, throw before construction.
        if (!"layout/activity_app_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppTestBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false because none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, since nothing is observed.
        return false;
    }
}
