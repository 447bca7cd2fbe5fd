/*
 * Holds typed references to the message detail layout's views, including a nested header binding,
 * plus a bindable MessageDetail. Instances are created by inflating that layout: the public
 * inflate overloads add the default binding component and delegate to inflateWithParent or
 * inflateNoParent, which call ViewDataBinding.inflateInternal and cast the result to this type.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.msg.MessageDetail;
import org.brarivio.happyvalley.R;

public abstract class MessageItemBinding extends ViewDataBinding {
  @Bindable
  protected MessageDetail message;

  /**
   * A binding of an included layout rather than a plain view, so the header's own views are
   * reached through it.
   */
  @NonNull
  public final IncludeBarBinding header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBarBinding header, TextView titleText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  /**
   * Implemented by the concrete binding for this layout; a null message is accepted.
   */
  public abstract void setMessage(@Nullable MessageDetail message);

  @Deprecated
  @NonNull
  public static MessageItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (MessageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_msg_detail, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MessageItemBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a
    // container.
    return (MessageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_msg_detail, null, false, bindingComponent);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
