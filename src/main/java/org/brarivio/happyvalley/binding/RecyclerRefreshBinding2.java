/*
 * Base for the data-binding class of the parking space list layout, exposing its title bar,
 * refresh layout and recycler view as final fields. Every static inflate method goes through
 * ViewDataBinding.inflateInternal with that layout and casts the result. The two non-deprecated
 * overloads supply DataBindingUtil's default component, and the deprecated ones let a caller pass
 * its own.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

public abstract class RecyclerRefreshBinding2 extends ViewDataBinding {

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected RecyclerRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar titleBar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    // _localFieldCount is passed on unchanged, for the base class to track that many observed
    // fields of the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Deprecated
  @NonNull
  public static RecyclerRefreshBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding created for this layout is a subclass of this type.
    return ((RecyclerRefreshBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_space_list, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static RecyclerRefreshBinding2 inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((RecyclerRefreshBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_space_list, null, false, component));
  }

  @NonNull
  public static RecyclerRefreshBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is never attached.
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerRefreshBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
