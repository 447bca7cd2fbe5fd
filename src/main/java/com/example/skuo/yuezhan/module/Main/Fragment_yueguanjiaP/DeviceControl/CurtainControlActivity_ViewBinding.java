/*
 * Looks up five views of a curtain-control layout inside a source view, stores them in fields of
 * the target activity, and clears those fields on unbind. The constructor runs on the UI thread,
 * and each lookup throws if its id is missing or the view found has another type. Unbind nulls
 * every field and then the stored target, so it works only once per binding.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class CurtainControlActivity_ViewBinding<T extends CurtainControlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CurtainControlActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_curtainControl_name, "field 'tv_name'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_curtainControl_open, "field 'tv_open'", TextView.class);
    target.tv_clse = Utils.findRequiredViewAsType(source, R.id.tv_curtainControl_close, "field 'tv_clse'", TextView.class);
    target.tv_stop = Utils.findRequiredViewAsType(source, R.id.tv_curtainControl_stop, "field 'tv_stop'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_curtainControl_closePage, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and fails here rather than returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_open = null;
    target.tv_clse = null;
    target.tv_stop = null;
    target.iv_close = null;

    this.target = null;
  }
}
