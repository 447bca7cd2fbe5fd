/*
 * Binding for a layout with a title bar, a SmartRefreshLayout, a RecyclerView and an empty-state
 * view, none of which take data from variables. mapBindings fills a five-slot array using
 * sViewsWithIds, and the private constructor passes slots 1 to 4 to ProjectListFragmentBinding.
 * The dirty-flag methods only track whether a rebind is pending, under synchronized(this).
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.example.skuo.yuezhan.widget.EmptyData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public class RefreshRecyclerBinding3 extends ProjectListFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public RefreshRecyclerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 for the root ConstraintLayout and slots 1 to 4 as assigned in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 instead of ORing it, which is enough because only zero versus non-zero is
            // ever tested.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so a rebind only clears the pending state.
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
        // Returns true for every id without storing anything, so no variable can change what is
        // shown.
        boolean variableSet = true;
        return variableSet;
    }

    private RefreshRecyclerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slot 4 (empty view) comes first, then
        // slots 1, 3 and 2.
        super(bindingComponent, root, 0, (EmptyData) bindings[4], (CustomTitleBar) bindings[1], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Sets the flag, so hasPendingBindings reports true until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor. Changing one
        // here without changing the other casts the wrong view.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }

}
