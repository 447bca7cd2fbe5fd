/*
 * Binds the ic_open_scene layout, a LinearLayout root. bind requires a LinearLayout under
 * open_scene and a SwitchCompat under open_scene_sw_ctrl before building. The binding exposes only
 * the root, through getRoot.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.brarivio.intelligentcontrol.R;
import androidx.viewbinding.ViewBinding;

public final class OpenSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OpenSceneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout openScene,
      @NonNull SwitchCompat openSceneSwCtrl) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ic_open_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSceneBinding bind(@NonNull View rootView) {
    // When the block is left early, missingId names the view that was not found.
    String missingId;
    missing: {
      missingId = "openScene";
      // Both lookups must succeed; a missing open_scene is reported before open_scene_sw_ctrl is
      // even checked.
      LinearLayout openScene = rootView.findViewById(R.id.open_scene);
      if (openScene == null) {
        break missing;
      }

      missingId = "openSceneSwCtrl";
      SwitchCompat openSceneSwCtrl = rootView.findViewById(R.id.open_scene_sw_ctrl);
      if (openSceneSwCtrl == null) {
        break missing;
      }

      // Casts the root to LinearLayout, so binding a view of another type throws.
      return new OpenSceneBinding((LinearLayout) rootView, openScene, openSceneSwCtrl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
