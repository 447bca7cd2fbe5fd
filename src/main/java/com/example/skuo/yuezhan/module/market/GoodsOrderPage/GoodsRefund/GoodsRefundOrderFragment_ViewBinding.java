/*
 * Fills the fragment's three view fields from the inflated layout, and clears them again on
 * unbind. The constructor looks up each view by id through findRequiredViewAsType, which requires
 * the view to be present with the expected type. unbind sets the fields and the stored target to
 * null.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsRefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import org.brarivio.happyvalley.R;

public class GoodsRefundOrderFragment_ViewBinding<T extends GoodsRefundOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsRefundOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_goodsRefundOrder, "field 'listView'", ListView.class);
    target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.materialRefreshLayout_goodsRefundorder, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a second call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.materialRefreshLayout = null;
    target.rl_empty = null;

    this.target = null;
  }
}
