/*
 * Abstract data-binding class for the fragment_school_type_list layout that exposes a RecyclerView
 * and the SmartRefreshLayout as final public fields. The overloads without a component argument
 * add DataBindingUtil's default component and delegate to deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal and return its binding typed as this class.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public abstract class RefreshListBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Runs the ViewDataBinding constructor first, then stores the list and its refresh container.
   * Callers can then attach an adapter and refresh listeners without looking the views up.
   */
  protected RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so globally registered adapters apply, then forwards
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root must be added to a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_school_type_list. With attachToRoot true, root must be
    // non-null because the view is added to it.
    return ViewDataBinding.<RefreshListBinding3>inflateInternal(inflater, R.layout.fragment_school_type_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached form of the four-argument overload: null parent, attachToRoot false,
    // caller-supplied component.
    return ViewDataBinding.<RefreshListBinding3>inflateInternal(inflater, R.layout.fragment_school_type_list, null, false, component);
  }
}
