/*
 * Fills the five view fields of an EZregisterActivity, or a subclass, from the given root view by
 * id, and clears them on unbind. Every lookup is required, so a layout missing any of these ids,
 * or holding a view of another class there, makes construction fail. unbind works once: it nulls
 * target first, so a second call throws.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule;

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

public class EZregisterActivity_ViewBinding<T extends EZregisterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EZregisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the failure message when this id is missing or the wrong
    // type.
    target.tv_pheone = Utils.findRequiredViewAsType(source, R.id.tv_ezregister_phone, "field 'tv_pheone'", TextView.class);
    target.et_captcha = Utils.findRequiredViewAsType(source, R.id.et_ezRgst_catpcha, "field 'et_captcha'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
    target.btn_captcha = Utils.findRequiredViewAsType(source, R.id.btn_ezRegist_captcha, "field 'btn_captcha'", Button.class);
  }

  /**
   * A subclass binding that overrides unbind must call this so these five fields are cleared too.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pheone = null;
    target.et_captcha = null;
    target.toolbar = null;
    target.tv_tittle = null;
    target.btn_captcha = null;
  }
}
