/*
 * Connects the old-care form layout to an OldCareFormViewModel and keeps one text view in step
 * with a LiveData<String> taken from that view model. Setting the view model or a change in the
 * LiveData value sets bits in mDirtyFlags under the instance lock and leads to a rebind.
 * executeBindings takes and clears the flags, registers the current LiveData in slot 0 and copies
 * its value into titleText. The other views are only looked up here and handed to the superclass
 * constructor.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.example.skuo.yuezhan.module.oldCare.viewModel.OldCareFormViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public class OldCareFormBinding2 extends OldCareFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These map view ids to slots 2 to 8 of the array that mapBindings fills; with slot 0 for
        // the root and slot 1 for the bound text view, 9 slots are requested.
        sViewsWithIds.put(R.id.customTitleBar, 2);
        sViewsWithIds.put(R.id.linearLayout4, 3);
        sViewsWithIds.put(R.id.imageView15, 4);
        sViewsWithIds.put(R.id.imageView17, 5);
        sViewsWithIds.put(R.id.old_care_form_list, 6);
        sViewsWithIds.put(R.id.addMore, 7);
        sViewsWithIds.put(R.id.submit_button, 8);
    }

    /**
     * Bit 1 is a LiveData change, bit 2 a new view model and bit 4 rebind all; it starts with
     * every bit set until invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootView;

    public OldCareFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OldCareFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 declares one local observable field, matching the single registration in
        // slot 0.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[7],
                (TextView) bindings[1],
                (CustomTitleBar) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[6],
                (Button) bindings[8]);

        // titleText comes from the superclass, where it was stored from slot 1 above.
        this.titleText.setTag(null);

        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a change to the value itself, field id 0, marks the text dirty; other field ids are not
     * handled.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<String> name, int flag) {
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boundToVariable = true;
        // 11 is the variable id for the view model; any other id returns false and is left
        // unbound.
        if (11 == variableId) {
            setViewModel((OldCareFormViewModel) variable);
        } else {
            boundToVariable = false;
        }
        return boundToVariable;
    }

    @Override
    public void setViewModel(@Nullable OldCareFormViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 falls inside mask 7, so the next pass re-registers the LiveData and
            // rewrites the text.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps bits set during this pass for the
            // following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNameTexts = null;
        LiveData<String> viewModelName = null;

        OldCareFormViewModel viewModel = this.viewModel;

        // 7 covers all three bits, so any change, new view model or full rebind reads the LiveData
        // again.
        if ((dirtyFlags & 7) != 0) {


            if (viewModel != null) {
                // The text comes from the view model's getAddress LiveData; re-registering it in
                // slot 0 on every pass follows a replaced view model.
                viewModelName = viewModel.getAddress();
            }
            updateLiveDataRegistration(0, viewModelName);


            if (viewModelName != null) {
                viewModelNameTexts = viewModelName.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {

            // With no view model, or no value in the LiveData, the text is set to null, which
            // clears the view.
            TextViewBindingAdapter.setText(this.titleText, viewModelNameTexts);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists while any bit remains set, from a change until the next
            // executeBindings clears the word.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
