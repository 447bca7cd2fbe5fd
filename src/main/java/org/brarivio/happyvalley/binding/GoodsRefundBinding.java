/*
 * Abstract data-binding base for the goods order refund layout. It holds a final reference to each
 * view it exposes and a protected, bindable view model slot, and leaves writing that variable to a
 * concrete subclass. Callers get an instance through the static inflate methods. These inflate
 * R.layout.activity_goods_order_refund through ViewDataBinding.inflateInternal and cast the
 * result, so the binding the runtime creates for that layout must extend this type. The public
 * inflate overloads fill in DataBindingUtil's default component and delegate to the deprecated
 * variants.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.market.goodsRefund.goodsOrderRefund.GoodsRefundViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class GoodsRefundBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout formLayout;

  /**
   * Holds the model last given to setViewModel, and stays null until one is set. It is protected
   * so a subclass can read it when writing views.
   */
  @Bindable
  protected GoodsRefundViewModel viewModel;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submitButton;

  /**
   * Receives views the subclass has already located and copies them into the public fields.
   * _localFieldCount is passed up so the base class can size its observer slots.
   */
  protected GoodsRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, EditText reasonInput, LinearLayout cl2, LinearLayout cl3,
      TextView label, ConstraintLayout formLayout, CustomTitleBar titleBar, View tr, EditText remarkInput,
      ImageView iconView, ConstraintLayout leftContainer, TextView valueText, TextView hintText,
      TextView detailText, TextView tipText, RecyclerView recyclerView, TextView rightContainer,
      TextView typeText, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.reasonInput = reasonInput;
    // leftContainer and rightContainer are filled from the cl2 and cl3 arguments, not from the
    // constructor parameters with the same names.
    this.leftContainer = cl2;
    this.rightContainer = cl3;
    this.label = label;
    this.formLayout = formLayout;
    this.titleBar = titleBar;
    this.remarkInput = remarkInput;
    this.iconView = iconView;
    this.valueText = valueText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.tipText = tipText;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  /**
   * Implemented by a concrete subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable GoodsRefundViewModel viewModel);

  @NonNull
  @Deprecated
  public static GoodsRefundBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the refund layout and casts whatever binding the data binding runtime produced for
    // it. root and attachToRoot behave as in LayoutInflater.inflate, and component is handed to
    // the binding for custom adapters.
    return (GoodsRefundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_order_refund, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GoodsRefundBinding inflateNoRoot(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so the returned root has no container layout parameters and
    // is not attached anywhere.
    return (GoodsRefundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_order_refund, null, false, component);
  }

  @NonNull
  public static GoodsRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so bindings built here match those created
    // through DataBindingUtil directly.
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant, also using the default component.
    return inflateNoRoot(inflater, DataBindingUtil.getDefaultComponent());
  }
}
