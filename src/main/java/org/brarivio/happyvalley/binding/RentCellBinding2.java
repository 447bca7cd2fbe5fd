/*
 * Binds the rent or sell publish form to a RentCellViewModel in both directions. setViewModel and
 * changes to the view model's house order LiveData set dirty bits, and requestRebind schedules
 * executeBindings. executeBindings reads the current HouseOrderBody to fill the edit fields, pick
 * rent or sell labels and set the title bar text. On the first rebind it also installs text
 * watchers whose inverse listeners copy user edits back into that same HouseOrderBody. Flag reads
 * and writes happen under a lock on this binding, while the view updates run outside it.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.example.skuo.yuezhan.entity.estatedealing.HouseOrderBody;
import com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish.RentCellViewModel;
import com.example.skuo.yuezhan.util.Constant;

public class RentCellBinding2 extends RentCellBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids map to slots 9–11 of the 12-slot array; mapBindings fills slots 0 to 8 without
    // this table.
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.contact_label, 9);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.name_edit, 10);
    sViewsWithIds.put(com.example.skuo.yuezhan.R.id.submit_button, 11);
  }

  /**
   * The root from slot 0; the private views that follow are the targets of executeBindings and of
   * the text watchers.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.LinearLayout formLayout;
  @NonNull
  private final android.widget.EditText estateNameEdit;
  @NonNull
  private final android.widget.EditText detailEdit;
  @NonNull
  private final android.widget.TextView priceLabel;
  @NonNull
  private final android.widget.TextView unitLabel;
  @NonNull
  private final android.widget.EditText contactEdit;
  @NonNull
  private final android.widget.EditText mobileEdit;
  /**
   * Bit 0x2 marks the view model as replaced, and 11 is the same id that setVariable routes here.
   * requestRebind then leads to executeBindings, which registers the new model's LiveData.
   */
  @Override
  public void setViewModel(@Nullable RentCellViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  public RentCellBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private RentCellBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 gives one observed slot, index 0, used for the house order
      // LiveData; slot 9 is wrapped with LabelValueBinding.bind only when mapBindings found it,
      // otherwise null is passed.
      super(bindingComponent, root, 1
          , bindings[9] != null ? LabelValueBinding.bind((android.view.View) bindings[9]) : null
          , (com.example.skuo.yuezhan.widget.CustomTitleBar) bindings[1]
          , (android.widget.EditText) bindings[10]
          , (android.widget.Button) bindings[11]
          );
    // Each setTag(null) clears the tag that mapping used to locate the view, leaving it empty
    // after binding.
    this.titleBar.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.formLayout = (android.widget.LinearLayout) bindings[2];
    this.formLayout.setTag(null);
    this.estateNameEdit = (android.widget.EditText) bindings[3];
    this.estateNameEdit.setTag(null);
    this.detailEdit = (android.widget.EditText) bindings[4];
    this.detailEdit.setTag(null);
    this.priceLabel = (android.widget.TextView) bindings[5];
    this.priceLabel.setTag(null);
    this.unitLabel = (android.widget.TextView) bindings[6];
    this.unitLabel.setTag(null);
    this.contactEdit = (android.widget.EditText) bindings[7];
    this.contactEdit.setTag(null);
    this.mobileEdit = (android.widget.EditText) bindings[8];
    this.mobileEdit.setTag(null);
    setRootTag(root);
    // Sets 0x4, which refreshes every value and is also the only bit that installs the text
    // watchers.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit: executeBindings counts it in the 0x7 mask and also uses it
      // alone to attach the watchers.
      mDirtyFlags = 0x4L;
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

  /**
   * Only id 11 is recognised, and any other id returns false so the caller knows the variable is
   * not part of this layout; a value of the wrong type for id 11 throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((RentCellViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Local field 0 is the house order LiveData registered in executeBindings; any other id returns
   * false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onOrderChanged((androidx.lifecycle.MutableLiveData<HouseOrderBody>) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true makes ViewDataBinding schedule a rebind, and bit 0x1 makes executeBindings read
   * the order again.
   */
  private boolean onOrderChanged(androidx.lifecycle.MutableLiveData<HouseOrderBody> OrderValue, int fieldId) {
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
    // The flags are copied and cleared under the lock, and the copy is used from then on, so
    // changes that arrive during the update set fresh bits for the next pass. Bits 0x1 (order data
    // changed), 0x2 (view model set) and 0x4 (full refresh) form the 0x7 mask that gates reading
    // the data. 0x8 and 0x10 are added to the copy to choose which enum text to fetch.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RentCellViewModel viewModel = this.viewModel;
    boolean isRentType = false;
    String viewModelDataGetValueContact = null;
    String unitLabel = null;
    String priceTitle = null;
    String viewModelDataGetValueDetailHouseInfo = null;
    String viewModelDataGetValueMobile = null;
    String viewModelDataGetValueEstateName = null;
    // Example: after setViewModel only 0x2 is set, and 0x2 & 0x7 is nonzero, so the order is read
    // and every text view below is updated.
    if ((dirtyFlags & 0x7L) != 0) {
        int orderTypeRent = Constant.HouseOrderTypeEnum.Rent.getValue();
        LiveData viewModelData = null;
        if (viewModel != null) {
            viewModelData = viewModel.getHouseOrderData();
        }
        // Observes the LiveData in slot 0 and replaces any earlier registration; with a null view
        // model the slot is cleared, and order changes are no longer observed.
        updateLiveDataRegistration(0, viewModelData);
        HouseOrderBody viewModelDataGetValue = null;
        if (viewModelData != null) {
            viewModelDataGetValue = (HouseOrderBody) viewModelData.getValue();
        }
        // With no view model or no order value, orderType stays 0 and the field strings stay null,
        // so the edits are emptied.
        int orderType = 0;
        if (viewModelDataGetValue != null) {
            orderType = viewModelDataGetValue.getOrderType();
            viewModelDataGetValueDetailHouseInfo = viewModelDataGetValue.getDetailHouseInfo();
            viewModelDataGetValueMobile = viewModelDataGetValue.getMobile();
            viewModelDataGetValueEstateName = viewModelDataGetValue.getEstateName();
            viewModelDataGetValueContact = viewModelDataGetValue.getContact();
        }
        // Rent is chosen only when the order's type equals the Rent enum value; every other type
        // value takes the sell branch.
        isRentType = orderType == orderTypeRent;
        if ((dirtyFlags & 0x7L) != 0) {
            // marks which of the rent / sell title texts has to be read below
            if (isRentType) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
        }
        // Unit and price labels are fixed literals chosen by the same rent test.
        unitLabel = isRentType ? "\u5143/\u6708" : "\u4e07";
        priceTitle = isRentType ? "\u671f\u671b\u79df\u91d1" : "\u671f\u671b\u552e\u4ef7";
    }
    // Only the enum text whose bit was added is fetched, and the other stays null: for a rent
    // order only 0x10 was added, so the sell text is skipped and orderTitle takes the rent text.
    String orderTypeSellGetChinese = (dirtyFlags & 0x8L) != 0 ? Constant.HouseOrderTypeEnum.Sell.getChinese() : null;
    String orderTypeRentGetChinese = (dirtyFlags & 0x10L) != 0 ? Constant.HouseOrderTypeEnum.Rent.getChinese() : null;
    String orderTitle = null;
    if ((dirtyFlags & 0x7L) != 0) {
        orderTitle = isRentType ? orderTypeRentGetChinese : orderTypeSellGetChinese;
    }
    // Views are written only when the order or view model changed; the adapter's setText skips
    // text equal to what the view already shows, so writing back a value that just came from
    // typing leaves the view untouched.
    if ((dirtyFlags & 0x7L) != 0) {
        this.titleBar.setTitle(orderTitle);
        TextViewBindingAdapter.setText(this.estateNameEdit, viewModelDataGetValueEstateName);
        TextViewBindingAdapter.setText(this.detailEdit, viewModelDataGetValueDetailHouseInfo);
        TextViewBindingAdapter.setText(this.priceLabel, priceTitle);
        TextViewBindingAdapter.setText(this.unitLabel, unitLabel);
        TextViewBindingAdapter.setText(this.contactEdit, viewModelDataGetValueContact);
        TextViewBindingAdapter.setText(this.mobileEdit, viewModelDataGetValueMobile);
    }
    // 0x4 comes only from invalidateAll, so the watchers are attached on the first rebind after
    // construction and after each later invalidateAll, not on every data change.
    if ((dirtyFlags & 0x4L) != 0) {
        // Only the last argument is given, so each watcher just calls the matching inverse
        // listener when the text changes.
        TextViewBindingAdapter.setTextWatcher(this.estateNameEdit, null, null, null, this.estateNameWatcher);
        TextViewBindingAdapter.setTextWatcher(this.detailEdit, null, null, null, this.detailWatcher);
        TextViewBindingAdapter.setTextWatcher(this.contactEdit, null, null, null, this.contactWatcher);
        TextViewBindingAdapter.setTextWatcher(this.mobileEdit, null, null, null, this.mobileWatcher);
    }
  }
  /**
   * Reads the edit's text and stores it in the current HouseOrderBody through its setter instead
   * of setting a new LiveData value; if the view model, its LiveData or the value is null, the
   * text is dropped.
   */
  private InverseBindingListener estateNameWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.data.estateName
          String callbackArg_0 = TextViewBindingAdapter.getTextString(estateNameEdit);
          RentCellViewModel viewModel = RentCellBinding2.this.viewModel;
          boolean viewModelDataJavaLangObjectNull = (viewModel) != (null);
          if (viewModelDataJavaLangObjectNull) {
              LiveData viewModelData = viewModel.getHouseOrderData();
              boolean viewModelDataJavaLangObjectNull_1 = (viewModelData) != (null);
              if (viewModelDataJavaLangObjectNull_1) {
                  HouseOrderBody viewModelDataValue = (HouseOrderBody) viewModelData.getValue();
                  boolean viewModelDataValueJavaLangObjectNull = (viewModelDataValue) != (null);
                  if (viewModelDataValueJavaLangObjectNull) {
                      viewModelDataValue.setEstateName(callbackArg_0);
                  }
              }
          }
      }
  };
  /**
   * Same path as estateNameWatcher, writing detailEdit's text into the order's detail house info.
   */
  private InverseBindingListener detailWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.data.detailHouseInfo
          String callbackArg_0 = TextViewBindingAdapter.getTextString(detailEdit);
          RentCellViewModel viewModel = RentCellBinding2.this.viewModel;
          boolean viewModelDataJavaLangObjectNull = (viewModel) != (null);
          if (viewModelDataJavaLangObjectNull) {
              LiveData viewModelData = viewModel.getHouseOrderData();
              boolean viewModelDataJavaLangObjectNull_1 = (viewModelData) != (null);
              if (viewModelDataJavaLangObjectNull_1) {
                  HouseOrderBody viewModelDataValue = (HouseOrderBody) viewModelData.getValue();
                  boolean viewModelDataValueJavaLangObjectNull = (viewModelDataValue) != (null);
                  if (viewModelDataValueJavaLangObjectNull) {
                      viewModelDataValue.setDetailHouseInfo(callbackArg_0);
                  }
              }
          }
      }
  };
  /**
   * Same path as estateNameWatcher, writing contactEdit's text into the order's contact.
   */
  private InverseBindingListener contactWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.data.contact
          String callbackArg_0 = TextViewBindingAdapter.getTextString(contactEdit);
          RentCellViewModel viewModel = RentCellBinding2.this.viewModel;
          boolean viewModelDataJavaLangObjectNull = (viewModel) != (null);
          if (viewModelDataJavaLangObjectNull) {
              LiveData viewModelData = viewModel.getHouseOrderData();
              boolean viewModelDataJavaLangObjectNull_1 = (viewModelData) != (null);
              if (viewModelDataJavaLangObjectNull_1) {
                  HouseOrderBody viewModelDataValue = (HouseOrderBody) viewModelData.getValue();
                  boolean viewModelDataValueJavaLangObjectNull = (viewModelDataValue) != (null);
                  if (viewModelDataValueJavaLangObjectNull) {
                      viewModelDataValue.setContact(callbackArg_0);
                  }
              }
          }
      }
  };
  /**
   * Same path as estateNameWatcher, writing mobileEdit's text into the order's mobile.
   */
  private InverseBindingListener mobileWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.data.mobile
          String callbackArg_0 = TextViewBindingAdapter.getTextString(mobileEdit);
          RentCellViewModel viewModel = RentCellBinding2.this.viewModel;
          boolean viewModelDataJavaLangObjectNull = (viewModel) != (null);
          if (viewModelDataJavaLangObjectNull) {
              LiveData viewModelData = viewModel.getHouseOrderData();
              boolean viewModelDataJavaLangObjectNull_1 = (viewModelData) != (null);
              if (viewModelDataJavaLangObjectNull_1) {
                  HouseOrderBody viewModelDataValue = (HouseOrderBody) viewModelData.getValue();
                  boolean viewModelDataValueJavaLangObjectNull = (viewModelDataValue) != (null);
                  if (viewModelDataValueJavaLangObjectNull) {
                      viewModelDataValue.setMobile(callbackArg_0);
                  }
              }
          }
      }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
