/*
 * Binds the device details layout ic_activity_device_more and exposes the name-editing row and
 * three text views next to the root. Instances come only through inflate or bind. bind looks up
 * nine children in a fixed order; the first absent one ends the search and is named in the thrown
 * exception. Field names differ from their layout IDs, so renaming an ID means changing the
 * lookups in bind, not the fields.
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

import androidx.viewbinding.ViewBinding;

public final class DeviceMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from IDs: this holds ll_modify_device_name, and the next three hold
   * tv_device_log, tv_device_name and tv_device_room_name.
   */
  @NonNull
  public final LinearLayout modifyDeviceNameLayout;

  @NonNull
  public final TextView deviceLog;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceRoomName;

  /**
   * Arguments arrive in the same order bind looks them up; only four of them and the root are
   * kept.
   */
  private DeviceMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFirmwareUpdateTip,
       @NonNull LinearLayout llFirmwareUpdate,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout modifyDeviceNameLayout,
      @NonNull TextView deviceLog, @NonNull TextView deviceName, @NonNull TextView tvDeviceNameDes,
      @NonNull TextView deviceRoomName, @NonNull TextView tvFirmwareUpdate) {
    this.rootView = rootView;
    this.modifyDeviceNameLayout = modifyDeviceNameLayout;
    this.deviceLog = deviceLog;
    this.deviceName = deviceName;
    this.deviceRoomName = deviceRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; the returned view is the layout root because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.ic_activity_device_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMoreBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "ivFirmwareUpdateTip";
      // Because the firmware tip is looked up first, a layout missing it and any later view
      // reports ivFirmwareUpdateTip.
      ImageView ivFirmwareUpdateTip = rootView.findViewById(R.id.iv_firmware_update_tip);
      if (ivFirmwareUpdateTip == null) {
        break missingId;
      }

      missingId = "llFirmwareUpdate";
      LinearLayout llFirmwareUpdate = rootView.findViewById(R.id.ll_firmware_update);
      if (llFirmwareUpdate == null) {
        break missingId;
      }

      missingId = "llLocation";
      LinearLayout llLocation = rootView.findViewById(R.id.ll_location);
      if (llLocation == null) {
        break missingId;
      }

      // The name used in the exception, llModifyDeviceName, is not the field name
      // modifyDeviceNameLayout, so search error text by this form.
      missingId = "llModifyDeviceName";
      LinearLayout llModifyDeviceName = rootView.findViewById(R.id.ll_modify_device_name);
      if (llModifyDeviceName == null) {
        break missingId;
      }

      missingId = "tvDeviceLog";
      TextView tvDeviceLog = rootView.findViewById(R.id.tv_device_log);
      if (tvDeviceLog == null) {
        break missingId;
      }

      missingId = "tvDeviceName";
      TextView tvDeviceName = rootView.findViewById(R.id.tv_device_name);
      if (tvDeviceName == null) {
        break missingId;
      }

      missingId = "tvDeviceNameDes";
      TextView tvDeviceNameDes = rootView.findViewById(R.id.tv_device_name_des);
      if (tvDeviceNameDes == null) {
        break missingId;
      }

      missingId = "tvDeviceRoomName";
      TextView tvDeviceRoomName = rootView.findViewById(R.id.tv_device_room_name);
      if (tvDeviceRoomName == null) {
        break missingId;
      }

      missingId = "tvFirmwareUpdate";
      // Last lookup; passing it means all nine children were found.
      TextView tvFirmwareUpdate = rootView.findViewById(R.id.tv_firmware_update);
      if (tvFirmwareUpdate == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise this cast throws ClassCastException.
      return new DeviceMoreBinding((ConstraintLayout) rootView, ivFirmwareUpdateTip,
              llFirmwareUpdate, llLocation, llModifyDeviceName, tvDeviceLog, tvDeviceName,
              tvDeviceNameDes, tvDeviceRoomName, tvFirmwareUpdate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
