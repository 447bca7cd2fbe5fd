/*
 * Holds the views of the activity_volunteer_order_list layout: an empty-state view, a title bar, a
 * RecyclerView and a SmartRefreshLayout. Every static inflate method ends in inflateInternal with
 * that layout id. They differ only in parent, attach flag and binding component. A concrete
 * subclass fills the public view fields through the protected constructor.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.example.skuo.yuezhan.widget.EmptyData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

public abstract class ProjectListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyData emptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * The constructor's argument order (emptyData, titleBar, recyclerView, refreshLayout) differs
   * from the order of the field declarations, so subclasses must pass views by this parameter
   * order.
   */
  protected ProjectListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyData emptyData, CustomTitleBar titleBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyData = emptyData;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ProjectListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil.
    return inflateLegacyDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectListFragmentBinding inflateLegacyDefault(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with no attach gives a detached tree, whose root layout params are not
    // resolved against a container.
    return inflateInternal(inflater, R.layout.activity_volunteer_order_list, (ViewGroup) null, false, bindingComponent);
  }

  @NonNull
  public static ProjectListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent should be non-null.
    return inflateLegacy(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectListFragmentBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.activity_volunteer_order_list, parent, attachToParent, bindingComponent);
  }
}
