/*
 * Lets the user choose between returning goods and a refund of money only, for one order item, and
 * then opens the refund form. initView reads three extras from the launching intent: the order
 * code, the serialized order item and an optional modify flag. It then shows the item and wires
 * two throttled click streams. Either click calls startRefundActivity with the chosen type value.
 * That method forwards every extra plus the type and finishes this screen.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.shop.OrderItem;
import com.example.skuo.yuezhan.module.market.goodsRefund.goodsOrderRefund.GoodsOrderRefundActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.CouponFormatKt;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.binding.DetailItemBinding;
import com.jakewharton.rxbinding4.view.RxView;

public class GoodsOrderRefundTypeActivity extends BaseBindingActivity<DetailItemBinding> {

    private OrderItem orderItem;
    private String orderCode;
    Boolean modify = false;

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("选择售后类型", binding.toolbar.titleView, binding.toolbar.backView);

        // The extras bundle must carry orderCode and orderItem. If modify is absent it reads as
        // false, which is what happens when GoodsRefundItemsActivity opens this screen.
        Bundle bundle = getIntent().getExtras();
        orderCode = bundle.getString("orderCode");
        orderItem = (OrderItem)bundle.getSerializable("orderItem");
        modify = bundle.getBoolean("modify", false);

        bindOrderItem();

        // throttleFirst keeps only the first tap in each 300 ms window, so a double tap starts one
        // refund form, not two.
        RxView.clicks(binding.leftLayout).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::onRefundGoodsClick);
        RxView.clicks(binding.rightLayout).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::onRefundMoneyClick);
    }

    private void bindOrderItem() {
        // A null image path only skips the image load. The text fields below are still bound. The
        // suffix asks the server for a resized image.
        if (orderItem.getImagePath() != null) {
            Glide.with(context).load(orderItem.getImagePath() + "?x-oss-process=image/resize,h_160,m_lfit").into(binding.iconImage);
        }
        binding.statusView.setText(orderItem.getTitle());
        binding.nameView.setText(orderItem.getSkuName());
        binding.addressView.setText(CouponFormatKt.formatMoney(orderItem.getDiscountsPrice()));
        binding.phoneView.setText(String.valueOf(orderItem.getCount()));
    }

    private void onRefundMoneyClick(Unit it) throws Throwable {
        startRefundActivity(Constant.RefundTypeEnum.RefundMoney.getValue());
    }

    private void onRefundGoodsClick(Unit it) throws Throwable {
        startRefundActivity(Constant.RefundTypeEnum.RefundGoods.getValue());
    }

    /**
     * type is a RefundTypeEnum value. The call to finish() removes this chooser from the back
     * stack, so going back from the form skips it.
     */
    private void startRefundActivity(int type) {

        Intent intent = new Intent(this, GoodsOrderRefundActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("orderCode", orderCode);
        bundle.putSerializable("orderItem", orderItem);
        bundle.putBoolean("modify", modify);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
}
