/*
 * Two-way binds two text inputs to the emergency name and emergency phone LiveData of a
 * HouseTransferModel. setViewModel stores the model and flags a rebind. executeBindings reads the
 * dirty bits, re-registers observers on the two LiveData, copies their values into firstInput and
 * secondInput, and installs text watchers on a full invalidation. Typed text flows back through
 * the watchers into the LiveData, and the resulting change arrives through onFieldChange and flags
 * the matching input. The bits are 0x1 for the phone LiveData, 0x2 for the name LiveData, 0x4 for
 * a new model and 0x8 for full invalidation.
 */
package org.brarivio.happyvalley.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel;
import org.brarivio.happyvalley.R;

public class HouseTransferBinding4 extends HouseTransferBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the title bar has an entry here; the two inputs take slots 1 and 2 without one.
        sViewsWithIds.put(R.id.customTitleBar, 3);

    }

    @NonNull
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1;

    public HouseTransferBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root, the two inputs and the title bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private HouseTransferBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields: field 0 for the phone LiveData and field 1 for
        // the name LiveData, matching the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (com.example.skuo.yuezhan.widget.CustomTitleBar) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
        );
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the only bit that installs the text watchers, and it also falls inside both
            // the 0xd and 0xe masks, so both values are read.
            mDirtyFlags = 8L;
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
        // Only variable id 11, the same id notified in setViewModel, is accepted; any other id
        // returns false and leaves the model untouched.
        if (11 == variableId) {
            setViewModel((com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so a new model causes both LiveData to be fetched
            // again from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    private boolean onChangeContent(androidx.lifecycle.MutableLiveData<String> viewModelEmergencyName, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; other field ids return false, so no rebind
        // follows.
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
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> viewModelEmergencyPhone, int fieldId) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the phone LiveData and field 1 is the name LiveData, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while this
            // method runs set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel viewModel = this.viewModel;
        java.lang.String viewModelEmergencyNameValue = null;
        java.lang.String viewModelEmergencyPhoneValue = null;

        // 0xf is the union of all four bits; when no flag is set, nothing is fetched.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8|0x4|0x1, so the phone value is read on a full invalidation, a new model
            // or a phone change, but not on a name-only change (0x2).
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<java.lang.String> viewModelEmergencyPhone = null;

                    if (viewModel != null) {
                        viewModelEmergencyPhone = viewModel.getEmergencyPhone();
                    }
                // Registering slot 0 moves the observer to the current LiveData; when the model is
                // null the argument is null and the old observation is dropped.
                updateLiveDataRegistration(0, viewModelEmergencyPhone);


                if (viewModelEmergencyPhone != null) {
                    viewModelEmergencyPhoneValue = viewModelEmergencyPhone.getValue();
                }
            }
            // 0xe is 0x8|0x4|0x2, the name counterpart, so a phone-only change (0x1) skips it.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<java.lang.String> viewModelEmergencyName = null;

                    if (viewModel != null) {
                        viewModelEmergencyName = viewModel.getEmergencyName();
                    }
                updateLiveDataRegistration(1, viewModelEmergencyName);


                if (viewModelEmergencyName != null) {
                    viewModelEmergencyNameValue = viewModelEmergencyName.getValue();
                }
            }
        }
        // For example, typing into secondInput sets the phone LiveData, the callback sets 0x1, and
        // only the 0xd branch below runs, so firstInput is not rewritten.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelEmergencyNameValue);
        }
        // Watchers are attached only when bit 0x8 is set, which the constructor's invalidateAll
        // sets, not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, mTitleWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, mContentWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelEmergencyPhoneValue);
        }
    }
    // writes the text typed into firstInput back to the view model
    private androidx.databinding.InverseBindingListener mTitleWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The current text is read as a String; nothing is written when either the model or
            // its name LiveData is null.
            java.lang.String inputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            boolean viewModelJavaLangObjectNull = false;
            HouseTransferModel viewModel = HouseTransferBinding4.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                boolean viewModelEmergencyNameJavaLangObjectNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmergencyName = null;
                viewModelEmergencyName = viewModel.getEmergencyName();

                viewModelEmergencyNameJavaLangObjectNull = (viewModelEmergencyName) != (null);
                if (viewModelEmergencyNameJavaLangObjectNull) {


                    // The observer on this LiveData then sets bit 0x2, and the next rebind sets
                    // the value back into firstInput.
                    viewModelEmergencyName.setValue(inputText);
                }
            }
        }
    };
    // writes the text typed into secondInput back to the view model
    private androidx.databinding.InverseBindingListener mContentWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // This mirrors the first watcher for the phone value; when the model or its phone
            // LiveData is null, the typed text is dropped.
            java.lang.String inputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            boolean viewModelJavaLangObjectNull = false;
            HouseTransferModel viewModel = HouseTransferBinding4.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                boolean viewModelEmergencyPhoneJavaLangObjectNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmergencyPhone = null;
                viewModelEmergencyPhone = viewModel.getEmergencyPhone();

                viewModelEmergencyPhoneJavaLangObjectNull = (viewModelEmergencyPhone) != (null);
                if (viewModelEmergencyPhoneJavaLangObjectNull) {


                    // The observer in slot 0 then sets bit 0x1, which feeds the value back into
                    // secondInput on the next rebind.
                    viewModelEmergencyPhone.setValue(inputText);
                }
            }
        }
    };
}
