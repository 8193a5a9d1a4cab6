/*
 * Binds an app speed detail card dialog to typed fields: an app icon, name and ping text views, a
 * linear layout for speed descriptions and an OK button. The card root is slot 0, and the five id
 * views fill slots 1 to 5 of the array that mapBindings builds. No includes or variables exist, so
 * invalidation and binding only move a dirty flag between nonzero and zero, and the caller fills
 * the views through the public fields.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;

public class DialogAppSpeedDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    public final Button btnOk;
    public final ImageView ivAppIcon;
    public final LinearLayout lvSpeedDesc;
    private final CardView rootCard;
    public final TextView tvAppName;
    public final TextView tvAppPing;

    static {
        // No included layouts, so only the tagged root and the id views are mapped.
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids take slots 1 to 5 in the order icon, name, ping, description list, button.
        sparseIntArray.put(R.id.iv_app_icon, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.tv_app_ping, 3);
        sViewsWithIds.put(R.id.lv_speed_desc, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
    }

    public DialogAppSpeedDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero included bindings.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: the root plus five id views.
        Object[] mapBindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnOk = (Button) mapBindings[5];
        this.ivAppIcon = (ImageView) mapBindings[1];
        this.lvSpeedDesc = (LinearLayout) mapBindings[4];
        this.rootCard = (CardView) mapBindings[0];
        // Clears the root's lookup tag after mapping.
        this.rootCard.setTag(null);
        this.tvAppName = (TextView) mapBindings[2];
        this.tvAppPing = (TextView) mapBindings[3];
        // Associates this binding with the root view.
        setRootTag(root);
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
            // A single nonzero bit marks the binding pending.
            this.mDirtyFlags = 1;
        }
        // Schedules a pass that will only clear the flag.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The read and the reset share the lock, so a later invalidate is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogAppSpeedDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is bound, and a null tag goes to the exception.
        if ("layout/dialog_app_speed_detail_0".equals(view.getTag())) {
            return new DialogAppSpeedDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing triggers a rebind.
        return false;
    }
}
