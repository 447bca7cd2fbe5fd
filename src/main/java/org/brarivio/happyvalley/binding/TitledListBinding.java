/*
 * Concrete binding over ListWithTitleBinding for a layout holding a title bar, a
 * SmartRefreshLayout, a RecyclerView and an EmptyData view, with no variables to bind. The
 * constructor maps the view tree into five slots, passes slots 1 to 4 to the superclass and
 * invalidates. executeBindings only clears the dirty flags, so a rebind pass writes nothing to the
 * views and merely ends the pending state.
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

public class TitledListBinding extends ListWithTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Maps the title, refresh, list and empty-view ids to slots 1 to 4. Slot 0 is left for the
        // root layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.questionnaireListTitle, 1);
        viewIdMap.put(R.id.questionnaireListRefresh, 2);
        viewIdMap.put(R.id.questionnaireList, 3);
        viewIdMap.put(R.id.empty_list, 4);
    }


    // views
    @NonNull
    private final ConstraintLayout rootLayout;


    /**
     * Initialised to -1, all bits set, so the binding counts as pending until invalidateAll sets
     * it to 0x1.
     */
    private long dirtyFlags = -1L;

    public TitledListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, one slot for the root plus the four ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private TitledListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in reverse id order: empty view 4, list 3, refresh layout 2, title
        // bar 1.
        super(bindingComponent, root, 0
            , (EmptyData) bindings[4]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (CustomTitleBar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the root's binding tag after mapping, then setRootTag attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and asks for a rebind, which here only resets the flags.
            dirtyFlags = 0x1L;
        };
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            // With no expressions to evaluate, zeroing the flags under the lock is what makes
            // hasPendingBindings report false after a pass.
            dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }
}
