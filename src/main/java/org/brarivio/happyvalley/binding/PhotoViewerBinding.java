/*
 * Looks up the two required views of the photo viewer layout and wraps them, with the root, in a
 * binding whose fields never change. Both inflate overloads end in bind, which checks each id in
 * turn and throws an exception naming the first id it cannot find.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import androidx.viewbinding.ViewBinding;
import org.brarivio.happyvalley.R;

/**
 * A view binding class for the xml file and its ids.
 */
public final class PhotoViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final PhotoView photoView;

  private PhotoViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container.
   */
  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true and then adds the root itself, so bind
    // receives the layout's root rather than the parent; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Leaving this block by break skips the return and falls through to the exception.
    missingId: {
      id = com.example.skuo.yuezhan.R.id.close_button;
      ImageButton closeButton = (ImageButton) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.example.skuo.yuezhan.R.id.photo_view;
      PhotoView photoView = (PhotoView) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PhotoViewerBinding((ConstraintLayout) rootView, closeButton, photoView);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
