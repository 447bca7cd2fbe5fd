/*
 * Binds the top navigation bar layout ic_top_navigation_bar and exposes its two ImageViews and two
 * TextViews as fields. Both inflate overloads end in bind, which can also wrap a bar that is
 * already part of a larger view tree. bind checks iv_left, iv_right, top_title_bar, tv_right and
 * tv_title in order and throws naming the first absent one.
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

public final class TopNavigationBarBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. bind casts whatever view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private TopNavigationBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ConstraintLayout topTitleBar,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only shapes the layout params. The manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ic_top_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNavigationBarBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one leaves the block with its name set.
    String missingId;
    missingId: {
      missingId = "ivLeft";
      ImageView ivLeft = rootView.findViewById(R.id.iv_left);
      if (ivLeft == null) {
        break missingId;
      }

      missingId = "ivRight";
      ImageView ivRight = rootView.findViewById(R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      missingId = "topTitleBar";
      // findViewById also matches the view it is called on, so this check passes when rootView
      // itself carries top_title_bar as well as when a descendant does.
      ConstraintLayout topTitleBar = rootView.findViewById(R.id.top_title_bar);
      if (topTitleBar == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views. The cast then needs rootView to be a
      // ConstraintLayout.
      return new TopNavigationBarBinding((ConstraintLayout) rootView, ivLeft, ivRight, topTitleBar,
          tvRight, tvTitle);
    }
    // Example: if tv_right and tv_title are both absent, tv_right is checked first and the message
    // ends in tvRight.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
