/*
 * Holds the label and value text views of R.layout.label_value, whose root must be a
 * RelativeLayout. inflate creates the tree detached, optionally adds it to the parent, then passes
 * the root to bind. bind checks three children in a fixed order and throws on the first one that
 * is absent, naming its id.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brarivio.happyvalley.R;

public final class LabelValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  /**
   * iconView is required by bind but is not stored, so the image view is not reachable through
   * this binding.
   */
  private LabelValueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView labelView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.label_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelValueBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the id of the absent view for the
    // message below.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView iconView = rootView.findViewById(R.id.imageView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelView = rootView.findViewById(R.id.tv_label);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueView = rootView.findViewById(R.id.tv_value);
      if (valueView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LabelValueBinding((RelativeLayout) rootView, iconView, labelView, valueView);
    }
    // Only reached after a break. The exception text carries the resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
