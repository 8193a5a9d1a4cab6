/*
 * Binds the app result screen's layout. The constructor maps the root, six id-tagged views
 * including a card, two lists of apps, an empty-state text, a button and a frame, together with
 * one title include. It links the title binding and invalidates everything so the first pass runs.
 * Because no variables exist, each pass only clears flags and delegates to the title binding. The
 * class name differs from the layout it binds; bind() checks for the activity_app_result tag.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class AppResultBinding extends ViewDataBinding {

    /**
     * Eight slots: root, title include, and six id-tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button btnAddApp;
    public final CardView cvPerformanceApps;
    private final LinearLayout rootLayout;
    public final FrameLayout flAdContainer;
    public final LinearLayout lvAppAdded;
    public final LinearLayout lvMoreApp;
    public final ViewTitleBinding viewTitle;
    public final TextView tvNoApp;

    private long mDirtyFlags = -1;

    static {
        // The title include sits directly under the root and is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        // Id-tagged views occupy slots 2 to 7; the casts in the constructor use exactly these.
        sViewsWithIds.put(R.id.cv_performance_apps, 2);
        sViewsWithIds.put(R.id.lv_more_app, 3);
        sViewsWithIds.put(R.id.lv_app_added, 4);
        sViewsWithIds.put(R.id.tv_no_app, 5);
        sViewsWithIds.put(R.id.btn_add_app, 6);
        sViewsWithIds.put(R.id.fl_ad_container, 7);
    }

    public AppResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The size 8 must match the sIncludes capacity, or slot lookups fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnAddApp = (Button) bindings[6];
        this.cvPerformanceApps = (CardView) bindings[2];
        this.flAdContainer = (FrameLayout) bindings[7];
        this.lvAppAdded = (LinearLayout) bindings[4];
        this.lvMoreApp = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.tvNoApp = (TextView) bindings[5];
        this.viewTitle = (ViewTitleBinding) bindings[1];
        // Ties the title binding to this one, so it is executed during this binding's pass.
        setContainedBinding(viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also invalidates viewTitle, so both this binding and the include report pending work through
     * hasPendingBindings().
     */
    public void invalidateAll() {
        synchronized(this) {
                // Own bit 0x2 sits above the include's bit 0x1.
                mDirtyFlags = 0x2;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is the same one executeBindings() uses when it reads and clears the flags.
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means invalidations made after this point are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitle);
    }
    public static AppResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // This binding expects the activity_app_result layout marker; a null tag or any other
        // marker throws.
        if (!"layout/activity_app_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppResultBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so nothing is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
