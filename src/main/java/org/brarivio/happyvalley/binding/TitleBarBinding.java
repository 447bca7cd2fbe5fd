/*
 * Binds the title_bar layout without data binding, exposing left and right text and icon views, a
 * center text and a Toolbar. inflate creates the view tree and bind resolves each child by id. A
 * missing child raises a NullPointerException naming the first absent id. GridPageBinding and
 * TwoListPageBinding call bind on their included title bar view, so a missing child here also
 * makes their bind fail.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brarivio.happyvalley.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as the root, not to a separate child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView rightText;

  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout,
      @NonNull TextView leftText, @NonNull ImageView leftIcon, @NonNull TextView centerText,
      @NonNull ImageView rightIcon, @NonNull Toolbar toolbar, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftText = leftText;
    this.leftIcon = leftIcon;
    this.centerText = centerText;
    this.rightIcon = rightIcon;
    this.toolbar = toolbar;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params while attaching stays under
    // this method's control; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so the reported id is the first absent
    // one and later views are not checked.
    missingId: {
      id = R.id.leftText;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.centerText;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so no lookup can fail here; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, contentLayout, leftText, leftIcon,
          centerText, rightIcon, toolbar, rightText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
