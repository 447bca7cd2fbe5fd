/*
 * Binds the sensor device list layout ic_activity_sensor_device_list and exposes its two required
 * children, the linkage_no_sensor text and the rv_sensor_device_list RecyclerView, together with
 * the root. Callers can inflate a fresh tree or bind an existing one; both paths end in the same
 * ID checks.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.R;

import androidx.viewbinding.ViewBinding;

public final class SensorDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the list itself: bind fails if linkage_no_sensor is absent.
   */
  @NonNull
  public final TextView linkageNoSensor;

  @NonNull
  public final RecyclerView rvSensorDeviceList;

  private SensorDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView linkageNoSensor, @NonNull RecyclerView rvSensorDeviceList) {
    this.rootView = rootView;
    this.linkageNoSensor = linkageNoSensor;
    this.rvSensorDeviceList = rvSensorDeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout_ attributes on the root element are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic_activity_sensor_device_list, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorDeviceListBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "linkageNoSensor";
      TextView linkageNoSensor = rootView.findViewById(R.id.linkage_no_sensor);
      if (linkageNoSensor == null) {
        break missingId;
      }

      missingId = "rvSensorDeviceList";
      // Checked second; if both views are absent, the exception names linkageNoSensor instead.
      RecyclerView rvSensorDeviceList = rootView.findViewById(R.id.rv_sensor_device_list);
      if (rvSensorDeviceList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      return new SensorDeviceListBinding((ConstraintLayout) rootView, linkageNoSensor,
          rvSensorDeviceList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
