/*
 * Binds the main screen. The root is a drawer that holds a navigation view and a content column,
 * which in turn holds the title include, tabs and a pager. The constructor maps these views, links
 * the title binding and marks everything dirty. With no variables, every pass clears mDirtyFlags
 * and runs the title binding's work. bind() checks the root's tag before constructing.
 */
package com.zennora.router.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennora.router.manager.R;

public class MainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The root at slot 0, kept public here, unlike the private roots of the other bindings.
     */
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    private final LinearLayout mainContentLayout;
    public final TabLayout tabLayout;
    public final ViewTitleBinding viewTitle;
    public final ViewPager viewPager;

    private long mDirtyFlags = -1;

    static {
        // The title include sits in the content column at slot 1, not in the root, and its binding
        // is stored at slot 2.
        sIncludes.setIncludes(1, new String[] {"view_title"}, new int[] {2}, new int[] {R.layout.view_title});
        sViewsWithIds.put(R.id.tab_main, 3);
        sViewsWithIds.put(R.id.vp_main, 4);
        sViewsWithIds.put(R.id.main_navigationview, 5);
    }

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The six slots are: drawer 0, content column 1, title binding 2, tabs 3, pager 4,
        // navigation view 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Both the drawer root and the content column have their tags cleared after mapping.
        this.drawerLayout.setTag(null);
        this.navigationView = (NavigationView) bindings[5];
        this.mainContentLayout = (LinearLayout) bindings[1];
        this.mainContentLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.viewTitle = (ViewTitleBinding) bindings[2];
        // Linked so the title is rebound during this binding's pass.
        setContainedBinding(viewTitle);
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The include holds bit 0x1, so this binding's own bit is 0x2.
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
            mDirtyFlags = 0;
        }
        // Only the title binding has work to run; no view of this layout is bound to data.
        executeBindingsOn(viewTitle);
    }
    public static MainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Null or a mismatched marker throws before construction.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainBinding(bindingComponent, view);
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
