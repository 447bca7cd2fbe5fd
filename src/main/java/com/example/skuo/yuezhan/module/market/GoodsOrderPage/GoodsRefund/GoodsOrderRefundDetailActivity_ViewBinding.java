/*
 * Connects twelve views of the refund-detail screen to the fields of a
 * GoodsOrderRefundDetailActivity, and later clears them. The constructor finds each view by id
 * under the given root and casts it to the field's type. unbind nulls every field and then the
 * target, so calling it a second time throws.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsRefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class GoodsOrderRefundDetailActivity_ViewBinding<T extends GoodsOrderRefundDetailActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. Null afterwards marks the bindings as
   * released.
   */
  protected T target;

  /**
   * UI thread only. Each lookup throws IllegalStateException, naming the field, if the id is
   * missing from the source or the view has the wrong type. The detail layout must therefore keep
   * all twelve ids.
   */
  @UiThread
  public GoodsOrderRefundDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_refundDetail_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_refundDetail_time, "field 'tv_time'", TextView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_refundDetail_goodsName, "field 'tv_goodsName'", TextView.class);
    target.iv_goodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_refundDetail, "field 'iv_goodsIcon'", ImageView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_refundDetail_goodsUnit, "field 'tv_unit'", TextView.class);
    target.tv_refundType = Utils.findRequiredViewAsType(source, R.id.tv_refundDetail_type, "field 'tv_refundType'", TextView.class);
    target.tv_refundReason = Utils.findRequiredViewAsType(source, R.id.tv_refundDetail_reason, "field 'tv_refundReason'", TextView.class);
    target.tv_refundTime = Utils.findRequiredViewAsType(source, R.id.tv_refundDetail_Refundtime, "field 'tv_refundTime'", TextView.class);
    target.tv_refundId = Utils.findRequiredViewAsType(source, R.id.tv_refundDetail_id, "field 'tv_refundId'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_refundDetail_sum, "field 'tv_sum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call leaves target null, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the views so the activity no longer refers to them once unbound.
    target.toolbar = null;
    target.tv_tittle = null;
    target.tv_status = null;
    target.tv_time = null;
    target.tv_goodsName = null;
    target.iv_goodsIcon = null;
    target.tv_unit = null;
    target.tv_refundType = null;
    target.tv_refundReason = null;
    target.tv_refundTime = null;
    target.tv_refundId = null;
    target.tv_sum = null;

    this.target = null;
  }
}
