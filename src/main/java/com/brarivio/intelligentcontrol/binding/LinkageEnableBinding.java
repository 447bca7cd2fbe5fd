/*
 * Binds the ic_linkage_enable layout, a LinearLayout root with one SwitchCompat under id
 * linkage_enable_sw_ctrl. It is inflated on its own or bound from a view already inside a larger
 * layout, as LinkageMoreActivityBinding does for its linkage_open view.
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

public final class LinkageEnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat enableSwitch;

  private LinkageEnableBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat enableSwitch) {
    this.rootView = rootView;
    this.enableSwitch = enableSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ic_linkage_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageEnableBinding bind(@NonNull View rootView) {
    // When the block is left early, missingId names the view that was not found.
    String missingId;
    missing: {
      missingId = "linkageEnableSwCtrl";
      SwitchCompat enableSwitch = rootView.findViewById(R.id.linkage_enable_sw_ctrl);
      if (enableSwitch == null) {
        break missing;
      }

      // The root passed in must be a LinearLayout, so binding a view of another type fails with a
      // ClassCastException.
      return new LinkageEnableBinding((LinearLayout) rootView, enableSwitch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
