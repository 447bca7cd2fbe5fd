/*
 * Fills the title text and header layout fields of an EZRealPlayActivity, or a subclass, from the
 * given root view by id, and clears them on unbind. Both lookups are required, and unbind works
 * once: it nulls target first, so a repeat call throws.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class EZRealPlayActivity_ViewBinding<T extends EZRealPlayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EZRealPlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
    target.rl_portrait_header = Utils.findRequiredViewAsType(source, R.id.linear_head, "field 'rl_portrait_header'", RelativeLayout.class);
  }

  /**
   * A subclass binding that overrides unbind must call this so these two fields are cleared too.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tittle = null;
    target.rl_portrait_header = null;
  }
}
