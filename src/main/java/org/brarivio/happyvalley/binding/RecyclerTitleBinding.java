/*
 * Abstract data-binding base for R.layout.activity_coupon_goods_list that exposes its
 * RecyclerView, custom title bar and message text view. All four inflate methods end in
 * ViewDataBinding.inflateInternal, which builds the tree and returns the binding for that layout.
 * The plain overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView messageView;

  /**
   * _localFieldCount goes to the superclass unchanged. All three views are stored exactly as they
   * are passed in.
   */
  protected RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomTitleBar titleBar, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.messageView = messageView;
  }

  @Deprecated
  @NonNull
  public static RecyclerTitleBinding inflateDeprecatedWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the layout maps to some other binding class.
    return (RecyclerTitleBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_coupon_goods_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerTitleBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params apply.
    return (RecyclerTitleBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_coupon_goods_list, null, false, component);
  }

  @NonNull
  public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers need not pass one.
    return inflateDeprecatedWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

}
