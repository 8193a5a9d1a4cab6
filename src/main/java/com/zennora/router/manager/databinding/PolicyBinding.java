/*
 * Binds the policy screen's LinearLayout root to a WebView at slot 2 and an included view_title
 * binding at slot 1. Its bind() accepts only a root tagged for the activity_policy layout. The
 * constructor maps three slots, clears the root tag and invalidates. executeBindings clears the
 * flag under the lock and passes the rebind to the title include.
 */
package com.zennora.router.manager.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

public class PolicyBinding extends android.databinding.ViewDataBinding {

    /**
     * Three slots, 0 to 2, the same count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_policy, 2);
    }

    public final ViewTitleBinding viewTitle;
    public final WebView webView;
    private final LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PolicyBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        final Object[] objects = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        // With the layout tag gone, bind() on this root a second time throws.
        this.rootLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) objects[1];
        setContainedBinding(this.viewTitle);
        // Reading slot 2 after setContainedBinding is harmless; slot reads do not depend on order,
        // and only invalidateAll does.
        this.webView = (android.webkit.WebView) objects[2];
        setRootTag(view);
        // This call must stay last, because invalidateAll dereferences viewTitle, which is only
        // assigned above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Locked so this write cannot interleave with executeBindings clearing the flag.
            mDirtyFlags = 0x2L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only asked when this binding's own flag is already zero.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock invalidateAll uses, so an invalidateAll after this block
            // leaves the flag set for another pass.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(viewTitle);
    }

    public static PolicyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag names activity_policy, not the class name, so a root from any other layout
        // throws here.
        if (!"layout/activity_policy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PolicyBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never marks this binding dirty.
        return false;
    }
}
