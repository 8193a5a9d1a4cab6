package com.zennora.router.manager.databinding;

import android.databinding.d;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

/**
 * Binds activity_help. Only the root (slot 0) and the view_title binding (slot 1) get slots.
 */
public class HelpBinding extends k {

    private static final b sIncludes = new b(2);
    /**
     * Null because no view in this layout is bound by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    public final ViewTitleBinding viewTitle;

    private long mDirtyFlags = -1;

    static {
        sIncludes.a(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
    }

    public HelpBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Size 2 covers the root and the one include, matching the capacity of sIncludes.
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[1];
        b(viewTitle);
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // One include, so the own bit is 0x2.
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
     * A null or different tag throws.
     */
    public static HelpBinding bind(View view, d bindingComponent) {
        if (!"layout/activity_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HelpBinding(bindingComponent, view);
    }
}
