/*
 * Declares the data-binding type for fragment_house_property_info, with four views exposed as
 * final fields and a HouseTransferModel set through an abstract setter. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, which creates the concrete binding for that layout. The
 * two non-deprecated overloads only supply DataBindingUtil's default component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public abstract class HouseTransferBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Receives views already found by the concrete binding. The rootLayout argument is stored as
   * containerLayout, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected HouseTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, CustomTitleBar titleBar, ImageView imageView, TextView textView1,
      TextView textView2, TextView textView3, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.imageView = imageView;
    this.containerLayout = rootLayout;
  }

  /**
   * Abstract, so its effect is defined by whichever concrete subclass inflateInternal returns; a
   * null model is allowed by the signature.
   */
  public abstract void setModel(@Nullable HouseTransferModel model);

  @NonNull
  @Deprecated
  public static HouseTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HouseTransferBinding>inflateInternal(inflater,
        R.layout.fragment_house_property_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HouseTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HouseTransferBinding>inflateInternal(inflater,
        R.layout.fragment_house_property_info, null, false, component);
  }

  @NonNull
  public static HouseTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form with the default component, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HouseTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
