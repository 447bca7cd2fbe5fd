/*
 * Binds a layout that has a title bar, a refresh layout and a recycler view but no bound
 * expressions. The constructor finds the three views by id through mapBindings and passes them to
 * the superclass. Because nothing reads a variable, executeBindings only clears the dirty flag.
 * The flag still lets hasPendingBindings report the first bind as pending after construction.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public class RefreshListBinding7 extends RecyclerRefreshBinding3 {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 1 to 3 receive the views found by id; slot 0 is the root, so mapBindings is sized
        // to 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.commonTitle, 1);
        VIEW_IDS.put(R.id.refreshLayout, 2);
        VIEW_IDS.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public RefreshListBinding7(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private RefreshListBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomTitleBar) bindings[1]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this class uses; it means a bind pass is due.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted and the value is dropped, since no field here reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into views, so the pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
