/*
 * Keeps typed references to the views of the fragment_wifiinfo layout, found in one walk of the
 * tree under a RelativeLayout root. sViewsWithIds gives each id a slot from 1 to 15, and the
 * constructor casts each slot of the returned array to its widget type, including the
 * SlidingUpPanelLayout in slot 8 and a plain View in slot 7. There are no includes and no
 * variables, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it. bind refuses a root whose tag does not match this layout.
 */
package com.zennora.router.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.view.SlidingUpPanelLayout;

public class FragmentWifiinfoBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the indexes read in the constructor; 15 ids plus the root
        // make the 16 passed to mapBindings.
        sViewsWithIds.put(R.id.fl_wifi_info, 1);
        sViewsWithIds.put(R.id.fl_ripple, 2);
        sViewsWithIds.put(R.id.fl_ripple_bg_big, 3);
        sViewsWithIds.put(R.id.iv_wifi_state, 4);
        sViewsWithIds.put(R.id.wifi_name, 5);
        sViewsWithIds.put(R.id.connect_number, 6);
        sViewsWithIds.put(R.id.covered_fade, 7);
        sViewsWithIds.put(R.id.slide_layout, 8);
        sViewsWithIds.put(R.id.speed_layout, 9);
        sViewsWithIds.put(R.id.app_layout, 10);
        sViewsWithIds.put(R.id.cv_speed_protect, 11);
        sViewsWithIds.put(R.id.cv_signal_strength, 12);
        sViewsWithIds.put(R.id.speed_strength, 13);
        sViewsWithIds.put(R.id.cv_security_check, 14);
        sViewsWithIds.put(R.id.hands, 15);
    }
    // views
    public final LinearLayout appLayout;
    public final TextView connectNumber;
    /**
     * Typed as View, so any widget with id covered_fade passes the cast.
     */
    public final View coveredFade;
    public final LinearLayout cvSecurityCheck;
    public final LinearLayout cvSignalStrength;
    public final LinearLayout cvSpeedProtect;
    public final FrameLayout flRipple;
    public final FrameLayout flRippleBgBig;
    public final FrameLayout flWifiInfo;
    public final ImageView hands;
    public final ImageView ivWifiState;
    private final RelativeLayout rootLayout;
    public final SlidingUpPanelLayout slideLayout;
    public final LinearLayout speedLayout;
    public final TextView speedStrength;
    public final TextView wifiName;

    public FragmentWifiinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: 0 for the root, 1 to 15 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appLayout = (LinearLayout) bindings[10];
        this.connectNumber = (TextView) bindings[6];
        this.coveredFade = (View) bindings[7];
        this.cvSecurityCheck = (LinearLayout) bindings[14];
        this.cvSignalStrength = (LinearLayout) bindings[12];
        this.cvSpeedProtect = (LinearLayout) bindings[11];
        this.flRipple = (FrameLayout) bindings[2];
        this.flRippleBgBig = (FrameLayout) bindings[3];
        this.flWifiInfo = (FrameLayout) bindings[1];
        this.hands = (ImageView) bindings[15];
        this.ivWifiState = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once the walk has used it.
        this.rootLayout.setTag(null);
        // Slot 8 must be the app's SlidingUpPanelLayout or a subclass of it, or this cast throws
        // ClassCastException.
        this.slideLayout = (SlidingUpPanelLayout) bindings[8];
        this.speedLayout = (LinearLayout) bindings[9];
        this.speedStrength = (TextView) bindings[13];
        this.wifiName = (TextView) bindings[5];
        setRootTag(root);
        // Sets the dirty flag so the first rebind pass is scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // Any non-zero value marks work pending; 0x1 is the only bit this binding
                    // uses.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flag together under the lock; no view expressions are applied
            // afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static FragmentWifiinfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout; a missing tag fails the same
        // way as a wrong one.
        if (!"layout/fragment_wifiinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWifiinfoBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
