/*
 * Binds the ic_fragment_linkage layout: a ConstraintLayout root with an add button, a no_linkage
 * image, text and container, a RecyclerView and a SmartRefreshLayout. inflate builds the tree, and
 * bind checks six ids in order, throwing for the first absent one. The button, the no_linkage
 * container, the list and the refresh layout are exposed as fields for the fragment to drive.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brarivio.intelligentcontrol.R;
import androidx.viewbinding.ViewBinding;

public final class LinkageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addLinkageButton;

  /**
   * Container found under id no_linkage_view.
   */
  @NonNull
  public final ConstraintLayout noLinkageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LinkageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addLinkageButton, @NonNull ImageView noLinkageImage,
      @NonNull TextView noLinkageText, @NonNull ConstraintLayout noLinkageLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addLinkageButton = addLinkageButton;
    this.noLinkageLayout = noLinkageLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params but the root is not attached to it here; addView runs only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ic_fragment_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageFragmentBinding bind(@NonNull View rootView) {
    // When the block is left early, missingId names the view that was not found.
    String missingId;
    // Lookup order decides the error: if both no_linkage_img and rcv were absent, missingId would
    // be noLinkageImg, because the break comes at the first failure.
    missing: {
      missingId = "addLinkageBtn";
      Button addLinkageButton = rootView.findViewById(R.id.add_linkage_btn);
      if (addLinkageButton == null) {
        break missing;
      }

      missingId = "noLinkageImg";
      ImageView noLinkageImage = rootView.findViewById(R.id.no_linkage_img);
      if (noLinkageImage == null) {
        break missing;
      }

      missingId = "noLinkageText";
      TextView noLinkageText = rootView.findViewById(R.id.no_linkage_text);
      if (noLinkageText == null) {
        break missing;
      }

      missingId = "noLinkageView";
      ConstraintLayout noLinkageLayout = rootView.findViewById(R.id.no_linkage_view);
      if (noLinkageLayout == null) {
        break missing;
      }

      missingId = "rcv";
      RecyclerView recyclerView = rootView.findViewById(R.id.rcv);
      if (recyclerView == null) {
        break missing;
      }

      missingId = "refreshLayout";
      // This id is already camelCase, so missingId is refreshLayout, the same as the id itself,
      // unlike the snake_case ids above.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missing;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new LinkageFragmentBinding((ConstraintLayout) rootView, addLinkageButton,
          noLinkageImage, noLinkageText, noLinkageLayout, recyclerView, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
