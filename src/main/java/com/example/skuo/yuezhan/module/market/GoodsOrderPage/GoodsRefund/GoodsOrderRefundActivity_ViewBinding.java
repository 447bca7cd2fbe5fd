/*
 * Connects fourteen views of a refund-request screen to the fields of a GoodsOrderRefundActivity,
 * and later clears them. The constructor finds each view by resource id under the given root and
 * casts it to the field's type. unbind sets every one of those fields to null and then drops the
 * stored target. After that, a second unbind call throws instead of passing silently.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsRefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class GoodsOrderRefundActivity_ViewBinding<T extends GoodsOrderRefundActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. The null value afterwards is what
   * marks the bindings as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread. The source must be the root view that contains every id below. Each
   * lookup throws IllegalStateException, naming the field, if its id is absent or the view has a
   * different type. So the layout and the activity's fields have to change together.
   */
  @UiThread
  public GoodsOrderRefundActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
    target.iv_goodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goodsorderrefund_icon, "field 'iv_goodsIcon'", ImageView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsorderrefund_name, "field 'tv_goodsName'", TextView.class);
    target.tv_goodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goodsorderrefund_unit, "field 'tv_goodsUnit'", TextView.class);
    target.rl_reason = Utils.findRequiredViewAsType(source, R.id.rl_goodsorder_refund_reason, "field 'rl_reason'", RelativeLayout.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_goodsorderrefund_sum, "field 'tv_sum'", TextView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_goodsorderrefund_refundReason, "field 'et_reason'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goodsorderrefund, "field 'recyclerView'", RecyclerView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_goodsorderrefund_btn, "field 'tv_submit'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_goodsorderrefund_reason, "field 'tv_reason'", TextView.class);
    target.rl_refundType = Utils.findRequiredViewAsType(source, R.id.rl_goodsorder_refund_refundType, "field 'rl_refundType'", RelativeLayout.class);
    target.tv_refundType = Utils.findRequiredViewAsType(source, R.id.tv_goodsorderrefund_refundType, "field 'tv_refundType'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_goodsorderrefund_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind. The first call nulls target at the end, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping references to views after the binding is
    // released.
    target.toolbar = null;
    target.tv_tittle = null;
    target.iv_goodsIcon = null;
    target.tv_goodsName = null;
    target.tv_goodsUnit = null;
    target.rl_reason = null;
    target.tv_sum = null;
    target.et_reason = null;
    target.recyclerView = null;
    target.tv_submit = null;
    target.tv_reason = null;
    target.rl_refundType = null;
    target.tv_refundType = null;
    target.tv_num = null;

    // Set last, so the guard above only trips once every field has been cleared.
    this.target = null;
  }
}
