/*
 * Ties the four view fields of ChannelSwitchControlActivity to views under a root view and clears
 * them again. The constructor looks up each id with findRequiredViewAsType, which fails when a
 * view is missing or has another type, so the layout must hold all four ids. unbind sets the
 * fields and the stored target to null; a second call finds no target and throws
 * IllegalStateException.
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

public class ChannelSwitchControlActivity_ViewBinding<T extends ChannelSwitchControlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChannelSwitchControlActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_channelcontrol_name, "field 'tv_name'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_channelcontrol_open, "field 'tv_open'", TextView.class);
    target.tv_clse = Utils.findRequiredViewAsType(source, R.id.tv_channelcontrol_close, "field 'tv_clse'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_channelcontrol_closePage, "field 'iv_close'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_name = null;
    target.tv_open = null;
    target.tv_clse = null;
    target.iv_close = null;

    this.target = null;
  }
}
