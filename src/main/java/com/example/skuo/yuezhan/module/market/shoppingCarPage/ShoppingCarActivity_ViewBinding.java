/*
 * Connects the shopping cart screen's view fields to the views in its inflated layout, and later
 * releases them. The constructor looks up each of eleven views by resource id inside the given
 * source view and assigns it to the matching field of the target, throwing if a view is absent or
 * of the wrong type. unbind nulls the same fields and then drops the target, so it can succeed
 * only once per binding.
 */
package com.example.skuo.yuezhan.Module.Market.ShoppingCarPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import org.brarivio.happyvalley.R;

public class ShoppingCarActivity_ViewBinding<T extends ShoppingCarActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public ShoppingCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the id cannot be
    // found in source.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_shoppingcar_outter, "field 'listView'", ListView.class);
    target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.MaterialRefreshLayout_shoppingcar, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'rl_empty'", RelativeLayout.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcar_price_sum, "field 'tv_sum'", TextView.class);
    target.ll_choseAll = Utils.findRequiredViewAsType(source, R.id.ll_shoppingcar_choseAll, "field 'll_choseAll'", LinearLayout.class);
    target.iv_choseAll = Utils.findRequiredViewAsType(source, R.id.iv_shoppingcar_shoseAll, "field 'iv_choseAll'", ImageView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_shoppingcar_pay, "field 'btn_pay'", Button.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_shoppingcar_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcar_line, "field 'tv_line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call nulled the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_tittle = null;
    target.listView = null;
    target.materialRefreshLayout = null;
    target.rl_empty = null;
    target.tv_sum = null;
    target.ll_choseAll = null;
    target.iv_choseAll = null;
    target.btn_pay = null;
    target.ll_bottom = null;
    target.tv_line = null;

    // After this the binder no longer holds the activity, even if the binder object itself stays
    // reachable.
    this.target = null;
  }
}
