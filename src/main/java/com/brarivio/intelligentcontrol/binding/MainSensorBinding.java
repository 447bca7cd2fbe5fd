/*
 * Binds the sensor section layout ic_activity_main_sensor and exposes its RecyclerView as
 * sensorList. It can be inflated on its own or bound over an existing subtree, as
 * MainActivityBinding does with the view found at sensor_view. bind requires both sensor_list and
 * sensor_title, checked in that order.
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
import androidx.viewbinding.ViewBinding;

import com.brarivio.intelligentcontrol.R;

public final class MainSensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sensorList;

  private MainSensorBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView sensorList,
      @NonNull TextView sensorTitle) {
    this.rootView = rootView;
    this.sensorList = sensorList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only provides layout params. A true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.ic_activity_main_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSensorBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one leaves the block with its name set.
    String missingId;
    missingId: {
      missingId = "sensorList";
      RecyclerView sensorList = rootView.findViewById(R.id.sensor_list);
      if (sensorList == null) {
        break missingId;
      }

      missingId = "sensorTitle";
      TextView sensorTitle = rootView.findViewById(R.id.sensor_title);
      if (sensorTitle == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout. When
      // MainActivityBinding calls bind, that view is the one found at sensor_view.
      return new MainSensorBinding((ConstraintLayout) rootView, sensorList, sensorTitle);
    }
    // With both views absent, sensor_list is checked first, so the message names sensorList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
