/*
 * Binds R.layout.activity_jiajiabang_reservation: a RelativeLayout root with a button, an included
 * title bar and a WebView. inflate creates the tree detached and optionally attaches it before
 * calling bind. bind checks the button, the include and the web view in that order, wraps the
 * include with IncludeBarBinding.bind, and throws naming the first id it could not find.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brarivio.happyvalley.R;

public final class WebViewBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final IncludeBarBinding includeTitle;

  @NonNull
  public final WebView webView;

  /**
   * Every argument is required, so each field is non-null once bind returns.
   */
  private WebViewBinding2(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull IncludeBarBinding includeTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.includeTitle = includeTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_jiajiabang_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding2 bind(@NonNull View rootView) {
    // Set before each lookup so the error message can report the failed id.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs after the button check and before the WebView lookup, so anything it throws surfaces
      // ahead of a missing web view.
      IncludeBarBinding binding_includeTitle = IncludeBarBinding.bind(includeTitle);

      id = R.id.webView;
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new WebViewBinding2((RelativeLayout) rootView, button, binding_includeTitle, webView);
    }
    // Only reached after a break. It names the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
