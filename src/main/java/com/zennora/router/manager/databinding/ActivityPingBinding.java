/*
 * Binds the ping screen's layout. The constructor maps the root, seven id-tagged children such as
 * the input field, button, progress bar and scrolling content area, and one title include into
 * final fields. It then links the title binding and invalidates all. No variables are declared, so
 * a bind pass only clears this binding's flags and runs the title binding's work. bind() rejects a
 * root whose layout tag does not match before constructing.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class ActivityPingBinding extends ViewDataBinding {

    /**
     * Capacity 9 equals the root, one include and seven id-tagged views, and matches the size
     * passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button btnPing;
    public final AutoCompleteTextView editPing;
    public final LinearLayout pingContent;
    public final RelativeLayout pingInput;
    /**
     * Unlike most of these layouts, the root here is a RelativeLayout, so the cast at slot 0 must
     * use that type.
     */
    private final RelativeLayout rootLayout;
    public final ProgressBar loadingBar;
    public final ScrollView pingScrollView;
    public final TextView contentTipText;
    public final ViewTitleBinding viewTitle;

    private long mDirtyFlags = -1;

    static {
        // The root at slot 0 holds the view_title include, whose binding goes to slot 1.
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        // Id-tagged views take slots 2 to 8 in this order; the constructor's casts read those same
        // indices.
        sViewsWithIds.put(R.id.lv_ping_input, 2);
        sViewsWithIds.put(R.id.edit_ping, 3);
        sViewsWithIds.put(R.id.pbar_loading, 4);
        sViewsWithIds.put(R.id.btn_ping, 5);
        sViewsWithIds.put(R.id.tv_content_tip, 6);
        sViewsWithIds.put(R.id.sv_ping_content, 7);
        sViewsWithIds.put(R.id.lv_ping_content, 8);
    }

    public ActivityPingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Produces a 9-element array: root, title binding, then the seven mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnPing = (Button) bindings[5];
        this.editPing = (AutoCompleteTextView) bindings[3];
        this.pingContent = (LinearLayout) bindings[8];
        this.pingInput = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root after mapping.
        this.rootLayout.setTag(null);
        this.loadingBar = (ProgressBar) bindings[4];
        this.pingScrollView = (ScrollView) bindings[7];
        this.contentTipText = (TextView) bindings[6];
        this.viewTitle = (ViewTitleBinding) bindings[1];
        // Makes the title a contained binding so it is rebound with this one.
        setContainedBinding(viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // One include occupies bit 0x1, so this binding's own bit is 0x2.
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
        // Title state is checked only after the own flags are found to be zero.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed together under the lock, so a concurrent invalidateAll() sets
        // them again after this point rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title binding's work is the only work in this pass.
        executeBindingsOn(viewTitle);
    }
    public static ActivityPingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Null or a mismatched tag makes equals false and throws.
        if (!"layout/activity_ping_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPingBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
