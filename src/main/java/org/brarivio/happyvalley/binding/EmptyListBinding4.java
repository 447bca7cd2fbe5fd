/*
 * A view binding for the activity_yuezhan_head layout, which holds an empty-data widget, an
 * included title bar, a list view and a refresh layout. inflate builds the tree and calls bind.
 * bind finds each child by ID in order and wraps the title bar in an IncludeBarBinding. It either
 * returns a binding holding all of them or throws a NullPointerException naming the first ID it
 * could not find.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.skuo.yuezhan.widget.EmptyData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public final class EmptyListBinding4 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EmptyData emptyView;

  @NonNull
  public final IncludeBarBinding titleBar;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private EmptyListBinding4(@NonNull LinearLayout rootLayout, @NonNull EmptyData emptyView,
      @NonNull IncludeBarBinding titleBar, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.titleBar = titleBar;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EmptyListBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_yuezhan_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListBinding4 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip to the exception code with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.emptyView;
      EmptyData emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included layout is bound separately, so its child views are reached through titleBar
      // rather than through this class.
      IncludeBarBinding binding_titleBar = IncludeBarBinding.bind(titleBar);

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails here with ClassCastException.
      return new EmptyListBinding4((LinearLayout) rootView, emptyView, binding_titleBar, listView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
