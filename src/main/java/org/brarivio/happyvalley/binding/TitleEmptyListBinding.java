/*
 * Concrete EmptyListBinding2 for a layout with a title bar, a RecyclerView and an EmptyData view
 * under a ConstraintLayout root. The views are found by id into a slot array and handed to the
 * base class, and the root is kept here. With no variables or observed fields, the dirty-flag
 * cycle only marks and clears one pending pass.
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

import org.brarivio.happyvalley.R;

public class TitleEmptyListBinding extends EmptyListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 3 follow the root in slot 0, so mapBindings is asked for 4 slots.
        viewIdMap.put(R.id.listTitleBar, 1);
        viewIdMap.put(R.id.dataRecyclerView, 2);
        viewIdMap.put(R.id.empty_view_group, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits start set, so a pass is pending until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public TitleEmptyListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private TitleEmptyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: title bar 1, empty view 3, list 2.
        super(bindingComponent, root, 0, (CustomTitleBar) bindings[1], (EmptyData) bindings[3],
                (RecyclerView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on root, so it can later be retrieved from the view.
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
        // No views depend on data, so clearing the flags is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
