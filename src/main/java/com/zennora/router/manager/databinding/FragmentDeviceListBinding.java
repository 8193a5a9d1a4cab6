/*
 * Maps the device list screen's eight view slots into fields at construction and delegates all
 * data binding to the header count binding included inside ll_header. Invalidation, the pending
 * check and execution each reach that included binding after handling this class's own single
 * dirty flag, so a change inside the header counts as pending here too.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zennora.router.manager.R;
import com.zennora.wifilist.mvp.view.RecyclerViewHeader;

/**
 * Binds fragment_device_list: the root (slot 0), the header row ll_header (binding_1, slot 1) with
 * its wifi_device_count_layout include (slot 2), then the list, header, progress, extra info and
 * rescan button.
 */
public class FragmentDeviceListBinding extends ViewDataBinding {

    /**
     * Eight slots: root 0, header row 1, included count layout 2, and ids 3 to 7 below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include lives inside slot 1, the header row, not the root, and its binding fills
        // slot 2.
        sIncludes.setIncludes(1, new String[]{"wifi_device_count_layout"}, new int[]{2}, new int[]{R.layout.wifi_device_count_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_devices, 3);
        sViewsWithIds.put(R.id.recycler_header, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.extra_info_layout, 6);
        sViewsWithIds.put(R.id.fab_device, 7);
    }

    public final LinearLayout llHeader;
    public final WifiDeviceCountLayoutBinding headerContent;
    public final RecyclerView rvDevices;
    public final RecyclerViewHeader recyclerHeader;
    public final ProgressBar progressBar;
    public final View extraInfoLayout;
    public final FloatingActionButton fabDevice;
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentDeviceListBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        final Object[] objects = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        this.llHeader = (LinearLayout) objects[1];
        // Both the root and the header row carried tags used only for mapping; clearing them
        // leaves plain views, and bind on this root then fails its tag check.
        this.llHeader.setTag(null);
        this.headerContent = (WifiDeviceCountLayoutBinding) objects[2];
        setContainedBinding(this.headerContent);
        this.rvDevices = (RecyclerView) objects[3];
        this.recyclerHeader = (RecyclerViewHeader) objects[4];
        this.progressBar = (ProgressBar) objects[5];
        this.extraInfoLayout = (View) objects[6];
        this.fabDevice = (FloatingActionButton) objects[7];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // A full invalidate also resets the header binding, so both rebind together.
        headerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included header still has work.
        return headerContent.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Flags are cleared first, then the header's own pending bindings run.
        executeBindingsOn(headerContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FragmentDeviceListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_device_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDeviceListBinding(bindingComponent, view);
    }
}
