/*
 * Binds the device detail screen's layout. The constructor walks the inflated view tree once and
 * stores the root, thirteen child views and the included title binding in final fields, then marks
 * everything dirty. Two static tables, filled in the static block, tell mapBindings where the
 * include sits and which array slot each id-tagged view takes. No variables or observables are
 * declared, so a bind pass only clears mDirtyFlags and runs the title binding's pending work.
 * Instances come from the constructor or from bind(), which first checks the root's layout tag.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class ActivityDeviceDetailBinding extends ViewDataBinding {

    /**
     * Capacity 15 must stay equal to the array size passed to mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Maps each child view id to its slot in the bindings array. Slots 0 and 1 are absent because
     * they hold the root and the include, so a new id-tagged view would take slot 15 and need both
     * capacities raised to 16.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final AppCompatImageView deviceIcon;
    public final AppCompatTextView detailDeviceName;
    public final LinearLayout baseBackContent;
    public final TextView bottomContent;
    public final Button btnRouterManager;
    public final AppCompatButton btnSign;
    public final TextView deviceBrand;
    public final TextView deviceIp;
    public final TextView deviceMac;
    public final TextView deviceName;
    public final TextView deviceOs;
    public final FrameLayout flAdContainer;
    public final ImageView ivEdit;
    private final LinearLayout rootLayout;
    public final ViewTitleBinding viewTitle;

    /**
     * Starts at -1 with every bit set, so the binding already counts as pending before
     * invalidateAll() narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0, the root, contains the view_title include, and its binding is placed in slot 1
        // of the array.
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        sViewsWithIds.put(R.id.base_back_content, 2);
        sViewsWithIds.put(R.id.activity_devices_detail_device_icon, 3);
        sViewsWithIds.put(R.id.activity_devices_detail_device_name, 4);
        sViewsWithIds.put(R.id.iv_edit, 5);
        sViewsWithIds.put(R.id.device_name, 6);
        sViewsWithIds.put(R.id.device_os, 7);
        sViewsWithIds.put(R.id.device_brand, 8);
        sViewsWithIds.put(R.id.device_ip, 9);
        sViewsWithIds.put(R.id.device_mac, 10);
        sViewsWithIds.put(R.id.btn_sign, 11);
        sViewsWithIds.put(R.id.btn_router_manager, 12);
        sViewsWithIds.put(R.id.bottom_content, 13);
        sViewsWithIds.put(R.id.fl_ad_container, 14);
    }

    public ActivityDeviceDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument is the number of local field slots the base class allocates; in these
        // bindings it equals the number of includes, here 1.
        super(bindingComponent, root, 1);
        // Fills a 15-element array: the root at 0, the title binding at 1, and each id-mapped view
        // at its sViewsWithIds slot. The casts below depend on those slots matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.deviceIcon = (AppCompatImageView) bindings[3];
        this.detailDeviceName = (AppCompatTextView) bindings[4];
        this.baseBackContent = (LinearLayout) bindings[2];
        this.bottomContent = (TextView) bindings[13];
        this.btnRouterManager = (Button) bindings[12];
        this.btnSign = (AppCompatButton) bindings[11];
        this.deviceBrand = (TextView) bindings[8];
        this.deviceIp = (TextView) bindings[9];
        this.deviceMac = (TextView) bindings[10];
        this.deviceName = (TextView) bindings[6];
        this.deviceOs = (TextView) bindings[7];
        this.flAdContainer = (FrameLayout) bindings[14];
        this.ivEdit = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[1];
        // Registers the title binding as a child of this one, so it is rebound within this
        // binding's pass.
        setContainedBinding(viewTitle);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets the own bit, then invalidates the title binding before requestRebind(), so
                // hasPendingBindings() sees both as dirty.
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
        // Checked only when the own flags are clear, so pending work in the title alone still
        // returns true.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The local snapshot lets the lock be released before the included binding is handed to
     * executeBindingsOn.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No views here are set from variables, so the only work in the pass is the title
        // binding's.
        executeBindingsOn(viewTitle);
    }
    public static ActivityDeviceDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails this equals check, and the constructor is
        // never reached.
        if (!"layout/activity_device_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
