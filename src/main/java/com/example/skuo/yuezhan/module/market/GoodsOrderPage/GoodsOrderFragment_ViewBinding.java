/*
 * Binds the four view fields of a GoodsOrderFragment to views found under a given root view, and
 * clears them again on unbind. The constructor looks up each ID and casts it to the field's type;
 * the required lookup fails when a view is missing or of another type.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import org.brarivio.happyvalley.R;

public class GoodsOrderFragment_ViewBinding<T extends GoodsOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.materialRefreshLayout_goodsorder, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
    target.lv_goodsOrder = Utils.findRequiredViewAsType(source, R.id.lv_goodsorderlist, "field 'lv_goodsOrder'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'rl_empty'", RelativeLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the fragment object is still alive.
    target.materialRefreshLayout = null;
    target.lv_goodsOrder = null;
    target.rl_empty = null;
    target.tv_empty = null;

    this.target = null;
  }
}
