/*
 * Abstract data-binding class for the activity_rent_cell_main layout, holding a LabelValueBinding,
 * a title bar, an edit text and a button, plus a @Bindable RentCellViewModel. Subclasses supply
 * setViewModel. The static inflate overloads all reach ViewDataBinding.inflateInternal with that
 * layout, and the short ones pass the default binding component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish.RentCellViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class RentCellBinding extends ViewDataBinding {
  @NonNull
  public final LabelValueBinding toolbarLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final Button submitButton;

  @Bindable
  protected RentCellViewModel viewModel;

  protected RentCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelValueBinding toolbarLayout, CustomTitleBar titleBar, EditText inputEditText,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.titleBar = titleBar;
    this.inputEditText = inputEditText;
    this.submitButton = submitButton;
  }

  /**
   * Implemented by the concrete binding; callers set the model here rather than writing the
   * protected field.
   */
  public abstract void setViewModel(@Nullable RentCellViewModel viewModel);

  @NonNull
  public static RentCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RentCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RentCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding created for activity_rent_cell_main is a subclass of
    // this type.
    return (RentCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rent_cell_main, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (RentCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rent_cell_main, null, false, bindingComponent);
  }
}
