/*
 * Gives typed access to the NestedScrollView and four TextViews of
 * R.layout.fragment_welfare_owner. It declares no bindable variable. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and casts the result, using DataBindingUtil's default component
 * when none is passed.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import org.brarivio.happyvalley.R;

public abstract class ScrollTextBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * All five views are kept as passed; the root and observed-field count go to ViewDataBinding.
   */
  protected ScrollTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to it only when attachToRoot is true.
    return (ScrollTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welfare_owner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, never attached.
    return (ScrollTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welfare_owner, null, false, component);
  }
}
