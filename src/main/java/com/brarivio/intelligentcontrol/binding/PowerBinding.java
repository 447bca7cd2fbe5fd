/*
 * Binds the layout ic_activity_power and exposes its two TextViews as tvOff and tvOn. Inflating
 * through either overload ends in bind. bind requires iv_bg, tv_off and tv_on, in that order, and
 * throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.brarivio.intelligentcontrol.R;

public final class PowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  private PowerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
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
  public static PowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent's layout params. Attaching is
    // done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ic_activity_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one leaves the block with its name set.
    String missingId;
    missingId: {
      missingId = "ivBg";
      // iv_bg is checked first, so a layout missing both iv_bg and tv_on reports ivBg.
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

      // All three lookups passed. The cast needs the top view to be a ConstraintLayout or
      // ClassCastException is thrown.
      return new PowerBinding((ConstraintLayout) rootView, ivBg, tvOff, tvOn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
