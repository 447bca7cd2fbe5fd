/*
 * Wraps the device list layout ic_activity_device_list and exposes its RecyclerView as
 * rvDeviceList alongside the root. The one-argument inflate delegates with a null parent and no
 * attaching. The three-argument form inflates, optionally adds the root to parent, then runs bind,
 * which requires both device_list_title and rv_device_list to be present.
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

public final class DeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceList;

  private DeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceListTitle, @NonNull RecyclerView rvDeviceList) {
    this.rootView = rootView;
    this.rvDeviceList = rvDeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic_activity_device_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "deviceListTitle";
      // Checked first, so a layout missing both views reports deviceListTitle.
      TextView deviceListTitle = rootView.findViewById(R.id.device_list_title);
      if (deviceListTitle == null) {
        break missingId;
      }

      missingId = "rvDeviceList";
      RecyclerView rvDeviceList = rootView.findViewById(R.id.rv_device_list);
      if (rvDeviceList == null) {
        break missingId;
      }

      // The root cast means bind only accepts a tree whose root is a ConstraintLayout.
      return new DeviceListBinding((ConstraintLayout) rootView, deviceListTitle, rvDeviceList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
