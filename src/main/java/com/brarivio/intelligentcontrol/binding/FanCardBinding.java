/*
 * Inflates the fan card layout ic_activity_n_w, or takes an already inflated root, and binds its
 * child views by ID into final fields. Both inflate overloads end in bind. bind checks each
 * required view in a fixed order and throws with the name of the first one it cannot find, so an
 * instance only exists when every lookup succeeded. Callers then use faSwitch, faWind and
 * tvDeviceTitle directly, and get the top view back from getRoot.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.widget.ICAcTextView;

public final class FanCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox faSwitch;

  @NonNull
  public final ICAcTextView faWind;

  @NonNull
  public final TextView tvDeviceTitle;

  private FanCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox faSwitch,
      @NonNull ICAcTextView faWind, @NonNull ImageView ivBg, @NonNull TextView tvDeviceTitle) {
    this.rootView = rootView;
    this.faSwitch = faSwitch;
    this.faWind = faWind;
    this.tvDeviceTitle = tvDeviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. It is added by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ic_activity_n_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanCardBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one leaves the block with its name set.
    String missingId;
    missingId: {
      missingId = "faSwitch";
      AppCompatCheckBox faSwitch = rootView.findViewById(R.id.fa_switch);
      if (faSwitch == null) {
        break missingId;
      }

      missingId = "faWind";
      ICAcTextView faWind = rootView.findViewById(R.id.fa_wind);
      if (faWind == null) {
        break missingId;
      }

      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "tvDeviceTitle";
      TextView tvDeviceTitle = rootView.findViewById(R.id.tv_device_title);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      return new FanCardBinding((ConstraintLayout) rootView, faSwitch, faWind, ivBg,
          tvDeviceTitle);
    }
    // The message uses the local name, not the resource ID. If fa_wind is absent, the text ends in
    // faWind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
