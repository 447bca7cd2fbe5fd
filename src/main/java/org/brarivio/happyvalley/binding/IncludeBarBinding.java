/*
 * Binds the include_bar title bar: bind looks up eight required child views in a fixed order and
 * builds the binding, and inflate creates the layout before calling bind. The binding only holds
 * references to the views; it sets no text or listeners.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brarivio.happyvalley.R;

/**
 * View binding for R.layout.include_bar, the title bar that screens include. Its callers name the
 * same bar's views differently, so the toolbar (which carries the back arrow), the title and the
 * right text each stand under several fields.
 */
public final class IncludeBarBinding implements ViewBinding {
  /**
   * The root LinearLayout, also exposed as header.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final Toolbar toolbar;

  /**
   * toolbarView, backButton, backView and backImage are all the same Toolbar object as toolbar, so
   * a change made through one shows through every other.
   */
  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final Toolbar backButton;

  @NonNull
  public final Toolbar backView;

  @NonNull
  public final Toolbar backImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView titleText;

  /**
   * titleView and toolbarTitle hold the same TextView as titleText.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView rightText;

  /**
   * Same TextView as rightText.
   */
  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView extraView;

  private IncludeBarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView leftImage, @NonNull TextView leftText,
      @NonNull TextView titleText, @NonNull TextView rightText, @NonNull Button rightButton,
      @NonNull ImageView rightIcon, @NonNull TextView extraView) {
    this.rootView = rootView;
    this.header = rootView;
    this.toolbar = toolbar;
    this.toolbarView = toolbar;
    this.backButton = toolbar;
    this.backView = toolbar;
    this.backImage = toolbar;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.titleText = titleText;
    this.titleView = titleText;
    this.toolbarTitle = titleText;
    this.rightText = rightText;
    this.toolbarRightText = rightText;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself when asked, so bind always sees the include's own
    // root; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.include_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBarBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the view that was
    // missing.
    int id;
    // The labeled block exits with break at the first missing view; completing it returns the
    // binding, so the code after the block runs only on failure.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.extra_view;
      TextView extraView = rootView.findViewById(id);
      if (extraView == null) {
        break missingId;
      }

      // The cast requires the include's root to be a LinearLayout.
      return new IncludeBarBinding((LinearLayout) rootView, toolbar, leftImage,
          leftText, titleText, rightText, rightButton, rightIcon, extraView);
    }
    // Example: a layout lacking right_button breaks out with id still R.id.right_button, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
