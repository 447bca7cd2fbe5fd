/*
 * Binds the ic_activity_log layout: a ConstraintLayout root with a text under device_log_no_data,
 * a RecyclerView under rcv and a SmartRefreshLayout under refreshLayout. inflate passes the tree
 * to bind, which looks up these three ids in order and keeps all three as fields once every one is
 * found.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brarivio.intelligentcontrol.R;
import androidx.viewbinding.ViewBinding;

public final class LogActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; bind is the only caller and has already rejected null views.
   */
  private LogActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noDataText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noDataText = noDataText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent shapes layout params only; addView attaches on request and
    // fails with a null parent.
    View root = inflater.inflate(R.layout.ic_activity_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogActivityBinding bind(@NonNull View rootView) {
    // When the block is left early, missingId names the view that was not found.
    String missingId;
    // The order is no-data text, then list, then refresh layout, so a layout missing all three
    // reports deviceLogNoData.
    missing: {
      missingId = "deviceLogNoData";
      TextView noDataText = rootView.findViewById(R.id.device_log_no_data);
      if (noDataText == null) {
        break missing;
      }

      missingId = "rcv";
      RecyclerView recyclerView = rootView.findViewById(R.id.rcv);
      if (recyclerView == null) {
        break missing;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missing;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LogActivityBinding((ConstraintLayout) rootView, noDataText, recyclerView,
          refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
