/*
 * Binds the views of the fragment_refresh layout, whose root is a RelativeLayout: an empty-state
 * view, a CustomTitleBar, a SmartRefreshLayout, a RecyclerView and an action button. inflate
 * creates the tree without attaching and passes its root to bind. bind finds each view by id in a
 * fixed order and either returns a binding with every field set or throws.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.example.skuo.yuezhan.widget.EmptyData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EmptyData emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Parameter order differs from field order, so the assignments below match arguments by name,
   * not position.
   */
  private RefreshListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyData emptyView,
      @NonNull CustomTitleBar titleBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by hand afterwards so that bind gets the layout root;
    // the parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.fragment_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyData emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // This title bar is used directly as a CustomTitleBar rather than being wrapped in an
      // included binding.
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      return new RefreshListBinding((RelativeLayout) rootView, emptyView, titleBar,
          refreshLayout, recyclerView, actionButton);
    }
    // Runs only after a break. For example, if the refresh layout is found but the recycler is
    // not, id is the recyclerView id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
