package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.brarivio.happyvalley.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout defined at {@code R.layout.dialog_buttons}.
 */
public final class DialogButtonsBinding implements ViewBinding {

  /**
   * The root view that this binding class manages.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  private DialogButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageButton dismissButton,
      @NonNull ConstraintLayout footerAreaLayout, @NonNull ConstraintLayout headerAreaLayout,
      @NonNull Button cancelButton, @NonNull ImageView headerIcon, @NonNull TextView headerTitle,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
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
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added here, so root is always the layout's own
    // root, never parent. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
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
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated for the inflated root.
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view hierarchy to a new instance of this class. The view hierarchy given should match
   * the one at {@code R.layout.dialog_buttons}.
   *
   * @param rootView the root view of the hierarchy to bind to.
   * @return a new instance of this class, which wraps the given view hierarchy.
   */
  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the first missing view
    // in lookup order.
    int id;
    // All nine views must exist, including the seven the binding does not store. The first one
    // missing ends the bind.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      ImageButton dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.footer_area_layout;
      ConstraintLayout footerAreaLayout = rootView.findViewById(id);
      if (footerAreaLayout == null) {
        break missingId;
      }

      id = R.id.header_area_layout;
      ConstraintLayout headerAreaLayout = rootView.findViewById(id);
      if (headerAreaLayout == null) {
        break missingId;
      }

      // The field is named cancelButton, but the id looked up is negative_button.
      id = R.id.negative_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogButtonsBinding((ConstraintLayout) rootView, confirmButton, dismissButton,
          footerAreaLayout, headerAreaLayout, cancelButton, headerIcon, headerTitle, messageText,
          titleText);
    }
    // This is reached only through a break. getResourceName gives the package:type/entry form,
    // such as ...:id/confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
