/*
 * Shows a visitor share screen by binding a VisitorShareViewModel's three LiveData values to four
 * TextViews. setViewModel stores the model and marks it dirty. executeBindings then reads the
 * LiveData objects from the model and registers them as local fields 0 to 2, so later value
 * changes come back through onFieldChange. It writes text only to views whose inputs have dirty
 * bits. Each LiveData handler sets its own bit, so the next rebind recomputes only the views that
 * depend on it.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.example.skuo.yuezhan.entity.visitor.VisitorItem;
import com.example.skuo.yuezhan.module.visitor.VisitorShareViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public class VisitorShareBindingImpl extends VisitorShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions get fixed slots 5 and 6, after the root at 0
        // and the four bound text views at 1 to 4; that is why mapBindings is asked for seven
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customTitleBar, 5);
        sViewsWithIds.put(R.id.submit_button, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView carNumText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView validTimeText;
    @NonNull
    private final TextView sharePathText;

    public VisitorShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VisitorShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields match LiveData registrations 0, 1 and 2; slots 5 and 6 go
        // to the base class as the title bar and the submit button.
        super(bindingComponent, root, 3
            , (CustomTitleBar) bindings[5]
            , (Button) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each located view has its tag cleared, and setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.carNumText = (TextView) bindings[1];
        this.carNumText.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.validTimeText = (TextView) bindings[3];
        this.validTimeText.setTag(null);
        this.sharePathText = (TextView) bindings[4];
        this.sharePathText.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate bit, so the first pass fills all four text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is the catch-all bit and appears in every mask used by executeBindings
            // (0x1b, 0x1a, 0x1c), so on its own it forces every view to be rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whichever input it stands for.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; a value of the wrong type fails the cast, and any other
        // id returns false.
        if (11 == variableId) {
            setViewModel((VisitorShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VisitorShareViewModel ViewModel) {
        this.mVisitorViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 stands for the view model itself and appears in all three masks, so a new
            // model recomputes every view and re-registers its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 for the LiveData
        // from getVisitorName, 1 for getVisitorData and 2 for getVisitorTime; returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCarNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVisitorItem((androidx.lifecycle.MutableLiveData<com.example.skuo.yuezhan.entity.visitor.VisitorItem>) object, fieldId);
            case 2 :
                return onChangeValidTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisitorItem(androidx.lifecycle.MutableLiveData<com.example.skuo.yuezhan.entity.visitor.VisitorItem> ViewModelVisitorItem, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the visitor item bit; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCarNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 affects only the car number text, because it appears in 0x1b but not
                    // in 0x1a or 0x1c.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValidTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 affects only the valid time text, because it appears in 0x1c alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.visitorItem.getValue()
        com.example.skuo.yuezhan.entity.visitor.VisitorItem viewModelVisitorItemGetValue = null;
        // viewModel.carNumber.getValue()
        java.lang.String viewModelCarNumberGetValue = null;
        // viewModel.carNumber
        LiveData<java.lang.String> viewModelCarNumber = null;
        // viewModel.validTime
        LiveData<java.lang.String> viewModelValidTime = null;
        // viewModel.validTime.getValue()
        java.lang.String viewModelValidTimeGetValue = null;
        // "有效时间：" + viewModel.validTime.getValue()
        java.lang.String viewModelValidTimeGetValueJavaLangObjectNull = null;
        // viewModel.visitorItem.getValue().getCarNum()
        java.lang.String viewModelVisitorItemGetValueCarNum = null;
        // viewModel.carNumber.getValue() + " " + viewModel.visitorItem.getValue().getCarNum()
        java.lang.String viewModelCarNumberGetValueJavaLangObjectNull = null;
        // viewModel.visitorItem.getValue().getAddress()
        java.lang.String viewModelVisitorItemGetValueAddress = null;
        // viewModel
        VisitorShareViewModel viewModel = this.mVisitorViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.visitorItem
        LiveData<VisitorItem> viewModelVisitorItem = null;
        // viewModel.visitorItem.getValue().getSharePath()
        java.lang.String viewModelVisitorItemGetValueSharePath = null;
        // viewModel.carNumber.getValue() + " "
        java.lang.String viewModelCarNumberGetValueJavaLangObjectNullJavaLangStringViewModelVisitorItemGetValueCarNum = null;

        // Mask 0x1f covers all five bits; nothing is read from the view model unless at least one
        // of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                // Mask 0x1b combines car number 0x1, visitor item 0x2, view model 0x8 and
                // invalidate 0x10, the inputs of the car number text; address and share path are
                // also computed here because their inputs are a subset of these.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.carNumber
                        viewModelCarNumber = viewModel.getVisitorName();
                        // read viewModel.visitorItem
                        viewModelVisitorItem = viewModel.getVisitorData();
                    }
                    // Registering even a null LiveData drops any earlier observer in that slot,
                    // and registering a new instance moves the observer to it, so a replaced view
                    // model stops driving these views.
                    updateLiveDataRegistration(0, viewModelCarNumber);
                    updateLiveDataRegistration(1, viewModelVisitorItem);

                    if (viewModelCarNumber != null) {
                        // read viewModel.carNumber.getValue()
                        viewModelCarNumberGetValue = viewModelCarNumber.getValue();
                    }
                    if (viewModelVisitorItem != null) {
                        // read viewModel.visitorItem.getValue()
                        viewModelVisitorItemGetValue = viewModelVisitorItem.getValue();
                    }

                    // read viewModel.carNumber.getValue() + " "
                    viewModelCarNumberGetValueJavaLangObjectNullJavaLangStringViewModelVisitorItemGetValueCarNum = (viewModelCarNumberGetValue) + (" ");

                    if (viewModelVisitorItemGetValue != null) {
                        // read viewModel.visitorItem.getValue().getCarNum()
                        viewModelVisitorItemGetValueCarNum = viewModelVisitorItemGetValue.getCarNum();
                    }

                    // Concatenation turns null parts into the word null: a name value A and car
                    // number B give "A B", while a missing visitor item with name value A gives "A
                    // null".
                    viewModelCarNumberGetValueJavaLangObjectNull = (viewModelCarNumberGetValueJavaLangObjectNullJavaLangStringViewModelVisitorItemGetValueCarNum) + (viewModelVisitorItemGetValueCarNum);

                    // Address and share path are read only when a bit in 0x1a is set and the item
                    // value exists; otherwise both stay null and the views receive null.
                    if ((dirtyFlags & 0x1aL) != 0 && viewModelVisitorItemGetValue != null) {
                        // read viewModel.visitorItem.getValue().getAddress()
                        viewModelVisitorItemGetValueAddress = viewModelVisitorItemGetValue.getAddress();
                        // read viewModel.visitorItem.getValue().getSharePath()
                        viewModelVisitorItemGetValueSharePath = viewModelVisitorItemGetValue.getSharePath();
                    }
                }
                // Mask 0x1c combines valid time 0x4, view model 0x8 and invalidate 0x10.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.validTime
                        viewModelValidTime = viewModel.getVisitorTime();
                    }
                    // Registration slot 2 matches case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelValidTime);

                    // The text is the fixed prefix literal followed by the value, so a null
                    // LiveData or a null value ends the text with null.
                    if (viewModelValidTime != null) {
                        // read viewModel.validTime.getValue()
                        viewModelValidTimeGetValue = viewModelValidTime.getValue();
                    }

                    // read "有效时间：" + viewModel.validTime.getValue()
                    viewModelValidTimeGetValueJavaLangObjectNull = ("有效时间：") + (viewModelValidTimeGetValue);
                }
        }
        // Each view is written only when its own mask matches, so a car number change alone leaves
        // the address, share path and valid time views untouched.
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carNumText, viewModelCarNumberGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelVisitorItemGetValueAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sharePathText, viewModelVisitorItemGetValueSharePath);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validTimeText, viewModelValidTimeGetValueJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.carNumber
        flag 1 (0x2L): viewModel.visitorItem
        flag 2 (0x4L): viewModel.validTime
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
