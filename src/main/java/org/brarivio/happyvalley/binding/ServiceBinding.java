/*
 * Finds the views of the estate registration step layout by id and keeps them, together with
 * bindings for three included layouts, in a holder. inflate creates the tree and calls bind. bind
 * checks seven ids in order and builds the holder only when all are present; otherwise it throws,
 * naming the first id missing.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import org.brarivio.happyvalley.R;

public final class ServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view at R.id.ViewSearch through SearchInputBinding.bind.
   */
  @NonNull
  public final SearchInputBinding bannerBinding;

  @NonNull
  public final IncludeBarBinding toolbarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ListView listView;

  /**
   * Built from the view at R.id.viewLocateCity through LabelValueBinding.bind.
   */
  @NonNull
  public final LabelValueBinding firstPanelBinding;

  /**
   * Built from the view at R.id.viewNoSearchResult through SingleLinearBinding.bind.
   */
  @NonNull
  public final SingleLinearBinding secondPanelBinding;

  private ServiceBinding(@NonNull LinearLayout rootView, @NonNull SearchInputBinding bannerBinding,
      @NonNull IncludeBarBinding toolbarBinding, @NonNull RelativeLayout actionLayout,
      @NonNull RecyclerView recyclerView, @NonNull ListView listView,
      @NonNull LabelValueBinding firstPanelBinding,
      @NonNull SingleLinearBinding secondPanelBinding) {
    this.rootView = rootView;
    this.bannerBinding = bannerBinding;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
    this.listView = listView;
    this.firstPanelBinding = firstPanelBinding;
    this.secondPanelBinding = secondPanelBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here, and addView below runs only when requested, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_register_step_estate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so a missing view can be reported by name
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.ViewSearch;
      View bannerBinding = rootView.findViewById(id);
      if (bannerBinding == null) {
        break missingId;
      }
      SearchInputBinding binding_bannerBinding = SearchInputBinding.bind(bannerBinding);

      id = R.id.headerBar;
      View toolbarBinding = rootView.findViewById(id);
      if (toolbarBinding == null) {
        break missingId;
      }
      IncludeBarBinding binding_toolbarBinding = IncludeBarBinding.bind(toolbarBinding);

      // Required like the others; if R.id.layoutList is absent, bind throws with its name.
      id = R.id.layoutList;
      RelativeLayout actionLayout = (RelativeLayout) rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.listview_search_result;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.viewLocateCity;
      View firstPanelBinding = rootView.findViewById(id);
      if (firstPanelBinding == null) {
        break missingId;
      }
      LabelValueBinding binding_firstPanelBinding = LabelValueBinding.bind(firstPanelBinding);

      id = R.id.viewNoSearchResult;
      View secondPanelBinding = rootView.findViewById(id);
      if (secondPanelBinding == null) {
        break missingId;
      }
      SingleLinearBinding binding_secondPanelBinding = SingleLinearBinding.bind(secondPanelBinding);

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ServiceBinding((LinearLayout) rootView, binding_bannerBinding,
          binding_toolbarBinding, actionLayout, recyclerView, listView, binding_firstPanelBinding,
          binding_secondPanelBinding);
    }
    // Reached only after a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
