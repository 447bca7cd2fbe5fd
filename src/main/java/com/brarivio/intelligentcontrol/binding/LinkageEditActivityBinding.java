/*
 * Binds the ic_activity_linkage_edit layout: a ConstraintLayout root containing an
 * ICSceneScrollView, two SwipeRecyclerView lists, an image, a tip layout and several texts.
 * inflate produces the tree and passes it to bind, which checks eleven ids in order and stops at
 * the first one absent. When every lookup succeeds, the constructor keeps the root plus eight of
 * the views as public final fields for the screen to use.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.widget.ICSceneScrollView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinkageEditActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView modifyImage;

  @NonNull
  public final LinearLayout actionTipLayout;

  /**
   * Both lists are SwipeRecyclerView from the yanzhenjie library rather than a plain RecyclerView,
   * found under rv_linkage_list and rv_scene_list.
   */
  @NonNull
  public final SwipeRecyclerView linkageList;

  @NonNull
  public final SwipeRecyclerView sceneList;

  @NonNull
  public final TextView addDeviceText;

  @NonNull
  public final TextView addLinkageText;

  @NonNull
  public final TextView linkageConditionText;

  @NonNull
  public final TextView saveLinkageText;

  /**
   * Argument order must match the call at the end of bind, which passes the views in the same
   * order they were looked up.
   */
  private LinkageEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICSceneScrollView body, @NonNull ImageView modifyImage,
      @NonNull LinearLayout actionTipLayout,
      @NonNull SwipeRecyclerView linkageList, @NonNull SwipeRecyclerView sceneList,
      @NonNull TextView addDeviceText, @NonNull TextView addLinkageText,
      @NonNull TextView linkageConditionText, @NonNull TextView linkageIfText,
      @NonNull TextView saveLinkageText, @NonNull TextView sceneTipText) {
    this.rootView = rootView;
    this.modifyImage = modifyImage;
    this.actionTipLayout = actionTipLayout;
    this.linkageList = linkageList;
    this.sceneList = sceneList;
    this.addDeviceText = addDeviceText;
    this.addLinkageText = addLinkageText;
    this.linkageConditionText = linkageConditionText;
    this.saveLinkageText = saveLinkageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; addView below attaches the root
    // when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.ic_activity_linkage_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageEditActivityBinding bind(@NonNull View rootView) {
    // When the block is left early, missingId names the view that was not found.
    String missingId;
    // The first id checked is body, an ICSceneScrollView. A layout lacking it fails before any
    // later id is looked at, so the message always names the earliest missing view in this order.
    missing: {
      missingId = "body";
      ICSceneScrollView body = rootView.findViewById(R.id.body);
      if (body == null) {
        break missing;
      }

      missingId = "ivLinkageModify";
      ImageView modifyImage = rootView.findViewById(R.id.iv_linkage_modify);
      if (modifyImage == null) {
        break missing;
      }

      missingId = "llActionTip";
      LinearLayout actionTipLayout = rootView.findViewById(R.id.ll_action_tip);
      if (actionTipLayout == null) {
        break missing;
      }

      missingId = "rvLinkageList";
      SwipeRecyclerView linkageList = rootView.findViewById(R.id.rv_linkage_list);
      if (linkageList == null) {
        break missing;
      }

      missingId = "rvSceneList";
      SwipeRecyclerView sceneList = rootView.findViewById(R.id.rv_scene_list);
      if (sceneList == null) {
        break missing;
      }

      missingId = "tvAddDevice";
      TextView addDeviceText = rootView.findViewById(R.id.tv_add_device);
      if (addDeviceText == null) {
        break missing;
      }

      missingId = "tvAddLinkage";
      TextView addLinkageText = rootView.findViewById(R.id.tv_add_linkage);
      if (addLinkageText == null) {
        break missing;
      }

      missingId = "tvLinkageCondition";
      TextView linkageConditionText = rootView.findViewById(R.id.tv_linkage_condition);
      if (linkageConditionText == null) {
        break missing;
      }

      // tv_linkage_if and tv_scene_tip are still required here; if either is absent, bind throws
      // even though every other view exists.
      missingId = "tvLinkageIf";
      TextView linkageIfText = rootView.findViewById(R.id.tv_linkage_if);
      if (linkageIfText == null) {
        break missing;
      }

      missingId = "tvSaveLinkage";
      TextView saveLinkageText = rootView.findViewById(R.id.tv_save_linkage);
      if (saveLinkageText == null) {
        break missing;
      }

      missingId = "tvSceneTip";
      TextView sceneTipText = rootView.findViewById(R.id.tv_scene_tip);
      if (sceneTipText == null) {
        break missing;
      }

      // Casting to ConstraintLayout requires the inflated root to be that type.
      return new LinkageEditActivityBinding((ConstraintLayout) rootView, body, modifyImage,
          actionTipLayout, linkageList, sceneList, addDeviceText, addLinkageText,
          linkageConditionText, linkageIfText, saveLinkageText, sceneTipText);
    }
    // Reached only through a break, so missingId holds the name set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
