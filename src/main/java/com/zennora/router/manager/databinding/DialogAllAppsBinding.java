/*
 * Binds a card dialog that lists apps to typed fields: a select-all checkbox, a linear layout for
 * the app list and a button. The card root is the tagged view in slot 0, and the other three are
 * found by id in slots 1 to 3. With no includes and no variables, its binding cycle only sets and
 * clears a dirty flag.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

public class DialogAllAppsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    public final Button btnTestApp;
    public final AppCompatCheckBox cbSelectAll;
    public final LinearLayout lvAllApp;
    private final CardView rootCard;

    static {
        // Nothing is included, so the array holds only the root and the id views.
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids map to slots 1 to 3 in the order checkbox, list, button.
        sparseIntArray.put(R.id.cb_select_all, 1);
        sViewsWithIds.put(R.id.lv_all_app, 2);
        sViewsWithIds.put(R.id.btn_test_app, 3);
    }

    public DialogAllAppsBinding(DataBindingComponent bindingComponent, View root) {
        // No included bindings are counted.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the card root in slot 0 and three id views.
        Object[] mapBindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnTestApp = (Button) mapBindings[3];
        this.cbSelectAll = (AppCompatCheckBox) mapBindings[1];
        this.lvAllApp = (LinearLayout) mapBindings[2];
        this.rootCard = (CardView) mapBindings[0];
        // Clears the tag that mapBindings used to find the card root.
        this.rootCard.setTag(null);
        setRootTag(root);
        // The first call sets the dirty flag and schedules the initial, view-free bind pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed atomically, and since there is nothing to bind the
            // pass ends there.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogAllAppsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails this comparison and throws.
        if ("layout/dialog_all_apps_0".equals(view.getTag())) {
            return new DialogAllAppsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
