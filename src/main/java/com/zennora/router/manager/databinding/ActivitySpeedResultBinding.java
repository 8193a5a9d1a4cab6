/*
 * Binds the speed-result screen's LinearLayout root to typed fields: a title text, three row
 * containers, three ring progress views with their frames, three value texts, a button and a
 * FrameLayout at slot 16. It also holds one included view_title binding in slot 1. mapBindings
 * fills a 17-slot array from the include table and the id table, and the constructor casts each
 * slot to its field type. invalidateAll marks this binding and the title dirty and schedules a
 * rebind. executeBindings clears the flag and passes the rebind to the title.
 */
package com.zennora.router.manager.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.zennora.router.manager.R;

public class ActivitySpeedResultBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at slot 0 holds the view_title include, and its binding takes slot 1, which no
        // id entry uses.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_speed_title, 2);
        sViewsWithIds.put(R.id.ll_test_name, 3);
        sViewsWithIds.put(R.id.ll_test_circle, 4);
        // Each progress view's slot follows its frame's: 5 and 6 for ping, 7 and 8 for up, 9 and
        // 10 for down.
        sViewsWithIds.put(R.id.fl_circle_ping, 5);
        sViewsWithIds.put(R.id.progressBar_ping, 6);
        sViewsWithIds.put(R.id.fl_circle_up, 7);
        sViewsWithIds.put(R.id.progressBar_up, 8);
        sViewsWithIds.put(R.id.fl_circle_down, 9);
        sViewsWithIds.put(R.id.progressBar_down, 10);
        sViewsWithIds.put(R.id.ll_test_value, 11);
        sViewsWithIds.put(R.id.tv_ping, 12);
        sViewsWithIds.put(R.id.tv_upload, 13);
        sViewsWithIds.put(R.id.tv_download, 14);
        sViewsWithIds.put(R.id.btn_test, 15);
        // The highest slot is 16, so both 17s (the size of sIncludes and the count passed to
        // mapBindings) must stay one above it.
        sViewsWithIds.put(R.id.fl_ad_container, 16);
    }

    public final Button btnTest;
    public final FrameLayout flAdContainer;
    public final FrameLayout flCircleDown;
    public final FrameLayout flCirclePing;
    public final FrameLayout flCircleUp;
    public final LinearLayout llTestCircle;
    public final LinearLayout llTestName;
    public final LinearLayout llTestValue;
    public final ColorfulRingProgressView progressBarDown;
    public final ColorfulRingProgressView progressBarPing;
    public final ColorfulRingProgressView progressBarUp;
    public final TextView tvDownload;
    public final TextView tvPing;
    public final TextView tvSpeedTitle;
    public final TextView tvUpload;
    public final ViewTitleBinding viewTitle;
    private final LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySpeedResultBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Returns the views at the slots set in the static tables. The casts below throw
        // ClassCastException if the layout puts a different view type under one of these ids.
        final Object[] objects = mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds);
        this.btnTest = (android.widget.Button) objects[15];
        this.flAdContainer = (android.widget.FrameLayout) objects[16];
        this.flCircleDown = (android.widget.FrameLayout) objects[9];
        this.flCirclePing = (android.widget.FrameLayout) objects[5];
        this.flCircleUp = (android.widget.FrameLayout) objects[7];
        this.llTestCircle = (android.widget.LinearLayout) objects[4];
        this.llTestName = (android.widget.LinearLayout) objects[3];
        this.llTestValue = (android.widget.LinearLayout) objects[11];
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        // Clears the layout tag bind() checks, so binding the same root again throws.
        this.rootLayout.setTag(null);
        // These three are cast to ColorfulRingProgressView, so the layout must use that class
        // under the three progressBar ids.
        this.progressBarDown = (com.timqi.sectorprogressview.ColorfulRingProgressView) objects[10];
        this.progressBarPing = (com.timqi.sectorprogressview.ColorfulRingProgressView) objects[6];
        this.progressBarUp = (com.timqi.sectorprogressview.ColorfulRingProgressView) objects[8];
        this.tvDownload = (android.widget.TextView) objects[14];
        this.tvPing = (android.widget.TextView) objects[12];
        this.tvSpeedTitle = (android.widget.TextView) objects[2];
        this.tvUpload = (android.widget.TextView) objects[13];
        this.viewTitle = (ViewTitleBinding) objects[1];
        // viewTitle must be assigned before invalidateAll below, which calls into it.
        setContainedBinding(this.viewTitle);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The write is locked so it cannot interleave with executeBindings clearing the same
            // field.
            mDirtyFlags = 0x2L;
        }
        viewTitle.invalidateAll();
        // Schedules the rebind instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is checked first; the title is asked only when it is zero.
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
            // Clearing under the lock means an invalidateAll arriving after this block leaves the
            // flag set for the next pass.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title include's pending bindings within this pass.
        executeBindingsOn(viewTitle);
    }

    public static ActivitySpeedResultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from another layout, for example one tagged layout/activity_whois_0,
        // fails here and throws; a null tag fails too, without a NullPointerException.
        if (!"layout/activity_speed_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpeedResultBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never requests a rebind.
        return false;
    }
}
