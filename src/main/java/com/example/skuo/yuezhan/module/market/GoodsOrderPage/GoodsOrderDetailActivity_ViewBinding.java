/*
 * Wires each view field of a GoodsOrderDetailActivity from a root view and clears the same fields
 * again. The constructor resolves every id once, and unbind nulls each field it set and can run
 * only once per binding.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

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

import org.brarivio.happyvalley.R;

/**
 * Generic over subclasses, so the same wiring serves any activity extending
 * GoodsOrderDetailActivity.
 */
public class GoodsOrderDetailActivity_ViewBinding<T extends GoodsOrderDetailActivity> implements Unbinder {
    /**
     * The bound activity, held only until unbind; null afterwards marks the binding as spent.
     */
    protected T target;

    @UiThread
    public GoodsOrderDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup demands a view of the given id and class under source and fails with the
        // quoted field description if it is missing or of the wrong type. So a layout change that
        // drops an id breaks binding here, not later at use.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_goodsorder_detail_person, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_goodsorder_detail_phone, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_goodsorder_detail_address, "field 'tv_address'", TextView.class);
        target.tv_dianpu = Utils.findRequiredViewAsType(source, R.id.tv_goodsorder_detail_dianpu, "field 'tv_dianpu'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_goodsorder_detail, "field 'listView'", ListView.class);
        target.tv_peisong = Utils.findRequiredViewAsType(source, R.id.tv_goodsoder_detail_peisong, "field 'tv_peisong'", TextView.class);
        target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_goodsorder_detail_yunfei, "field 'tv_yunfei'", TextView.class);
        target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_goodsorder_detail_sale, "field 'tv_sale'", TextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_goodsorder_detail_pay, "field 'tv_pay'", TextView.class);
        target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsorder_detail_orderNum, "field 'tv_orderNum'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_goodsorder_detail_orderTime, "field 'tv_time'", TextView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_goodsorder_detail_empty, "field 'tv_empty'", TextView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_goodsorder_detail_alignButtom, "field 'rl_bottom'", RelativeLayout.class);
        target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_goodsorder_detail_button, "field 'tv_button'", TextView.class);
        target.tv_button_cancle = Utils.findRequiredViewAsType(source, R.id.tv_goodsorder_detail_canclebutton, "field 'tv_button_cancle'", TextView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_goodsorderdetail, "field 'iv_bg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Exactly the eighteen fields assigned in the constructor are reset, so the activity holds
        // no views after unbinding.
        target.toolbar = null;
        target.tv_tittle = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_dianpu = null;
        target.listView = null;
        target.tv_peisong = null;
        target.tv_yunfei = null;
        target.tv_sale = null;
        target.tv_pay = null;
        target.tv_orderNum = null;
        target.tv_time = null;
        target.tv_empty = null;
        target.rl_bottom = null;
        target.tv_button = null;
        target.tv_button_cancle = null;
        target.iv_bg = null;

        this.target = null;
    }
}
