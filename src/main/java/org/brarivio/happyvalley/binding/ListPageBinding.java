/*
 * Concrete binding for a layout with a title bar and a RecyclerView under a ConstraintLayout root.
 * It finds the views by id into a slot array, hands them to TitleListBinding2 and keeps the root
 * itself. No variables or observed fields exist, so the dirty-flag cycle only tracks whether a
 * pass is still pending.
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

import org.brarivio.happyvalley.R;

public class ListPageBinding extends TitleListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root, so these ids take slots 1 and 2, and mapBindings is asked for 3
        // slots.
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.listRecyclerView, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ListPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ListPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no LiveData or observable is registered.
        super(bindingComponent, root, 0, (CustomTitleBar) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply; clearing the flags is the whole pass and makes
        // hasPendingBindings false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
