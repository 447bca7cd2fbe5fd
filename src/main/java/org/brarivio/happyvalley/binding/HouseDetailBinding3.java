/*
 * Keeps a house listing's detail screen in step with a RentSellHousesDetailViewModel through two
 * LiveData sources: the detail object and a wanting-type integer. A change to either source, or a
 * new view model, sets bits in the shared dirtyFlags word under the instance lock and leads to
 * requestRebind. executeBindings then takes and clears the flags, re-reads only the sources whose
 * bits are set and writes text into the views. The detail fills the title, description, area,
 * estate, type, build year, finishing, floor and action button, while the wanting type only picks
 * the price label.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.example.skuo.yuezhan.entity.estatedealing.HouseSourceDetail;
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesDetailViewModel;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.zhpan.bannerview.BannerViewPager;
import org.brarivio.happyvalley.R;

public class HouseDetailBinding3 extends RentSellDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These entries map view ids to slots 11 to 15 of the array that mapBindings fills; slots
        // 0 to 10 are read by the private constructor, which is why mapBindings is asked for 16
        // slots.
        sViewsWithIds.put(R.id.customTitleBar, 11);
        sViewsWithIds.put(R.id.bannerImages, 12);
        sViewsWithIds.put(R.id.housePrice, 13);
        sViewsWithIds.put(R.id.elevator, 14);
        sViewsWithIds.put(R.id.description_webview, 15);
    }

    // bit 0: detail, bit 1: wanting type, bit 2: view model, bit 3: rebind all
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView priceView;

    @NonNull
    private final TextView descriptionView;

    @NonNull
    private final TextView areaView;

    @NonNull
    private final TextView estateNameView;

    @NonNull
    private final TextView typeNameView;

    @NonNull
    private final TextView buildYearView;

    @NonNull
    private final TextView finishingView;

    @NonNull
    private final TextView floorView;

    public HouseDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HouseDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 declares two local observable fields, matching the LiveData registrations in
        // slots 0 and 1 in executeBindings.
        super(bindingComponent, root, 2,
                (BannerViewPager) bindings[12],
                (CustomTitleBar) bindings[11],
                (WebView) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (Button) bindings[10]);

        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);

        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        this.priceView = (TextView) bindings[2];
        this.priceView.setTag(null);

        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);

        this.areaView = (TextView) bindings[4];
        this.areaView.setTag(null);

        this.estateNameView = (TextView) bindings[5];
        this.estateNameView.setTag(null);

        this.typeNameView = (TextView) bindings[6];
        this.typeNameView.setTag(null);

        this.buildYearView = (TextView) bindings[7];
        this.buildYearView.setTag(null);

        this.finishingView = (TextView) bindings[8];
        this.finishingView.setTag(null);

        this.floorView = (TextView) bindings[9];
        this.floorView.setTag(null);

        actionButton.setTag(null);

        setRootTag(root);
        // This first invalidateAll schedules a pass with bit 8 set, so every view is filled once
        // even before any LiveData value changes.
        invalidateAll();
    }

    private boolean onChangeDetail(androidx.lifecycle.MutableLiveData<HouseSourceDetail> detail, int flag) {
        // Only a change to the LiveData value itself, field id 0, marks the detail dirty; any
        // other field id is ignored and reported as not handled.
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeWantingCount(androidx.lifecycle.MutableLiveData<Integer> wantingType, int flag) {
        // Same rule as onChangeDetail, but it sets bit 2, so only the price label is recomputed.
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boundToVariable = true;
        // 11 is the variable id for the view model; any other id is left unbound and returns false
        // so the caller knows it was not accepted.
        if (11 == variableId) {
            setViewModel((RentSellHousesDetailViewModel) variable);
        } else {
            boundToVariable = false;
        }
        return boundToVariable;
    }

    @Override
    public void setViewModel(@Nullable RentSellHousesDetailViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 4 falls in both mask 13 and mask 14, so a new view model makes both the detail
            // branch and the price branch re-read their LiveData on the next pass.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; bit 8 falls in both masks 13 and 14, so the next pass
            // recomputes every view.
            dirtyFlags = 8L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the detail and 1 is
        // the wanting type; unknown slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((androidx.lifecycle.MutableLiveData<HouseSourceDetail>) object, fieldId);
            case 1 :
                return onChangeWantingCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the following pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String detailFinishingTexts = null;
        LiveData<Integer> viewModelWantingCount2 = null;
        String detailTitleTexts = null;
        int viewModelWantingTypeValue = 0;
        String detailBuildYearGetValue = null;
        String detailRoomDescriptionTexts = null;
        String viewModelWantingCountGetValueEqualsWantingTypeEnumSecondHandHouseGetValueTwoViewModelWantingCount2SecondHandTwoRental = null;
        String floorPositionTypeName = null;
        String detailBuildingTypeName = null;
        boolean viewModelWantingTypeValueEqualsWantingTypeEnumSecondHandHouseGetValue;
        Integer viewModelWantingCount1 = null;
        String detailAreaValue = null;
        LiveData<HouseSourceDetail> viewModelDetail = null;
        HouseSourceDetail detailValue = null;
        String detailEstateNameTexts = null;
        Integer detailFloorTotal = null;
        boolean detailWantingValue = false;
        String detailAreaText = null;
        String detailFloorTexts = null;
        String floorPositionTypeNameDetailFloorTotalToString = null;
        String detailWantingTypeValueDetailWantingValueTwoOne = null;
        boolean detailWantingValueTwo = false;

        RentSellHousesDetailViewModel viewModel = this.viewModel;

        // 15 covers bits 1, 2, 4 and 8; when none of them is set, every value keeps its null or
        // zero default and no view is written.
        if ((dirtyFlags & 15) != 0) {

            // 13 is detail (1) plus view model (4) plus rebind all (8), so a change to the wanting
            // type alone skips this block.
            if ((dirtyFlags & 13) != 0) {

                if (viewModel != null) {
                    viewModelDetail = viewModel.getDetailData();
                }
                // Registering slot 0 with the current LiveData, or with null when there is no view
                // model, routes later value changes to onFieldChange; doing this on every pass
                // follows a replaced view model.
                updateLiveDataRegistration(0, viewModelDetail);


                if (viewModelDetail != null) {
                    detailValue = viewModelDetail.getValue();
                }

                // With no detail value, every string stays null and detailWantingValue stays
                // false, so the text views are cleared and the button shows its unregistered label
                // and stays enabled.
                if (detailValue != null) {
                    detailFinishingTexts = detailValue.getFinishing();
                    detailEstateNameTexts = detailValue.getEstateName();
                    detailBuildYearGetValue = detailValue.getBuildYear();
                    detailFloorTotal = detailValue.getFloorTotal();
                    detailAreaValue = detailValue.getHouseArea();
                    floorPositionTypeName = detailValue.getFloorPositionTypeName();
                    detailWantingValue = detailValue.isWanting();
                    detailTitleTexts = detailValue.getTitle();
                    detailRoomDescriptionTexts = detailValue.getRoomDescription();
                    detailBuildingTypeName = detailValue.getBuildingTypeName();
                }

                if ((dirtyFlags & 13) != 0) {
                    if (detailWantingValue) {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 64L;
                    }
                }


                // String.valueOf turns a null area into the text "null" instead of throwing; an
                // area of "85" becomes "85" followed by the square_meter string two lines below.
                detailAreaText = String.valueOf(detailAreaValue);

                floorPositionTypeNameDetailFloorTotalToString = floorPositionTypeName + "/";

                // Both the button label and its enabled state come from isWanting alone; the
                // button is disabled once isWanting is true.
                detailWantingTypeValueDetailWantingValueTwoOne = detailWantingValue ? "已登记" : "意向登记";
                detailWantingValueTwo = !detailWantingValue;

                detailAreaText = detailAreaText + areaView.getResources().getString(R.string.square_meter);
                // The floor text is the position name, a slash, then the total, so "Middle" with a
                // total of 18 gives "Middle/18", and null parts print as "null".
                detailFloorTexts = floorPositionTypeNameDetailFloorTotalToString + detailFloorTotal;

            }

            // 14 is wanting type (2) plus view model (4) plus rebind all (8).
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    viewModelWantingCount2 = viewModel.getWantingType();
                }
                updateLiveDataRegistration(1, viewModelWantingCount2);


                if (viewModelWantingCount2 != null) {
                    viewModelWantingCount1 = viewModelWantingCount2.getValue();
                }


                // safeUnbox turns a null Integer into 0, so a missing wanting type is compared
                // against SecondHandHouse's value as 0.
                viewModelWantingTypeValue = ViewDataBinding.safeUnbox(viewModelWantingCount1);
            }
        }

        if ((dirtyFlags & 14) != 0) {

            viewModelWantingTypeValueEqualsWantingTypeEnumSecondHandHouseGetValue =
                    viewModelWantingTypeValue == Constant.WantingTypeEnum.SecondHandHouse.getValue();
            if ((dirtyFlags & 14) != 0) {
                if (viewModelWantingTypeValueEqualsWantingTypeEnumSecondHandHouseGetValue) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            // The price label is one of two fixed strings, chosen by whether the wanting type
            // equals SecondHandHouse's value.
            viewModelWantingCountGetValueEqualsWantingTypeEnumSecondHandHouseGetValueTwoViewModelWantingCount2SecondHandTwoRental =
                    viewModelWantingTypeValueEqualsWantingTypeEnumSecondHandHouseGetValue ? "售价" : "租价";
        }
        // Views are written only for the branches whose bits were set, so a change to the wanting
        // type alone leaves all the detail views as they are.
        if ((dirtyFlags & 13) != 0) {

            TextViewBindingAdapter.setText(this.titleView, detailTitleTexts);
            TextViewBindingAdapter.setText(this.descriptionView, detailRoomDescriptionTexts);
            TextViewBindingAdapter.setText(this.areaView, detailAreaText);
            TextViewBindingAdapter.setText(this.estateNameView, detailEstateNameTexts);
            TextViewBindingAdapter.setText(this.typeNameView, detailBuildingTypeName);
            TextViewBindingAdapter.setText(this.buildYearView, detailBuildYearGetValue);
            TextViewBindingAdapter.setText(this.finishingView, detailFinishingTexts);
            TextViewBindingAdapter.setText(this.floorView, detailFloorTexts);

            this.actionButton.setEnabled(detailWantingValueTwo);
            TextViewBindingAdapter.setText(this.actionButton, detailWantingTypeValueDetailWantingValueTwoOne);
        }
        if ((dirtyFlags & 14) != 0) {

            TextViewBindingAdapter.setText(this.priceView, viewModelWantingCountGetValueEqualsWantingTypeEnumSecondHandHouseGetValueTwoViewModelWantingCount2SecondHandTwoRental);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists whenever any bit is still set, that is after a change and before the
        // next executeBindings clears the word.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
