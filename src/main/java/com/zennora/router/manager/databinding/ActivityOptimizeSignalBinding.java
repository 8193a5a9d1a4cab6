package com.zennora.router.manager.databinding;

import android.databinding.d;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

/**
 * Binds activity_optimize_signal. Slot 0 is the root, slot 1 holds the view_title binding, and
 * slot 2 holds the fragment container.
 */
public class ActivityOptimizeSignalBinding extends k {

    private static final b sIncludes = new b(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FrameLayout fragmentContainer;
    private final LinearLayout rootLayout;
    public final ViewTitleBinding viewTitle;

    private long mDirtyFlags = -1;

    static {
        // The title sits under rootLayout (slot 0). Its binding's slot 1 must stay free of id
        // entries.
        sIncludes.a(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public ActivityOptimizeSignalBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Size 3 equals the capacity of sIncludes and is one above the highest slot.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[1];
        b(viewTitle);
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The own bit 0x2 replaces the initial -1.
                mDirtyFlags = 0x2;
        }
        viewTitle.invalidateAll();
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.c()) {
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags under the lock, then hands the include to a(...) outside it.
     */
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        a(viewTitle);
    }
    /**
     * A null or different tag throws RuntimeException.
     */
    public static ActivityOptimizeSignalBinding bind(View view, d bindingComponent) {
        if (!"layout/activity_optimize_signal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOptimizeSignalBinding(bindingComponent, view);
    }
}
