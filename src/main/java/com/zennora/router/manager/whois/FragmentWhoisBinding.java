/*
 * Data-binding class for the whois fragment layout, which looks up the layout's views once and
 * exposes them as fields. The layout declares no variables or observed fields, so setVariable and
 * onFieldChange return false and executeBindings only clears the dirty flag. bind accepts only a
 * root view carrying this layout's tag.
 */
package com.zennora.router.manager.whois;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class FragmentWhoisBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
     * layout, which has no entry here, so the array has 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so bindings count as pending until executeBindings clears them;
     * invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1;
    public final Button btnWhois;
    public final AutoCompleteTextView editWhois;
    private final LinearLayout rootLayout;
    public final ProgressBar pbarLoading;
    public final ScrollView svContent;
    public final TextView tvContent;
    public final TextView tvContentTip;

    static {
        sViewsWithIds.put(R.id.edit_whois, 1);
        sViewsWithIds.put(R.id.pbar_loading, 2);
        sViewsWithIds.put(R.id.btn_whois, 3);
        sViewsWithIds.put(R.id.tv_content_tip, 4);
        sViewsWithIds.put(R.id.sv_content, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }

    public FragmentWhoisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnWhois = (Button) bindings[3];
        this.editWhois = (AutoCompleteTextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after the lookup, then setRootTag stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        this.pbarLoading = (ProgressBar) bindings[2];
        this.svContent = (ScrollView) bindings[5];
        this.tvContent = (TextView) bindings[6];
        this.tvContentTip = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset under the lock, but nothing uses them because there are
            // no bound expressions.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentWhoisBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that names the tag.
        if ("layout/fragment_whois_0".equals(view.getTag())) {
            return new FragmentWhoisBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
