/*
 * Ties the four view fields of AlarmControlActivity to views under a root view and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, which fails when a view is
 * missing or has another type. tv_closeAlarm takes the tv_alarmControl_open id and tv_pauseAlarm
 * takes the tv_alarmControl_close id. unbind nulls the fields and the stored target, so a second
 * call throws IllegalStateException.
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

public class AlarmControlActivity_ViewBinding<T extends AlarmControlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AlarmControlActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_alarmControl_name, "field 'tv_name'", TextView.class);
    target.tv_closeAlarm = Utils.findRequiredViewAsType(source, R.id.tv_alarmControl_open, "field 'tv_closeAlarm'", TextView.class);
    target.tv_pauseAlarm = Utils.findRequiredViewAsType(source, R.id.tv_alarmControl_close, "field 'tv_pauseAlarm'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_alarmControl_closePage, "field 'iv_close'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_name = null;
    target.tv_closeAlarm = null;
    target.tv_pauseAlarm = null;
    target.iv_close = null;

    this.target = null;
  }
}
