/*
 * Shows a fee total from a FeeViewModel as currency text, and updates it when the view model or
 * its sum LiveData changes. The constructor takes the mapped views, keeps the root
 * ConstraintLayout for itself and starts a full bind. The setter, invalidateAll and the LiveData
 * callback set bits in a mask shared under the instance lock. executeBindings takes and clears
 * that mask, re-observes the sum and writes the formatted amount.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.skuo.yuezhan.module.payment.newpack.viewmodel.FeeViewModel;
import org.brarivio.happyvalley.R;

public class FeePackBinding extends FeePaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // View ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Indexes 0 and 1 have no entry, but the constructor still reads both slots: 0 as the root
        // and 1 as feeText.
        sViewsWithIds.put(R.id.constraintLayout2, 2);
        sViewsWithIds.put(R.id.back_imageButton, 3);
        sViewsWithIds.put(R.id.title_textView, 4);
        sViewsWithIds.put(R.id.constraintLayout3, 5);
        sViewsWithIds.put(R.id.textView10, 6);
        sViewsWithIds.put(R.id.aliPayButton, 7);
        sViewsWithIds.put(R.id.alipay_imageButton, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.wechatPayButton, 10);
        sViewsWithIds.put(R.id.wechatpay_imageButton, 11);
        sViewsWithIds.put(R.id.pay_button, 12);
    }
    /**
     * This holds bindings[0], the root the layout inflates into. It is kept here because none of
     * the superclass views passed in is the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bits: 0x1 is the sum LiveData, 0x2 the view model and 0x4 invalidate-all. The initial -1
     * marks everything pending.
     */
    private long mDirtyFlags = -1L;

    public FeePackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size for indexes 0 to 12, the highest being the pay button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FeePackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the sum LiveData.
        super(bindingComponent, root, 1,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.TextView) bindings[1],
        (android.widget.ImageButton) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
        (android.widget.ImageView) bindings[9], (android.widget.Button) bindings[12], (android.widget.TextView) bindings[6],
        (TextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
        (android.widget.ImageView) bindings[11]);
        this.feeText.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // The first bind is requested only after the root and feeText are assigned and their tags
        // cleared.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id the setter passes to notifyPropertyChanged. Other ids return false.
        if (3 == variableId) {
            setFeeViewModel((FeeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * OR-ing in 0x2 keeps bits that are already pending.
     */
    public void setFeeViewModel(@Nullable FeeViewModel feeViewModel) { this.mFeeViewModel = feeViewModel; synchronized(this) { this.mDirtyFlags |= 0x2L; } notifyPropertyChanged(3); super.requestRebind(); }

    public void invalidateAll() { synchronized(this) { this.mDirtyFlags = 0x4L; } requestRebind(); }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, so any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onPriceChanged((MutableLiveData<Double>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onPriceChanged(MutableLiveData<Double> PriceData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a change of the LiveData value. Returning true asks the base class to
            // rebind.
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a change during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeeViewModel feeViewModel = this.mFeeViewModel;
        Double priceGet = null;
        String feeTextValue = null;
        LiveData<Double> price = null;

        // Any of the three bits causes a full recompute.
        if ((dirtyFlags & 0x7L) != 0) {
            if (feeViewModel != null) {
                price = feeViewModel.getSumAmountData();
            }
            // This runs with a null price too, which drops an observer left from an earlier view
            // model.
            updateLiveDataRegistration(0, price);

            if (price != null) {
                priceGet = price.getValue();
            }
            // The text comes from string concatenation, so a value of 12.5 gives "￥12.5" and 30.0
            // gives "￥30.0", with no fixed decimal places.
            feeTextValue = "￥" + priceGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.feeText, feeTextValue);
        }
    }
}
