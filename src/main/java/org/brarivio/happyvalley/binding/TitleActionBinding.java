/*
 * Abstract data-binding base for R.layout.fragment_face_tip that exposes its custom title bar and
 * action button. The static inflate methods build the tree through ViewDataBinding.inflateInternal
 * and cast the result to this type. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() as the component before delegating.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class TitleActionBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Only titleBar and actionButton are stored. The image view and title text arguments are
   * accepted but not kept.
   */
  protected TitleActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar titleBar, ImageView imageView, Button actionButton, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.actionButton = actionButton;
  }

  @Deprecated
  @NonNull
  public static TitleActionBinding inflateDeprecatedWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the layout maps to some other binding class.
    return (TitleActionBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_face_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TitleActionBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return (TitleActionBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_face_tip, null, false, component);
  }

  @NonNull
  public static TitleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the overload that takes a parent.
    return inflateDeprecatedWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

}
