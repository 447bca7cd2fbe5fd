/*
 * Abstract data-binding class for the activity_vote_list layout that exposes four views as public
 * final fields, set once by the subclass constructor. The four static inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout. The two shorter ones fill in
 * DataBindingUtil.getDefaultComponent() as the binding component.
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

public abstract class ListRefreshBinding3 extends ViewDataBinding {
  @NonNull
  public final EmptyData emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  protected ListRefreshBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyData emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      CustomTitleBar titleBar) {
    // _localFieldCount tells the base class how many observable slots the concrete subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ListRefreshBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListRefreshBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListRefreshBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The returned binding is cast to this type, so the object created for activity_vote_list must
    // extend this class or a ClassCastException follows.
    return (ListRefreshBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vote_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ListRefreshBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach: the caller must add the root view to a container itself.
    return (ListRefreshBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vote_list, null, false, bindingComponent);
  }
}
