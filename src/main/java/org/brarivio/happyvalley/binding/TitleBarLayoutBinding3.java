/*
 * Binds the activity_goods_delivery layout, rooted at a ConstraintLayout, to typed view
 * references. inflate inflates the layout unattached, optionally adds it to the parent, and hands
 * the root to bind. bind requires five ids to resolve and otherwise throws an exception naming the
 * first missing one. The resulting binding exposes the root, a TextView and the CustomTitleBar.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public final class TitleBarLayoutBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomTitleBar titleBar;

  private TitleBarLayoutBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull CustomTitleBar titleBar, @NonNull ImageView rightImage,
      @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLayoutBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout parameters;
    // addView then attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLayoutBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding that view's id; reaching the return means all
    // five views were found.
    missingId: {
      id = R.id.contact;
      // The TextView under R.id.contact becomes titleText, so field names do not follow the id
      // names.
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.customTitleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new TitleBarLayoutBinding3((ConstraintLayout) rootView, titleText, titleBar,
          rightImage, leftText, rightText);
    }
    // getResourceName yields the full resource name, for example one ending in id/textView8, which
    // becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
