package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import org.brarivio.happyvalley.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout defined at {@code R.layout.fragment_container}.
 */
public final class FragmentContainerBinding3 implements ViewBinding {

  /**
   * The root view that this binding class manages.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This wraps the layout included under R.id.included_loading; its views are reached through the
   * nested TitleBarBinding.
   */
  @NonNull
  public final TitleBarBinding includedLoading;

  @NonNull
  public final Button rightButton;

  private FragmentContainerBinding3(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull TitleBarBinding includedLoading, @NonNull Button rightButton) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.includedLoading = includedLoading;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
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
  public static FragmentContainerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here and the view is added below, so root is the layout's own root. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_appoint_router, parent, false);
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
  public static FragmentContainerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view hierarchy to a new instance of this class. The view hierarchy given should match
   * the one at {@code R.layout.fragment_container}.
   *
   * @param rootView the root view of the hierarchy to bind to.
   * @return a new instance of this class, which wraps the given view hierarchy.
   */
  @NonNull
  public static FragmentContainerBinding3 bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below names the first view not found.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This is checked before rightButton, so a missing include is reported even when rightButton
      // is also missing.
      id = R.id.included_loading;
      View includedLoading = rootView.findViewById(id);
      if (includedLoading == null) {
        break missingId;
      }
      // Any exception from TitleBarBinding.bind leaves this method directly, without the
      // missing-id message below.
      TitleBarBinding binding_includedLoading = TitleBarBinding.bind(includedLoading);

      // findViewById searches every descendant of rootView, including the views inside the
      // included layout.
      id = R.id.rightButton;
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentContainerBinding3((RelativeLayout) rootView, fragmentContainer,
          binding_includedLoading, rightButton);
    }
    // This is reached only through a break; id is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
