/*
 * Binds the name label, the three mode buttons and the close icon of the scene-control layout into
 * the target activity's fields, then nulls them on unbind. Each constructor lookup throws if its
 * id is missing or the view has another type.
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

public class SceneControlActivity_ViewBinding<T extends SceneControlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SceneControlActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_sceneControl_name, "field 'tv_name'", TextView.class);
    // The layout ids ending in open, close and travel feed the home, out and travel mode fields,
    // in that order.
    target.tv_homeMode = Utils.findRequiredViewAsType(source, R.id.tv_sceneControl_open, "field 'tv_homeMode'", TextView.class);
    target.tv_outMode = Utils.findRequiredViewAsType(source, R.id.tv_sceneControl_close, "field 'tv_outMode'", TextView.class);
    target.tv_travelMode = Utils.findRequiredViewAsType(source, R.id.tv_sceneControl_travel, "field 'tv_travelMode'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_sceneControl_closePage, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works only once. The target is cleared at the end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_homeMode = null;
    target.tv_outMode = null;
    target.tv_travelMode = null;
    target.iv_close = null;

    this.target = null;
  }
}
