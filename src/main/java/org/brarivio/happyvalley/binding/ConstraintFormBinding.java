/*
 * Binds the views of R.layout.popup_price_filter to typed fields. inflate builds a detached view
 * tree and hands its root to bind. bind looks up each required child by id and either returns an
 * immutable holder or throws, naming the first id it could not find. The root is cast to
 * ConstraintLayout, so bind works only on a tree whose root has that type.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brarivio.happyvalley.R;

public final class ConstraintFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editFirst;

  @NonNull
  public final EditText editSecond;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final View divider;

  /**
   * formCL and textView are accepted so that bind can require them, but neither is kept in a field
   * and neither can be reached through this binding.
   */
  private ConstraintFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout formCL, @NonNull EditText editFirst,
      @NonNull EditText editSecond, @NonNull Button buttonSubmit, @NonNull Button buttonCancel,
      @NonNull TextView textView, @NonNull View divider) {
    this.rootView = rootView;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.buttonSubmit = buttonSubmit;
    this.buttonCancel = buttonCancel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent without being attached, so the parent can still supply
    // layout params while attaching stays in this method. When attachToParent is true, parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.popup_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintFormBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being looked up. A break out of the labeled block
    // therefore leaves the failed id behind for the error message.
    int id;
    missingId: {
      id = R.id.formCL;
      ConstraintLayout formCL = rootView.findViewById(R.id.formCL);
      if (formCL == null) {
        break missingId;
      }

      id = R.id.etFirst;
      EditText editFirst = rootView.findViewById(R.id.etFirst);
      if (editFirst == null) {
        break missingId;
      }

      id = R.id.etSecond;
      EditText editSecond = rootView.findViewById(R.id.etSecond);
      if (editSecond == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(R.id.buttonSubmit);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = rootView.findViewById(R.id.buttonCancel);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView textView = rootView.findViewById(R.id.tvSecond);
      if (textView == null) {
        break missingId;
      }

      // The view with id ruler ends up in the divider field.
      id = R.id.ruler;
      View ruler = rootView.findViewById(R.id.ruler);
      if (ruler == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ConstraintFormBinding((ConstraintLayout) rootView, formCL, editFirst, editSecond,
          buttonSubmit, buttonCancel, textView, ruler);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/etSecond, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
