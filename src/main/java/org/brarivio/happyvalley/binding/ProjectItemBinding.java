/*
 * Binds the views of the activity_jiajiabang_order_detail layout, whose root is a RelativeLayout:
 * ten views plus an included header bar. inflate creates the view tree without attaching it,
 * optionally adds it to a parent, and hands the root to bind. bind finds each view by id in a
 * fixed order and stops at the first one it cannot find. The field names do not follow the layout
 * ids (countText comes from address, for example), so the lookups in bind are the reference for
 * which view is which.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.brarivio.happyvalley.R;

public final class ProjectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  /**
   * This wraps the headerBar include through IncludeBarBinding, not the raw view.
   */
  @NonNull
  public final IncludeBarBinding includedPanel;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ProjectItemBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView badgeImage, @NonNull TextView countText, @NonNull TextView dateText,
      @NonNull TextView descriptionText, @NonNull IncludeBarBinding includedPanel,
      @NonNull TextView locationText, @NonNull TextView priceText, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.badgeImage = badgeImage;
    this.countText = countText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.includedPanel = includedPanel;
    this.locationText = locationText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false, so parent only supplies layout params and the method
    // gets back the new root rather than the parent. Adding the root afterwards keeps that root
    // for bind.
    View root = inflater.inflate(R.layout.activity_jiajiabang_order_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every id below. Otherwise the cast at the end
   * throws ClassCastException, or a missing id throws NullPointerException.
   */
  @NonNull
  public static ProjectItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each break leaves the labelled block with id still set to the lookup that failed, and the
    // code after the block reports that id.
    missingId: {
      id = R.id.address;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.headerBar;
      View includedPanel = rootView.findViewById(id);
      if (includedPanel == null) {
        break missingId;
      }
      // The include is bound by its own bind method, which can fail inside IncludeBarBinding if
      // the header's children are absent.
      IncludeBarBinding binding_includedPanel = IncludeBarBinding.bind(includedPanel);

      id = R.id.name;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.order_create_time;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.order_icon;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order, so a reorder
      // must match the constructor by position.
      return new ProjectItemBinding((RelativeLayout) rootView, actionButton, badgeImage, countText,
          dateText, descriptionText, binding_includedPanel, locationText, priceText, statusText,
          subtitleText, titleText);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
