/*
 * Looks up the nine views of the commit-order screen inside a given root view, assigns each to a
 * field of the target activity, and later clears them again. The constructor must run before the
 * activity touches those fields. unbind may be called once: afterwards the fields are null and a
 * second call throws.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class CommitGoodsOrderActivity_ViewBinding<T extends CommitGoodsOrderActivity> implements Unbinder {
  /**
   * Kept only until unbind; null here marks that the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public CommitGoodsOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view has another type, so a layout missing any of these ids stops construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_person, "field 'tv_person'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_commit_order_phone, "field 'tv_phone'", TextView.class);
    target.tv_comfirm_btn = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_btn, "field 'tv_comfirm_btn'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_sum, "field 'tv_sum'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_commitOrder, "field 'listView'", ListView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_commitOrder_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity drop its references to the views.
    target.toolbar = null;
    target.tv_tittle = null;
    target.tv_person = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.tv_comfirm_btn = null;
    target.tv_sum = null;
    target.listView = null;
    target.rl_bottom = null;

    this.target = null;
  }
}
