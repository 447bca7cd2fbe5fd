/*
 * Binds the scene-name layout ic_add_scene_name: inflate creates the tree, and bind confirms that
 * add_scene_name, tv_scene and tv_scene_name all exist before wrapping the root. The binding
 * exposes only the root through getRoot, and the three lookups act as a presence check, so bind
 * fails if the layout loses any of them.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivio.intelligentcontrol.R;

import androidx.viewbinding.ViewBinding;

public final class AddSceneNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AddSceneNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addSceneName, @NonNull TextView tvScene,
      @NonNull TextView tvSceneName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSceneNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSceneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.ic_add_scene_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSceneNameBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "addSceneName";
      ConstraintLayout addSceneName = rootView.findViewById(R.id.add_scene_name);
      if (addSceneName == null) {
        break missingId;
      }

      missingId = "tvScene";
      // Lookups run in this order, so with tv_scene and tv_scene_name both absent the exception
      // names tvScene.
      TextView tvScene = rootView.findViewById(R.id.tv_scene);
      if (tvScene == null) {
        break missingId;
      }

      missingId = "tvSceneName";
      TextView tvSceneName = rootView.findViewById(R.id.tv_scene_name);
      if (tvSceneName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AddSceneNameBinding((ConstraintLayout) rootView, addSceneName, tvScene,
          tvSceneName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
