package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.brarivio.happyvalley.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout defined at {@code R.layout.list_with_include}.
 */
public final class ListWithIncludeBinding implements ViewBinding {

  /**
   * The root view that this binding class manages.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named loadingInclude, but it is found under R.id.included_loading and wrapped by
   * TitleBarBinding.
   */
  @NonNull
  public final TitleBarBinding loadingInclude;

  @NonNull
  public final RecyclerView recyclerView;

  private ListWithIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding loadingInclude, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingInclude = loadingInclude;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this class and inserts the inflated view as a child of
   * {@code parent}.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @param parent the {@link ViewGroup} that the inflated view will become a child of.
   * @param attachToParent indicates whether the inflated view should be attached as a child of
   *     {@code parent}.
   * @return a new instance of this class, which wraps the inflated view hierarchy.
   */
  @NonNull
  public static ListWithIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here and the view is added below, so root is the layout's own root. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_with_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates a new instance of this class using the given {@code inflater}.
   *
   * @param inflater the {@link LayoutInflater} used to inflate the view.
   * @return a new instance of this class, which wraps the inflated view hierarchy.
   */
  @NonNull
  public static ListWithIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view hierarchy to a new instance of this class. The view hierarchy given should match
   * the one at {@code R.layout.list_with_include}.
   *
   * @param rootView the root view of the hierarchy to bind to.
   * @return a new instance of this class, which wraps the given view hierarchy.
   */
  @NonNull
  public static ListWithIncludeBinding bind(@NonNull View rootView) {
    // The lookup order is included_loading, then recycler_view. id keeps the one being checked so
    // the error names the first missing view.
    int id;
    missingId: {
      id = R.id.included_loading;
      View loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }
      // Exceptions from TitleBarBinding.bind propagate as they are, skipping the missing-id
      // message.
      TitleBarBinding binding_loadingInclude = TitleBarBinding.bind(loadingInclude);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListWithIncludeBinding((ConstraintLayout) rootView, binding_loadingInclude,
          recyclerView);
    }
    // This is reached only through a break; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
