/*
 * Binds the repair record screen's RecyclerView to a RecordViewModel and keeps the list in step
 * with the model's LiveData of RepairInfo records. setModel stores the model and sets bit 0x2.
 * executeBindings then reads the model's click callback and records LiveData, registers that
 * LiveData in observer slot 0, and hands the current list to ExtensionKt.bindAdapter. When the
 * LiveData emits, onFieldChange sets bit 0x1 and the runtime rebinds, so the adapter gets the new
 * list; invalidateAll sets 0x4 for a full pass.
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

import com.example.skuo.yuezhan.entity.feedback.RepairInfo;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.feedback.repair.viewmodel.RecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import org.brarivio.happyvalley.R;

public class RepairRecordBinding2 extends RepairRecordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts
      sIncludes = null;

  @Nullable
  // @formatter:off
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1, the RecyclerView, is missing here because it is found through its binding tag. Slot
    // 0 is the root, giving six slots in all.
    sViewsWithIds.put(R.id.constraintLayout2, 2);
    sViewsWithIds.put(R.id.back_imageButton, 3);
    sViewsWithIds.put(R.id.title_textView, 4);
    sViewsWithIds.put(R.id.mRefreshLayout, 5);
  }
  // @formatter:on
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;
  public RepairRecordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RepairRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 1 reserves the single observer slot used for the records LiveData.
    super(bindingComponent, root, 1
        , (ImageButton) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (RecyclerView) bindings[1]
        , (SmartRefreshLayout) bindings[5]
        , (TextView) bindings[4]
        );

    // Clears the tags of the views captured from the bindings array.
    this.recyclerView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x4 lies outside the 0x1 and 0x2 bits that the LiveData and the model set. The 0x7 mask in
      // executeBindings covers all three, so any of them causes a full adapter update.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the model variable's ID; any other ID returns false.
    if (11 == variableId) {
      setModel((RecordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public void setModel(@Nullable RecordViewModel Model) {
    // Stores into the inherited recordModel field that executeBindings reads.
    this.recordModel = Model;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Lets callbacks registered on this binding see the model change before the rebind is
    // scheduled.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field; executeBindings registers the model's records
        // LiveData in it.
        return onRecordsChanged((androidx.lifecycle.MutableLiveData<List<RepairInfo>>) object, fieldId);
    }
    return false;
  }
  private boolean onRecordsChanged(androidx.lifecycle.MutableLiveData<List<RepairInfo>> object, int fieldId) {
    // fieldId 0 means the whole observed value changed. Any other field ID is ignored and returns
    // false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the flags under one lock, so changes that arrive during this pass set bits
    // for the next rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RecordViewModel dataModel = this.recordModel;
    List<RepairInfo> dataRecords = null;
    kotlin.jvm.functions.Function2<Integer, Object, kotlin.Unit> dataClickCallback = null;

    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<List<RepairInfo>> dataModelRecords = null;

      // A null model leaves both the callback and the LiveData null, which also clears the slot 0
      // registration below.
      if (dataModel != null) {
        // read dataModel.click_callback
        dataClickCallback = dataModel.getRecordCallback();
        // read dataModel.records
        dataModelRecords = dataModel.getRepairRecordData();
      }

      // Registering on every pass moves observation to the current model's LiveData. After
      // setModel, the old model's records no longer trigger rebinds.
      updateLiveDataRegistration(0, dataModelRecords);

      // getValue is null until the LiveData has been given a value, and in that case the adapter
      // receives null.
      if (dataModelRecords != null) {
        // read dataModel.records.getValue()
        dataRecords = dataModelRecords.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Passes the list, the item_repair_record row layout and the model's click callback. The
      // remaining adapter options are null and false.
      ExtensionKt.bindAdapter(this.recyclerView, dataRecords, R.layout.item_repair_record, null, null, null, dataClickCallback, false);
    }
  }
}
