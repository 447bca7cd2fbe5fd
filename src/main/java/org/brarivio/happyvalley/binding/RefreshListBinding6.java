/*
 * Binds R.layout.activity_jiajiabang_order_list: a LinearLayout root holding an included title
 * bar, a ListView and a SmartRefreshLayout. inflate creates the tree detached and optionally adds
 * it to the parent before calling bind. bind checks the include, the list and the refresh layout
 * in that order. It wraps the include with IncludeBarBinding.bind and throws, naming the resource
 * of the first id it could not find.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public final class RefreshListBinding6 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBarBinding includeTitle;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Every argument is required and stored as given, so each field is non-null once bind returns.
   */
  private RefreshListBinding6(@NonNull LinearLayout rootView,
      @NonNull IncludeBarBinding includeTitle, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_jiajiabang_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding6 bind(@NonNull View rootView) {
    // Updated before each lookup so a break leaves the id of the absent view.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the list and refresh layout are looked up, so anything it throws takes
      // precedence over those checks.
      IncludeBarBinding binding_includeTitle = IncludeBarBinding.bind(includeTitle);

      id = R.id.list_view;
      ListView listView = rootView.findViewById(R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Checked last. A layout missing both the list and the refresh layout reports only
      // list_view.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RefreshListBinding6((LinearLayout) rootView, binding_includeTitle, listView,
          refreshLayout);
    }
    // Only reached after a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
