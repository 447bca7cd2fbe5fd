/*
 * Looks up the views of the comment-list layout by id and holds them in final fields, including
 * bindings for two included layouts. inflate builds the view tree and delegates to bind. bind
 * checks each required id in turn and either builds the holder or throws, naming the first id not
 * found. No state is kept beyond the view references.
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

public final class ListRefreshBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarLayoutBinding2 headerBinding;

  @NonNull
  public final IncludeBarBinding toolbarBinding;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ListRefreshBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TitleBarLayoutBinding2 headerBinding,
      @NonNull IncludeBarBinding toolbarBinding, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.toolbarBinding = toolbarBinding;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRefreshBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned tree is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRefreshBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params. Adding happens below only on request, and attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRefreshBinding2 bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so a missing view can be reported by name
    int id;
    missingId: {
      // The root is cast directly; a root of another type throws ClassCastException instead of
      // reaching the missing-view path.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.emptyList;
      View headerBinding = rootView.findViewById(id);
      if (headerBinding == null) {
        break missingId;
      }
      // The included layout found under this id is bound through its own binding class before the
      // next lookup.
      TitleBarLayoutBinding2 binding_headerBinding = TitleBarLayoutBinding2.bind(headerBinding);

      id = R.id.headerBar;
      View toolbarBinding = rootView.findViewById(id);
      if (toolbarBinding == null) {
        break missingId;
      }
      IncludeBarBinding binding_toolbarBinding = IncludeBarBinding.bind(toolbarBinding);

      id = R.id.lv_goodsCommentlist;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.materialRefreshLayout_goodsComment;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ListRefreshBinding2((LinearLayout) rootView, rootLayout, binding_headerBinding,
          binding_toolbarBinding, listView, refreshLayout);
    }
    // The labeled block is left only by break, so reaching here means id is the first required
    // view not found. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
