/*
 * Keeps an order detail screen in step with an OrderDetailViewModel by recording changed inputs as
 * bits and refreshing only the views those bits affect. Six LiveData values are observed in
 * numbered slots 0 to 5. A change in slot n sets bit 1<<n, setViewModel sets 0x40 and
 * invalidateAll sets 0x80. Each change requests a rebind. executeBindings then takes and clears
 * the bits under the object lock, re-registers the LiveData it reads and writes text or visibility
 * only where a matching bit is set.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.example.skuo.yuezhan.module.volunteer.orderDetail.OrderDetailViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public class OrderDetailBinding2 extends OrderDetailBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout3;
    @NonNull
    private final TextView parenText;
    @NonNull
    private final TextView statusText2;
    @NonNull
    private final TextView activityTimeText;
    @NonNull
    private final TextView signUpTimeText;
    /**
     * Pending-change bits: 0x1 to 0x20 for LiveData slots 0 to 5, 0x40 for a new view model and
     * 0x80 for a full refresh. Always read and written under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Assigns these ids to slots 7 to 9 of the bindings array; mapBindings fills slots 0 to 6
        // from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_title_bar, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.mView, 9);
    }


    public OrderDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 entries, one for each slot 0 to 9 that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 6
                , (Button) bindings[6]
                , (TextView) bindings[3]
                , (CustomTitleBar) bindings[7]
                , (SmartRefreshLayout) bindings[8]
                , (ConstraintLayout) bindings[9]);
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to place each view, so the views are left untagged.
        this.confirmButton.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.parenText = (TextView) bindings[1];
        this.parenText.setTag(null);
        this.statusText2 = (TextView) bindings[2];
        this.statusText2.setTag(null);
        this.activityTimeText = (TextView) bindings[4];
        this.activityTimeText.setTag(null);
        this.signUpTimeText = (TextView) bindings[5];
        this.signUpTimeText.setTag(null);
        setRootTag(root);
        // Schedules a first full pass. With no view model yet, statusText and statusText2 are set
        // to null, the labels get the null fallback and the button is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because every mask tested in executeBindings
            // includes 0x80; for example, 0x80 & 0xc1 = 0x80, which is nonzero.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including one set while a pass is already
            // running.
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
            setViewModel((OrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is in every mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so the next pass
            // re-fetches and re-registers all six LiveData from the new view model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so each case casts
        // to the type registered there: slots 0 to 4 hold String, slot 5 holds Boolean. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataField0((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeDataField1((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeDataField2((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeDataField3((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeDataField4((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeDataField5((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataField0(androidx.lifecycle.MutableLiveData<String> DataField, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; any other id is ignored. The five
        // sibling handlers do the same with bits 0x2 through 0x20.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataField1(androidx.lifecycle.MutableLiveData<String> DataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataField2(androidx.lifecycle.MutableLiveData<String> DataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataField3(androidx.lifecycle.MutableLiveData<String> DataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataField4(androidx.lifecycle.MutableLiveData<String> DataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataField5(androidx.lifecycle.MutableLiveData<Boolean> DataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works with one view model instance.
        OrderDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelPrefer = null;
        java.lang.String activityTimeLabel = null;
        java.lang.String signUpTimeLabel = null;
        java.lang.String remarkLabel = null;
        int confirmButtonVisibility = 0;

        // 0xff covers all eight tracked bits; when none is set, nothing is fetched.
        if ((dirtyFlags & 0xff) != 0) {
            // Mask 0xc1 is slot 0's bit 0x1 plus 0x40 and 0x80. The status is re-read when its
            // LiveData changes, the view model is replaced or everything is invalidated. The
            // blocks below follow the same pattern with 0x2, 0x4, 0x8, 0x10 and 0x20.
            if ((dirtyFlags & 0xc1) != 0) {
                LiveData<String> dataField0 = null;
                if (viewModel != null) {
                    dataField0 = viewModel.getOrderStatusText();
                }
                // Registering null when there is no view model drops any observer left on the
                // previous LiveData in slot 0.
                updateLiveDataRegistration(0, dataField0);
                if (dataField0 != null) {
                    viewModelStatus = dataField0.getValue();
                }
            }

            if ((dirtyFlags & 0xc2) != 0) {
                LiveData<String> dataField1 = null;
                if (viewModel != null) {
                    // The order title read here is shown in statusText2 further down.
                    dataField1 = viewModel.getOrderTitle();
                }
                updateLiveDataRegistration(1, dataField1);
                if (dataField1 != null) {
                    viewModelPrefer = dataField1.getValue();
                }
            }

            if ((dirtyFlags & 0xc4) != 0) {
                LiveData<String> dataField2 = null;
                if (viewModel != null) {
                    dataField2 = viewModel.getVolunteerTime();
                }
                updateLiveDataRegistration(2, dataField2);
                // Puts a fixed literal before the value. If the LiveData or its value is null,
                // string concatenation adds the text null after the prefix.
                activityTimeLabel = "\u6d3b\u52a8\u65f6\u95f4\uff1a" + (dataField2 != null ? dataField2.getValue() : null);
            }

            if ((dirtyFlags & 0xc8) != 0) {
                LiveData<String> dataField3 = null;
                if (viewModel != null) {
                    dataField3 = viewModel.getOrderTime();
                }
                updateLiveDataRegistration(3, dataField3);
                signUpTimeLabel = "\u62a5\u540d\u65f6\u95f4\uff1a" + (dataField3 != null ? dataField3.getValue() : null);
            }

            if ((dirtyFlags & 0xd0) != 0) {
                LiveData<String> dataField4 = null;
                if (viewModel != null) {
                    dataField4 = viewModel.getOrderNumber();
                }
                updateLiveDataRegistration(4, dataField4);
                // Wraps the order number between two fixed literals for parenText; a missing value
                // puts the text null between them.
                remarkLabel = "\uff08" + (dataField4 != null ? dataField4.getValue() : null) + "\uff09";
            }

            if ((dirtyFlags & 0xe0) != 0) {
                LiveData<Boolean> dataField5 = null;
                if (viewModel != null) {
                    dataField5 = viewModel.getSubmitShow();
                }
                updateLiveDataRegistration(5, dataField5);
                // safeUnbox turns a null Boolean into false, so with no view model or no value the
                // button is GONE, and true makes it VISIBLE.
                boolean showPreferButton = ViewDataBinding.safeUnbox(dataField5 != null ? dataField5.getValue() : null);
                if ((dirtyFlags & 0xe0) != 0) {
                    if (showPreferButton) {
                        dirtyFlags |= 0x200;
                    } else {
                        dirtyFlags |= 0x100;
                    }
                }
                confirmButtonVisibility = showPreferButton ? View.VISIBLE : View.GONE;
            }
        }
        // These writes sit outside the 0xff block but use the same masks, so each view is touched
        // only when its value was recomputed above.
        if ((dirtyFlags & 0xe0) != 0) {
            this.confirmButton.setVisibility(confirmButtonVisibility);
        }
        if ((dirtyFlags & 0xc1) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatus);
        }
        if ((dirtyFlags & 0xd0) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parenText, remarkLabel);
        }
        if ((dirtyFlags & 0xc2) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText2, viewModelPrefer);
        }
        if ((dirtyFlags & 0xc4) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTimeText, activityTimeLabel);
        }
        if ((dirtyFlags & 0xc8) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpTimeText, signUpTimeLabel);
        }
    }
}
