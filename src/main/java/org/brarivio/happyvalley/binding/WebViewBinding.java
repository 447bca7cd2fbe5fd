/*
 * Abstract data-binding base for a screen with a title bar, a WebView and a back button, kept as
 * final fields set by the constructor. Every static helper inflates
 * R.layout.activity_rainbow_school_detail through ViewDataBinding.inflateInternal and casts the
 * result, so the binding resolved for that layout must extend this class or the cast throws.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Button backButton;

  /**
   * Forwards component, root and observed-field count to ViewDataBinding, then stores the three
   * views in the order given.
   */
  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar titleBar, WebView webView, Button backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
    this.backButton = backButton;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the default component comes from DataBindingUtil.
    return inflateWithDefaults(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent; a non-null parent also
    // supplies layout params.
    return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebViewBinding inflateWithDefaults(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rainbow_school_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WebViewBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (WebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rainbow_school_detail, parent, attachToParent, component);
  }
}
