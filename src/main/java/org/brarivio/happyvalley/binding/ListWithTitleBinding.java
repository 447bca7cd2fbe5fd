/*
 * Abstract data-binding base for a list screen made of a title bar, a pull-to-refresh container, a
 * RecyclerView and an empty-state view. It declares no bindable variables, only final view
 * references that a concrete binding passes up after inflation. The static inflate methods build
 * it from R.layout.activity_questionnaire_list, and the non-deprecated overloads supply
 * DataBindingUtil's default component.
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

public abstract class ListWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final EmptyData emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Stores the views the concrete subclass located, so screens can reach them directly without
   * findViewById.
   */
  protected ListWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyData emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      CustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  @Deprecated
  public static ListWithTitleBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding the runtime creates for the questionnaire list layout extends
    // this class; if not, a ClassCastException is thrown.
    return (ListWithTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_questionnaire_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListWithTitleBinding inflateNoRoot(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and has no container
    // layout parameters.
    return (ListWithTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_questionnaire_list, null, false, component);
  }

  @NonNull
  public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant using the default component.
    return inflateNoRoot(inflater, DataBindingUtil.getDefaultComponent());
  }
}
