/*
 * Binds the six @BindView fields of DeviceControlActivity to views in a given view tree and clears
 * them again. The constructor finds each id in source and casts it to the field's type, and
 * findRequiredViewAsType fails, naming the quoted field, when a view is missing or of another
 * type. unbind nulls the same fields.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import org.brarivio.happyvalley.R;

public class DeviceControlActivity_ViewBinding<T extends DeviceControlActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the fields, and set to null afterwards so that a second unbind
   * throws.
   */
  protected T target;

  @UiThread
  public DeviceControlActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.MaterialRefreshLayout_yueguanjia_deviceControl, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_yueguanjia_deviceControl, "field 'rv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_title'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_yueguanjia_deviceControl_empty, "field 'tv_empty'", TextView.class);
    target.iv_editChannel = Utils.findRequiredViewAsType(source, R.id.iv_header_editChannel, "field 'iv_editChannel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching this line with a null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.materialRefreshLayout = null;
    target.rv = null;
    target.toolbar = null;
    target.tv_title = null;
    target.tv_empty = null;
    target.iv_editChannel = null;

    this.target = null;
  }
}
