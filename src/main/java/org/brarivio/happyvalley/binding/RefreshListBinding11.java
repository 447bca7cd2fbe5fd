/*
 * Binds a refreshable list screen: a title bar, a refresh layout, the list inside it and an
 * empty-state view, with the root ConstraintLayout kept privately. The id table assigns the slots
 * that mapBindings fills, and the private constructor casts them into the superclass fields. No
 * variables or observed fields exist, so the dirty flag only tells whether a rebind is pending.
 */
package org.brarivio.happyvalley.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import org.brarivio.happyvalley.R;

public class RefreshListBinding11 extends RefreshListBinding10  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers start at 1 because slot 0 is the layout root.
        sViewsWithIds.put(R.id.customTitleBar, 1);
        sViewsWithIds.put(R.id.visitor_history_refresh, 2);
        sViewsWithIds.put(R.id.visitor_history, 3);
        sViewsWithIds.put(R.id.empty_list, 4);

    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1;

    public RefreshListBinding11(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private RefreshListBinding11(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order of title bar, empty view, list,
        // refresh layout, which differs from the slot order 1, 4, 3, 2.
        super(bindingComponent, root, 0
            , (com.example.skuo.yuezhan.widget.CustomTitleBar) bindings[1]
            , (com.example.skuo.yuezhan.widget.EmptyData) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 alone marks a full rebind pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so execution only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
