/*
 * Binds an IdcardModel's LiveData values to text views, and two-way to two edit fields.
 * setIdcardModel stores the model and marks a dirty bit. LiveData changes arrive through
 * onFieldChange, which maps each of the four registered sources to its own bit. executeBindings
 * takes and clears the bits under the lock, then re-reads and re-registers only the sources whose
 * bits are set and pushes their values into views. Text typed into the two edits flows back
 * through the inverse listeners into the IdCardParam held by the model's LiveData.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.example.skuo.yuezhan.entity.users.IdCardParam;
import com.example.skuo.yuezhan.module.idcard.IdcardModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public class IdcardBindingImpl extends IdcardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  // writes the edited text back into the model's id card number
  @NonNull
  private InverseBindingListener nameInverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads nameEdit's current text and stores it as the id card number, the same field
      // executeBindings loads into nameEdit, so the round trip stays on one value.
      String callbackArg0 = TextViewBindingAdapter.getTextString(nameEdit);
      IdcardModel model = idcardModel;
      // Any link of the chain may be null (no model yet, no LiveData, or no value yet); the typed
      // text is then dropped, not stored.
      if (model != null) {
        LiveData idCardParamData = model.getIdCardParam();
        if (idCardParamData != null) {
          IdCardParam idCardParam = (IdCardParam) idCardParamData.getValue();
          if (idCardParam != null) {
            idCardParam.setIdCardNo(callbackArg0);
          }
        }
      }
    }
  };
  // writes the edited text back into the model's real name
  @NonNull
  private InverseBindingListener realNameInverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Same path as the listener above, but for idNumberEdit, which executeBindings fills from
      // the real name.
      String callbackArg0 = TextViewBindingAdapter.getTextString(idNumberEdit);
      IdcardModel model = idcardModel;
      if (model != null) {
        LiveData idCardParamData = model.getIdCardParam();
        if (idCardParamData != null) {
          IdCardParam idCardParam = (IdCardParam) idCardParamData.getValue();
          if (idCardParam != null) {
            idCardParam.setRealName(callbackArg0);
          }
        }
      }
    }
  };
  /**
   * Bit layout: 0x1 param, 0x2 title, 0x4 join time, 0x8 phone, 0x10 model, 0x20 full invalidate.
   * Starts with all bits set, so a rebind is pending from construction.
   */
  private long dirtyFlags = -1;

  static {
    viewIdMap.put(R.id.customTitleBar, 7);
    viewIdMap.put(R.id.avatar, 8);
    viewIdMap.put(R.id.uploadIdcardFront, 9);
    viewIdMap.put(R.id.textView52, 10);
    viewIdMap.put(R.id.textView53, 11);
    viewIdMap.put(R.id.front_card_image_box, 12);
    viewIdMap.put(R.id.front_card_image, 13);
    viewIdMap.put(R.id.front_card_image_delete, 14);
    viewIdMap.put(R.id.uploadIdcardBack, 15);
    viewIdMap.put(R.id.textView54, 16);
    viewIdMap.put(R.id.textView55, 17);
    viewIdMap.put(R.id.back_card_image_box, 18);
    viewIdMap.put(R.id.back_card_image, 19);
    viewIdMap.put(R.id.back_card_image_delete, 20);
  }

  public IdcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIdMap));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 11 is also the property id announced in setIdcardModel; any other id returns
    // false.
    if (11 == variableId) {
      setIdcardModel((IdcardModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIdcardModel(@Nullable IdcardModel idcardModel) {
    this.idcardModel = idcardModel;
    synchronized(this) {
      // 0x10 marks the model itself as changed, and it is part of every group mask in
      // executeBindings, so a new model re-reads all four LiveData sources.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags. 0x20 belongs to every group mask (0x31, 0x32, 0x34,
      // 0x38), so a full invalidate refreshes every view and also attaches the text watchers.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 param, 1
    // title, 2 join time, 3 phone. Unknown slots return false so no rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onParamChanged((androidx.lifecycle.MutableLiveData<IdCardParam>) object, fieldId);
      case 1 :
        return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 2 :
        return onJoinTimeChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 3 :
        return onPhoneChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onParamChanged(androidx.lifecycle.MutableLiveData<IdCardParam> liveData, int fieldId) {
    // Only fieldId 0, meaning the LiveData value as a whole changed, sets the bit; returning true
    // tells the base class to schedule a rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onJoinTimeChanged(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a change that arrives while views are being
    // updated sets fresh bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    IdcardModel model = this.idcardModel;
    String realName;
    String idCardNo;
    String titleValue;
    String joinTimeText;
    String phoneValue;

    // 0x3f is the union of all six bits. If none is set, every value stays null and no setter
    // below runs, since each setter is guarded by its own mask.
    if ((dirtyFlags & 0x3fL) != 0) {
      // Example: a title change alone gives flags 0x2, and 0x2 & 0x31 is 0, so the param is
      // skipped and only the 0x32 block runs. A new model (0x10) matches all four masks.
      if ((dirtyFlags & 0x31L) != 0) {
        LiveData idCardParamData;
        if (model != null) {
          idCardParamData = model.getIdCardParam();
        } else {
          idCardParamData = null;
        }
        // Re-registering slot 0 moves the observer to the new LiveData when the model changed, and
        // drops it when the source is null.
        updateLiveDataRegistration(0, idCardParamData);
        IdCardParam idCardParam;
        if (idCardParamData != null) {
          idCardParam = (IdCardParam) idCardParamData.getValue();
        } else {
          idCardParam = null;
        }
        if (idCardParam != null) {
          realName = idCardParam.getRealName();
          idCardNo = idCardParam.getIdCardNo();
        } else {
          idCardNo = null;
          realName = null;
        }
      } else {
        idCardNo = null;
        realName = null;
      }

      if ((dirtyFlags & 0x32L) != 0) {
        LiveData titleData;
        if (model != null) {
          titleData = model.getTitle();
        } else {
          titleData = null;
        }
        updateLiveDataRegistration(1, titleData);
        if (titleData != null) {
          titleValue = (String) titleData.getValue();
        } else {
          titleValue = null;
        }
      } else {
        titleValue = null;
      }

      if ((dirtyFlags & 0x34L) != 0) {
        LiveData joinTimeData;
        if (model != null) {
          joinTimeData = model.getJoinTime();
        } else {
          joinTimeData = null;
        }
        updateLiveDataRegistration(2, joinTimeData);
        // Builds the label text by putting a fixed prefix in front of the join time value.
        joinTimeText = "加入时间：" + (joinTimeData != null ? (String) joinTimeData.getValue() : null);
      } else {
        joinTimeText = null;
      }

      if ((dirtyFlags & 0x38L) != 0) {
        LiveData phoneData;
        if (model != null) {
          phoneData = model.getPhone();
        } else {
          phoneData = null;
        }
        updateLiveDataRegistration(3, phoneData);
        if (phoneData != null) {
          phoneValue = (String) phoneData.getValue();
        } else {
          phoneValue = null;
        }
      } else {
        phoneValue = null;
      }
    } else {
      phoneValue = null;
      idCardNo = null;
      realName = null;
      titleValue = null;
      joinTimeText = null;
    }

    if ((dirtyFlags & 0x31L) != 0) {
      // nameEdit shows the id card number and idNumberEdit the real name, the same pairing the
      // inverse listeners write back.
      TextViewBindingAdapter.setText(this.nameEdit, idCardNo);
      TextViewBindingAdapter.setText(this.idNumberEdit, realName);
    }
    // 0x20 is only set by invalidateAll, so the text watchers are attached once
    if ((dirtyFlags & 0x20L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameInverseListener);
      TextViewBindingAdapter.setTextWatcher(this.idNumberEdit, null, null, null, realNameInverseListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // Both labels receive the same title value.
      TextViewBindingAdapter.setText(this.nameLabel, titleValue);
      TextViewBindingAdapter.setText(this.genderLabel, titleValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(this.nationLabel, phoneValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.addressLabel, joinTimeText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  private IdcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 4 matches the four LiveData slots. Slot 0 is the root, slots 1 to 6
    // are the bound views, and slots 7 to 20 come from viewIdMap, 21 in all.
    super(bindingComponent, root, 4, (LinearLayout) bindings[0], (ImageView) bindings[8],
        (ImageView) bindings[19], (ConstraintLayout) bindings[18], (ImageButton) bindings[20],
        (CustomTitleBar) bindings[7], (ImageView) bindings[13], (ConstraintLayout) bindings[12],
        (ImageButton) bindings[14], (EditText) bindings[6], (EditText) bindings[5],
        (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1],
        (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[11],
        (TextView) bindings[16], (TextView) bindings[17], (ConstraintLayout) bindings[15],
        (ConstraintLayout) bindings[9]);
    // Clears the tags on the root and on the six bound views once mapBindings has resolved them.
    this.contentLayout.setTag(null);
    this.nameEdit.setTag(null);
    this.idNumberEdit.setTag(null);
    this.nameLabel.setTag(null);
    this.genderLabel.setTag(null);
    this.nationLabel.setTag(null);
    this.addressLabel.setTag(null);
    setRootTag(root);
    // Runs last, so the first executeBindings sees every view field assigned.
    invalidateAll();
  }
}
