/*
 * Keeps a fee screen's views in step with a FeeViewModel. setViewModel, invalidateAll or a change
 * in either of two observed LiveData values sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views tied to them. The
 * getAddressData LiveData drives the text of feeTotalText, and the getFeeItemsData list drives
 * both the feeList adapter and whether the EmptyData view is shown. The flag field is read and
 * written only under this object's monitor.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.payment.newpack.feeitem.FeeItem;
import com.example.skuo.yuezhan.module.payment.newpack.viewmodel.FeeViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.example.skuo.yuezhan.widget.EmptyData;

import java.util.List;
import org.brarivio.happyvalley.R;

public class FeeBindingImpl extends FeeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids listed here get binding slots 4 to 7. Slots 0 to 3 hold the root and the
        // three views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.imageView5, 6);
        sViewsWithIds.put(R.id.imageView6, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EmptyData mboundView3;

    public FeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 8 must cover every slot index used below, 0 through 7, because the
        // private constructor casts each entry to the view type expected at that slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding observes, matching registration
        // indices 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[2]
            , (CustomTitleBar) bindings[4]
            );
        // Tags on the bound views are reset to null once the views are held in fields, and
        // invalidateAll then marks everything dirty so the first pass fills every view.
        this.feeTotalText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (EmptyData) bindings[3];
        this.mboundView3.setTag(null);
        this.feeList.setTag(null);
        setRootTag(root);
        // invalidate target to trigger execution
        invalidateAll();
    }

    /**
     * Sets the variable with the given id to the given value.
     *
     * @param variableId The BR id of the variable in the Binding class' setter method.
     * @param variable The value to be set to the variable corresponding to the variableId.
     * @return True if the variableId was recognized and the correct setter was called.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is recognised; any other id leaves the binding unchanged and returns
        // false so the caller can tell it was ignored.
        if (3 == variableId) {
            setViewModel((FeeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeeViewModel ViewModel) {
        // Setting the model raises bit 0x4, which lies inside both masks 0xd and 0xe, so the next
        // pass re-reads both LiveData sources from the new model and re-registers both slots.
        // Passing null registers null in both slots and passes null values to the views.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 alone is enough because every section mask (0xd, 0xe,
            // 0xf) includes it, so all views are refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reached for slot 0 through onFieldChange. Only fieldId 0 sets bit 0x1, so only feeTotalText
     * is refreshed, and returning true asks the base class for a rebind.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 1: bit 0x2 limits the next pass to the empty view and the list
     * adapter.
     */
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<List<FeeItem>> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 is the getAddressData
        // LiveData and 1 the getFeeItemsData LiveData. The unchecked casts hold only while that
        // pairing is kept.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<String>) variable, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<List<FeeItem>>) variable, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving while views are updated
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNameGetValue = null;
        FeeViewModel viewModel = this.viewModel;
        LiveData<String> viewModelName = null;
        List<FeeItem> viewModelItemsGetValue = null;
        int viewModelItemsSize = 0;
        boolean viewModelItemsEmpty = false;
        int viewModelItemsEmptyVisibility = 0;
        LiveData<List<FeeItem>> viewModelItems = null;

        // Example: after only the items LiveData changes, the flags are 0x2. Then 0x2 & 0xd is 0,
        // so the text section is skipped, while 0x2 & 0xe is 2, so the list section runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getAddressData();
                    }
                    // Registering even a null LiveData keeps slot 0 matched to the current model,
                    // dropping any observer left on a previous model's data.
                    updateLiveDataRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getFeeItemsData();
                    }
                    updateLiveDataRegistration(1, viewModelItems);


                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }


                    // A null list counts as size 0 and is treated like an empty one. For null or
                    // an empty list the EmptyData view becomes VISIBLE; for three items it becomes
                    // GONE.
                    if (viewModelItemsGetValue != null) {
                        viewModelItemsSize = viewModelItemsGetValue.size();
                    }
                    viewModelItemsEmpty = viewModelItemsSize < 1;

                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelItemsEmpty) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                }
                    // the empty view is shown only while there are no items
                    viewModelItemsEmptyVisibility = viewModelItemsEmpty ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setVisibility(viewModelItemsEmptyVisibility);
            // The current list value, possibly null, is handed over together with the row layout
            // item_fee_list whenever the items or the model change.
            ExtensionKt.bindAdapter(this.feeList, viewModelItemsGetValue, R.layout.item_fee_list, null, null, null, null, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.feeTotalText, viewModelNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.items is not empty
        flag 5 (0x20L): viewModel.items is empty
    flag mapping end*/
}
