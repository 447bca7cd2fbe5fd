/*
 * Generated view binding for YueJiaActivity: the constructor looks up each view by id in the given
 * root and assigns it to the matching field, and unbind clears them. The fields it sets are not
 * private, which lets this class, in the same package, write them directly.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.example.skuo.yuezhan.util.PullListView;
import com.example.skuo.yuezhan.Widget.SmartScrollView;

import org.brarivio.happyvalley.R;

/**
 * Holds the activity until unbind. The bound type may be YueJiaActivity or a subclass.
 */
public class YueJiaActivity_ViewBinding<T extends YueJiaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YueJiaActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup takes a required view: an id that is missing or of the wrong type makes the
    // constructor throw, and the string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_title'", TextView.class);
    target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.MaterialRefreshLayout_yueguanjia, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_yueguanjia, "field 'listview'", PullListView.class);
    target.btn_buynow = Utils.findRequiredViewAsType(source, R.id.btn_yueguanjia_buynow, "field 'btn_buynow'", Button.class);
    target.iv_addgateway = Utils.findRequiredViewAsType(source, R.id.iv_add_gateway, "field 'iv_addgateway'", ImageView.class);
    target.iv_yingshi = Utils.findRequiredViewAsType(source, R.id.iv_header_yingshi, "field 'iv_yingshi'", ImageView.class);
    target.sv_yuezhan_introduce = Utils.findRequiredViewAsType(source, R.id.sv_yueguanjia_introduce, "field 'sv_yuezhan_introduce'", SmartScrollView.class);
    target.tv_introduce_phone = Utils.findRequiredViewAsType(source, R.id.tv_yuezhanintroduce_phone, "field 'tv_introduce_phone'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'tv_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null lets the views be released even while the activity object is
    // still referenced.
    target.toolbar = null;
    target.tv_title = null;
    target.materialRefreshLayout = null;
    target.listview = null;
    target.btn_buynow = null;
    target.iv_addgateway = null;
    target.iv_yingshi = null;
    target.sv_yuezhan_introduce = null;
    target.tv_introduce_phone = null;
    target.tv_empty = null;

    this.target = null;
  }
}
