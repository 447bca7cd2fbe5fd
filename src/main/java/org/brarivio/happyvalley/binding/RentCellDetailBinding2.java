/*
 * Binds a RentCellDetailViewModel to an order detail screen. The model exposes a LiveData of
 * HouseOrderDetail, and the binding observes it so each new value reformats the order id, house
 * info, price and order type name and shows or hides the call button. A long dirty mask, held
 * under the instance lock, tracks three reasons to rebind: 0x1 a new LiveData value, 0x2 a new
 * view model and 0x4 a full invalidation. executeBindings recomputes every text when any of these
 * bits is set. With no model or no detail value, the defaults 0 and null flow into the formatting.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.example.skuo.yuezhan.entity.estatedealing.HouseOrderDetail;
import com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish.RentCellDetailViewModel;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public class RentCellDetailBinding2 extends RentCellDetailBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Untagged ids map to slots 6 to 24; slots 1 to 5 hold tagged views and slot 0 holds the
        // root, giving the 25 slots passed to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.callCustomerButton, 6);
        VIEW_IDS.put(R.id.rootLayout, 7);
        VIEW_IDS.put(R.id.detailLayout, 8);
        VIEW_IDS.put(R.id.orderIdText, 9);
        VIEW_IDS.put(R.id.houseInfoText, 10);
        VIEW_IDS.put(R.id.orderTypeImage, 11);
        VIEW_IDS.put(R.id.addressLabel, 12);
        VIEW_IDS.put(R.id.timeLabel, 13);
        VIEW_IDS.put(R.id.leftContactIcon, 14);
        VIEW_IDS.put(R.id.leftProfileImage, 15);
        VIEW_IDS.put(R.id.leftNameText, 16);
        VIEW_IDS.put(R.id.rightProfileImage, 17);
        VIEW_IDS.put(R.id.rightNameText, 18);
        VIEW_IDS.put(R.id.rightContactIcon, 19);
        VIEW_IDS.put(R.id.leftPhoneText, 20);
        VIEW_IDS.put(R.id.rightPhoneText, 21);
        VIEW_IDS.put(R.id.rightPhoneLabel, 22);
        VIEW_IDS.put(R.id.rightCallPhoneIcon, 23);
        VIEW_IDS.put(R.id.stateImage, 24);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Slot 4 view that receives the formatted price with its unit.
     */
    @NonNull
    private final TextView priceText2;

    /**
     * Bits 0x1, 0x2 and 0x4 record why a rebind is due.
     */
    private long dirtyFlags;

    public RentCellDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_IDS));
    }

    private RentCellDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the detail LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (Button) bindings[5]
                , (ImageView) bindings[20]
                , (ImageView) bindings[23]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (CustomTitleBar) bindings[6]
                , (ImageView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
        , (LinearLayout) bindings[8]
        , (SmartRefreshLayout) bindings[7]
        , (ImageView) bindings[24]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]);
        // All ones at first; invalidateAll then replaces it with 0x4 and requests the first bind.
        this.dirtyFlags = -1L;
        this.callButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText2 = (TextView) bindings[4];
        this.priceText2.setTag(null);
        this.priceText.setTag(null);
        this.propertyText.setTag(null);
        this.rentText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, forcing a full recompute.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is routed to setViewModel; any other id returns false.
        if (11 == variableId) {
            setViewModel((RentCellDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RentCellDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 plus the rebind makes the next pass fetch the new model's LiveData and move
            // observation to it.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the LiveData registered in executeBindings, so its changes arrive
                // here.
                return onChangeDetail((androidx.lifecycle.MutableLiveData<HouseOrderDetail>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetail(androidx.lifecycle.MutableLiveData<HouseOrderDetail> Detail, int fieldId) {
        switch (fieldId) {
            // LiveData changes report field id 0, meaning the whole value changed; setting 0x1 and
            // returning true tells the base class a rebind is needed.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during this pass schedules
        // another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int isCreateInt = 0;
        boolean isHouseOrderRent = false;
        int actionButtonVisibility = 0;
        java.lang.String detailHouseInfoHouseNameHouseType = null;
        double detailPriceDouble = 0;
        java.lang.String detailOrderId = null;
        java.lang.String detailOrderTypeName = null;
        java.lang.String detailEstateName = null;
        int detailOrderType = 0;
        int viewModelShowHouseOrderType = 0;
        int viewModelShowCreateState = 0;
        RentCellDetailViewModel viewModel = this.viewModel;
        HouseOrderDetail viewModelDetailGetValue = null;
        int detailStatusType = 0;
        java.lang.String detailPrice = null;
        LiveData viewModelDetail = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Integer codes from the enums, compared below with the detail's order type and status
            // type.
            viewModelShowHouseOrderType = Constant.SERVICE_ORDER_TYPES.HouseOrderRent.getValue();

            viewModelShowCreateState = Constant.HouseOrderStatusTypeEnum.Create.getValue();

            // read viewModel.detail
            if (viewModel != null) {
                viewModelDetail = viewModel.getDetailData();
            }
            // Observes the current LiveData in slot 0 and drops any earlier one; with a null model
            // null is passed, which ends observation.
            updateLiveDataRegistration(0, viewModelDetail);

            if (viewModelDetail != null) {
                // read viewModel.detail.getValue()
                viewModelDetailGetValue = (HouseOrderDetail) viewModelDetail.getValue();
            }

            // Without a detail value every field keeps its default: 0 for numbers, null for
            // strings.
            if (viewModelDetailGetValue != null) {
                detailStatusType = viewModelDetailGetValue.getStatusType();
                detailOrderTypeName = viewModelDetailGetValue.getOrderTypeName();
                detailEstateName = viewModelDetailGetValue.getEstateName();
                detailPriceDouble = viewModelDetailGetValue.getPrice();
                detailOrderId = viewModelDetailGetValue.getOrderId();
                detailHouseInfoHouseNameHouseType = viewModelDetailGetValue.getDetailHouseInfo();
                detailOrderType = viewModelDetailGetValue.getOrderType();
            }

            // 1 when the order is not in the "create" state
            isCreateInt = ((viewModelShowCreateState) == (detailStatusType)) ? 0 : 1;

            // "%.2f" fixes two decimals, so 3500 becomes "3500.00" and 88.5 becomes "88.50".
            detailPrice = java.lang.String.format("%.2f", detailPriceDouble);
            // The id is bracketed in two steps, with the closing bracket added further down; "A17"
            // ends as "(A17)".
            detailOrderId = ("(" + detailOrderId);
            // The estate name is put in front of the house info with no separator.
            detailHouseInfoHouseNameHouseType = (detailEstateName + detailHouseInfoHouseNameHouseType);

            // true only when the order type code equals the rent code; this picks the price suffix
            // below.
            isHouseOrderRent = detailOrderType == viewModelShowHouseOrderType;

            // These extra bits are set only on the local copy of the flags and do not change the
            // stored mask.
            if ((dirtyFlags & 0x7L) != 0) {
                if (isCreateInt != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isHouseOrderRent) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // actionButtonVisibility stays 0, which is View.VISIBLE, for an order in the create
            // state; any other status hides the call button with GONE.
            if (isCreateInt != 0) {
                actionButtonVisibility = View.GONE;
            }

            detailOrderId = detailOrderId + ")";
            // rent orders are priced per month, sales in ten-thousands
            detailPrice = detailPrice + (isHouseOrderRent ? "元/月" : "万");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // priceText gets the bracketed order id, propertyText the estate and house info,
            // rentText the order type name and priceText2 the price with its unit.
            this.callButton.setVisibility(actionButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText2, detailPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, detailOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyText, detailHouseInfoHouseNameHouseType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rentText, detailOrderTypeName);
        }
    }
}
