/*
 * Binds the layout ic_activity_mine. Both inflate overloads end in bind, which checks seven views
 * in a fixed order and throws on the first that findViewById cannot locate. Apart from the root,
 * only tvHeadPhone is kept as a field. The other six views still have to be present for bind to
 * return.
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

public final class MineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeadPhone;

  private MineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firmwareUpdate,
      @NonNull ConstraintLayout ivHead, @NonNull ImageView ivHeadIcon,
      @NonNull ImageView ivHeadNext, @NonNull TextView myHouse, @NonNull TextView tvHeadName,
      @NonNull TextView tvHeadPhone) {
    this.rootView = rootView;
    this.tvHeadPhone = tvHeadPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used for layout params only. The view is attached below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ic_activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one leaves the block with its name set.
    String missingId;
    missingId: {
      missingId = "firmwareUpdate";
      TextView firmwareUpdate = rootView.findViewById(R.id.firmware_update);
      if (firmwareUpdate == null) {
        break missingId;
      }

      missingId = "ivHead";
      // ivHead is typed as a ConstraintLayout. findViewById returns a generic type that is cast at
      // this assignment, so an iv_head of another view class throws ClassCastException here
      // instead of reaching the null check.
      ConstraintLayout ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivHeadIcon";
      ImageView ivHeadIcon = rootView.findViewById(R.id.iv_head_icon);
      if (ivHeadIcon == null) {
        break missingId;
      }

      missingId = "ivHeadNext";
      ImageView ivHeadNext = rootView.findViewById(R.id.iv_head_next);
      if (ivHeadNext == null) {
        break missingId;
      }

      missingId = "myHouse";
      TextView myHouse = rootView.findViewById(R.id.my_house);
      if (myHouse == null) {
        break missingId;
      }

      missingId = "tvHeadName";
      TextView tvHeadName = rootView.findViewById(R.id.tv_head_name);
      if (tvHeadName == null) {
        break missingId;
      }

      missingId = "tvHeadPhone";
      TextView tvHeadPhone = rootView.findViewById(R.id.tv_head_phone);
      if (tvHeadPhone == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top view is a ConstraintLayout.
      return new MineBinding((ConstraintLayout) rootView, firmwareUpdate, ivHead, ivHeadIcon,
          ivHeadNext, myHouse, tvHeadName, tvHeadPhone);
    }
    // Example: with firmware_update through iv_head_next found but my_house absent, bind stops at
    // the fifth check and the message ends in myHouse.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
