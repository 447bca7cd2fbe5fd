/*
 * Gives typed access to the views of the add-scene action tip layout: inflate builds the tree from
 * ic_add_scene_action_tip1 and passes it to bind, which checks each required child by ID and
 * either wraps the root and tip container or throws.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarivio.intelligentcontrol.R;

import androidx.viewbinding.ViewBinding;

public final class AddSceneActionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the child with ID add_scene_mode_tip.
   */
  @NonNull
  public final LinearLayout tipView;

  private AddSceneActionTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addSceneModeTip, @NonNull ImageView closeAddSceneActionTip) {
    this.rootView = rootView;
    this.tipView = addSceneModeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSceneActionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSceneActionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back for bind. The
    // parent only supplies layout params and is added to by hand below, so it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ic_add_scene_action_tip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSceneActionTipBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "addSceneModeTip";
      LinearLayout addSceneModeTip = rootView.findViewById(R.id.add_scene_mode_tip);
      if (addSceneModeTip == null) {
        break missingId;
      }

      missingId = "closeAddSceneActionTip";
      // close_add_scene_action_tip must also be present, or bind throws naming
      // closeAddSceneActionTip.
      ImageView closeAddSceneActionTip = rootView.findViewById(R.id.close_add_scene_action_tip);
      if (closeAddSceneActionTip == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound root is a LinearLayout.
      return new AddSceneActionTipBinding((LinearLayout) rootView, addSceneModeTip,
          closeAddSceneActionTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
