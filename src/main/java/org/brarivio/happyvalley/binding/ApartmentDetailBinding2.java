/*
 * Binds an ApartmentDetailViewModel to an apartment detail layout. The view model's detail
 * LiveData feeds a floor-plan list, an action button and most of the text views, and its
 * room-description LiveData feeds one more text view. The setter and the two LiveData change
 * callbacks OR bits into a shared dirty mask under the instance lock and ask for a rebind.
 * executeBindings takes and clears that mask, re-registers observers on the LiveData it reads, and
 * rewrites only the view groups whose mask bits are set. The constructor calls invalidateAll, so
 * the first pass writes every bound view.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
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

import com.example.skuo.yuezhan.entity.estatedealing.FloorPlans;
import com.example.skuo.yuezhan.entity.estatedealing.NewProjectInfo;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.ApartmentDetailViewModel;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import org.brarivio.happyvalley.BR;
import org.brarivio.happyvalley.R;

public class ApartmentDetailBinding2 extends ApartmentDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These IDs belong to views with no binding expression, and they go into slots 12 to 27 of the
    // bindings array that mapBindings fills; the expression-bound views take slots 1 to 11 and the
    // root takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bannerViewMenu, 12);
    sViewsWithIds.put(R.id.snCustomIndicator, 13);
    sViewsWithIds.put(R.id.snCustomIndicator4, 14);
    sViewsWithIds.put(R.id.titleLabel, 15);
    sViewsWithIds.put(R.id.priceText, 16);
    sViewsWithIds.put(R.id.addressText, 17);
    sViewsWithIds.put(R.id.areaText, 18);
    sViewsWithIds.put(R.id.bedroomsText, 19);
    sViewsWithIds.put(R.id.bathroomsText, 20);
    sViewsWithIds.put(R.id.floorText, 21);
    sViewsWithIds.put(R.id.descriptionText, 22);
    sViewsWithIds.put(R.id.tagText, 23);
    sViewsWithIds.put(R.id.webView, 24);
    sViewsWithIds.put(R.id.ivCall, 25);
    sViewsWithIds.put(R.id.constraintLayout, 26);
    sViewsWithIds.put(R.id.contentText, 27);
  }

  // bit 0: name, bit 1: project info, bit 2: apartmentDetail, bit 3: all
  private long mDirtyFlags = -1L;

  /**
   * The root from slot 0 is the only view this subclass keeps; every other view is passed to the
   * parent constructor.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  public ApartmentDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 is the size of the bindings array, which covers slots 0 through 27, the highest index
    // used in the constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private ApartmentDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of LiveData observer slots, matching local field IDs 0 and 1 used by
    // onFieldChange and executeBindings.
    super(bindingComponent, root, 2
        , (ImageButton) bindings[26]
        , (ConstraintLayout) bindings[25]
        , (WebView) bindings[24]
        , (View) bindings[21]
        , (View) bindings[22]
        , (RecyclerView) bindings[10]
        , (BannerViewPager) bindings[12]
        , (ImageView) bindings[23]
        , (Button) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[20]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[27]
        );
    // The layout tags on these views only let mapBindings place them in the array; clearing them
    // afterwards frees the tag for other use.
    this.recyclerView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionButton.setTag(null);
    this.titleText.setTag(null);
    this.priceText.setTag(null);
    this.addressText.setTag(null);
    this.areaText.setTag(null);
    this.bedroomsText.setTag(null);
    this.bathroomsText.setTag(null);
    this.floorText.setTag(null);
    this.descriptionText.setTag(null);
    this.tagText.setTag(null);
    // Storing this binding on the root lets DataBindingUtil.getBinding(root) find it again later.
    setRootTag(root);
    // invalidate target. all changes
    // trigger re-render for the bound variable.
    invalidateAll();
  }

  /**
   * requestRebind schedules the pass and does not run executeBindings here, so several
   * invalidations before the next frame lead to one pass.
   */
  public void invalidateAll() {
    synchronized(this) {
      // Setting the field to 8 replaces the initial -1 with bit 3 alone. Bit 3 is in both the 0xe
      // and 0xd masks, so the next executeBindings() rewrites the project-info views and the name view.
      mDirtyFlags = 8; // for forcing update to "all"
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // executeBindings() resets the field to 0 under the same lock, so this reports true only between a change
      // and the next pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setApartmentDetail((ApartmentDetailViewModel) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setApartmentDetail(@Nullable ApartmentDetailViewModel apartmentDetail) {
    // Bit 2 (0x4) is in both the 0xe and 0xd masks, so a new view model makes the next pass read
    // both of its LiveData and move both observers to them.
    this.apartmentDetail = apartmentDetail;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Cases 0 and 1 pair with updateLiveDataRegistration(0, name) and updateLiveDataRegistration(1, projectInfo) in executeBindings(). The unchecked casts
        // rely on that pairing.
        return onChangeName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeProjectInfo((androidx.lifecycle.MutableLiveData<NewProjectInfo>) object, fieldId);
    }
    // A false return means this change does not lead to a rebind.
    return false;
  }
  /**
   * Bit 0 (0x1) lies in 0xd but not 0xe: 0x1 & 0xe is 0. A new description value therefore
   * rewrites only the text view fed by the description.
   */
  private boolean onChangeName(androidx.lifecycle.MutableLiveData<String> Name, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 1 (0x2) lies in 0xe but not 0xd, so a new detail value rewrites the list, button and
   * detail texts but leaves the description text alone.
   */
  private boolean onChangeProjectInfo(androidx.lifecycle.MutableLiveData<NewProjectInfo> ProjectInfo, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask under the same lock means a change that arrives during this
    // pass sets bits for a later pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reading the field once keeps the whole pass on one view model even if the setter runs at the
    // same time.
    ApartmentDetailViewModel apartmentDetail = this.apartmentDetail;
    String projectInfoFinishing = null;
    String projectInfoAddress = null;
    String projectInfoBuildingTypeName = null;
    String nameValue = null;
    boolean notWanting = false;
    String projectInfoName = null;
    String projectInfoTitle = null;
    String projectInfoSaleTypeName = null;
    boolean nameIsNull = false;
    String registerButtonText = null;
    List<FloorPlans> projectInfoFloorPlans = null;
    kotlin.jvm.functions.Function2<Integer, Object, kotlin.Unit> onItemClick = null;
    boolean addressIsNull = false;
    String priceWithUnit = null;
    boolean buildingTypeNameIsNull = false;
    String houseAreaWithUnit = null;
    boolean finishingIsNull = false;

    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xeL) != 0) {
        // With no view model this stays null, and registering null in slot 1 drops any observer
        // left on an earlier detail LiveData.
        LiveData<NewProjectInfo> projectInfo = null;
        if (apartmentDetail != null) {
          onItemClick = apartmentDetail.getImgClicked();
          projectInfo = apartmentDetail.getDetailData();
        }
        updateLiveDataRegistration(1, projectInfo);
        NewProjectInfo projectInfoValue = null;
        if (projectInfo != null) {
          projectInfoValue = projectInfo.getValue();
        }
        // With no detail value, wanting stays false, so the button ends up enabled with the
        // unregistered label and the detail strings stay null.
        boolean wanting = false;
        String houseArea = null;
        String price = null;
        if (projectInfoValue != null) {
          projectInfoFinishing = projectInfoValue.getFinishing();
          houseArea = projectInfoValue.getHouseArea();
          projectInfoAddress = projectInfoValue.getAddress();
          projectInfoName = projectInfoValue.getName();
          projectInfoFloorPlans = projectInfoValue.getFloorPlans();
          projectInfoTitle = projectInfoValue.getTitle();
          projectInfoBuildingTypeName = projectInfoValue.getBuildingTypeName();
          projectInfoSaleTypeName = projectInfoValue.getSaleTypeName();
          price = projectInfoValue.getPrice();
          wanting = projectInfoValue.isWanting();
        }
        if (wanting) {
          dirtyFlags |= 0x80L | 0x200L;
        } else {
          dirtyFlags |= 0x40L | 0x100L;
        }
        finishingIsNull = projectInfoFinishing == null;
        // Java concatenation writes a null area as the text "null". For an area of "89", the
        // result is "89" followed by the square_meter string resource.
        houseAreaWithUnit = houseArea + this.priceText.getResources().getString(R.string.square_meter);
        addressIsNull = projectInfoAddress == null;
        buildingTypeNameIsNull = projectInfoBuildingTypeName == null;
        String priceWithYuan = price + "元/";
        notWanting = !wanting;
        registerButtonText = wanting ? "已登记" : "意向登记";
        if ((dirtyFlags & 0xeL) != 0) {
          dirtyFlags |= finishingIsNull ? 0x2000L : 0x1000L;
        }
        if ((dirtyFlags & 0xeL) != 0) {
          dirtyFlags |= addressIsNull ? 0x8000L : 0x4000L;
        }
        if ((dirtyFlags & 0xeL) != 0) {
          dirtyFlags |= buildingTypeNameIsNull ? 0x800L : 0x400L;
        }
        priceWithUnit = priceWithYuan + this.titleText.getResources().getString(R.string.square_meter);
      }
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData<String> name = null;
        if (apartmentDetail != null) {
          name = apartmentDetail.getRoomDescriptionData();
        }
        updateLiveDataRegistration(0, name);
        if (name != null) {
          nameValue = name.getValue();
        }
        // A null description comes from either a missing view model, a missing LiveData or an
        // unset value; all three end up as an empty string below.
        nameIsNull = nameValue == null;
        dirtyFlags |= nameIsNull ? 0x20L : 0x10L;
      }
    }

    // When no description bit is set, the value is not written at all, so the null assigned here
    // has no effect on the view.
    long nameFlags = dirtyFlags & 0xdL;
    if (nameFlags != 0) {
      if (nameIsNull) {
        nameValue = "";
      }
    } else {
      nameValue = null;
    }
    long projectInfoFlags = dirtyFlags & 0xeL;
    String buildingTypeText = null;
    String finishingText = null;
    String addressValue = null;
    if (projectInfoFlags != 0) {
      // Null building type, finishing and address become empty strings; name, sale type and title
      // are passed as they are and may be null.
      buildingTypeText = buildingTypeNameIsNull ? "" : projectInfoBuildingTypeName;
      finishingText = finishingIsNull ? "" : projectInfoFinishing;
      addressValue = addressIsNull ? "" : projectInfoAddress;
    }
    if (projectInfoFlags != 0) {
      // Hands the floor-plan list, the item_floor_plans item layout and the view model's
      // image-click callback to ExtensionKt.bindAdapter for the recycler view.
      ExtensionKt.bindAdapter(this.recyclerView, projectInfoFloorPlans, R.layout.item_floor_plans, null, 0, null, onItemClick, false);
      // The button is enabled whenever wanting is false, including when no detail value has
      // arrived yet.
      this.actionButton.setEnabled(notWanting);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, registerButtonText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, priceWithUnit);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, houseAreaWithUnit);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, buildingTypeText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bathroomsText, finishingText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floorText, projectInfoName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, projectInfoSaleTypeName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, projectInfoTitle);
    }
    // The description text only changes on passes with bit 0, 2 or 3 set, which are the bits in
    // 0xd.
    if (nameFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bedroomsText, nameValue);
    }
  }

}
