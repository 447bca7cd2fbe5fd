/*
 * Binds the name label, the disarm button and the close icon of the gas-control layout into the
 * target activity's fields, and nulls them again on unbind. Each lookup in the constructor throws
 * if its id is missing or the view has another type, and unbind may be called only once.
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

public class GasControlActivity_ViewBinding<T extends GasControlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GasControlActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_gasControl_name, "field 'tv_name'", TextView.class);
    target.tv_closegas = Utils.findRequiredViewAsType(source, R.id.tv_gasControl_open, "field 'tv_closegas'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_gasControl_closePage, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_closegas = null;
    target.iv_close = null;

    // Clearing the target here is what makes a repeated unbind throw above.
    this.target = null;
  }
}
