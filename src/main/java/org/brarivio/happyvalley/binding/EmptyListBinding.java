/*
 * Wraps an inflated list screen layout, giving typed access to its empty-state view, included
 * title bar, RecyclerView and refresh layout. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required view by ID and throws as soon as one is absent.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.skuo.yuezhan.widget.EmptyData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

/**
 * Refreshable list with title bar and empty-state view.
 */
public final class EmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyData emptyView;

  @NonNull
  public final IncludeBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, and only after every view has been found, so no field is ever null.
   */
  private EmptyListBinding(@NonNull LinearLayout rootView, @NonNull EmptyData emptyView,
      @NonNull IncludeBarBinding titleBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root. When
    // attachToParent is true the root is added afterwards, and that throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if mRecyclerView is absent, the block exits with id set to it and
    // the error names that resource.
    missingId: {
      id = R.id.empty_list;
      EmptyData emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headerBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The headerBar view is handed to IncludeBarBinding.bind, so the title bar is exposed as a
      // nested binding rather than a plain View.
      IncludeBarBinding binding_titleBar = IncludeBarBinding.bind(titleBar);

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException.
      return new EmptyListBinding((LinearLayout) rootView, emptyView, binding_titleBar, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
