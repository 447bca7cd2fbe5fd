/*
 * Inflates or binds the about page layout and exposes its root LinearLayout and the included title
 * bar. The title bar's own views are looked up by IncludeBarBinding.bind.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brarivio.happyvalley.R;

/**
 * View binding for R.layout.activity_about_yuezhan, the static about page: the title bar and the
 * page's fixed texts.
 */
public final class AboutYuezhanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBarBinding includeToolbar;

  private AboutYuezhanBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBarBinding includeToolbar) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutYuezhanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutYuezhanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root itself when asked, so bind receives the
    // layout's own root either way.
    View root = inflater.inflate(R.layout.activity_about_yuezhan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutYuezhanBinding bind(@NonNull View rootView) {
    // Only the included title bar is looked up; the page's fixed texts get no fields. A missing
    // bar fails here with its resource name in the message.
    int id = R.id.include_toolbar;
    View includeToolbar = rootView.findViewById(id);
    if (includeToolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout. IncludeBarBinding.bind throws the
    // same kind of exception if any of the bar's inner views is absent.
    return new AboutYuezhanBinding((LinearLayout) rootView, IncludeBarBinding.bind(includeToolbar));
  }
}
