/*
 * Binds the temperature control layout ic_activity_f_l: a check box, two ICPlusAndReduceImageView
 * views, an image and three text views. bind looks up seven children in a fixed order and stops at
 * the first one that is absent, throwing with its name. Six of them are then exposed as fields
 * whose names differ from the IDs.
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

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.widget.ICPlusAndReduceImageView;

import androidx.viewbinding.ViewBinding;

public final class TemperatureControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds fa_switch, an AppCompatCheckBox.
   */
  @NonNull
  public final AppCompatCheckBox switchButton;

  /**
   * temMinus and temPlus hold iv_tem_min and iv_tem_plus.
   */
  @NonNull
  public final ICPlusAndReduceImageView temMinus;

  @NonNull
  public final ICPlusAndReduceImageView temPlus;

  /**
   * other, temperature and title hold tv_other, tv_tem and tv_title.
   */
  @NonNull
  public final TextView other;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView title;

  private TemperatureControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox faSwitch, @NonNull ImageView ivBg,
      @NonNull ICPlusAndReduceImageView ivTemMin, @NonNull ICPlusAndReduceImageView ivTemPlus,
      @NonNull TextView other, @NonNull TextView temperature, @NonNull TextView title) {
    this.rootView = rootView;
    this.switchButton = faSwitch;
    this.temMinus = ivTemMin;
    this.temPlus = ivTemPlus;
    this.other = other;
    this.temperature = temperature;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemperatureControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. When attachToParent is
    // true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ic_activity_f_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureControlBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "faSwitch";
      // Typed as AppCompatCheckBox, so a view under fa_switch that is not an AppCompatCheckBox
      // throws ClassCastException here.
      AppCompatCheckBox faSwitch = rootView.findViewById(R.id.fa_switch);
      if (faSwitch == null) {
        break missingId;
      }

      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "ivTemMin";
      // Both iv_tem_min and iv_tem_plus must be ICPlusAndReduceImageView instances in the layout,
      // or these assignments throw ClassCastException.
      ICPlusAndReduceImageView ivTemMin = rootView.findViewById(R.id.iv_tem_min);
      if (ivTemMin == null) {
        break missingId;
      }

      missingId = "ivTemPlus";
      ICPlusAndReduceImageView ivTemPlus = rootView.findViewById(R.id.iv_tem_plus);
      if (ivTemPlus == null) {
        break missingId;
      }

      missingId = "tvOther";
      TextView tvOther = rootView.findViewById(R.id.tv_other);
      if (tvOther == null) {
        break missingId;
      }

      // The exception text uses tvTem, while the field is temperature.
      missingId = "tvTem";
      TextView tvTem = rootView.findViewById(R.id.tv_tem);
      if (tvTem == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all seven children present; the cast requires a ConstraintLayout root.
      return new TemperatureControlBinding((ConstraintLayout) rootView, faSwitch, ivBg, ivTemMin,
          ivTemPlus, tvOther, tvTem, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
