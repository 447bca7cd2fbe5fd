/*
 * Binds a fee screen to a FeeViewModel: a title text follows the model's getAddressData LiveData,
 * while a summary text and a submit button follow getSumAmountData. Setting the view model, or a
 * change in either LiveData, sets bits in dirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views that depend on them. LiveData slot 0 is
 * the title and slot 1 the amount, and onFieldChange and executeBindings must agree on that
 * numbering.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.payment.newpack.viewmodel.FeeViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.example.skuo.yuezhan.widget.EmptyData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public class FeeDetailBinding extends FeeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding slots 4 to 13. Slot 0 is the root, and slots 1 to 3 are filled by
     * mapBindings from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.scrollBody, 4);
        viewIdMap.put(R.id.scrollView, 5);
        viewIdMap.put(R.id.lydAmount, 6);
        viewIdMap.put(R.id.image_record, 7);
        viewIdMap.put(R.id.textSummary, 8);
        viewIdMap.put(R.id.textSubTitle, 9);
        viewIdMap.put(R.id.depositList, 10);
        viewIdMap.put(R.id.empty_view_group, 11);
        viewIdMap.put(R.id.feeItemsLayout, 12);
        viewIdMap.put(R.id.feeTipText, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: title, bit 1: amount, bit 2: view model, bit 3: full rebind
    private long dirtyFlags = -1L;

    /**
     * The 14 slots must cover 13, the highest index in viewIdMap.
     */
    public FeeDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    private FeeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 reserves the title and amount LiveData slots that
        // executeBindings registers.
        super(bindingComponent, root, 2, (TextView) bindings[1], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[12], (EmptyData) bindings[11], (RecyclerView) bindings[10],
                (SmartRefreshLayout) bindings[5], (CustomTitleBar) bindings[4], (TextView) bindings[3],
                (ImageView) bindings[8], (ImageView) bindings[9], (Button) bindings[2], (ImageButton) bindings[7],
                (TextView) bindings[13]);
        // These views are found through binding tags, and their tags are cleared once they sit in
        // their slots.
        this.titleText.setTag(null);
        this.summaryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is enough, because both the title mask 0xd and the amount mask 0xe
            // include it.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object obj) {
        boolean variableSet = true;
        // Variable id 3 is the view model. Any other id returns false, so the caller knows nothing
        // was stored. A non-FeeViewModel object throws ClassCastException at the cast.
        if (3 == variable) {
            setViewModel((FeeViewModel) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 reselects both LiveData sources, because a new model brings new title and
            // amount objects.
            dirtyFlags |= 0x4L;
        }
        // Uses the same id 3 as setVariable, so observers of that property hear of the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for title, 1 for
        // amount. Any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onAmountChanged((androidx.lifecycle.MutableLiveData<Double>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> viewModelTitle, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other fieldId marks nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAmountChanged(androidx.lifecycle.MutableLiveData<Double> viewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, then binding runs outside it. A change
        // that arrives mid-pass therefore sets fresh bits and gets its own rebind instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeeViewModel viewModel = this.viewModel;
        boolean amountPositive = false;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String amountText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is bits 0, 2 and 3: a title change, a new view model or a full rebind. An
            // amount-only change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getAddressData();
                }
                // Re-registers slot 0 on every pass so the binding watches the current model's
                // LiveData. Passing null when there is no model drops the old observer.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (java.lang.String) viewModelTitle.getValue();
                }
            }
            long amountDirtyFlags = dirtyFlags & 0xeL;
            if (amountDirtyFlags != 0) {
                LiveData viewModelAmount = null;
                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.getSumAmountData();
                }
                updateLiveDataRegistration(1, viewModelAmount);
                // safeUnbox turns a missing model, LiveData or value into 0.0. The summary then
                // shows 0.0, and the button is disabled.
                double amount = ViewDataBinding.safeUnbox(
                    viewModelAmount != null ? (java.lang.Double) viewModelAmount.getValue() : null);
                java.lang.String amountString = java.lang.String.valueOf(amount);
                // Example: an amount of 12.5 gives the text "12.5" and enables the button, while
                // 0.0 or -3.0 leave the button disabled.
                if (amount > 0.0) {
                    amountPositive = true;
                }
                if (amountDirtyFlags != 0) {
                    dirtyFlags |= amountPositive ? 0x20L : 0x10L;
                }
                // The summary is the __amount string resource followed by String.valueOf(amount),
                // for example that prefix plus "12.5".
                amountText = summaryText.getResources().getString(R.string.__amount) + amountString;
            }
        }
        // The masks are checked again because the values above stay null unless their block ran. A
        // title-only flag (0x1) therefore never touches the summary or the button.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, amountText);
            this.submitButton.setEnabled(amountPositive);
        }
    }
}
