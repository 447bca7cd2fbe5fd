/*
 * Binding for a layout with a title bar, a TabLayout, a separator view and a ViewPager2, with no
 * data variables. mapBindings places these views into slots 1 to 4 of a five-slot array, following
 * sViewsWithIds, and the private constructor hands them to ViewPagerTabsBinding. The flag methods
 * only track whether a rebind is pending, under synchronized(this).
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.google.android.material.tabs.TabLayout;

import org.brarivio.happyvalley.R;

public class TabPagerBinding3 extends ViewPagerTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public TabPagerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root ConstraintLayout and slots 1 to 4 follow the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // The rebind it requests does nothing beyond clearing the flag in executeBindings.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There is no variable data, so binding consists only of clearing the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id but keeps nothing, so setting a variable never alters the
        // views.
        boolean variableSet = true;
        return variableSet;
    }

    private TabPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass's parameter order: pager (slot 4), tab layout (slot 2), title
        // (slot 1), then the separator (slot 3), typed as a plain View.
        super(bindingComponent, root, 0, (ViewPager2) bindings[4], (TabLayout) bindings[2], (CustomTitleBar) bindings[1], (View) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Marks the binding as pending until the first executeBindings call.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot index here must match the cast used for it in the private constructor.
        sViewsWithIds.put(R.id.tab_title, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.tab_line, 3);
        sViewsWithIds.put(R.id.tab_pager, 4);
    }

}
