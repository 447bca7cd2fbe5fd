/*
 * Holds typed references to the visitor generation form's views and a bindable
 * VisitorGenerateViewModel. The views include the name and phone edits and the gender radio group
 * with its two buttons. Instances are created by inflating the visitor generate layout: the public
 * inflate overloads add the default binding component and delegate to inflateWithParent or
 * inflateNoParent. Those call ViewDataBinding.inflateInternal with that layout id and cast the
 * result to this type. View references are fixed at construction, and only the view model can
 * change, through setViewModel.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.visitor.VisitorGenerateViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class VisitorGenerateBinding extends ViewDataBinding {
  @Bindable
  protected VisitorGenerateViewModel viewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton maleButton;

  @NonNull
  public final RadioButton femaleButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field table from
   * it.
   */
  protected VisitorGenerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EditText nameEdit, CustomTitleBar titleBar, RadioGroup genderGroup,
      RadioButton maleButton, RadioButton femaleButton, ImageView qrCodeImage, Button submitButton,
      EditText phoneEdit, LinearLayout formLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nameEdit = nameEdit;
    this.titleBar = titleBar;
    this.genderGroup = genderGroup;
    this.maleButton = maleButton;
    this.femaleButton = femaleButton;
    this.submitButton = submitButton;
    this.phoneEdit = phoneEdit;
    this.formLayout = formLayout;
  }

  /**
   * Implemented by the concrete binding for this layout; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable VisitorGenerateViewModel viewModel);

  @Deprecated
  @NonNull
  public static VisitorGenerateBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding created for this layout extends this class; parent
    // supplies the root's layout params even when attachToParent is false.
    return (VisitorGenerateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.visitor_generate_fragment, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VisitorGenerateBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (VisitorGenerateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.visitor_generate_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static VisitorGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VisitorGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach it.
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
