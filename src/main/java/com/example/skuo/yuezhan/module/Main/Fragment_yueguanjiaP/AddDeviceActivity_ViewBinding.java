/*
 * Constructor fills four AddDeviceActivity fields with views from source; unbind() nulls them and
 * target, and a second unbind() throws.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

/**
 * What ButterKnife's processor makes for the @BindView fields of AddDeviceActivity.
 */
public class AddDeviceActivity_ViewBinding<T extends AddDeviceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddDeviceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field is named ll_addchannel but holds the ll_addDevice layout; errors quote the field
    // name.
    target.ll_addchannel = Utils.findRequiredViewAsType(source, R.id.ll_addDevice, "field 'll_addchannel'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_addDevice_num, "field 'editText'", EditText.class);
    // Both toolbar lookups use the shared ids toolbar and toolbar_title; each throws if the view
    // is absent or of another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_addchannel = null;
    target.editText = null;
    target.toolbar = null;
    target.tv_tittle = null;

    this.target = null;
  }
}
