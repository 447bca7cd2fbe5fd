/*
 * Wraps the views of the ic_activity_lamp1_two layout, a ConstraintLayout root with two
 * checkboxes, two edit images and a name text. Both inflate overloads end in bind. bind looks up
 * each required id in a fixed order, then either builds the binding or throws, naming the first
 * view it could not find. The found views are stored once in final fields, so callers read them
 * directly after inflating or binding.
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
import androidx.viewbinding.ViewBinding;

public final class LampTwoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checkbox found under id cb_lamp; lampCheckBox1 below comes from cb_lamp1.
   */
  @NonNull
  public final AppCompatCheckBox lampCheckBox;

  @NonNull
  public final AppCompatCheckBox lampCheckBox1;

  @NonNull
  public final ImageView lampEditImage;

  @NonNull
  public final ImageView lampEditImage1;

  @NonNull
  public final TextView editNameText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LampTwoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox lampCheckBox, @NonNull AppCompatCheckBox lampCheckBox1,
      @NonNull ConstraintLayout lampItem, @NonNull ImageView bgView,
      @NonNull ImageView lampEditImage, @NonNull ImageView lampEditImage1,
      @NonNull TextView editNameText) {
    this.rootView = rootView;
    this.lampCheckBox = lampCheckBox;
    this.lampCheckBox1 = lampCheckBox1;
    this.lampEditImage = lampEditImage;
    this.lampEditImage1 = lampEditImage1;
    this.editNameText = editNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LampTwoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LampTwoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view; the view is then added by hand only when asked. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.ic_activity_lamp1_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LampTwoActivityBinding bind(@NonNull View rootView) {
    // When the block is left early, missingId names the view that was not found.
    String missingId;
    // Each step records the camelCase name of its id before the lookup. So if cb_lamp is found but
    // cb_lamp1 is not, the break leaves missingId as cbLamp1 and the message ends with that name.
    missing: {
      missingId = "cbLamp";
      AppCompatCheckBox lampCheckBox = rootView.findViewById(R.id.cb_lamp);
      if (lampCheckBox == null) {
        break missing;
      }

      missingId = "cbLamp1";
      AppCompatCheckBox lampCheckBox1 = rootView.findViewById(R.id.cb_lamp1);
      if (lampCheckBox1 == null) {
        break missing;
      }

      missingId = "clLamp";
      ConstraintLayout lampItem = rootView.findViewById(R.id.cl_lamp);
      if (lampItem == null) {
        break missing;
      }

      missingId = "ivBg";
      ImageView bgView = rootView.findViewById(R.id.iv_bg);
      if (bgView == null) {
        break missing;
      }

      missingId = "ivLampEdit";
      ImageView lampEditImage = rootView.findViewById(R.id.iv_lamp_edit);
      if (lampEditImage == null) {
        break missing;
      }

      missingId = "ivLampEdit1";
      ImageView lampEditImage1 = rootView.findViewById(R.id.iv_lamp_edit1);
      if (lampEditImage1 == null) {
        break missing;
      }

      missingId = "tvEditName";
      TextView editNameText = rootView.findViewById(R.id.tv_edit_name);
      if (editNameText == null) {
        break missing;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new LampTwoActivityBinding((ConstraintLayout) rootView, lampCheckBox, lampCheckBox1,
          lampItem, bgView, lampEditImage, lampEditImage1, editNameText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
