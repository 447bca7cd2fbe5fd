/*
 * Binds a HouseTransferModel to a layout whose two text views show an estate name and a house
 * number taken from the model's house-info LiveData. Setting the model sets bit 1 of a dirty mask,
 * a LiveData change sets bit 0, and invalidateAll sets bit 2, always under the instance lock, and
 * each then asks for a rebind. executeBindings takes and clears the mask. Any set bit makes it
 * re-register the observer on the current LiveData and rewrite both texts from its value.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.houseExchange.ExchangeHuseInfo;
import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.BR;
import org.brarivio.happyvalley.R;

public class HouseTransferBinding6 extends HouseTransferBinding5 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Title bar, recycler view and register button fill slots 3 to 5 and are handed to the parent
    // class; slots 1 and 2 hold the two text views kept here.
    sViewsWithIds.put(R.id.titleBar, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.btnRegister, 5);
  }

  // bit 0: house info, bit 1: houseTransfer, bit 2: all
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView estateName;

  @NonNull
  private final TextView houseNumberText;

  public HouseTransferBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The bindings array has 6 slots, indices 0 through 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HouseTransferBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of LiveData observer slots; only local field 0, the house-info LiveData,
    // is ever registered.
    super(bindingComponent, root, 1
        , (CustomTitleBar) bindings[3]
        , (RecyclerView) bindings[4]
        , (Button) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.estateName = (TextView) bindings[1];
    this.estateName.setTag(null);
    this.houseNumberText = (TextView) bindings[2];
    this.houseNumberText.setTag(null);
    setRootTag(root);
    // invalidate target. all changes
    // trigger re-render for the bound variable.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 alone is inside the 0x7 mask, so the next pass reads the house info again and writes
      // both texts.
      mDirtyFlags = 4; // for forcing update to "all"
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
    // Only ID 11 is accepted; other IDs return false and leave the binding unchanged.
    if (11 == variableId) {
      setHouseTransfer((HouseTransferModel) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHouseTransfer(@Nullable HouseTransferModel houseTransfer) {
    this.houseTransfer = houseTransfer;
    synchronized(this) {
      // Bit 1 marks a new model so the next pass reads the house info again and moves the observer
      // to the new model's LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Case 0 pairs with updateLiveDataRegistration(0, houseInfo) in executeBindings(); the unchecked cast depends on that pairing.
        return onChangeHouseInfo((androidx.lifecycle.MutableLiveData<ExchangeHuseInfo>) object, fieldId);
    }
    // Unknown local field IDs return false, so they do not lead to a rebind.
    return false;
  }
  private boolean onChangeHouseInfo(androidx.lifecycle.MutableLiveData<ExchangeHuseInfo> HouseInfo, int fieldId) {
    // Only a whole-value change (BR._all) sets bit 0; any other field ID is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and zeroed under the lock so a change arriving mid-pass sets bits for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String houseInfoHouseNumber = null;
    LiveData<ExchangeHuseInfo> houseInfo = null;
    String houseInfoEstateName = null;
    HouseTransferModel houseTransfer = this.houseTransfer;
    ExchangeHuseInfo houseInfo1 = null;

    // 0x7 covers all three bits, so every pass that has any bit set does the full read and both
    // writes.
    if ((dirtyFlags & 0x7L) != 0) {
        // read houseTransfer != null ? houseTransfer.HouseInfo : null
        houseInfo = ((houseTransfer) != (null)) ? houseTransfer.getHouseInfo() : null;
        // Registering a null LiveData drops the observer on the previous one, so an old model
        // stops triggering rebinds.
        updateLiveDataRegistration(0, houseInfo);

        // read houseTransfer.HouseInfo.value
        if (houseInfo != null) {
            houseInfo1 = houseInfo.getValue();
        }
        if (houseInfo1 != null) {
            // read houseTransfer.HouseInfo.value.getHouseNumber()
            houseInfoHouseNumber = houseInfo1.getHouseNumber();
            // read houseTransfer.HouseInfo.value.getEstateName()
            houseInfoEstateName = houseInfo1.getEstateName();
        }
    }
    // When the model, LiveData or value is null, both texts are set to null.
    if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estateName, houseInfoEstateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseNumberText, houseInfoHouseNumber);
    }
  }
}
