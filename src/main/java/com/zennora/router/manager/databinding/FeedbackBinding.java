/*
 * Binds the feedback screen, which has two includes: a title bar in the root and a question type
 * chooser inside a content layout. The constructor maps both includes and the text field, links
 * each include as a contained binding, and marks everything dirty. Each pass clears this binding's
 * flags and then executes the title and chooser bindings in that order. hasPendingBindings() is
 * true if this binding or either include has work.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

public class FeedbackBinding extends ViewDataBinding {

    /**
     * Five slots: root, content layout, title include, chooser include, and the text field.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ChoiceQuestionTypeBinding choiceQuestionType;
    public final EditText etFeedback;
    private final LinearLayout rootLayout;
    /**
     * Private and kept only so its tag can be cleared; it is the parent of the chooser include.
     */
    private final LinearLayout contentLayout;
    public final ViewTitleBinding viewTitle;

    private long mDirtyFlags = -1;

    static {
        // The parent at slot 1 (the content layout) contains choice_question_type, whose binding
        // goes to slot 3.
        sIncludes.setIncludes(1, new String[] {"choice_question_type"}, new int[] {3}, new int[] {R.layout.choice_question_type});
        // The root at slot 0 contains view_title, whose binding goes to slot 2.
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {2}, new int[] {R.layout.view_title});
        sViewsWithIds.put(R.id.et_feedback, 4);
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // Two local field slots, one per include.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etFeedback = (EditText) bindings[4];
        this.choiceQuestionType = (ChoiceQuestionTypeBinding) bindings[3];
        setContainedBinding(choiceQuestionType);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        // Both the root and the content layout have their tags cleared after mapping.
        this.contentLayout.setTag(null);
        this.viewTitle = (ViewTitleBinding) bindings[2];
        setContainedBinding(viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The two includes take bits 0x1 and 0x2, so this binding's own bit is 0x4.
                mDirtyFlags = 0x4;
        }
        viewTitle.invalidateAll();
        choiceQuestionType.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        // Checked last; any of the three sources of pending work gives true.
        if (choiceQuestionType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitle);
        // Runs after the title binding, following the same order as invalidateAll().
        executeBindingsOn(choiceQuestionType);
    }
    public static FeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackBinding(bindingComponent, view);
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
