/*
 * Gives typed access to four views of R.layout.fragment_complaint and holds a bindable
 * ComplaintViewModel for subclasses to apply. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and casts the result to this type. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.feedback.complaint.viewmodel.ComplaintViewModel;

import org.brarivio.happyvalley.R;

public abstract class ComplaintBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final Button submitButton;

  @Bindable
  protected ComplaintViewModel viewModel;

  /**
   * Of the views passed in, only the title, container, input and submit button are kept; the root
   * and the observed-field count go to ViewDataBinding.
   */
  protected ComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView titleText, ConstraintLayout containerLayout,
      ConstraintLayout contentLayout, ConstraintLayout rootLayout, EditText inputEdit,
      Button submitButton, TextView submitButton2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.inputEdit = inputEdit;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable ComplaintViewModel viewModel);

  @NonNull
  public static ComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent; same as the two-argument form with the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, while a non-null root still
    // supplies layout params.
    return (ComplaintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_complaint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout root's declared layout params are not resolved against any
    // container.
    return (ComplaintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_complaint, null, false, component);
  }
}
