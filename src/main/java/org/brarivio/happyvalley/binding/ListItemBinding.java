/*
 * Gives typed access to views of the activity_main layout without data binding. inflate creates
 * the view hierarchy and hands it to bind, which looks up twelve child views by id and only then
 * builds the object. The root must be a LinearLayout, and construction fails with a
 * NullPointerException naming the first id that is not found, so a layout change that drops or
 * renames one of these ids breaks every caller.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.brarivio.happyvalley.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutMiddle;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout layoutFooter;

  /**
   * Only the root and the five public views are stored; the other arguments come from the same
   * lookups in bind.
   */
  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout layoutMiddle, @NonNull RelativeLayout layoutBottom,
      @NonNull ImageView iconTop, @NonNull ImageView iconBottom, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText,
      @NonNull TextView captionText, @NonNull TextView titleText, @NonNull ImageView iconEnd,
      @NonNull RelativeLayout layoutFooter) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.titleText = titleText;
    this.layoutFooter = layoutFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the view is added afterwards,
    // which needs a non-null parent or the call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried,
    // so the code after the block reports exactly that view.
    missingId: {
      id = R.id.bottom_shouye;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.bottom_wode;
      RelativeLayout layoutMiddle = rootView.findViewById(id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.bottom_xiaoxi;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView iconTop = rootView.findViewById(id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.imageView411;
      ImageView iconBottom = rootView.findViewById(id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.ll_main_fragment;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.tv_main_msgNum;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_message_icon;
      ImageView iconEnd = rootView.findViewById(id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.zhikong_tab;
      RelativeLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ListItemBinding((LinearLayout) rootView, layoutTop, layoutMiddle, layoutBottom,
          iconTop, iconBottom, contentFrame, contentLayout, subtitleText, captionText, titleText,
          iconEnd, layoutFooter);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
