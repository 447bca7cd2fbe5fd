/*
 * Binds the grid_page layout without data binding. inflate builds the view tree, then bind finds
 * the grid, the included title bar and a profile TextView by id. The title bar subtree gets its
 * own TitleBarBinding.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brarivio.happyvalley.R;

public final class GridPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TitleBarBinding titleBar;

  private GridPageBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView,
      @NonNull TitleBarBinding titleBar, @NonNull TextView userProfileEntry) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater layout params while attaching stays under this method's
    // control; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.grid_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that was not
    // found.
    missingId: {
      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // A missing child inside the title bar makes TitleBarBinding.bind throw from here.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // This view must exist for bind to succeed, even though the binding keeps no field for it.
      id = R.id.userProfileEntry;
      TextView userProfileEntry = rootView.findViewById(id);
      if (userProfileEntry == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new GridPageBinding((LinearLayout) rootView, gridView, binding_titleBar,
          userProfileEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
