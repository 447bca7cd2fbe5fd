/*
 * Gives typed access to a title bar and two EditText inputs in the fragment_house_emergency
 * layout. It also holds a bindable HouseTransferModel. A subclass stores the views through the
 * protected constructor and implements setViewModel. The static inflate overloads create that
 * subclass; the short ones add DataBindingUtil's default component before calling the forms that
 * go through inflateInternal.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;

public abstract class HouseTransferBinding3 extends ViewDataBinding {
  // views
  @NonNull
  public final EditText firstInput;
  @NonNull
  public final EditText secondInput;
  @NonNull
  public final CustomTitleBar titleBar;

  // variables
  @Bindable
  protected HouseTransferModel viewModel;

  /**
   * The three views are kept in final fields, and localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected HouseTransferBinding3(Object bindingComponent, View root, int localFieldCount,
      CustomTitleBar titleBar, EditText firstInput, EditText secondInput) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  public abstract void setViewModel(@Nullable HouseTransferModel viewModel);

  @NonNull
  public static HouseTransferBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HouseTransferBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached until the caller adds it
    // somewhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseTransferBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_house_emergency maps to a subclass of this type.
    return (HouseTransferBinding3)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.fragment_house_emergency, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HouseTransferBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout and cast as the form above, with a null parent and no attachment.
    return (HouseTransferBinding3)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.fragment_house_emergency, null, false, component);
  }
}
