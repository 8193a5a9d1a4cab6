/*
 * Holds typed references to every view of the fragment_speed_test layout and to the binding of its
 * included title bar, all filled from one walk of the inflated tree. The static tables give each
 * view id and the include a slot number. The constructor reads the returned slot array, casts each
 * entry to its widget type and stores it in a final field. The layout has no variables, so a
 * rebind only clears the dirty flags and passes work on to the title binding. Invalidation and the
 * pending check also reach that child, and bind rejects any root whose tag is not this layout's.
 */
package com.zennora.router.manager.databinding;

import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.zennora.router.manager.R;

/**
 * Binding for one inflated fragment_speed_test tree; its public fields are the handles callers use
 * in place of repeated view lookups.
 */
public class FragmentSpeedTestBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized to the same 21 slots as the binding array; it records which slots hold included
     * layouts rather than plain views.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(21);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root (slot 0) contains one include, tagged view_title, whose binding goes in slot 1
        // and is inflated from R.layout.view_title. The constructor relies on slot 1 holding a
        // ViewTitleBinding, not a View.
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        // Slots 2 to 20 are for views found by id. Each number is the index the constructor reads
        // back, so changing one here means changing the matching cast too.
        sViewsWithIds.put(R.id.scroll_view_speed_test, 2);
        sViewsWithIds.put(R.id.speed_test_meter_framelayout, 3);
        sViewsWithIds.put(R.id.speed_test_meter_arrow, 4);
        sViewsWithIds.put(R.id.tv_wifi_ssid, 5);
        sViewsWithIds.put(R.id.ll_test_name, 6);
        sViewsWithIds.put(R.id.ll_test_circle, 7);
        sViewsWithIds.put(R.id.fl_circle_ping, 8);
        sViewsWithIds.put(R.id.progressBar_ping, 9);
        sViewsWithIds.put(R.id.fl_circle_up, 10);
        sViewsWithIds.put(R.id.progressBar_up, 11);
        sViewsWithIds.put(R.id.fl_circle_down, 12);
        sViewsWithIds.put(R.id.progressBar_down, 13);
        sViewsWithIds.put(R.id.ll_test_value, 14);
        sViewsWithIds.put(R.id.tv_ping, 15);
        sViewsWithIds.put(R.id.tv_upload, 16);
        sViewsWithIds.put(R.id.tv_download, 17);
        sViewsWithIds.put(R.id.btn_test, 18);
        sViewsWithIds.put(R.id.pbar_speed_test_indeter, 19);
        sViewsWithIds.put(R.id.pbar_speed_test, 20);
    }
    // views
    public final Button btnTest;
    public final FrameLayout flCircleDown;
    public final FrameLayout flCirclePing;
    public final FrameLayout flCircleUp;
    public final LinearLayout llTestCircle;
    public final LinearLayout llTestName;
    public final LinearLayout llTestValue;
    /**
     * Slot 0, the layout root; kept private, while the other views are public.
     */
    private final LinearLayout rootLayout;
    public final ProgressBar pbarSpeedTest;
    public final ProgressBar pbarSpeedTestIndeter;
    public final ColorfulRingProgressView progressBarDown;
    public final ColorfulRingProgressView progressBarPing;
    public final ColorfulRingProgressView progressBarUp;
    public final NestedScrollView scrollViewSpeedTest;
    public final ImageView speedTestMeterArrow;
    public final FrameLayout speedTestMeterFramelayout;
    public final TextView tvDownload;
    public final TextView tvPing;
    public final TextView tvUpload;
    public final TextView tvWifiSsid;
    public final ViewTitleBinding viewTitle;

    public FragmentSpeedTestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the count of locally observed fields the base class reserves room
        // for.
        super(bindingComponent, root, 1);
        // Walks the tree under root once and returns 21 entries: slot 0 is the tagged root, slot 1
        // the included title binding, and slots 2 to 20 the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnTest = (Button) bindings[18];
        this.flCircleDown = (FrameLayout) bindings[12];
        this.flCirclePing = (FrameLayout) bindings[8];
        this.flCircleUp = (FrameLayout) bindings[10];
        this.llTestCircle = (LinearLayout) bindings[7];
        this.llTestName = (LinearLayout) bindings[6];
        this.llTestValue = (LinearLayout) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root now that the walk and bind have used it.
        this.rootLayout.setTag(null);
        this.pbarSpeedTest = (ProgressBar) bindings[20];
        this.pbarSpeedTestIndeter = (ProgressBar) bindings[19];
        this.progressBarDown = (ColorfulRingProgressView) bindings[13];
        this.progressBarPing = (ColorfulRingProgressView) bindings[9];
        this.progressBarUp = (ColorfulRingProgressView) bindings[11];
        this.scrollViewSpeedTest = (NestedScrollView) bindings[2];
        this.speedTestMeterArrow = (ImageView) bindings[4];
        this.speedTestMeterFramelayout = (FrameLayout) bindings[3];
        this.tvDownload = (TextView) bindings[17];
        this.tvPing = (TextView) bindings[15];
        this.tvUpload = (TextView) bindings[16];
        this.tvWifiSsid = (TextView) bindings[5];
        // The include slot holds a binding object, so this cast only holds while setIncludes keeps
        // slot 1 for view_title.
        this.viewTitle = (ViewTitleBinding) bindings[1];
        // Links the title binding to this one as its container, so the child is treated as part of
        // this binding.
        setContainedBinding(this.viewTitle);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks all bindings dirty so the first rebind pass is scheduled for this binding and for
        // the title child.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x2 is the all-dirty mark here; any non-zero value makes
                    // hasPendingBindings true until executeBindings clears it.
                    dirtyFlags = 0x2L;
        }
        // Cascades so the included toolbar is marked for rebinding in the same pass.
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding still has dirty bits; otherwise the result depends on the
            // title child.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child can hold work of its own even after this binding's flags are cleared.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags together under the lock, so an invalidateAll that arrives
            // during the pass sets fresh bits instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // No view of this layout is bound to an expression, so the only work is running any
        // pending bindings of the title child.
        executeBindingsOn(viewTitle);
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static FragmentSpeedTestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, or none, throws, with the tag it
        // found (or "null") in the message.
        if (!"layout/fragment_speed_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSpeedTestBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a change never requests a rebind.
        return false;
    }
}
