/*
 * Binds a ParkingSpaceDetailViewModel's detail LiveData to the parking space detail screen: six
 * text views and the action button. A three-bit dirty mask records why a rebind is needed. Bit 0x1
 * is set when the observed LiveData changes, 0x2 when a new view model is set, and 0x4 on a full
 * invalidate. Setters and change callbacks set their bit under the instance lock and request a
 * rebind. executeBindings then takes and clears the mask in one synchronized step, reads the
 * detail and writes the views. The LiveData is registered as local field 0, so its changes come
 * back through onFieldChange.
 */
package org.brarivio.happyvalley.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import org.brarivio.happyvalley.R;

public class ParkingSpaceDetailBindingImpl extends ParkingSpaceDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the three views that have no bound expressions fixed slots 8 to 10. mapBindings
        // fills slots 0 to 7 with the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_title_bar, 8);
        sViewsWithIds.put(R.id.phone_banner, 9);
        sViewsWithIds.put(R.id.web_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Starts as -1, with every bit set, so hasPendingBindings is already true before the
     * constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ParkingSpaceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ParkingSpaceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. It matches the single LiveData registered at
        // slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.zhpan.bannerview.BannerViewPager) bindings[9]
            , (com.example.skuo.yuezhan.widget.CustomTitleBar) bindings[8]
            , (android.webkit.WebView) bindings[10]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to locate this view, once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.actionButton.setTag(null);
        // Tags the root with this binding, so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules a first full bind, so the views show the default state even if no view model
        // is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because executeBindings tests the whole 0x7 mask and
                // recomputes everything when any bit is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending work, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is recognised. Any other id stores nothing and returns false, so the
        // caller can tell the id was ignored.
        if (11 == variableId) {
            setViewModel((com.example.skuo.yuezhan.module.estatedealing.parkingSpace.ParkingSpaceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.skuo.yuezhan.module.estatedealing.parkingSpace.ParkingSpaceDetailViewModel ViewModel) {
        // The field is assigned before bit 0x2 is set, so the next executeBindings reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners that variable 11 changed, then asks for a rebind. Several calls
        // before the next bind lead to a single executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the detail LiveData, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<com.example.skuo.yuezhan.entity.estatedealing.ParkingSpaceDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<com.example.skuo.yuezhan.entity.estatedealing.ParkingSpaceDetail> ViewModelDetail, int fieldId) {
        // fieldId 0 means the LiveData's value changed. The method sets 0x1 and returns true, so
        // the change triggers a rebind.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A change that arrives during the bind
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.skuo.yuezhan.module.estatedealing.parkingSpace.ParkingSpaceDetailViewModel viewModel = this.viewModel;
        boolean applyViewModelDetailValue = false;
        boolean actionButtonEnabled = false;
        java.lang.Double priceViewModelDetailValue = null;
        java.lang.String priceText = null;
        java.lang.String positionViewModelDetailValue = null;
        java.lang.String sizetypenameViewModelDetailValue = null;
        java.lang.String titleViewModelDetailValue = null;
        java.lang.String estatenameViewModelDetailValue = null;
        java.lang.String parkingtypenameViewModelDetailValue = null;
        java.lang.String applyButtonText = null;
        LiveData<com.example.skuo.yuezhan.entity.estatedealing.ParkingSpaceDetail> viewModelDetail = null;
        com.example.skuo.yuezhan.entity.estatedealing.ParkingSpaceDetail viewModelDetailValue = null;

        // Any of the three bits leads to the same full recomputation, and no bit limits which
        // views are updated.
        if (((dirtyFlags & 0x7L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getDetailData();
                }
                // Called even when viewModelDetail is null. Switching to a null view model or a
                // null LiveData therefore removes the observer from the previous LiveData.
                updateLiveDataRegistration(0, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.detail.value
                    viewModelDetailValue = viewModelDetail.getValue();
                }
                // Without a detail value every string stays null and apply stays false. The text
                // views are then cleared, the button shows the second label and it stays enabled.
                if (viewModelDetailValue != null) {
                    // read viewModel.detail.value.apply
                    applyViewModelDetailValue = viewModelDetailValue.isApply();
                    // read viewModel.detail.value.estateName
                    estatenameViewModelDetailValue = viewModelDetailValue.getEstateName();
                    // read viewModel.detail.value.parkingTypeName
                    parkingtypenameViewModelDetailValue = viewModelDetailValue.getParkingTypeName();
                    // read viewModel.detail.value.sizeTypeName
                    sizetypenameViewModelDetailValue = viewModelDetailValue.getSizeTypeName();
                    // read viewModel.detail.value.price
                    priceViewModelDetailValue = viewModelDetailValue.getPrice();
                    // read viewModel.detail.value.title
                    titleViewModelDetailValue = viewModelDetailValue.getTitle();
                    // read viewModel.detail.value.position
                    positionViewModelDetailValue = viewModelDetailValue.getPosition();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(applyViewModelDetailValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.detail.value.apply ? "已登记" : "意向登记"
                applyButtonText = ((applyViewModelDetailValue) ? "已登记" : "意向登记");
                // the button stays enabled only while not registered yet
                actionButtonEnabled = !applyViewModelDetailValue;
                // safeUnbox turns a null price into 0.0, so a missing price still shows a number.
                // For example, a price of 1500.0 gives "1500.0".
                java.lang.String priceValueText = java.lang.String.valueOf(safeUnbox(priceViewModelDetailValue));
                // The currency prefix comes from the R.string.rmb resource. For a price of 1500.0,
                // the text is that prefix followed by "1500.0".
                priceText = this.mboundView1.getResources().getString(R.string.rmb) + priceValueText;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // All seven views are written in the same pass whenever any dirty bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleViewModelDetailValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, estatenameViewModelDetailValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, positionViewModelDetailValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, parkingtypenameViewModelDetailValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, sizetypenameViewModelDetailValue);
            // The button is enabled only when apply is false, which includes the case with no
            // detail at all.
            this.actionButton.setEnabled(actionButtonEnabled);
            // Shows the first of the two labels when apply is true and the second otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, applyButtonText);
        }
    }
}
