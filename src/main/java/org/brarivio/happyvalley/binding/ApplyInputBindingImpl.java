/*
 * Two-way binds an input form to an ApplyViewModel: the first EditText mirrors the LiveData from
 * getJob, the second mirrors getContentData, and a TextView shows the second text's length out of
 * 240. Views are found once through mapBindings in the constructor. setViewModel, LiveData change
 * callbacks and invalidateAll only set bits in dirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits to decide which views to refresh. Typing in either EditText
 * runs an InverseBindingListener that writes the text back into the matching LiveData, whose
 * change marks the flag again so the views are refreshed from it.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.volunteer.apply.ApplyViewModel;

import org.brarivio.happyvalley.R;

public class ApplyInputBindingImpl extends ApplyVolunteerBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the toolbar id at slot 4 of the bindings array, where the constructor reads it as the
     * CustomTitleBar for the superclass; slots 0 to 3 are read as the root, both EditTexts and the
     * counter.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText inputOne;
    @NonNull
    private final android.widget.EditText inputTwo;
    @NonNull
    private final android.widget.TextView counterText;
    // listeners
    private androidx.databinding.InverseBindingListener inputOneListener = new androidx.databinding.InverseBindingListener() {
        // Reads the first EditText's current text and stores it in the getJob LiveData; with no
        // view model or a null LiveData the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputString
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputOne);
            ApplyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.inputString
                androidx.lifecycle.MutableLiveData<String> viewModelInputString = viewModel.getJob();
                if (viewModelInputString != null) {
                    viewModelInputString.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Works like the first listener but copies the second EditText's text into the getContentData
     * LiveData, whose change also refreshes the counter.
     */
    private androidx.databinding.InverseBindingListener inputTwoListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputDes
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTwo);
            ApplyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.inputDes
                androidx.lifecycle.MutableLiveData<String> viewModelInputDes = viewModel.getContentData();
                if (viewModelInputDes != null) {
                    viewModelInputDes.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Five slots, one for each bound view including the toolbar.
     */
    public ApplyInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 tells the superclass there are two local observable fields, matching LiveData
     * registrations 0 and 1 in executeBindings.
     */
    private ApplyInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.example.skuo.yuezhan.widget.CustomTitleBar) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputOne = (android.widget.EditText) bindings[1];
        this.inputOne.setTag(null);
        this.inputTwo = (android.widget.EditText) bindings[2];
        this.inputTwo.setTag(null);
        this.counterText = (android.widget.TextView) bindings[3];
        this.counterText.setTag(null);
        setRootTag(root);
        // Starts a full first pass so all views are filled and the text watchers are attached.
        invalidateAll();
    }

    /**
     * Setting only bit 0x8 is enough for a full rebind, because every mask tested in
     * executeBindings (0xf, 0xd, 0xe, 0x8) contains that bit.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 11, the view model, is accepted; any other id returns false and changes
     * nothing, and a value of another type for id 11 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id of viewModel
        if (11 == variableId) {
            setViewModel((ApplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls in both 0xd and 0xe, so both LiveData are fetched again from the new model and
     * re-registered on the next pass.
     */
    @Override
    public void setViewModel(@Nullable ApplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.inputString.getValue()
        java.lang.String viewModelInputStringGetValue = null;
        // viewModel.inputDes.getValue()
        java.lang.String viewModelInputDesGetValue = null;
        // viewModel.inputDes.getValue().length() + "/240"
        java.lang.String counterJavaLangStringCounterText = null;
        ApplyViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // viewModel.inputString
                androidx.lifecycle.MutableLiveData<String> viewModelInputString = null;
                if (viewModel != null) {
                    viewModelInputString = viewModel.getJob();
                }
                // Registering under local id 0 moves the observer to the current LiveData, or
                // drops it when the model or LiveData is null; its changes come back through
                // onFieldChange as id 0.
                updateLiveDataRegistration(0, viewModelInputString);
                if (viewModelInputString != null) {
                    viewModelInputStringGetValue = viewModelInputString.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // viewModel.inputDes
                androidx.lifecycle.MutableLiveData<String> viewModelInputDes = null;
                if (viewModel != null) {
                    viewModelInputDes = viewModel.getContentData();
                }
                updateLiveDataRegistration(1, viewModelInputDes);
                if (viewModelInputDes != null) {
                    viewModelInputDesGetValue = viewModelInputDes.getValue();
                }
                // Example: a description of "hello" gives "5/240"; a null model, LiveData or value
                // gives "0/240".
                counterJavaLangStringCounterText = (viewModelInputDesGetValue != null ? viewModelInputDesGetValue.length() : 0) + "/240";
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputOne, viewModelInputStringGetValue);
        }
        // The watchers are attached only when bit 0x8 is set, not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputOne, null, null, null, inputOneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTwo, null, null, null, inputTwoListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTwo, viewModelInputDesGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, counterJavaLangStringCounterText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputString
        flag 1 (0x2L): viewModel.inputDes
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial bind of the text watchers
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations in executeBindings: 0 for the getJob LiveData, 1 for
        // getContentData; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onInputOneChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onInputTwoChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and reports the change as handled; any other field id returns
     * false.
     */
    private boolean onInputOneChanged(androidx.lifecycle.MutableLiveData<String> ViewModelInputString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the second EditText and the counter together.
     */
    private boolean onInputTwoChanged(androidx.lifecycle.MutableLiveData<String> ViewModelInputDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
