/*
 * Concrete RefreshListBinding9 for a layout with a title bar, a SmartRefreshLayout, a RecyclerView
 * and an EmptyData view under a ConstraintLayout root. Views are located by id into a slot array
 * and passed up to the base class, while the root stays here. Nothing is bound from data, so
 * invalidateAll, hasPendingBindings and executeBindings only raise and clear a pending flag.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.example.skuo.yuezhan.widget.EmptyData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public class RefreshEmptyBinding extends RefreshListBinding9 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Takes slots 1 to 4. Slot 0 is the root, so mapBindings needs 5 slots.
        viewIdMap.put(R.id.refreshTitleBar, 1);
        viewIdMap.put(R.id.refreshLayout, 2);
        viewIdMap.put(R.id.refreshRecyclerView, 3);
        viewIdMap.put(R.id.refreshEmptyView, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 marks every bit pending until the first pass runs.
     */
    private long dirtyFlags = -1L;

    public RefreshEmptyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private RefreshEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers: empty view 4,
        // list 3, title bar 1, refresh layout 2.
        super(bindingComponent, root, 0, (EmptyData) bindings[4], (RecyclerView) bindings[3],
                (CustomTitleBar) bindings[1], (SmartRefreshLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on root, so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object obj) {
        boolean variableSet = true;
        // Accepts any variable id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has nothing to apply and only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
