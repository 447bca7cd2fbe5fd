/*
 * Binds a RentSellHousesListViewModel to a house list screen: the city LiveData sets a city text
 * view, and the type LiveData picks the title bar's title. A shared dirty mask decides what each
 * pass does. Bit 0 is set by a city change and bit 1 by a type change, bit 2 by a new view model
 * and bit 3 by invalidateAll. executeBindings re-reads the city when a bit in 0xd is set and the
 * type when a bit in 0xe is set. It then writes only the views that depend on what was read.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.estatedealing.ProjectCity;
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesListViewModel;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.BR;
import org.brarivio.happyvalley.R;

public class RentSellHousesListBinding4 extends RentSellHousesListBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 11 hold views with no binding expression; slots 1 and 2 hold the title bar and
    // the city text, which do have expressions.
    sViewsWithIds.put(R.id.ivCity, 3);
    sViewsWithIds.put(R.id.ivChange, 4);
    sViewsWithIds.put(R.id.mainConstraintLayout, 5);
    sViewsWithIds.put(R.id.rentOrSell, 6);
    sViewsWithIds.put(R.id.imageView5, 7);
    sViewsWithIds.put(R.id.rentSellTitles, 8);
    sViewsWithIds.put(R.id.imClean, 9);
    sViewsWithIds.put(R.id.tvClearHistory, 10);
    sViewsWithIds.put(R.id.historyRecyclerView, 11);
  }

  // bit 0: city, bit 1: wanting type, bit 2: view model, bit 3: all
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout4;

  public RentSellHousesListBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the size of the bindings array, slots 0 through 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private RentSellHousesListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of LiveData observer slots, for the city (0) and the type (1).
    super(bindingComponent, root, 2
        , (ImageView) bindings[10]
        , (ConstraintLayout) bindings[9]
        , (TextView) bindings[2]
        , (CustomTitleBar) bindings[1]
        , (RecyclerView) bindings[11]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[8]
        );
    // Only the city text and the title bar carry expressions, so only their mapping tags, plus the
    // root's, are cleared.
    this.titleText.setTag(null);
    this.titleBar.setTag(null);
    this.rootLayout4 = (ConstraintLayout) bindings[0];
    this.rootLayout4.setTag(null);
    setRootTag(root);
    // invalidate target. all changes
    // trigger re-render for the bound variable.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Bit 3 lies in both 0xd and 0xe, so the first pass after this reads city and type and
      // writes both views.
      mDirtyFlags = 8; // for forcing update to "all"
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object value)  {
    boolean variableSet = true;
    // Only variable ID 11 is applied; any other ID returns false.
    if (11 == variableId) {
      setRentSellHousesList((RentSellHousesListViewModel) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRentSellHousesList(@Nullable RentSellHousesListViewModel rentSellHousesViewModel) {
    this.rentSellHousesViewModel = rentSellHousesViewModel;
    synchronized(this) {
      // Bit 2 is in both masks, so a new view model makes the next pass re-read and re-register
      // both LiveData.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Cases 0 and 1 pair with updateLiveDataRegistration(0, city) and updateLiveDataRegistration(1, wantingTypeData) in executeBindings(); the unchecked casts
        // rely on that pairing.
        return onChangeCity((androidx.lifecycle.MutableLiveData<ProjectCity>) object, fieldId);
      case 1 :
        return onChangeWantingType((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCity(androidx.lifecycle.MutableLiveData<ProjectCity> City, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0 is in 0xd only, so a city change rewrites only the city text.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWantingType(androidx.lifecycle.MutableLiveData<Integer> WantingType, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 1 is in 0xe only, so a type change rewrites only the title.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock keeps changes that arrive during the pass for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RentSellHousesListViewModel rentSellHousesViewModel = this.rentSellHousesViewModel;
    boolean isSecondHandHouse = false;
    String titleBarTitle = null;
    String cityName = null;
    int wantingType = 0;

    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            // read rentSellHousesViewModel != null ? rentSellHousesViewModel.City : null
            LiveData<ProjectCity> city = ((rentSellHousesViewModel) != (null)) ? rentSellHousesViewModel.getCityData() : null;
            // A null LiveData here unregisters slot 0, and cityName stays null.
            updateLiveDataRegistration(0, city);
            ProjectCity cityValue = city != null ? city.getValue() : null;
            if (cityValue != null) {
                cityName = cityValue.getName();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read rentSellHousesViewModel != null ? rentSellHousesViewModel.WantingType : null
            LiveData<Integer> wantingTypeData = ((rentSellHousesViewModel) != (null)) ? rentSellHousesViewModel.getType() : null;
            updateLiveDataRegistration(1, wantingTypeData);
            // safeUnbox turns a null Integer into 0, so a missing model, LiveData or value counts
            // as type 0.
            wantingType = ViewDataBinding.safeUnbox(wantingTypeData != null ? wantingTypeData.getValue() : null);
        }
    }

    long wantingTypeFlags = dirtyFlags & 0xeL;
    if (wantingTypeFlags != 0) {
        // Any type value other than the second-hand value, including the 0 from a missing value,
        // selects the tenement title.
        isSecondHandHouse = wantingType == Constant.WantingTypeEnum.SecondHandHouse.getValue();
        if (isSecondHandHouse) {
            // Bits 0x20 and 0x10 record the branch so that only the chosen label is fetched below;
            // on a pass without 0xe bits neither is set and both labels stay null.
            dirtyFlags |= 0x20L;
        } else {
            dirtyFlags |= 0x10L;
        }
    }

    // Only the label whose bit was just set is fetched from Constant.WantingTypeEnum.
    String tenementChinese = (dirtyFlags & 0x10L) != 0 ? Constant.WantingTypeEnum.Tenement.getChinese() : null;
    String secondHandHouseChinese = (dirtyFlags & 0x20L) != 0 ? Constant.WantingTypeEnum.SecondHandHouse.getChinese() : null;
    long titleFlags = dirtyFlags & 0xeL;
    if (titleFlags != 0) {
        titleBarTitle = isSecondHandHouse ? secondHandHouseChinese : tenementChinese;
    }

    if ((dirtyFlags & 0xdL) != 0) {
            // The city text is rewritten only on passes with bits in 0xd, and it becomes null when
            // no city value exists.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cityName);
    }
    if (titleFlags != 0) {
            // The title is applied through CustomTitleBar.setTitle and only on passes that re-read
            // the type.
            this.titleBar.setTitle(titleBarTitle);
    }
  }
}
