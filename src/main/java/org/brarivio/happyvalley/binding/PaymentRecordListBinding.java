/*
 * Binds a payment-record list layout to a PaymentRecordViewModel and fills its RecyclerView from
 * the view model's LiveData of records. Setting the view model, or a change in the observed
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then reads and clears
 * the flags under the lock, re-registers the LiveData in slot 0 and hands the current list to
 * ExtensionKt.bindAdapter. The constructor maps views into a six-slot array and calls
 * invalidateAll so the first pass runs.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.payment.PaymentRecord;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.payment.newpack.viewmodel.PaymentRecordViewModel;
import com.example.skuo.yuezhan.widget.EmptyData;

import java.util.List;

import org.brarivio.happyvalley.R;

public class PaymentRecordListBinding extends PaymentRecordBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps four view IDs to slots 2 to 5 of the array built by mapBindings. Slots 0 and 1 are cast
   * to the root and the list in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.add, 2);
    sViewsWithIds.put(R.id.add_layout, 3);
    sViewsWithIds.put(R.id.add_text, 4);
    sViewsWithIds.put(R.id.empty_layout, 5);
  }

  /**
   * Bit 0x1 marks a records LiveData change, 0x2 a new view model and 0x4 a full invalidation.
   * Starting at -1 leaves every bit set until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final RecyclerView recyclerView;

  public PaymentRecordListBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
    // Six slots: index 0 is the root, 1 the list, and 2 to 5 the ID-mapped views.
    this(bindings, root, mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
  }

  private PaymentRecordListBinding(DataBindingComponent bindings, View root, Object[] bindingFields) {
    super(bindings, root, 1
        , (ImageButton) bindingFields[3]
        , (ConstraintLayout) bindingFields[2]
        , (EmptyData) bindingFields[5]
        , (TextView) bindingFields[4]
        );
    this.rootLayout = (ConstraintLayout) bindingFields[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindingFields[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * Slot 0 is the records LiveData registered in executeBindings; every other slot reports no
   * change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 /* records */ :
        return onRecordsChanged((androidx.lifecycle.MutableLiveData<List<PaymentRecord>>) object, fieldId);
    }
    return false;
  }
  private boolean onRecordsChanged(androidx.lifecycle.MutableLiveData<List<PaymentRecord>> Records, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the whole-value change; marking 0x1 makes the next executeBindings reread the
      // list.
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
  public boolean setVariable(int variableId, @Nullable Object variable){
    switch(variableId) {
      // Variable ID 7 is the view model; any other ID is rejected with false.
      case 7: {
        setViewModel((PaymentRecordViewModel) variable);
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PaymentRecordViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // The 0x2 bit is set before the rebind request, so the scheduled executeBindings sees the
    // change.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x4 alone still matches the 0x7 mask, so a full pass runs.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes arriving during the pass set fresh bits and
      // trigger another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.example.skuo.yuezhan.module.payment.newpack.viewmodel.PaymentRecordViewModel viewModel = this.viewModel;
    List<PaymentRecord> recordsGetValue = null;
    LiveData<List<PaymentRecord>> recordsValue = null;

    // The 0x7 mask covers all three bits, so any dirty state recomputes the list, e.g. flags 0x2
    // after setViewModel.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.records
          recordsValue = viewModel.getPaymentRecordData();
        }
        // Called even with null, so a previous view model's LiveData stops being observed when the
        // view model is cleared or replaced.
        updateLiveDataRegistration(0, recordsValue);

        if (recordsValue != null) {
          // read viewModel.records.getValue()
          recordsGetValue = recordsValue.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // With a null view model or an empty LiveData, recordsGetValue stays null and that null is
      // what bindAdapter receives.
      ExtensionKt.bindAdapter(this.recyclerView, recordsGetValue, R.layout.item_payment_record, null, null, null, null, false);
    }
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
}
