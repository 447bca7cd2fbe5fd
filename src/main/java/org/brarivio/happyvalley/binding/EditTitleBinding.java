/*
 * Holds direct references to the views of the edit_title layout, so callers can reach them without
 * repeated lookups. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, then pass the root to bind. bind looks up each required child by ID in a fixed
 * order and throws on the first one that is absent. The root and seven of the looked-up views are
 * kept as fields; the constructor receives the rest but stores them nowhere.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.example.skuo.yuezhan.widget.XEditText;

import org.brarivio.happyvalley.R;
import androidx.viewbinding.ViewBinding;

public final class EditTitleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to
   * RelativeLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Set from the same cast root view as rootView rather than from an ID lookup, so both fields
   * point to one object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final XEditText passwordEdit;

  @NonNull
  public final TextView forgotPasswordView;

  @NonNull
  public final TextView registerView;

  /**
   * Parameters arrive in bind's lookup order, and fields are filled from a subset of them by
   * position, e.g. passwordEdit from contentEdit and registerView from hintText. Reordering the
   * parameters changes which view each field holds.
   */
  private EditTitleBinding(@NonNull RelativeLayout rootView, @NonNull EditText inputEdit,
      @NonNull Button submitButton, @NonNull CustomTitleBar titleBar,
      @NonNull View halfHover, @NonNull TextView hintText,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView photoImage, @NonNull XEditText contentEdit,
      @NonNull TextView counterText, @NonNull RelativeLayout relativeLayout1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.phoneEdit = inputEdit;
    this.loginButton = submitButton;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.passwordEdit = contentEdit;
    this.forgotPasswordView = counterText;
    this.registerView = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params while leaving
    // attachment to the explicit addView below. When attachToParent is true, parent must be
    // non-null for addView to work.
    View root = inflater.inflate(R.layout.edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTitleBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so when a lookup fails the break leaves it naming the
    // missing view for the error message.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below. Reaching the return means
    // all sixteen lookups found a view.
    missingId: {
      id = R.id.input_edit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.half_hover;
      View halfHover = rootView.findViewById(id);
      if (halfHover == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The content layout is the root itself, so it needs no lookup or null check. A root that is
      // not a RelativeLayout throws ClassCastException here rather than the missing-ID error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.photo_image;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.content_edit;
      XEditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = rootView.findViewById(id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.relative1;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      return new EditTitleBinding((RelativeLayout) rootView, inputEdit, submitButton, titleBar,
          halfHover, hintText, imageView1, imageView2, imageView3, linearLayout1, linearLayout2,
          contentLayout, photoImage, contentEdit, counterText, relativeLayout1, textView2, textView3
          );
    }
    // Resolves the numeric ID to its resource name, so the message names the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
