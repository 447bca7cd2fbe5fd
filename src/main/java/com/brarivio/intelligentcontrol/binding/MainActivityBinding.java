/*
 * Binds the main screen layout ic_activity_main, giving typed access to its radio group, scroll
 * views, RecyclerView, SmartRefreshLayout and a nested sensor section. Both inflate overloads end
 * in bind, which checks eleven views in a fixed order. bind throws on the first absent view, so
 * the private constructor is only reached with every view found. The sensor section is not kept as
 * a View: sensor_view is wrapped by MainSensorBinding.bind, which runs its own lookups inside the
 * same call.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brarivio.intelligentcontrol.R;

public final class MainActivityBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOfflineTip;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivShift;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final LinearLayout sceneContainer;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nested binding over the sensor_view subtree. Its RecyclerView is reached as
   * sensorLayout.sensorList.
   */
  @NonNull
  public final MainSensorBinding sensorLayout;

  @NonNull
  public final TextView tvSceneRecommend;

  /**
   * Parameters arrive in bind's lookup order. llCtrlLayout, llSceneLayout, rcv and sensorView are
   * stored under the field names tabGroup, sceneContainer, deviceList and sensorLayout.
   */
  private MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ConstraintLayout clOfflineTip, @NonNull HorizontalScrollView hsv,
      @NonNull ImageView ivShift, @NonNull RadioGroup llCtrlLayout,
      @NonNull LinearLayout llSceneLayout, @NonNull RecyclerView rcv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull HorizontalScrollView sceneView,
      @NonNull MainSensorBinding sensorView, @NonNull TextView tvSceneRecommend) {
    this.rootView = rootView;
    this.clOfflineTip = clOfflineTip;
    this.hsv = hsv;
    this.ivShift = ivShift;
    this.tabGroup = llCtrlLayout;
    this.sceneContainer = llSceneLayout;
    this.deviceList = rcv;
    this.refreshLayout = refreshLayout;
    this.sensorLayout = sensorView;
    this.tvSceneRecommend = tvSceneRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ic_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one leaves the block with its name set.
    String missingId;
    missingId: {
      missingId = "bottomView";
      View bottomView = rootView.findViewById(R.id.bottom_view);
      if (bottomView == null) {
        break missingId;
      }

      missingId = "clOfflineTip";
      ConstraintLayout clOfflineTip = rootView.findViewById(R.id.cl_offline_tip);
      if (clOfflineTip == null) {
        break missingId;
      }

      missingId = "hsv";
      HorizontalScrollView hsv = rootView.findViewById(R.id.hsv);
      if (hsv == null) {
        break missingId;
      }

      missingId = "ivShift";
      ImageView ivShift = rootView.findViewById(R.id.iv_shift);
      if (ivShift == null) {
        break missingId;
      }

      // Error text uses these local names, so a missing ll_ctrl_layout is reported as
      // llCtrlLayout, not as the field name tabGroup.
      missingId = "llCtrlLayout";
      RadioGroup llCtrlLayout = rootView.findViewById(R.id.ll_ctrl_layout);
      if (llCtrlLayout == null) {
        break missingId;
      }

      missingId = "llSceneLayout";
      LinearLayout llSceneLayout = rootView.findViewById(R.id.ll_scene_layout);
      if (llSceneLayout == null) {
        break missingId;
      }

      missingId = "rcv";
      RecyclerView rcv = rootView.findViewById(R.id.rcv);
      if (rcv == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "sceneView";
      HorizontalScrollView sceneView = rootView.findViewById(R.id.scene_view);
      if (sceneView == null) {
        break missingId;
      }

      missingId = "sensorView";
      View sensorView = rootView.findViewById(R.id.sensor_view);
      if (sensorView == null) {
        break missingId;
      }
      // If sensor_list or sensor_title is missing under sensor_view, MainSensorBinding.bind throws
      // here with sensorList or sensorTitle, not sensorView, and the remaining lookup is never
      // reached.
      MainSensorBinding binding_sensorView = MainSensorBinding.bind(sensorView);

      missingId = "tvSceneRecommend";
      TextView tvSceneRecommend = rootView.findViewById(R.id.tv_scene_recommend);
      if (tvSceneRecommend == null) {
        break missingId;
      }

      return new MainActivityBinding((ConstraintLayout) rootView, bottomView, clOfflineTip, hsv,
          ivShift, llCtrlLayout, llSceneLayout, rcv, refreshLayout, sceneView, binding_sensorView,
          tvSceneRecommend);
    }
    // Example: when every view exists except tv_scene_recommend, the ten earlier checks pass and
    // the message ends in tvSceneRecommend.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
