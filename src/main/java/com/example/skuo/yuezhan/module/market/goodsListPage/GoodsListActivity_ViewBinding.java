/*
 * Wires the views of the goods list screen into fields of a GoodsListActivity and later clears
 * them again. The constructor looks up each view under the given root by resource id and assigns
 * it to the matching target field, and unbind sets those same fields back to null. The two methods
 * must run in that order, and unbind may run only once, because a second call finds no target and
 * throws.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsListPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import org.brarivio.happyvalley.R;

/**
 * Generic on T so a subclass of GoodsListActivity can be bound by the same code; the target fields
 * are assigned from here, so the language requires that they not be private.
 */
public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
  /**
   * Holds the bound activity between construction and unbind; null afterward marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread after the activity's layout has been inflated into source, since
   * every lookup searches under that view by id.
   */
  @UiThread
  public GoodsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class under that id, makes
    // ButterKnife throw here instead of leaving the field null, and the quoted string names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_goodslist_all, "field 'rl_all'", RelativeLayout.class);
    target.tv_goodslist_all = Utils.findRequiredViewAsType(source, R.id.tv_goodslist_all, "field 'tv_goodslist_all'", TextView.class);
    target.iv_all_arrow = Utils.findRequiredViewAsType(source, R.id.iv_goodslist_all_arrowup, "field 'iv_all_arrow'", ImageView.class);
    target.rl_saled = Utils.findRequiredViewAsType(source, R.id.rl_goodslist_saled, "field 'rl_saled'", RelativeLayout.class);
    target.tv_saled = Utils.findRequiredViewAsType(source, R.id.tv_goodslist_saled, "field 'tv_saled'", TextView.class);
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_goodslist_price, "field 'rl_price'", RelativeLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_goodslist_price, "field 'tv_price'", TextView.class);
    target.iv_price_zhengxu = Utils.findRequiredViewAsType(source, R.id.iv_goodslist_price_zhengxu, "field 'iv_price_zhengxu'", ImageView.class);
    target.iv_price_daoxu = Utils.findRequiredViewAsType(source, R.id.iv_goodslist_price_daoxu, "field 'iv_price_daoxu'", ImageView.class);
    target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.MaterialRefreshLayout_goodslist, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_goodslist, "field 'listView'", ListView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_header_goods_search, "field 'iv_search'", ImageView.class);
    // The empty view is bound as a RelativeLayout, so the layout element with this id must be a
    // RelativeLayout or a subclass of it, whatever the field name suggests.
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'tv_empty'", RelativeLayout.class);
    target.rl_dianpu = Utils.findRequiredViewAsType(source, R.id.rl_goodslist_dianpu, "field 'rl_dianpu'", RelativeLayout.class);
    target.tv_dianpu = Utils.findRequiredViewAsType(source, R.id.tv_goodslist_dianpu, "field 'tv_dianpu'", TextView.class);
    target.iv_dianpu = Utils.findRequiredViewAsType(source, R.id.iv_goodslist_dianpu_arrowup, "field 'iv_dianpu'", ImageView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_header_refund, "field 'tv_refund'", TextView.class);
  }

  /**
   * CallSuper makes a subclass that overrides unbind call this version too, or the fields cleared
   * here would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views, so any use of them after
    // unbind throws NullPointerException.
    target.toolbar = null;
    target.tv_tittle = null;
    target.rl_all = null;
    target.tv_goodslist_all = null;
    target.iv_all_arrow = null;
    target.rl_saled = null;
    target.tv_saled = null;
    target.rl_price = null;
    target.tv_price = null;
    target.iv_price_zhengxu = null;
    target.iv_price_daoxu = null;
    target.materialRefreshLayout = null;
    target.listView = null;
    target.iv_search = null;
    target.tv_empty = null;
    target.rl_dianpu = null;
    target.tv_dianpu = null;
    target.iv_dianpu = null;
    target.tv_refund = null;

    // Clearing target is what makes the next unbind fail at the check above.
    this.target = null;
  }
}
