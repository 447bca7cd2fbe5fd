/*
 * Binds the visitor form to a VisitorGenerateViewModel in both directions. executeBindings() reads
 * the view model's reason text and visitor-body LiveData, registers them as observed slots 0 and
 * 1, and fills the title, address and two edit fields. Two inverse listeners copy edits in those
 * fields back into the body. LiveData changes arrive through onFieldChange(), which raises a dirty
 * bit; setViewModel() and invalidateAll() raise others. executeBindings() takes and clears all
 * bits under one lock, then updates only the views whose mask matches.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.example.skuo.yuezhan.entity.visitor.VisitorAddBody;
import com.example.skuo.yuezhan.module.visitor.VisitorGenerateViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public class VisitorFormBinding extends VisitorGenerateBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the edited car number back into the view model's body
    private androidx.databinding.InverseBindingListener carNumWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String valueA1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VisitorFormBinding.this.phoneEdit);
            VisitorGenerateViewModel viewModel = VisitorFormBinding.this.viewModel;
            boolean variableSet = viewModel != null;
            LiveData liveData = null;
            if (variableSet) {
                liveData = viewModel.getVisitorData();
                variableSet = liveData != null;
                if (variableSet) {
                    VisitorAddBody valueE1 = (VisitorAddBody) liveData.getValue();
                    if (valueE1 != null) {
                        variableSet = true;
                    }
                    else {
                        variableSet = false;
                    }
                    if (variableSet) {
                        valueE1.setCarNum(valueA1);
                    }
                }
            }
        }
    };

    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleView;

    // Writes the edited user name back into the view model's body
    private androidx.databinding.InverseBindingListener userNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String valueA1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VisitorFormBinding.this.nameEdit);
            VisitorGenerateViewModel viewModel = VisitorFormBinding.this.viewModel;
            boolean variableSet = viewModel != null;
            LiveData liveData = null;
            if (variableSet) {
                liveData = viewModel.getVisitorData();
                variableSet = liveData != null;
                if (variableSet) {
                    VisitorAddBody valueE1 = (VisitorAddBody) liveData.getValue();
                    if (valueE1 != null) {
                        variableSet = true;
                    }
                    else {
                        variableSet = false;
                    }
                    if (variableSet) {
                        valueE1.setUserName(valueA1);
                    }
                }
            }
        }
    };

    static {
        // These IDs fill slots 5 to 11 of the array that mapBindings() builds; the private
        // constructor casts each slot to its view type.
        VisitorFormBinding.sViewsWithIds.put(R.id.gender_lay, 5);
        VisitorFormBinding.sViewsWithIds.put(R.id.iv_male, 6);
        VisitorFormBinding.sViewsWithIds.put(R.id.option_busy, 7);
        VisitorFormBinding.sViewsWithIds.put(R.id.option_empty, 8);
        VisitorFormBinding.sViewsWithIds.put(R.id.option_full, 9);
        VisitorFormBinding.sViewsWithIds.put(R.id.picker_lay, 10);
        VisitorFormBinding.sViewsWithIds.put(R.id.to_camera, 11);
    }

    public VisitorFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size (slots 0 to 11), which matches the highest index the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, VisitorFormBinding.sIncludes, VisitorFormBinding.sViewsWithIds));
    }

    private boolean onBodyChanged(androidx.lifecycle.MutableLiveData<VisitorAddBody> data, int fieldId) {
        // Field ID 0 means the LiveData value itself changed. Other IDs return false and raise no
        // bit.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<String> data, int fieldId) {
        // Bit 1 is the reason-text bit, so only mask 13 in executeBindings() picks up this change.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the only variable ID handled; any other returns false.
        if(11 == variableId) {
            this.setViewModel((VisitorGenerateViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VisitorGenerateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 lies in masks 12, 13 and 14, so a new view model refreshes every text and
            // re-registers both LiveData slots.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Leaves only bit 8, which every mask in executeBindings() includes, so all views refresh and the watchers
     * are passed again.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Flag 1: title data, flag 2: body data, flag 4: view model, flag 8: watchers not yet attached
        String propertyValue = null;
        VisitorGenerateViewModel viewModel = this.viewModel;
        String carNum = null;
        String titleValue = null;
        String bodyUserName = null;
        // Mask 15 is the union of all four bits, so any raised bit enters the read phase.
        if((dirtyFlags & 15L) != 0L) {
            // Example: when only the body LiveData changed, dirtyFlags is 2. Both 2 & 13 and 2 &
            // 12 are 0, so the title and address are left alone, while 2 & 14 is 2 and the edit
            // fields are refilled.
            if((dirtyFlags & 13L) != 0L) {
                LiveData titleData = viewModel != null ? viewModel.getVisitorReasonText() : null;
                // Registration follows the current view model, so after setViewModel() slot 0
                // observes the new view model's reason-text LiveData.
                this.updateLiveDataRegistration(0, titleData);
                if(titleData != null) {
                    titleValue = ((String)titleData.getValue());
                }
            }

            if((dirtyFlags & 12L) != 0L) {
                if(viewModel != null) {
                    // The house address is read as a plain string and is not observed, so it
                    // refreshes only on bit 4 or bit 8.
                    propertyValue = viewModel.getHouseAddress();
                }
            }

            if((dirtyFlags & 14L) != 0L) {
                LiveData bodyData = viewModel != null ? viewModel.getVisitorData() : null;
                // Slot 1 here must match case 1 in onFieldChange(), and slot 0 above must match case 0, or
                // changes reach the wrong handler.
                this.updateLiveDataRegistration(1, bodyData);
                // A null view model, LiveData or value leaves both strings null, and the edit
                // fields then receive null text.
                VisitorAddBody body = bodyData != null ? (VisitorAddBody) bodyData.getValue() : null;
                if((body) != null) {
                    carNum = body.getCarNum();
                    bodyUserName = body.getUserName();
                }
            }
        }

        if((dirtyFlags & 12L) != 0L) {
            // The house address goes to titleText; titleView receives the reason text further
            // down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, propertyValue);
        }
        if((dirtyFlags & 14L) != 0L) {
            // phoneEdit shows the car number, the same field that carNumWatcher writes back from
            // this view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, carNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, bodyUserName);
        }
        // Only invalidateAll() and the initial -1 set bit 8. The watchers are therefore passed on
        // the first pass and after any later full rebind.
        if((dirtyFlags & 8L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, this.carNumWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.userNameWatcher);
        }
        if((dirtyFlags & 13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any raised bit counts as pending, including bit 8, which marks the watchers as not yet
        // attached.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        switch(index) {
            case 0: {
                return this.onTextChanged(((androidx.lifecycle.MutableLiveData<String>)obj), fieldId);
            }
            case 1: {
                return this.onBodyChanged(((androidx.lifecycle.MutableLiveData<VisitorAddBody>)obj), fieldId);
            }
        }

        // An unknown slot index returns false and leaves the flags untouched.
        return false;
    }

    private VisitorFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 passed to super is the count of observed slots, covering indices 0 and 1 used by
        // updateLiveDataRegistration() and onFieldChange().
        super(bindingComponent, root, 2, ((TextView)bindings[1]), ((EditText)bindings[3]), ((CustomTitleBar)bindings[5]), ((RadioGroup)bindings[7]), ((RadioButton)bindings[9]), ((RadioButton)bindings[8]), ((ImageView)bindings[6]), ((Button)bindings[11]), ((EditText)bindings[2]), ((LinearLayout)bindings[10]));
        // -1 marks everything dirty until invalidateAll() below narrows the flags to 8.
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.phoneEdit.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView)bindings[4];
        this.titleView.setTag(null);
        this.nameEdit.setTag(null);
        this.setRootTag(root);
        // Runs last, after every view reference is assigned, because the rebind it requests writes
        // to those views.
        this.invalidateAll();
    }
}
