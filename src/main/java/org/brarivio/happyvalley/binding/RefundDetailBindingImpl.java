/*
 * Keeps a refund-detail screen in step with a RefundDetailViewModel through four observed LiveData
 * values: refund time, remaining time, a RefundDetail record and a status text. setViewModel,
 * invalidateAll and each LiveData change set their own bit in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears the bits, refreshes only the views tied to them, and
 * re-registers each LiveData it reads. The record feeds an image, seven texts and one visibility,
 * with money values passed through CouponFormatKt.formatMoney and null numbers unboxed to zero.
 */
package org.brarivio.happyvalley.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.shop.RefundDetail;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.viewModel.RefundDetailViewModel;
import com.example.skuo.yuezhan.util.CouponFormatKt;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public class RefundDetailBindingImpl extends RefundDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids listed here get slots 12 to 25. Slots 0 to 11 hold the root and the views this class
        // writes to, which is why mapBindings is asked for 26 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBar, 12);
        sViewsWithIds.put(R.id.linearLayout, 13);
        sViewsWithIds.put(R.id.refundLogs, 14);
        sViewsWithIds.put(R.id.linearLayout2, 15);
        sViewsWithIds.put(R.id.refundImages, 16);
        sViewsWithIds.put(R.id.goodsDetail, 17);
        sViewsWithIds.put(R.id.textView49, 18);
        sViewsWithIds.put(R.id.textView52, 19);
        sViewsWithIds.put(R.id.refundCode, 20);
        sViewsWithIds.put(R.id.bottomActionBox, 21);
        sViewsWithIds.put(R.id.refundCancel, 22);
        sViewsWithIds.put(R.id.refundChangeOrange, 23);
        sViewsWithIds.put(R.id.refundChangeGray, 24);
        sViewsWithIds.put(R.id.refundContact, 25);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView refundCodeText;
    @NonNull
    private final TextView refundTimeValueText;
    @NonNull
    private final TextView remainingTimeText;
    @NonNull
    private final TextView refundAmountValueText;

    public RefundDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RefundDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots. Each cast index must be the slot of the view the
        // superclass expects at that parameter position, since nothing checks the pairing by name.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[21]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (CustomTitleBar) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[25]
            , (RecyclerView) bindings[16]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        // Tags are reset on the mapped views before invalidateAll schedules the first full pass.
        this.statusIcon.setTag(null);
        this.refundAmountText.setTag(null);
        this.refundReasonText.setTag(null);
        this.refundTimeText.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.refundCodeText = (TextView) bindings[10];
        this.refundCodeText.setTag(null);
        this.refundTimeValueText = (TextView) bindings[11];
        this.refundTimeValueText.setTag(null);
        this.remainingTimeText = (TextView) bindings[2];
        this.remainingTimeText.setTag(null);
        this.refundAmountValueText = (TextView) bindings[3];
        this.refundAmountValueText.setTag(null);
        this.refundNoText.setTag(null);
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
        // Only variable id 11 selects the model; any other id is ignored and reported with false.
        if (11 == variableId) {
            setViewModel((RefundDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RefundDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four masks 0x31, 0x32, 0x34 and 0x38, so a new model re-reads
            // every LiveData and moves every observer to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is also in all four masks, so assigning it alone refreshes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Slot 2, the RefundDetail LiveData. A whole-value change (fieldId 0) raises 0x4, so the next
     * pass redoes the record's image, texts and visibility but not the time or status texts.
     */
    private boolean onChangeViewModelDetailData(androidx.lifecycle.MutableLiveData<RefundDetail> ViewModelDetailData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 raises 0x2, limiting the next pass to remainingTimeText.
     */
    private boolean onChangeViewModelRefundRemainingTime(androidx.lifecycle.MutableLiveData<String> ViewModelRefundRemainingTime, int fieldId) {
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
    /**
     * Slot 3 raises 0x8, limiting the next pass to statusText.
     */
    private boolean onChangeViewModelRefundStatusText(androidx.lifecycle.MutableLiveData<String> ViewModelRefundStatusText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 raises 0x1, limiting the next pass to refundTimeValueText.
     */
    private boolean onChangeViewModelRefundTime(androidx.lifecycle.MutableLiveData<String> ViewModelRefundTime, int fieldId) {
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 refund time, 1
        // remaining time, 2 detail record, 3 status text. The unchecked casts rely on that
        // pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefundTime((androidx.lifecycle.MutableLiveData<String>) variable, fieldId);
            case 1 :
                return onChangeViewModelRefundRemainingTime((androidx.lifecycle.MutableLiveData<String>) variable, fieldId);
            case 2 :
                return onChangeViewModelDetailData((androidx.lifecycle.MutableLiveData<RefundDetail>) variable, fieldId);
            case 3 :
                return onChangeViewModelRefundStatusText((androidx.lifecycle.MutableLiveData<String>) variable, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a LiveData change during the update sets a
        // new bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundDetailViewModel viewModel = this.viewModel;
        LiveData<String> viewModelRefundTime = null;
        String viewModelRefundTimeGetValue = null;
        LiveData<String> viewModelRefundRemainingTime = null;
        String viewModelRefundRemainingTimeGetValue = null;
        LiveData<RefundDetail> viewModelDetailData = null;
        RefundDetail viewModelDetailDataValue = null;
        String viewModelDetailDataRefundCode = null;
        String viewModelDetailDataSkuName = null;
        Double viewModelDetailDataDiscountsPrice = null;
        String viewModelDetailDataRefundContent = null;
        String viewModelDetailDataImagePath = null;
        Integer viewModelDetailDataCount = null;
        double viewModelDetailDataRefundAmount = 0.0;
        String viewModelDetailDataTitle = null;
        double discountsPriceValue = 0.0;
        boolean refundContentEmpty = false;
        int countValue = 0;
        String refundAmountFormatted = null;
        String discountsPriceFormatted = null;
        int refundContentVisibility = 0;
        String countString = null;
        LiveData<String> viewModelRefundStatusText = null;
        String viewModelRefundStatusTextGetValue = null;

        // Example: a change to the status LiveData gives flags 0x8. Only 0x38 matches it, so only
        // the status section runs and only statusText is set below.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundTime
                        viewModelRefundTime = viewModel.getRefundTime();
                    }
                    // Called even with null, so slot 0 always tracks the current model's LiveData
                    // and drops any observer from an earlier model.
                    updateLiveDataRegistration(0, viewModelRefundTime);


                    if (viewModelRefundTime != null) {
                        // read viewModel.refundTime.getValue()
                        viewModelRefundTimeGetValue = viewModelRefundTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundRemainingTime
                        viewModelRefundRemainingTime = viewModel.getRefundRemainingTime();
                    }
                    updateLiveDataRegistration(1, viewModelRefundRemainingTime);


                    if (viewModelRefundRemainingTime != null) {
                        // read viewModel.refundRemainingTime.getValue()
                        viewModelRefundRemainingTimeGetValue = viewModelRefundRemainingTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailData
                        viewModelDetailData = viewModel.getRefundDetailData();
                    }
                    updateLiveDataRegistration(2, viewModelDetailData);


                    if (viewModelDetailData != null) {
                        // read viewModel.detailData.getValue()
                        viewModelDetailDataValue = viewModelDetailData.getValue();
                    }


                    // With no record, every field stays null and the refund amount stays 0.0. The
                    // views then get null texts and formatted zeros rather than values from an
                    // earlier record.
                    if (viewModelDetailDataValue != null) {
                        viewModelDetailDataRefundCode = viewModelDetailDataValue.getRefundCode();
                        viewModelDetailDataSkuName = viewModelDetailDataValue.getSkuName();
                        viewModelDetailDataDiscountsPrice = viewModelDetailDataValue.getDiscountsPrice();
                        viewModelDetailDataRefundContent = viewModelDetailDataValue.getRefundContent();
                        viewModelDetailDataImagePath = viewModelDetailDataValue.getImagePath();
                        viewModelDetailDataCount = viewModelDetailDataValue.getCount();
                        viewModelDetailDataRefundAmount = viewModelDetailDataValue.getRefundAmount();
                        viewModelDetailDataTitle = viewModelDetailDataValue.getTitle();
                    }


                    // safeUnbox turns a null discount price into 0.0 and, two lines down, a null
                    // count into 0, so the formatting calls never see null.
                    discountsPriceValue = ViewDataBinding.safeUnbox(viewModelDetailDataDiscountsPrice);
                    // TextUtils.isEmpty is true for both null and an empty string, so either one
                    // hides refundNoText.
                    refundContentEmpty = TextUtils.isEmpty(viewModelDetailDataRefundContent);
                    countValue = ViewDataBinding.safeUnbox(viewModelDetailDataCount);
                    refundAmountFormatted = CouponFormatKt.formatMoney(viewModelDetailDataRefundAmount);

                if((dirtyFlags & 0x34L) != 0) {
                    if(refundContentEmpty) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                }

                    discountsPriceFormatted = CouponFormatKt.formatMoney(discountsPriceValue);
                    // the refund content is hidden when there is none
                    refundContentVisibility = refundContentEmpty ? View.GONE : View.VISIBLE;
                    // String.valueOf on the unboxed int: a count of 3 becomes 3, and a null count
                    // becomes 0.
                    countString = String.valueOf(countValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundStatusText
                        viewModelRefundStatusText = viewModel.getRefundStatusText();
                    }
                    updateLiveDataRegistration(3, viewModelRefundStatusText);


                    if (viewModelRefundStatusText != null) {
                        // read viewModel.refundStatusText.getValue()
                        viewModelRefundStatusTextGetValue = viewModelRefundStatusText.getValue();
                    }
            }
        }
        // statusIcon gets the image path, refundAmountText the SKU name, refundReasonText the
        // count, refundTimeText the formatted discount price, descriptionText the title,
        // refundCodeText the refund code, refundAmountValueText the formatted refund amount, and
        // refundNoText the refund content. All of these change only with the record or the model.
        if ((dirtyFlags & 0x34L) != 0) {

            ExtensionKt.bindImageView(this.statusIcon, viewModelDetailDataImagePath);
            TextViewBindingAdapter.setText(this.refundAmountText, viewModelDetailDataSkuName);
            TextViewBindingAdapter.setText(this.refundReasonText, countString);
            TextViewBindingAdapter.setText(this.refundTimeText, discountsPriceFormatted);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDetailDataTitle);
            TextViewBindingAdapter.setText(this.refundCodeText, viewModelDetailDataRefundCode);
            TextViewBindingAdapter.setText(this.refundAmountValueText, refundAmountFormatted);
            this.refundNoText.setVisibility(refundContentVisibility);
            TextViewBindingAdapter.setText(this.refundNoText, viewModelDetailDataRefundContent);
        }
        // Each remaining section is gated by its own mask, so the status and time texts are
        // redrawn independently of the record and of each other.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelRefundStatusTextGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.refundTimeValueText, viewModelRefundTimeGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.remainingTimeText, viewModelRefundRemainingTimeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refundTime
        flag 1 (0x2L): viewModel.refundRemainingTime
        flag 2 (0x4L): viewModel.detailData
        flag 3 (0x8L): viewModel.refundStatusText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): refund content is not empty
        flag 7 (0x80L): refund content is empty
    flag mapping end*/
}
