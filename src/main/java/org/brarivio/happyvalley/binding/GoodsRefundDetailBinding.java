/*
 * Binds a GoodsRefundViewModel's seven LiveData values to the views of a goods refund form.
 * Setting the view model, invalidating, or a change in any observed LiveData sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * only the affected values, re-registers observers on the current LiveData objects and writes the
 * results to the views. Each LiveData owns one local field slot from 0 to 6, and that index is
 * shared by updateLiveDataRegistration, onFieldChange and the dirty bit 1 << slot. The refund type
 * decides both whether formLayout is visible and which title the title bar shows.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.example.skuo.yuezhan.entity.shop.OrderItem;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.market.goodsRefund.goodsOrderRefund.GoodsRefundViewModel;
import app.upload.model.UploadImageInfo;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.CouponFormatKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.brarivio.happyvalley.R;

public class GoodsRefundDetailBinding extends GoodsRefundBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression go to array indices 14 to 19. The other
        // indices are filled from the binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_container, 14);
        sViewsWithIds.put(R.id.icon_view, 15);
        sViewsWithIds.put(R.id.value_text, 16);
        sViewsWithIds.put(R.id.layout_refund_type, 17);
        sViewsWithIds.put(R.id.layout_refund_price, 18);
        sViewsWithIds.put(R.id.form_layout, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView tvRefundPrice;

    public GoodsRefundDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 covers indices 0 to 19, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private GoodsRefundDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 7 gives one slot per observed LiveData. Each cast must match
        // the view type at that index, or construction fails with a ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.example.skuo.yuezhan.widget.CustomTitleBar) bindings[1]
            , (android.view.View) bindings[19]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[13]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.contentLayout.setTag(null);
        this.reasonInput.setTag(null);
        this.label.setTag(null);
        this.formLayout.setTag(null);
        this.titleBar.setTag(null);
        this.remarkInput.setTag(null);
        this.iconView.setTag(null);
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        this.detailText.setTag(null);
        this.tipText.setTag(null);
        // tvRefundPrice is kept by this class rather than the base binding, and it receives the
        // formatted refund amount in executeBindings.
        this.tvRefundPrice = (android.widget.TextView) bindings[8];
        this.tvRefundPrice.setTag(null);
        this.recyclerView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // This forces the first full bind. It replaces the all-ones starting value of mDirtyFlags
        // with the single invalidate bit 0x100.
        invalidateAll();
    }

    /**
     * Only 0x100 is set, but that bit is part of every mask in executeBindings (0x181 through
     * 0x1c0, and 0x1ff), so the next pass recomputes every value.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the writers use, so a bit set on another thread
        // is seen.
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
        // Only variable id 11 is handled. Any other id is ignored and reported as false.
        if (11 == variableId) {
            setViewModel((GoodsRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodsRefundViewModel ViewModel) {
        // The reference is stored before the bit is set, so the rebind that follows reads the new
        // view model. Bit 0x80 makes every LiveData section fetch its source again from this view
        // model and move its observer.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged(11) tells listeners on this binding that the view model changed,
        // and requestRebind schedules executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration. Each cast relies on that slot always holding the LiveData
        // type registered there.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<Double>) object, fieldId);
            case 1 :
                return onChangeList((androidx.lifecycle.MutableLiveData<List<UploadImageInfo>>) object, fieldId);
            case 2 :
                return onRefundCountChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onOrderItemChanged((androidx.lifecycle.MutableLiveData<OrderItem>) object, fieldId);
            case 4 :
                return onRemarkChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onRefundTypeChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's whole value changed. Only then is bit 0x1 set and true
     * returned, which schedules a rebind; any other field id leaves the flags untouched. The six
     * handlers below follow the same pattern, each with its own bit.
     */
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<Double> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 covers the upload image list. When it is set, both the list and the upload callback
     * are read again.
     */
    private boolean onChangeList(androidx.lifecycle.MutableLiveData<List<UploadImageInfo>> ViewModelChangeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefundCountChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelRefundCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrderItemChanged(androidx.lifecycle.MutableLiveData<OrderItem> ViewModelOrderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onRemarkChanged(androidx.lifecycle.MutableLiveData<String> ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefundTypeChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelRefundType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every section in this pass uses the same
        // view model even if setViewModel runs at the same time.
        GoodsRefundViewModel viewModel = this.viewModel;
        // These defaults apply when the view model or a LiveData is null: null strings, 0 for the
        // int and false for the boolean.
        java.lang.String viewModelCountGetValueCouponFormatKtformatMoney = null;
        java.util.List<UploadImageInfo> viewModelChangeListGetValue = null;
        Function2<java.lang.Integer, java.lang.Object, Unit> viewModelCallback = null;
        java.lang.String viewModelRefundCountGetValueString = null;
        java.lang.String viewModelOrderItemGetValueSkuName = null;
        java.lang.String viewModelOrderItemGetValueTitle = null;
        java.lang.String viewModelOrderItemGetValueImagePath = null;
        java.lang.String viewModelOrderItemGetValueIntValue = null;
        java.lang.String viewModelOrderItemGetValueDiscountsPriceCouponFormatKtformatMoney = null;
        java.lang.String viewModelRemarkGetValue = null;
        java.lang.String viewModelRemarkGetValueLengthCount = null;
        int viewModelRefundTypeGetValue = 0;
        boolean viewModelEnabledGetValue = false;
        int viewModelRefundTypeGetValueIntInteger1 = 0;
        java.lang.String viewModelRefundTypeGetValueIntString = null;

        // 0x1ff covers the seven LiveData bits, the view model bit 0x80 and the invalidate bit
        // 0x100. Each inner mask is the section's own LiveData bit plus 0x180.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // The refund amount comes from getRefundMoney. A null LiveData or a null value
                // unboxes to 0.0 before it reaches formatMoney.
                LiveData<java.lang.Double> viewModelCount = null;
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getRefundMoney();
                }
                // Registering slot 0 with the current LiveData replaces any earlier observer in
                // that slot. Passing null removes the observer, so a cleared view model stops
                // delivering updates.
                updateLiveDataRegistration(0, viewModelCount);

                // read CouponFormat.formatMoney(viewModel.count.getValue())
                viewModelCountGetValueCouponFormatKtformatMoney = CouponFormatKt.formatMoney(ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null));
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<java.util.List<UploadImageInfo>> viewModelChangeList = null;
                // The upload callback is read only inside this section. A new callback is
                // therefore picked up only when bit 0x2, 0x80 or 0x100 is dirty.
                if (viewModel != null) {
                    // read viewModel.changeList
                    viewModelChangeList = viewModel.getUploadImgInfosData();
                    // read viewModel.callback
                    viewModelCallback = viewModel.getUploadImgCallback();
                }
                updateLiveDataRegistration(1, viewModelChangeList);

                if (viewModelChangeList != null) {
                    // read viewModel.changeList.getValue()
                    viewModelChangeListGetValue = viewModelChangeList.getValue();
                }
            }
            // The refund number comes from getRefundNumber and is turned into text. A null value
            // unboxes to 0 and shows as "0"; a value of 3 shows as "3".
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<java.lang.Integer> viewModelRefundCount = null;
                if (viewModel != null) {
                    // read viewModel.refundCount
                    viewModelRefundCount = viewModel.getRefundNumber();
                }
                updateLiveDataRegistration(2, viewModelRefundCount);

                // read String.valueOf(viewModel.refundCount.getValue())
                viewModelRefundCountGetValueString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelRefundCount != null ? viewModelRefundCount.getValue() : null));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<OrderItem> viewModelOrderItem = null;
                OrderItem viewModelOrderItemGetValue = null;
                java.lang.Integer viewModelOrderItemGetValueCount = null;
                java.lang.Double viewModelOrderItemGetValueDiscountsPrice = null;
                if (viewModel != null) {
                    // read viewModel.orderItem
                    viewModelOrderItem = viewModel.getOrderItem();
                }
                // Slot 3 watches the order item LiveData itself. A change made inside the same
                // OrderItem object, without setting a new value on the LiveData, does not set bit
                // 0x8.
                updateLiveDataRegistration(3, viewModelOrderItem);

                if (viewModelOrderItem != null) {
                    // read viewModel.orderItem.getValue()
                    viewModelOrderItemGetValue = viewModelOrderItem.getValue();
                }

                // When the order item is null, all five fields stay null. The count then unboxes
                // to 0 and shows as "0", and the price unboxes to 0.0 before formatMoney.
                if (viewModelOrderItemGetValue != null) {
                    // read viewModel.orderItem.getValue().skuName
                    viewModelOrderItemGetValueSkuName = viewModelOrderItemGetValue.getSkuName();
                    // read viewModel.orderItem.getValue().title
                    viewModelOrderItemGetValueTitle = viewModelOrderItemGetValue.getTitle();
                    // read viewModel.orderItem.getValue().count
                    viewModelOrderItemGetValueCount = viewModelOrderItemGetValue.getCount();
                    // read viewModel.orderItem.getValue().imagePath
                    viewModelOrderItemGetValueImagePath = viewModelOrderItemGetValue.getImagePath();
                    // read viewModel.orderItem.getValue().discountsPrice
                    viewModelOrderItemGetValueDiscountsPrice = viewModelOrderItemGetValue.getDiscountsPrice();
                }

                // read String.valueOf(viewModel.orderItem.getValue().count)
                viewModelOrderItemGetValueIntValue = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelOrderItemGetValueCount));
                // read CouponFormat.formatMoney(viewModel.orderItem.getValue().discountsPrice)
                viewModelOrderItemGetValueDiscountsPriceCouponFormatKtformatMoney = CouponFormatKt.formatMoney(ViewDataBinding.safeUnbox(viewModelOrderItemGetValueDiscountsPrice));
            }
            // The remark counter shows the text length over a fixed 20. For example, "hello" gives
            // "5/20", and a null remark gives "0/20".
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<java.lang.String> viewModelRemark = null;
                if (viewModel != null) {
                    // read viewModel.contentData
                    viewModelRemark = viewModel.getContentData();
                }
                updateLiveDataRegistration(4, viewModelRemark);

                if (viewModelRemark != null) {
                    // read viewModel.contentData.getValue()
                    viewModelRemarkGetValue = viewModelRemark.getValue();
                }

                // read (viewModel.contentData.getValue().length() + "/") + 20
                viewModelRemarkGetValueLengthCount = ((viewModelRemarkGetValue != null ? viewModelRemarkGetValue.length() : 0) + "/") + java.lang.String.valueOf(20);
            }
            // A null refund type unboxes to 0, and that 0 is what gets compared below.
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<java.lang.Integer> viewModelRefundType = null;
                if (viewModel != null) {
                    // read viewModel.refundType
                    viewModelRefundType = viewModel.getRefundType();
                }
                updateLiveDataRegistration(5, viewModelRefundType);

                // read viewModel.refundType.getValue()
                viewModelRefundTypeGetValue = ViewDataBinding.safeUnbox(viewModelRefundType != null ? viewModelRefundType.getValue() : null);
            }
            // A null submitEnabled value unboxes to false, which leaves the button disabled.
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<java.lang.Boolean> viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelEnabled = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(6, viewModelEnabled);

                // read viewModel.submitEnabled.getValue()
                viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            }
        }
        // This block runs whenever the refund type, the view model or the invalidate bit is dirty.
        // A match with RefundGoods gives VISIBLE and the first title string; anything else gives
        // GONE and the second.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // read viewModel.refundType.getValue() == Constant.RefundTypeEnum.RefundGoods.getValue()
            boolean viewModelRefundTypeGetValueIntInt = viewModelRefundTypeGetValue == Constant.RefundTypeEnum.RefundGoods.getValue();
            if((dirtyFlags & 0x1a0L) != 0) {
                if(viewModelRefundTypeGetValueIntInt) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // read viewModel.refundType.getValue() == Constant.RefundTypeEnum.RefundGoods.getValue() ? View.VISIBLE : View.GONE
            viewModelRefundTypeGetValueIntInteger1 = viewModelRefundTypeGetValueIntInt ? View.VISIBLE : View.GONE;
            // read viewModel.refundType.getValue() == Constant.RefundTypeEnum.RefundGoods.getValue() ? "\u7533\u8bf7\u9000\u8d27" : "\u7533\u8bf7\u9000\u6b3e\uff08\u4e0d\u9000\u8d27\uff09"
            viewModelRefundTypeGetValueIntString = viewModelRefundTypeGetValueIntInt ? "\u7533\u8bf7\u9000\u8d27" : "\u7533\u8bf7\u9000\u6b3e\uff08\u4e0d\u9000\u8d27\uff09";
        }
        // Each view update uses the same mask as the value it shows, so views whose source did not
        // change are left alone. The refund number text is written into reasonInput.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.reasonInput, viewModelRefundCountGetValueString);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // label shows the length counter and remarkInput shows the raw remark text. Both
            // follow slot 4.
            TextViewBindingAdapter.setText(this.label, viewModelRemarkGetValueLengthCount);
            TextViewBindingAdapter.setText(this.remarkInput, viewModelRemarkGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.formLayout.setVisibility(viewModelRefundTypeGetValueIntInteger1);
            this.titleBar.setTitle(viewModelRefundTypeGetValueIntString);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The order item's image path, SKU name, count, formatted discount price and title go
            // to iconView, valueText, hintText, detailText and tipText, in that order.
            ExtensionKt.bindImageView(this.iconView, viewModelOrderItemGetValueImagePath);
            TextViewBindingAdapter.setText(this.valueText, viewModelOrderItemGetValueSkuName);
            TextViewBindingAdapter.setText(this.hintText, viewModelOrderItemGetValueIntValue);
            TextViewBindingAdapter.setText(this.detailText, viewModelOrderItemGetValueDiscountsPriceCouponFormatKtformatMoney);
            TextViewBindingAdapter.setText(this.tipText, viewModelOrderItemGetValueTitle);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.tvRefundPrice, viewModelCountGetValueCouponFormatKtformatMoney);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The list, the item layout, the "flexbox" string and the upload callback are all
            // passed to bindAdapter in one call. A null list is passed through as null.
            ExtensionKt.bindAdapter(this.recyclerView, viewModelChangeListGetValue, R.layout.adapter_item_upload_img_refund, "flexbox", null, null, viewModelCallback, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The submit button's enabled state follows submitEnabled only while slot 6 is
            // registered to the current view model's LiveData.
            this.submitButton.setEnabled(viewModelEnabledGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.changeList
        flag 2 (0x4L): viewModel.refundCount
        flag 3 (0x8L): viewModel.orderItem
        flag 4 (0x10L): viewModel.contentData
        flag 5 (0x20L): viewModel.refundType
        flag 6 (0x40L): viewModel.submitEnabled
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.refundType.getValue() == Constant.RefundTypeEnum.RefundGoods.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.refundType.getValue() == Constant.RefundTypeEnum.RefundGoods.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.refundType.getValue() == Constant.RefundTypeEnum.RefundGoods.getValue() ? "申请退货" : "申请退款（不退货）"
        flag 12 (0x1000L): viewModel.refundType.getValue() == Constant.RefundTypeEnum.RefundGoods.getValue() ? "申请退货" : "申请退款（不退货）"
    flag mapping end*/
}
