/*
 * Looks up a header layout, an included title bar and a RecyclerView inside a LinearLayout root
 * and keeps them as final fields. inflate creates the fragment_house_transfer_recycler hierarchy
 * and passes it to bind. bind resolves each view by id in a fixed order and stops at the first one
 * that is absent. The included bar is wrapped by IncludeBarBinding.bind, so its own views are
 * reached through listBinding.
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

public final class RecyclerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // views
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final IncludeBarBinding listBinding;
  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull IncludeBarBinding listBinding,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.listBinding = listBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the new view rather than the parent, and the
    // view is added afterwards. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(org.brarivio.happyvalley.R.layout.fragment_house_transfer_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerContentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up. Breaking out of the block lets the code after it
    // name the first view that was not found.
    missingId: {
      id = org.brarivio.happyvalley.R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = org.brarivio.happyvalley.R.id.titleBar;
      View listBinding = rootView.findViewById(id);
      if (listBinding == null) {
        break missingId;
      }
      IncludeBarBinding binding_listBinding = IncludeBarBinding.bind(listBinding);

      id = org.brarivio.happyvalley.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other type throws ClassCastException here.
      return new RecyclerContentBinding((LinearLayout) rootView, headerLayout, binding_listBinding,
          recyclerView);
    }
    // Example: without the header layout, the message is "Missing required view with ID: " plus
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
