/*
 * Exposes the title bar, container, action button and CameraX PreviewView of the
 * face_capture_fragment layout as final fields. A subclass fills them through the protected
 * constructor, and the static inflate overloads create that subclass. The short forms add
 * DataBindingUtil's default component and forward to the forms that call inflateInternal with this
 * layout.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;

public abstract class CameraPreviewBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Button actionButton;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final PreviewView previewView;
  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Each view is stored once, and localFieldCount goes to ViewDataBinding unchanged.
   */
  protected CameraPreviewBinding(Object bindingComponent, View root, int localFieldCount,
      CustomTitleBar titleBar, ConstraintLayout container, Button actionButton,
      PreviewView previewView) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.container = container;
    this.actionButton = actionButton;
    this.previewView = previewView;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the caller must add the returned root view
    // itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException unless the binding registered for face_capture_fragment is a
    // CameraPreviewBinding subclass.
    return (CameraPreviewBinding)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.face_capture_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CameraPreviewBinding)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.face_capture_fragment, null, false, component);
  }
}
