/*
 * Abstract data-binding base for R.layout.fragment_payment_record that exposes the empty-state
 * view and a bindable PaymentRecordViewModel. Each static inflate method ends in
 * ViewDataBinding.inflateInternal, which returns the binding registered for that layout. The two
 * non-deprecated overloads only supply DataBindingUtil.getDefaultComponent() as the component and
 * delegate to the deprecated ones.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.payment.newpack.viewmodel.PaymentRecordViewModel;
import com.example.skuo.yuezhan.widget.EmptyData;
import org.brarivio.happyvalley.R;

public abstract class PaymentRecordBinding2 extends ViewDataBinding {

  @NonNull
  public final EmptyData emptyView;

  /**
   * Assigned through the abstract setViewModel. It may be null.
   */
  @Bindable
  protected PaymentRecordViewModel viewModel;

  /**
   * Only emptyView is kept. The action bar, title include and payment text arguments are accepted
   * but not stored here.
   */
  protected PaymentRecordBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionBar, ConstraintLayout includeTitle, EmptyData emptyView,
      TextView paymentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
  }

  public abstract void setViewModel(@Nullable PaymentRecordViewModel viewModel);

  @Deprecated
  @NonNull
  public static PaymentRecordBinding2 inflateDeprecatedWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the layout is bound to some other binding class.
    return (PaymentRecordBinding2)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_payment_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaymentRecordBinding2 inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so no parent layout params apply to the inflated root.
    return (PaymentRecordBinding2)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_payment_record, null, false, component);
  }

  @NonNull
  public static PaymentRecordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not have to supply one.
    return inflateDeprecatedWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentRecordBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

}
