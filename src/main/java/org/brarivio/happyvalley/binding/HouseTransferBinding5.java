/*
 * Exposes the title bar, RecyclerView and submit button of the fragment_house_info layout together
 * with a bindable HouseTransferModel slot. The static inflate methods all reach inflateInternal
 * with that layout id and cast the result, and a concrete subclass supplies setHouseTransfer.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class HouseTransferBinding5 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final Button submitButton;

  @Bindable
  protected HouseTransferModel houseTransfer;

  /**
   * Views arrive positionally as title bar, list, then button; _localFieldCount tells the base
   * class how many observable fields the subclass tracks.
   */
  protected HouseTransferBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar titleBar, RecyclerView recyclerView, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  public abstract void setHouseTransfer(@Nullable HouseTransferModel houseTransfer);

  @NonNull
  public static HouseTransferBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root and attachToRoot go straight through to
    // inflation.
    return inflateWithGroup(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HouseTransferBinding5 inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach getRoot() itself.
    return inflateWithoutGroup(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseTransferBinding5 inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on fragment_house_info being mapped to a subclass of this type.
    return (HouseTransferBinding5)inflateInternal(inflater, R.layout.fragment_house_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HouseTransferBinding5 inflateWithoutGroup(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HouseTransferBinding5)inflateInternal(inflater, R.layout.fragment_house_info, null, false, component);
  }
}
