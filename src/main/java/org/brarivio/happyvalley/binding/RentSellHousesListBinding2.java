/*
 * Binds a rent and sell house list screen whose views are placed through an id table. The binding
 * observes no fields and evaluates no expressions. Its dirty flag only records that a pass is due,
 * and executeBindings clears that flag without touching any view.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesListViewModel;

import org.brarivio.happyvalley.R;

public class RentSellHousesListBinding2 extends RentSellHousesListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Assigns these five ids to slots 1 to 5; slot 0 is the root, filled from the layout's
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center, 1);
        sViewsWithIds.put(R.id.addRentBtn, 2);
        sViewsWithIds.put(R.id.addSellBtn, 3);
        sViewsWithIds.put(R.id.rcyBuilding, 4);
        sViewsWithIds.put(R.id.bottomPanel, 5);
    }


    public RentSellHousesListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RentSellHousesListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (Button) bindings[4]
                , (RecyclerView) bindings[5]
                , (Button) bindings[3]
                , (View) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets; hasPendingBindings stays true until the next
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the binding id of the view model variable
        if (11 == variableId) {
            // Id 11 is reported as accepted, whatever setViewModel then does with the value.
            setViewModel((RentSellHousesListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so pending bindings end after one run.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Leaves the binding state unchanged: nothing is stored, no bit is set and no rebind is
     * requested.
     */
    @Override
    public void setViewModel(@Nullable RentSellHousesListViewModel viewModel) {
    }
}
