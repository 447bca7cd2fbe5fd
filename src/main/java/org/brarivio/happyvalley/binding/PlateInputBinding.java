/*
 * Declares the data-binding type for fragment_car_public, exposing a plate InputView, two buttons,
 * a keyboard container and the root ConstraintLayout as final fields. Every inflate overload
 * reaches ViewDataBinding.inflateInternal, which returns the concrete binding for that layout. The
 * non-deprecated pair fills in DataBindingUtil's default component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.parkingwang.keyboard.view.InputView;

import org.brarivio.happyvalley.R;

public abstract class PlateInputBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final LinearLayout keyboardContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Views arrive already resolved by the concrete binding, in parameter order, which differs from
   * the field order above.
   */
  protected PlateInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputView inputView, ImageView inputBackground, Button confirmButton,
      ConstraintLayout rootLayout, Button cancelButton, LinearLayout keyboardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputView = inputView;
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.keyboardContainer = keyboardContainer;
  }

  @NonNull
  @Deprecated
  public static PlateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot are handed through unchanged, so with true the inflated layout is
    // added to root during inflation.
    return ViewDataBinding.<PlateInputBinding>inflateInternal(inflater, R.layout.fragment_car_public,
        root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlateInputBinding>inflateInternal(inflater, R.layout.fragment_car_public,
        null, false, component);
  }

  @NonNull
  public static PlateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlateInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
