/*
 * Connects ResetPasswordActivity's three password fields, toolbar and title view to its layout:
 * the constructor finds each view by ID under source and assigns it to target, and unbind clears
 * them all and then target itself. Butter Knife's findRequiredViewAsType throws if an ID is
 * missing or has the wrong type, naming the field from the quoted string.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_wodeP;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_newpsd = Utils.findRequiredViewAsType(source, R.id.et_resetPSW_newPSW, "field 'et_newpsd'", EditText.class);
    target.et_orinnalpsw = Utils.findRequiredViewAsType(source, R.id.et_resetPSW_originalPSW, "field 'et_orinnalpsw'", EditText.class);
    target.et_refirmpsw = Utils.findRequiredViewAsType(source, R.id.et_resetPSW_refirmNewPSW, "field 'et_refirmpsw'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_titile = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_titile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_newpsd = null;
    target.et_orinnalpsw = null;
    target.et_refirmpsw = null;
    target.toolbar = null;
    target.tv_titile = null;

    this.target = null;
  }
}
