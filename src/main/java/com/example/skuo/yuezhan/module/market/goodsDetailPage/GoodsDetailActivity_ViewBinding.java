/*
 * Connects a GoodsDetailActivity to the views of its layout and later releases them. The
 * constructor finds each required child of a root view by resource id, checks its type and stores
 * it in the matching field of the activity. unbind then clears those same fields and drops the
 * reference to the activity. The calls must come in that order, and unbind may run only once,
 * because a second call finds no target and throws.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsDetailPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

/**
 * It is generic over T so a subclass of GoodsDetailActivity can be bound with the same lookups. It
 * writes straight into the activity's fields, so those fields cannot be private.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
    /**
     * Set from construction until unbind and null afterwards; unbind relies on that null to detect
     * a repeated call.
     */
    protected T target;

    /**
     * Every lookup uses findRequiredViewAsType, so the layout under source must contain all of
     * these ids. A missing view, or one of another class, stops binding with an exception whose
     * message includes the quoted field description.
     */
    @UiThread
    public GoodsDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Toolbar is the support-library class imported above, so the layout's toolbar must be
        // that type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
        target.tv_xiangou = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_price_qianggou_xiangou, "field 'tv_xiangou'", TextView.class);
        target.tv_bargin = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_price_bargin, "field 'tv_bargin'", TextView.class);
        target.iv_goodsIMG = Utils.findRequiredViewAsType(source, R.id.iv_goodsdetail_img, "field 'iv_goodsIMG'", ImageView.class);
        target.tv_transportFee = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_transportFee, "field 'tv_transportFee'", TextView.class);
        target.tv_hasSold = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_hasSold, "field 'tv_hasSold'", TextView.class);
        target.rl_parameter = Utils.findRequiredViewAsType(source, R.id.rl_goodsdetail_parameter, "field 'rl_parameter'", RelativeLayout.class);
        target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_goodsdetail_comment, "field 'rl_comment'", RelativeLayout.class);
        target.tv_originalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_original_price, "field 'tv_originalPrice'", TextView.class);
        target.ll_bottomBar = Utils.findRequiredViewAsType(source, R.id.ll_goodsDetail_bottomBar, "field 'll_bottomBar'", LinearLayout.class);
        target.rl_unit = Utils.findRequiredViewAsType(source, R.id.rl_goodsdetail_guige, "field 'rl_unit'", RelativeLayout.class);
        target.tv_addToShoppingcar = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_addToShoppingcar, "field 'tv_addToShoppingcar'", TextView.class);
        target.tv_buynow = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_buyNow, "field 'tv_buynow'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.richText_goodsDetail, "field 'webView'", WebView.class);
        target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_goodsDetail_collect, "field 'iv_collect'", ImageView.class);
        target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_name, "field 'tv_goodsName'", TextView.class);
        target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_store, "field 'tv_store'", TextView.class);
        target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_goodsDetail_phone, "field 'iv_phone'", ImageView.class);
        // Bound as an ImageView, as tv_comment_score is below. The class argument sets the
        // returned type, so it has to agree with the field's declared type in the activity.
        target.tv_bottom_store = Utils.findRequiredViewAsType(source, R.id.iv_goodsDetail_bottom_store, "field 'tv_bottom_store'", ImageView.class);
        target.iv_shoppingcar = Utils.findRequiredViewAsType(source, R.id.iv_header_goods_shoppingCar, "field 'iv_shoppingcar'", ImageView.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_goodsDetail_comment, "field 'll_comment'", LinearLayout.class);
        target.iv_comment_icon = Utils.findRequiredViewAsType(source, R.id.iv_goodsDetail_comment_icon, "field 'iv_comment_icon'", ImageView.class);
        target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_comment_name, "field 'tv_comment_name'", TextView.class);
        target.tv_comment_score = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_comment_score, "field 'tv_comment_score'", ImageView.class);
        target.tv_comment_detail = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_comment_detail, "field 'tv_comment_detail'", TextView.class);
        target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_comment_time, "field 'tv_comment_time'", TextView.class);
        // Each lookup here needs a matching null in unbind, or that view stays referenced after
        // unbinding.
        target.tv_comment_sum = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_commentSum, "field 'tv_comment_sum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call reaches this check because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each field lets the views, and the Context they hold, be reclaimed even while
        // the activity object is still referenced.
        target.toolbar = null;
        target.tv_tittle = null;
        target.tv_xiangou = null;
        target.tv_bargin = null;
        target.iv_goodsIMG = null;
        target.tv_transportFee = null;
        target.tv_hasSold = null;
        target.rl_parameter = null;
        target.rl_comment = null;
        target.tv_originalPrice = null;
        target.ll_bottomBar = null;
        target.rl_unit = null;
        target.tv_addToShoppingcar = null;
        target.tv_buynow = null;
        target.webView = null;
        target.iv_collect = null;
        target.tv_goodsName = null;
        target.tv_store = null;
        target.iv_phone = null;
        target.tv_bottom_store = null;
        target.iv_shoppingcar = null;
        target.ll_comment = null;
        target.iv_comment_icon = null;
        target.tv_comment_name = null;
        target.tv_comment_score = null;
        target.tv_comment_detail = null;
        target.tv_comment_time = null;
        target.tv_comment_sum = null;

        // Cleared last; this releases the activity and makes any further unbind fail the check
        // above.
        this.target = null;
    }
}
