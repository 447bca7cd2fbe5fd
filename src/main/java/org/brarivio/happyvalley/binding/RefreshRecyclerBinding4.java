/*
 * Inflates or wraps the fragment_refresh_recycler2 layout and holds direct references to its
 * refresh layout, empty-state text, included toolbar and recycler. Both inflate overloads end in
 * bind. bind looks up each view by id in a fixed order and builds the binding only if all four are
 * present; otherwise it throws with the name of the first missing id.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

/**
 * action bar & recycler view
 */
public final class RefreshRecyclerBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IncludeBarBinding toolbar;

  private RefreshRecyclerBinding4(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView emptyView, @NonNull IncludeBarBinding toolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshRecyclerBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshRecyclerBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout parameters while attachToRoot stays false. Attaching is done
    // by addView, and only when asked.
    View root = inflater.inflate(R.layout.fragment_refresh_recycler2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecyclerBinding4 bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a lookup returns null the block is left and id
    // names exactly that view.
    int id;
    missingId:
    {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout != null) {
        id = R.id.tv_empty;
        TextView emptyView = rootView.findViewById(R.id.tv_empty);
        if (emptyView != null) {
          // The include has its own id: include_bar's Toolbar is already called toolbar.
          id = R.id.toolbar_include;
          View toolbar = rootView.findViewById(R.id.toolbar_include);
          if (toolbar != null) {
            // The included root is bound as its own IncludeBarBinding before the recycler is
            // looked up.
            IncludeBarBinding binding4 = IncludeBarBinding.bind(toolbar);
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
              // The root is cast to LinearLayout, so a layout with another root type fails here
              // with ClassCastException.
              return new RefreshRecyclerBinding4((LinearLayout) rootView, refreshLayout, emptyView,
                  binding4, recyclerView);
            }
          }
        }
      }
    }
    // getResourceName gives the package:type/entry form, so a missing tv_empty yields a message
    // ending in its full id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
