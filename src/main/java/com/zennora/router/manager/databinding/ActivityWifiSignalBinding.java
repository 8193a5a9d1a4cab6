/*
 * Binds the Wi-Fi signal screen's layout to typed fields. It has a title-bar include in the root
 * layout, ten included info-row bindings in a content layout, and one id-marked ad frame. The
 * static tables map each piece to one of 14 slots that mapBindings fills, and the constructor
 * copies the slots into fields and attaches each include as a contained binding. Dirty tracking
 * for the parent is a single flag word, while the state check, invalidation and binding passes are
 * each handed to the eleven children in one fixed order.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

public class ActivityWifiSignalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending, and it is cleared to zero at the start of
     * executeBindings.
     */
    private long mDirtyFlags;
    public final FrameLayout adContainer;
    private final LinearLayout contentLayout;
    private final LinearLayout rootLayout;
    public final ViewTitleBinding viewTitle;
    public final WifiInfoLayoutBinding wifiInfoItem1;
    public final WifiInfoLayoutBinding wifiInfoItem10;
    public final WifiInfoLayoutBinding wifiInfoItem2;
    public final WifiInfoLayoutBinding wifiInfoItem3;
    public final WifiInfoLayoutBinding wifiInfoItem4;
    public final WifiInfoLayoutBinding wifiInfoItem5;
    public final WifiInfoLayoutBinding wifiInfoItem6;
    public final WifiInfoLayoutBinding wifiInfoItem7;
    public final WifiInfoLayoutBinding wifiInfoItem8;
    public final WifiInfoLayoutBinding wifiInfoItem9;

    static {
        // Title bar in the root layout, ten info rows in the content layout
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root (slot 0) includes the title bar, which occupies slot 2.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
        // The content layout (slot 1) includes ten rows in slots 3 to 12; the constructor assigns
        // them out of field order, for example slot 3 becomes wifiInfoItem6 and slot 12 becomes
        // wifiInfoItem10.
        sIncludes.setIncludes(1, new String[]{"wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout",
                "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout",
                "wifi_info_layout"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
                new int[]{R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout,
                R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout,
                R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout,
                R.layout.wifi_info_layout});
        // The only id-marked view, the ad frame, takes slot 13, which makes the total 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 13);
    }

    public ActivityWifiSignalBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven matches the included bindings: one title and ten rows.
        super(bindingComponent, root, 11);
        // Every bit is set until invalidateAll at the end of the constructor overwrites the flags.
        this.mDirtyFlags = -1;
        // The 14 slots hold two tagged layouts (0 and 1), eleven include bindings (2 to 12) and
        // the ad frame (13).
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.adContainer = (FrameLayout) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the lookup tag from the root now that it has been mapped.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[2];
        // Registers the title binding as a child so it rebinds along with this one.
        setContainedBinding(this.viewTitle);
        this.wifiInfoItem1 = (WifiInfoLayoutBinding) bindings[9];
        setContainedBinding(this.wifiInfoItem1);
        this.wifiInfoItem10 = (WifiInfoLayoutBinding) bindings[12];
        setContainedBinding(this.wifiInfoItem10);
        this.wifiInfoItem2 = (WifiInfoLayoutBinding) bindings[7];
        setContainedBinding(this.wifiInfoItem2);
        this.wifiInfoItem3 = (WifiInfoLayoutBinding) bindings[8];
        setContainedBinding(this.wifiInfoItem3);
        this.wifiInfoItem4 = (WifiInfoLayoutBinding) bindings[10];
        setContainedBinding(this.wifiInfoItem4);
        this.wifiInfoItem5 = (WifiInfoLayoutBinding) bindings[4];
        setContainedBinding(this.wifiInfoItem5);
        this.wifiInfoItem6 = (WifiInfoLayoutBinding) bindings[3];
        setContainedBinding(this.wifiInfoItem6);
        this.wifiInfoItem7 = (WifiInfoLayoutBinding) bindings[6];
        setContainedBinding(this.wifiInfoItem7);
        this.wifiInfoItem8 = (WifiInfoLayoutBinding) bindings[5];
        setContainedBinding(this.wifiInfoItem8);
        this.wifiInfoItem9 = (WifiInfoLayoutBinding) bindings[11];
        setContainedBinding(this.wifiInfoItem9);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Dirties this binding and all children, then requests the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A dirty parent answers true without consulting any child.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Any one of the eleven children with pending work makes the whole screen pending, and
        // checking stops at the first true.
        if (this.viewTitle.hasPendingBindings() || this.wifiInfoItem6.hasPendingBindings() || this.wifiInfoItem5.hasPendingBindings() || this.wifiInfoItem8.hasPendingBindings() || this.wifiInfoItem7.hasPendingBindings() || this.wifiInfoItem2.hasPendingBindings() || this.wifiInfoItem3.hasPendingBindings() || this.wifiInfoItem1.hasPendingBindings() || this.wifiInfoItem4.hasPendingBindings() || this.wifiInfoItem9.hasPendingBindings() || this.wifiInfoItem10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flag word with one nonzero bit, which is enough to make
            // hasPendingBindings true.
            this.mDirtyFlags = 2048;
        }
        this.viewTitle.invalidateAll();
        this.wifiInfoItem6.invalidateAll();
        this.wifiInfoItem5.invalidateAll();
        this.wifiInfoItem8.invalidateAll();
        this.wifiInfoItem7.invalidateAll();
        this.wifiInfoItem2.invalidateAll();
        this.wifiInfoItem3.invalidateAll();
        this.wifiInfoItem1.invalidateAll();
        this.wifiInfoItem4.invalidateAll();
        this.wifiInfoItem9.invalidateAll();
        this.wifiInfoItem10.invalidateAll();
        // Queues executeBindings rather than binding immediately.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The swap to zero happens under the lock, so an invalidation that comes after it
            // survives into the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Forwards binding to each child in turn, starting with the title bar.
        executeBindingsOn(this.viewTitle);
        executeBindingsOn(this.wifiInfoItem6);
        executeBindingsOn(this.wifiInfoItem5);
        executeBindingsOn(this.wifiInfoItem8);
        executeBindingsOn(this.wifiInfoItem7);
        executeBindingsOn(this.wifiInfoItem2);
        executeBindingsOn(this.wifiInfoItem3);
        executeBindingsOn(this.wifiInfoItem1);
        executeBindingsOn(this.wifiInfoItem4);
        executeBindingsOn(this.wifiInfoItem9);
        executeBindingsOn(this.wifiInfoItem10);
    }

    public static ActivityWifiSignalBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag fails this check and leads to the exception below.
        if ("layout/activity_wifi_signal_0".equals(view.getTag())) {
            return new ActivityWifiSignalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
}
