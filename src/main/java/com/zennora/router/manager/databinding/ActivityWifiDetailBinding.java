/*
 * Binds the Wi-Fi detail screen's layout to typed fields. The root layout holds a title-bar
 * include and a container of nine included info-row bindings, and three id-marked views (a back
 * content layout, a name text view and an ad frame) are exposed directly. The static tables tell
 * mapBindings which slot of its 15-entry array each view or include fills, and the constructor
 * copies those slots into fields and registers each include as a contained binding. The binding
 * has no variables of its own, so invalidateAll, hasPendingBindings and executeBindings pass their
 * work on to the ten child bindings.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

public class ActivityWifiDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bit flags: any nonzero value means a rebind is pending, and executeBindings resets
     * them to zero.
     */
    private long mDirtyFlags;
    public final LinearLayout baseBackContent;
    public final FrameLayout flAdContainer;
    private final LinearLayout rootLayout;
    public final AppCompatTextView tvWifiName;
    public final ViewTitleBinding viewTitle;
    public final WifiInfoLayoutBinding wifiInfoItem1;
    public final WifiInfoLayoutBinding wifiInfoItem2;
    public final WifiInfoLayoutBinding wifiInfoItem3;
    public final WifiInfoLayoutBinding wifiInfoItem4;
    public final WifiInfoLayoutBinding wifiInfoItem5;
    public final WifiInfoLayoutBinding wifiInfoItem6;
    public final WifiInfoLayoutBinding wifiInfoItem7;
    public final WifiInfoLayoutBinding wifiInfoItem8;
    public final WifiInfoLayoutBinding wifiInfoItem9;
    private final LinearLayout wifiInfoContainer;

    static {
        // Title bar in the root layout, nine info rows in the container
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 0 (root layout) includes the title bar, whose binding lands in slot 2.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
        // Slot 1 (the container) includes nine rows in slots 3 to 11, but field numbers do not
        // follow slot numbers: per the constructor, slot 3 becomes wifiInfoItem7 and slot 9
        // becomes wifiInfoItem1.
        sIncludes.setIncludes(1, new String[]{"wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout",
                "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11},
                new int[]{R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout,
                R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout,
                R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout});
        // Id-marked views take the slots after the includes, 12 to 14, so 15 slots cover every
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_back_content, 12);
        sViewsWithIds.put(R.id.tv_wifi_name, 13);
        sViewsWithIds.put(R.id.fl_ad_container, 14);
    }

    public ActivityWifiDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Ten equals the number of included bindings: one title plus nine rows.
        super(bindingComponent, root, 10);
        // All bits set until invalidateAll at the end of the constructor replaces them.
        this.mDirtyFlags = -1;
        // Fills 15 slots: 0 and 1 are tagged layouts, 2 to 11 are include bindings, and 12 to 14
        // are id views.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.baseBackContent = (LinearLayout) bindings[12];
        this.flAdContainer = (FrameLayout) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that let mapBindings locate this view, so the view's tag is free
        // afterwards.
        this.rootLayout.setTag(null);
        this.wifiInfoContainer = (LinearLayout) bindings[1];
        this.wifiInfoContainer.setTag(null);
        this.tvWifiName = (AppCompatTextView) bindings[13];
        this.viewTitle = (ViewTitleBinding) bindings[2];
        // Links the child to this binding so the child's rebinds run as part of this one.
        setContainedBinding(this.viewTitle);
        this.wifiInfoItem1 = (WifiInfoLayoutBinding) bindings[9];
        setContainedBinding(this.wifiInfoItem1);
        this.wifiInfoItem2 = (WifiInfoLayoutBinding) bindings[11];
        setContainedBinding(this.wifiInfoItem2);
        this.wifiInfoItem3 = (WifiInfoLayoutBinding) bindings[7];
        setContainedBinding(this.wifiInfoItem3);
        this.wifiInfoItem4 = (WifiInfoLayoutBinding) bindings[8];
        setContainedBinding(this.wifiInfoItem4);
        this.wifiInfoItem5 = (WifiInfoLayoutBinding) bindings[10];
        setContainedBinding(this.wifiInfoItem5);
        this.wifiInfoItem6 = (WifiInfoLayoutBinding) bindings[4];
        setContainedBinding(this.wifiInfoItem6);
        this.wifiInfoItem7 = (WifiInfoLayoutBinding) bindings[3];
        setContainedBinding(this.wifiInfoItem7);
        this.wifiInfoItem8 = (WifiInfoLayoutBinding) bindings[6];
        setContainedBinding(this.wifiInfoItem8);
        this.wifiInfoItem9 = (WifiInfoLayoutBinding) bindings[5];
        setContainedBinding(this.wifiInfoItem9);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks this binding and every child dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock first; only a clean parent goes on to ask the
            // children.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child that reports pending work, so a dirty title bar skips the row
        // checks.
        if (this.viewTitle.hasPendingBindings() || this.wifiInfoItem7.hasPendingBindings() || this.wifiInfoItem6.hasPendingBindings() || this.wifiInfoItem9.hasPendingBindings() || this.wifiInfoItem8.hasPendingBindings() || this.wifiInfoItem3.hasPendingBindings() || this.wifiInfoItem4.hasPendingBindings() || this.wifiInfoItem1.hasPendingBindings() || this.wifiInfoItem5.hasPendingBindings() || this.wifiInfoItem2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // The whole flag word is replaced with a single nonzero bit rather than ORed in.
            this.mDirtyFlags = 1024;
        }
        this.viewTitle.invalidateAll();
        this.wifiInfoItem7.invalidateAll();
        this.wifiInfoItem6.invalidateAll();
        this.wifiInfoItem9.invalidateAll();
        this.wifiInfoItem8.invalidateAll();
        this.wifiInfoItem3.invalidateAll();
        this.wifiInfoItem4.invalidateAll();
        this.wifiInfoItem1.invalidateAll();
        this.wifiInfoItem5.invalidateAll();
        this.wifiInfoItem2.invalidateAll();
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so an invalidate that lands after
            // this is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs each child's pending bindings, title first, then rows in the same order used by
        // invalidateAll.
        executeBindingsOn(this.viewTitle);
        executeBindingsOn(this.wifiInfoItem7);
        executeBindingsOn(this.wifiInfoItem6);
        executeBindingsOn(this.wifiInfoItem9);
        executeBindingsOn(this.wifiInfoItem8);
        executeBindingsOn(this.wifiInfoItem3);
        executeBindingsOn(this.wifiInfoItem4);
        executeBindingsOn(this.wifiInfoItem1);
        executeBindingsOn(this.wifiInfoItem5);
        executeBindingsOn(this.wifiInfoItem2);
    }

    public static ActivityWifiDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constant goes on the left of equals, so a null tag simply fails the check and
        // reaches the exception.
        if ("layout/activity_wifi_detail_0".equals(view.getTag())) {
            return new ActivityWifiDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }
}
