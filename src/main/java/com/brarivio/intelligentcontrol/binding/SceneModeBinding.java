/*
 * Binds the layout ic_activity_scene_mode, combining two included sections, each wrapped by its
 * own binding class, with a LinearLayout, a SwipeRecyclerView and two TextViews exposed as fields.
 * Both inflate overloads inflate the layout and then call bind. bind walks eight IDs in a fixed
 * order and throws naming the first absent one. The nested bind calls run inline as their IDs are
 * reached, so they happen before the later lookups.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.widget.ICSceneScrollView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class SceneModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view at add_scene_mode_tip. Its children are reached through
   * this object rather than through rootView.
   */
  @NonNull
  public final AddSceneActionTipBinding addSceneModeTip;

  /**
   * Nested binding built from the view at add_scene_time.
   */
  @NonNull
  public final AddSceneTimeDisplayBinding addSceneTime;

  @NonNull
  public final LinearLayout llActionTip;

  @NonNull
  public final SwipeRecyclerView rvSceneList;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvSaveScene;

  private SceneModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddSceneActionTipBinding addSceneModeTip,
      @NonNull AddSceneTimeDisplayBinding addSceneTime, @NonNull ICSceneScrollView body,
      @NonNull LinearLayout llActionTip, @NonNull SwipeRecyclerView rvSceneList,
      @NonNull TextView tvAddDevice, @NonNull TextView tvSaveScene, @NonNull TextView tvSceneTip) {
    this.rootView = rootView;
    this.addSceneModeTip = addSceneModeTip;
    this.addSceneTime = addSceneTime;
    this.llActionTip = llActionTip;
    this.rvSceneList = rvSceneList;
    this.tvAddDevice = tvAddDevice;
    this.tvSaveScene = tvSaveScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params during inflation. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ic_activity_scene_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneModeBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one leaves the block with its name set.
    String missingId;
    missingId: {
      missingId = "addSceneModeTip";
      View addSceneModeTip = rootView.findViewById(R.id.add_scene_mode_tip);
      if (addSceneModeTip == null) {
        break missingId;
      }
      // AddSceneActionTipBinding.bind runs before add_scene_time is looked up, so anything it does
      // happens even if a later view is missing.
      AddSceneActionTipBinding binding_addSceneModeTip = AddSceneActionTipBinding.bind(addSceneModeTip);

      missingId = "addSceneTime";
      View addSceneTime = rootView.findViewById(R.id.add_scene_time);
      if (addSceneTime == null) {
        break missingId;
      }
      AddSceneTimeDisplayBinding binding_addSceneTime = AddSceneTimeDisplayBinding.bind(addSceneTime);

      missingId = "body";
      // body is typed as ICSceneScrollView. A view of another class at this ID throws
      // ClassCastException on assignment rather than being reported through missingId.
      ICSceneScrollView body = rootView.findViewById(R.id.body);
      if (body == null) {
        break missingId;
      }

      missingId = "llActionTip";
      LinearLayout llActionTip = rootView.findViewById(R.id.ll_action_tip);
      if (llActionTip == null) {
        break missingId;
      }

      missingId = "rvSceneList";
      // The SwipeRecyclerView type comes from the yanzhenjie recyclerview library, and the view at
      // rv_scene_list must be of that class.
      SwipeRecyclerView rvSceneList = rootView.findViewById(R.id.rv_scene_list);
      if (rvSceneList == null) {
        break missingId;
      }

      missingId = "tvAddDevice";
      TextView tvAddDevice = rootView.findViewById(R.id.tv_add_device);
      if (tvAddDevice == null) {
        break missingId;
      }

      missingId = "tvSaveScene";
      TextView tvSaveScene = rootView.findViewById(R.id.tv_save_scene);
      if (tvSaveScene == null) {
        break missingId;
      }

      missingId = "tvSceneTip";
      TextView tvSceneTip = rootView.findViewById(R.id.tv_scene_tip);
      if (tvSceneTip == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new SceneModeBinding((ConstraintLayout) rootView, binding_addSceneModeTip,
          binding_addSceneTime, body, llActionTip, rvSceneList, tvAddDevice, tvSaveScene,
          tvSceneTip);
    }
    // Example: with both included sections and body found but ll_action_tip absent, the message
    // ends in llActionTip, after both nested bind calls have already run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
