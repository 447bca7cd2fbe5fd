/*
 * Binds the layout ic_activity_scene_icon and exposes its four ImageViews as ivBed, ivHome,
 * ivLeave and ivSleep. Both inflate overloads hand the inflated root to bind. bind finds each view
 * by ID in that same order, keeping all four, and throws NullPointerException naming the first one
 * absent.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarivio.intelligentcontrol.R;

public final class SceneIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBed;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLeave;

  @NonNull
  public final ImageView ivSleep;

  private SceneIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBed,
      @NonNull ImageView ivHome, @NonNull ImageView ivLeave, @NonNull ImageView ivSleep) {
    this.rootView = rootView;
    this.ivBed = ivBed;
    this.ivHome = ivHome;
    this.ivLeave = ivLeave;
    this.ivSleep = ivSleep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only. The explicit addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ic_activity_scene_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneIconBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one leaves the block with its name set.
    String missingId;
    missingId: {
      missingId = "ivBed";
      ImageView ivBed = rootView.findViewById(R.id.iv_bed);
      if (ivBed == null) {
        break missingId;
      }

      missingId = "ivHome";
      ImageView ivHome = rootView.findViewById(R.id.iv_home);
      if (ivHome == null) {
        break missingId;
      }

      missingId = "ivLeave";
      ImageView ivLeave = rootView.findViewById(R.id.iv_leave);
      if (ivLeave == null) {
        break missingId;
      }

      missingId = "ivSleep";
      ImageView ivSleep = rootView.findViewById(R.id.iv_sleep);
      if (ivSleep == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout itself, not merely to
      // contain one.
      return new SceneIconBinding((ConstraintLayout) rootView, ivBed, ivHome, ivLeave, ivSleep);
    }
    // Example: if iv_home and iv_sleep are both absent, the check for iv_home fails first and the
    // message ends in ivHome.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
