/*
 * Binds the security-check screen's RelativeLayout root to typed view fields and one included
 * view_title binding. The static tables tell mapBindings where each view lands: slot 0 is the
 * root, slot 1 the title include, and slots 2 to 12 the views listed by id. The constructor fills
 * the fields, then invalidateAll marks this binding and the title dirty and schedules a rebind.
 * executeBindings later clears the flag and passes the rebind down to the title. After
 * construction the flag holds either 0x2 or zero.
 */
package com.zennora.router.manager.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class ActivitySecurityCheckBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized 13, the same count passed to mapBindings, so the array covers slots 0 to 12. Adding a
     * view at slot 13 means raising both numbers.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view at slot 0, the root, holds one include of the view_title layout, and its
        // binding goes in slot 1.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array mapBindings returns. The constructor
        // reads the same slot numbers, so the two lists must agree.
        sViewsWithIds.put(R.id.external_circle, 2);
        sViewsWithIds.put(R.id.internal_circle, 3);
        sViewsWithIds.put(R.id.heart_beat, 4);
        sViewsWithIds.put(R.id.shield, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.layer, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.schedule_layout, 9);
        sViewsWithIds.put(R.id.schedule_number, 10);
        sViewsWithIds.put(R.id.schedule_total, 11);
        sViewsWithIds.put(R.id.tip, 12);
    }

    public final LinearLayout bottomLayout;
    public final ImageView externalCircle;
    public final ImageView heartBeat;
    public final ImageView internalCircle;
    public final ImageView layer;
    public final ProgressBar progressBar;
    public final LinearLayout scheduleLayout;
    public final TextView scheduleNumber;
    public final TextView scheduleTotal;
    public final ImageView shield;
    public final TextView tip;
    public final ViewTitleBinding viewTitle;
    private final RelativeLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings would answer true at once; the constructor's
     * invalidateAll then overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySecurityCheckBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Walks the view tree once and returns 13 entries, filled at the slots given by sIncludes
        // and sViewsWithIds.
        final Object[] objects = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.LinearLayout) objects[8];
        this.externalCircle = (android.widget.ImageView) objects[2];
        this.heartBeat = (android.widget.ImageView) objects[4];
        this.internalCircle = (android.widget.ImageView) objects[3];
        this.layer = (android.widget.ImageView) objects[7];
        this.rootLayout = (android.widget.RelativeLayout) objects[0];
        // Clears the layout tag that bind() matched, so a second bind() on the same root fails the
        // tag check and throws.
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) objects[6];
        this.scheduleLayout = (android.widget.LinearLayout) objects[9];
        this.scheduleNumber = (android.widget.TextView) objects[10];
        this.scheduleTotal = (android.widget.TextView) objects[11];
        this.shield = (android.widget.ImageView) objects[5];
        this.tip = (android.widget.TextView) objects[12];
        this.viewTitle = (ViewTitleBinding) objects[1];
        // viewTitle must be assigned before invalidateAll at the end, which calls
        // viewTitle.invalidateAll().
        setContainedBinding(this.viewTitle);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit is set. The lock keeps this write from interleaving with
            // executeBindings, which reads and clears the same field.
            mDirtyFlags = 0x2L;
        }
        viewTitle.invalidateAll();
        // Schedules a rebind rather than running executeBindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll ran since the last executeBindings. The check moves on
            // to the title include only when this is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears under the lock, so an invalidateAll that lands after this block
            // leaves the flag set for another pass.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title include's pending bindings as part of this pass.
        executeBindingsOn(viewTitle);
    }

    public static ActivitySecurityCheckBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Comparing from the literal side means a null tag does not throw NullPointerException; it
        // fails the check, and the message ends in null.
        if (!"layout/activity_security_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecurityCheckBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }
}
