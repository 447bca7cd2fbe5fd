/*
 * Binds the electricity layout ic_activity_elec and exposes two of its text views, elecText and
 * elecMoreText, beside the root. Before building the binding, bind checks five children in this
 * order: iv_bg, power_circle, tv_elec, tv_elec_more and tv_elec_unit. A missing child aborts bind
 * with an exception naming it.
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

public final class ElecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with ID tv_elec.
   */
  @NonNull
  public final TextView elecText;

  /**
   * Holds the view with ID tv_elec_more.
   */
  @NonNull
  public final TextView elecMoreText;

  private ElecBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView powerCircle, @NonNull TextView elecText, @NonNull TextView elecMoreText,
      @NonNull TextView elecUnitText) {
    this.rootView = rootView;
    this.elecText = elecText;
    this.elecMoreText = elecMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the inflated root itself, which bind needs; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ic_activity_elec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElecBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "powerCircle";
      // power_circle is looked up as a TextView, so a view of another class under that ID throws
      // ClassCastException at this assignment.
      TextView powerCircle = rootView.findViewById(R.id.power_circle);
      if (powerCircle == null) {
        break missingId;
      }

      missingId = "tvElec";
      TextView tvElec = rootView.findViewById(R.id.tv_elec);
      if (tvElec == null) {
        break missingId;
      }

      missingId = "tvElecMore";
      TextView tvElecMore = rootView.findViewById(R.id.tv_elec_more);
      if (tvElecMore == null) {
        break missingId;
      }

      missingId = "tvElecUnit";
      TextView tvElecUnit = rootView.findViewById(R.id.tv_elec_unit);
      if (tvElecUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ElecBinding((ConstraintLayout) rootView, ivBg, powerCircle, tvElec, tvElecMore,
          tvElecUnit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
