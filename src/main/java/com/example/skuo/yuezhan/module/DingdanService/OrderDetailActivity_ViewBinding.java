/*
 * Connects OrderDetailActivity's view fields to the views of its layout. The constructor finds
 * each view by id in source, checks its type, and stores it in the matching field of target.
 * unbind reverses this by setting every one of those fields back to null and dropping the target
 * reference. The two steps must run in that order, and a second unbind finds target null and
 * throws.
 */
package com.example.skuo.yuezhan.Module.DingdanService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; it doubles as the already-unbound marker.
   */
  protected T target;

  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_address, "field 'tv_address'", TextView.class);
    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_phoneNum, "field 'tv_phoneNum'", TextView.class);
    target.tv_currentStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_CurrentStatus, "field 'tv_currentStatus'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_time, "field 'tv_time'", TextView.class);
    target.tv_currenttime = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_CurrentTime, "field 'tv_currenttime'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_orderdetail, "field 'listview'", ListView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_orderDetail, "field 'tv_detail'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_id, "field 'tv_id'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_status, "field 'tv_status'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_empty, "field 'tv_empty'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_orderdetail_ordertype, "field 'iv_type'", ImageView.class);
    target.ll_deleteOrder = Utils.findRequiredViewAsType(source, R.id.ll_orderdetail_deleteOrder, "field 'll_deleteOrder'", LinearLayout.class);
    target.recyclerView_before = Utils.findRequiredViewAsType(source, R.id.rv_orderdetail_img_before, "field 'recyclerView_before'", RecyclerView.class);
    target.recyclerView_after = Utils.findRequiredViewAsType(source, R.id.rv_orderdetail_img_after, "field 'recyclerView_after'", RecyclerView.class);
    target.tv_after = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_orderIMG_after, "field 'tv_after'", TextView.class);
    target.tv_before = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_orderIMG_before, "field 'tv_before'", TextView.class);
  }

  /**
   * Must be called at most once, and overrides must call it. The nulled fields are exactly those
   * assigned in the constructor, so adding a binding there needs a matching line here.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_phoneNum = null;
    target.tv_currentStatus = null;
    target.tv_time = null;
    target.tv_currenttime = null;
    target.listview = null;
    target.tv_detail = null;
    target.tv_id = null;
    target.tv_status = null;
    target.tv_empty = null;
    target.iv_type = null;
    target.ll_deleteOrder = null;
    target.recyclerView_before = null;
    target.recyclerView_after = null;
    target.tv_after = null;
    target.tv_before = null;

    // Cleared last so a repeated call hits the IllegalStateException above instead of nulling the
    // fields twice.
    this.target = null;
  }
}
