/*
 * Connects GoodsOrderActivity's fields to the views of its layout by resource id and clears them
 * on unbind. Each lookup is required, so a missing id or wrong view class throws with the field
 * name in the message.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class GoodsOrderActivity_ViewBinding<T extends GoodsOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_goodsOrder, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_goodsOrder, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_title'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_goodOrder_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_header_refund, "field 'tv_refund'", TextView.class);
  }

  /**
   * Nulls the six bound fields and then the target, so a repeated unbind throws
   * IllegalStateException instead of running twice.
   */
  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.tv_title = null;
    target.ll_bottom = null;
    target.tv_refund = null;

    this.target = null;
  }
}
