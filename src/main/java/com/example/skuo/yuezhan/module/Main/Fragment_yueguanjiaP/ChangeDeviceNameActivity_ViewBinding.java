/*
 * Constructor puts four views from source into ChangeDeviceNameActivity's fields; unbind() nulls
 * the four and then target, so only the first unbind() succeeds.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

/**
 * What ButterKnife's processor makes for the @BindView fields of ChangeDeviceNameActivity.
 */
public class ChangeDeviceNameActivity_ViewBinding<T extends ChangeDeviceNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeDeviceNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order and each throws on a missing or mistyped view, so later fields stay
    // unset after a failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_title'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_changedeviceName, "field 'editText'", EditText.class);
    // btn_delete holds the button with id btn_changedevicename; errors quote the field name, so
    // look up the id from this line.
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_changedevicename, "field 'btn_delete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_title = null;
    target.editText = null;
    target.btn_delete = null;

    this.target = null;
  }
}
