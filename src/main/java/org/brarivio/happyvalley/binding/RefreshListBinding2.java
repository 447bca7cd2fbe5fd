/*
 * View binding for the service order screen, built without the data binding runtime. inflate
 * always inflates R.layout.activity_service_order detached, optionally adds it to the parent, and
 * then calls bind. bind looks up the empty view, the included header bar, the list and its refresh
 * container by ID. The included header is wrapped in its own IncludeBarBinding, and a view that
 * cannot be found stops binding with an exception naming its ID.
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
 * A view holding an empty view, an included toolbar and a recycler view
 * inside a SmartRefreshLayout.
 */
public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyData emptyView;

  @NonNull
  public final IncludeBarBinding toolbarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private RefreshListBinding2(@NonNull LinearLayout rootView, @NonNull EmptyData emptyView,
      @NonNull IncludeBarBinding toolbarBinding, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means the parent's layout
    // parameters are applied, while the returned root is still the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_service_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, so reaching its end means all four
    // views were found. Lookups run in order, so if both the header and the list are absent only
    // headerBar is reported.
    missingId: {
      id = R.id.empty_list;
      EmptyData emptyView = (EmptyData) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headerBar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The header is an include, so its root is wrapped in a nested IncludeBarBinding instead of
      // being kept as a plain view.
      IncludeBarBinding toolbarBinding = IncludeBarBinding.bind(toolbar);

      id = R.id.serviceOrderList;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.serviceOrderRefresh;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new RefreshListBinding2((LinearLayout) rootView, emptyView, toolbarBinding,
          recyclerView, refreshLayout);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
