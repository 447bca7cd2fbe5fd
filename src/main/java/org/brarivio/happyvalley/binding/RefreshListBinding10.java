/*
 * Exposes the title bar, EmptyData view, RecyclerView and SmartRefreshLayout of the
 * visitor_list_fragment layout as final fields. A subclass passes them in through the protected
 * constructor. The static inflate overloads create that subclass; the short ones add
 * DataBindingUtil's default component and forward to the forms that call inflateInternal with this
 * layout.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.example.skuo.yuezhan.widget.EmptyData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding10 extends ViewDataBinding {
  // views
  @NonNull
  public final EmptyData emptyView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Stores each view once. localFieldCount goes to ViewDataBinding for the subclass's observable
   * slots.
   */
  protected RefreshListBinding10(Object bindingComponent, View root, int localFieldCount,
      CustomTitleBar titleBar, EmptyData emptyView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RefreshListBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy joins root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshListBinding10 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding registered for visitor_list_fragment extends
    // RefreshListBinding10, and throws ClassCastException otherwise.
    return (RefreshListBinding10)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.visitor_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RefreshListBinding10)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.visitor_list_fragment, null, false, component);
  }
}
