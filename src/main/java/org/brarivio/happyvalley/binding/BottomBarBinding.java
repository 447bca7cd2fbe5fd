/*
 * A view binding for the bottom_bar layout. The inflate methods build the view tree and pass its
 * root to bind. bind looks up each required child by ID in a fixed order, wraps the included title
 * bar in its own IncludeBarBinding, and hands everything to the private constructor, which stores
 * the views in public final fields. If any required view is absent, bind throws a
 * NullPointerException that names the missing resource.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.brarivio.happyvalley.R;
import androidx.viewbinding.ViewBinding;

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnBackHome;

  @NonNull
  public final IncludeBarBinding toolbar;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTip;

  /**
   * Parameters are named after layout IDs, but they are stored under other names: leftButton goes
   * to btnAction, rightButton to btnBackHome, title_bar to toolbar, imageView to ivResult,
   * titleText to tvResult and subtitleText to tvTip.
   */
  private BottomBarBinding(@NonNull LinearLayout rootLayout, @NonNull Button leftButton,
      @NonNull Button rightButton, @NonNull IncludeBarBinding titleBar,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.btnAction = leftButton;
    this.btnBackHome = rightButton;
    this.toolbar = titleBar;
    this.ivResult = imageView;
    this.tvResult = titleText;
    this.tvTip = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when asked. If attachToParent
    // is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id names
    // the first view found missing.
    missingId: {
      id = R.id.leftButton;
      Button leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar gets its own binding, built from the included root view.
      IncludeBarBinding binding_titleBar = IncludeBarBinding.bind(titleBar);

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BottomBarBinding((LinearLayout) rootView, leftButton, rightButton,
          binding_titleBar, imageView, titleText, subtitleText);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
