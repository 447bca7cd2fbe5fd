/*
 * Looks up the views of OpenDoorActivity's layout by id and stores them in the activity's fields,
 * then sets those fields back to null on unbind.
 */
package com.example.skuo.yuezhan.Module.OpenDoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.skuo.yuezhan.Util.UPMarqueeView;
import com.jorge.circlelibrary.ImageCycleView;

import org.brarivio.happyvalley.R;

public class OpenDoorActivity_ViewBinding<T extends OpenDoorActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a view that is missing or of another type fails with an error that
   * names the field.
   */
  @UiThread
  public OpenDoorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_openDoor, "field 'toolbar'", Toolbar.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.iv_showAll = Utils.findRequiredViewAsType(source, R.id.iv_opendoor_showAll, "field 'iv_showAll'", ImageView.class);
    target.dragListView = Utils.findRequiredViewAsType(source, R.id.dragLvi, "field 'dragListView'", DragListView.class);
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.upm_opendoor, "field 'upMarqueeView'", UPMarqueeView.class);
    target.tv_blueName = Utils.findRequiredViewAsType(source, R.id.tv_blueTooth_name, "field 'tv_blueName'", TextView.class);
    target.iv_blueOpenDoor = Utils.findRequiredViewAsType(source, R.id.iv_bluetooth_open, "field 'iv_blueOpenDoor'", ImageView.class);
    target.rl_nodevice = Utils.findRequiredViewAsType(source, R.id.rl_bluetooth_nodevice, "field 'rl_nodevice'", RelativeLayout.class);
    target.rl_normal = Utils.findRequiredViewAsType(source, R.id.rl_bluetooth_normal, "field 'rl_normal'", RelativeLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_opendoor_bg, "field 'rl_bg'", RelativeLayout.class);
    target.imageCycleView = Utils.findRequiredViewAsType(source, R.id.cycleView_openDoor, "field 'imageCycleView'", ImageCycleView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_opendoor_bg, "field 'iv_bg'", ImageView.class);
  }

  /**
   * Clears every field the constructor set, plus its own reference to the target. A second call
   * finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.sv = null;
    target.iv_showAll = null;
    target.dragListView = null;
    target.upMarqueeView = null;
    target.tv_blueName = null;
    target.iv_blueOpenDoor = null;
    target.rl_nodevice = null;
    target.rl_normal = null;
    target.rl_bg = null;
    target.imageCycleView = null;
    target.iv_bg = null;

    this.target = null;
  }
}
