/*
 * Binds the ic_linkage_name layout, a ConstraintLayout root with an icon, two texts and a
 * ConstraintLayout under id linkage_name. It is inflated directly or bound to an existing view, as
 * LinkageMoreActivityBinding does. bind checks four ids in order before building the binding.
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

public final class LinkageNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under linkage_name, the same id LinkageMoreActivityBinding uses to locate the view it
   * passes to bind. findViewById also matches the view it is called on, so if the root carries
   * that id, this field and rootView are the same view.
   */
  @NonNull
  public final ConstraintLayout linkageName;

  @NonNull
  public final TextView linkageNameText;

  private LinkageNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceNextIcon, @NonNull ConstraintLayout linkageName,
      @NonNull TextView linkageNameText, @NonNull TextView linkageNameTitle) {
    this.rootView = rootView;
    this.linkageName = linkageName;
    this.linkageNameText = linkageNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below on request and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ic_linkage_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageNameBinding bind(@NonNull View rootView) {
    // When the block is left early, missingId names the view that was not found.
    String missingId;
    missing: {
      missingId = "ivDeviceNext";
      ImageView deviceNextIcon = rootView.findViewById(R.id.iv_device_next);
      if (deviceNextIcon == null) {
        break missing;
      }

      missingId = "linkageName";
      ConstraintLayout linkageName = rootView.findViewById(R.id.linkage_name);
      if (linkageName == null) {
        break missing;
      }

      missingId = "tvLinkageName";
      TextView linkageNameText = rootView.findViewById(R.id.tv_linkage_name);
      if (linkageNameText == null) {
        break missing;
      }

      missingId = "tvLinkageNameTitle";
      TextView linkageNameTitle = rootView.findViewById(R.id.tv_linkage_name_title);
      if (linkageNameTitle == null) {
        break missing;
      }

      // The cast requires the view given to bind to be a ConstraintLayout.
      return new LinkageNameBinding((ConstraintLayout) rootView, deviceNextIcon, linkageName,
          linkageNameText, linkageNameTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
