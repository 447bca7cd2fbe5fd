/*
 * Binds the water wave layout ic_activity_water_wave and exposes its tv_off and tv_on text views
 * beside the root. inflate and bind share one path: the tree is created or supplied, then bind
 * checks iv_bg, tv_off and tv_on in that order and throws naming the first absent one.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivio.intelligentcontrol.R;

import androidx.viewbinding.ViewBinding;

public final class WaterWaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  private WaterWaveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvOff, @NonNull TextView tvOn) {
    this.rootView = rootView;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; because attachToRoot is false the returned view is
    // the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.ic_activity_water_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterWaveBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "ivBg";
      // iv_bg is checked first, so its absence is reported even when tv_off and tv_on are also
      // missing.
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "tvOff";
      TextView tvOff = rootView.findViewById(R.id.tv_off);
      if (tvOff == null) {
        break missingId;
      }

      missingId = "tvOn";
      TextView tvOn = rootView.findViewById(R.id.tv_on);
      if (tvOn == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root for the cast.
      return new WaterWaveBinding((ConstraintLayout) rootView, ivBg, tvOff, tvOn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
