/*
 * Binds a question-type picker layout to typed fields: a root linear layout plus two options, each
 * a linear layout holding an icon. No layouts are included and no variables are declared, so the
 * only state is a dirty flag that invalidateAll sets and executeBindings clears, with no views
 * being updated.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

public class ChoiceQuestionTypeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    public final ImageView questionIcon;
    public final ImageView suggestionIcon;
    public final LinearLayout questionOption;
    public final LinearLayout suggestionOption;
    public final LinearLayout rootLayout;

    static {
        // No included layouts, so mapBindings looks only for tagged views and the ids below.
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The four id views take slots 1 to 4, and the root takes slot 0.
        sparseIntArray.put(R.id.ll_question, 1);
        sViewsWithIds.put(R.id.iv_question, 2);
        sViewsWithIds.put(R.id.ll_suggestion, 3);
        sViewsWithIds.put(R.id.iv_suggesition, 4);
    }

    public ChoiceQuestionTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero, because there are no included bindings.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: the root plus four id views.
        Object[] mapBindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) mapBindings[0];
        // Clears the root's lookup tag once mapping is done.
        this.rootLayout.setTag(null);
        this.questionIcon = (ImageView) mapBindings[2];
        this.suggestionIcon = (ImageView) mapBindings[4];
        this.questionOption = (LinearLayout) mapBindings[1];
        this.suggestionOption = (LinearLayout) mapBindings[3];
        setRootTag(root);
        // Sets the flag and schedules a bind pass, which here only resets the flag.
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
            // One nonzero bit is enough to report pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a concurrent invalidate for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ChoiceQuestionTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted, and anything else, null included,
        // throws.
        if ("layout/choice_question_type_0".equals(view.getTag())) {
            return new ChoiceQuestionTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
