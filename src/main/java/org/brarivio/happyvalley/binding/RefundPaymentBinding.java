/*
 * Declares the data-binding type for the adapter_item_upload_img_refund item layout. It exposes
 * two image buttons as final fields and holds two protected bindable values, an UploadImageInfo
 * and a UniversalViewHolder, for subclasses to read. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and the non-deprecated ones pass DataBindingUtil's default
 * component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.upload.model.UploadImageInfo;
import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder;

import org.brarivio.happyvalley.R;

public abstract class RefundPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  /**
   * Bindable and protected; this class declares no setter for it or for packHandler.
   */
  @Bindable
  protected UploadImageInfo refundModel;

  @Bindable
  protected UniversalViewHolder packHandler;

  protected RefundPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton leftButton, ImageButton rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @NonNull
  @Deprecated
  public static RefundPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the concrete subclass registered for this layout, with root and attachToRoot passed
    // through unchanged.
    return ViewDataBinding.<RefundPaymentBinding>inflateInternal(inflater,
        R.layout.adapter_item_upload_img_refund, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RefundPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefundPaymentBinding>inflateInternal(inflater,
        R.layout.adapter_item_upload_img_refund, null, false, component);
  }

  @NonNull
  public static RefundPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
