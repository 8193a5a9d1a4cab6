/*
 * Binds the traffic-detail screen's LinearLayout root to three TextViews at slots 2 to 4, a
 * CardView and a RecyclerView at 5 and 6, a FrameLayout at 7 and an included view_title binding at
 * slot 1. mapBindings fills an 8-slot array from the two static tables, and the constructor casts
 * each slot to its field type. invalidateAll marks this binding and the title dirty and schedules
 * a rebind. executeBindings clears the flag and passes the rebind to the title.
 */
package com.zennora.router.manager.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class TrafficDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Eight slots, 0 to 7, matching the count given to mapBindings; adding a view at slot 8 means
     * raising both.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at slot 0 holds the view_title include, and its binding takes slot 1.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_wifi_name, 2);
        sViewsWithIds.put(R.id.tv_total_down_speed, 3);
        sViewsWithIds.put(R.id.tv_total_up_speed, 4);
        // The casts need support-library CardView and RecyclerView under cd_rlv and rlv_traffic;
        // any other class there throws ClassCastException.
        sViewsWithIds.put(R.id.cd_rlv, 5);
        sViewsWithIds.put(R.id.rlv_traffic, 6);
        sViewsWithIds.put(R.id.fl_ad_container, 7);
    }

    public final CardView cdRlv;
    public final FrameLayout flAdContainer;
    public final RecyclerView rlvTraffic;
    public final TextView tvTotalDownSpeed;
    public final TextView tvTotalUpSpeed;
    public final TextView tvWifiName;
    public final ViewTitleBinding viewTitle;
    private final LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public TrafficDetailBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        final Object[] objects = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.cdRlv = (android.support.v7.widget.CardView) objects[5];
        this.flAdContainer = (android.widget.FrameLayout) objects[7];
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        // With the root's layout tag cleared, a second bind() on it fails the check and throws.
        this.rootLayout.setTag(null);
        this.rlvTraffic = (android.support.v7.widget.RecyclerView) objects[6];
        this.tvTotalDownSpeed = (android.widget.TextView) objects[3];
        this.tvTotalUpSpeed = (android.widget.TextView) objects[4];
        this.tvWifiName = (android.widget.TextView) objects[2];
        this.viewTitle = (ViewTitleBinding) objects[1];
        setContainedBinding(this.viewTitle);
        setRootTag(view);
        // This must run after viewTitle is assigned, because invalidateAll calls
        // viewTitle.invalidateAll().
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with executeBindings, which clears the
            // same field.
            mDirtyFlags = 0x2L;
        }
        viewTitle.invalidateAll();
        // Schedules the rebind rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only once this binding's own flag is zero.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock, so an invalidateAll after this block leaves the flag set for
            // the next pass.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title include's pending bindings within this pass.
        executeBindingsOn(viewTitle);
    }

    public static TrafficDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag but this literal, null included, throws a RuntimeException naming the tag found.
        if (!"layout/activity_traffic_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrafficDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change marks this binding dirty.
        return false;
    }
}
