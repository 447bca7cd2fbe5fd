/*
 * Checks the shop's pricing, stock, coupon and refund rules end to end through ShopAPI calls, made
 * as a signed-in user against the backend that TestBackend brings up. The helpers line, quote and
 * place build the request bodies. quote turns cart lines into a pending order with its chosen
 * coupon, and place submits that pending order, so a test calls quote first and passes its result
 * to place. Every call blocks on its first emission, so each assertion runs only after the backend
 * has answered.
 */
package com.example.skuo.yuezhan.module.market;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.shop.CartItem;
import com.example.skuo.yuezhan.entity.shop.CartToWaitParam;
import com.example.skuo.yuezhan.entity.shop.OrderDetailPayParam;
import com.example.skuo.yuezhan.entity.shop.OrderPayParam;
import com.example.skuo.yuezhan.entity.shop.PayOrderWait;
import com.example.skuo.yuezhan.entity.shop.RefundParam;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;

import net.garrobex.RetrofitFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The shop's rules the jobs rest on, through the app's ShopAPI against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    /**
     * Built in setUp only after the backend is started and the user is signed in, in that order,
     * so every call in a test goes out as that user.
     */
    private ShopAPI shop;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        shop = RetrofitFactory.createAppApi(ShopAPI.class);
    }

    /**
     * One cart line; quote succeeds only when the goods id and SKU id belong together on the
     * backend side.
     */
    private static CartItem line(int goodsId, int skuId, int count) {
        CartItem item = new CartItem();
        item.setGoodsId(goodsId);
        item.setSkuId(skuId);
        item.setCount(count);
        return item;
    }

    /**
     * Blocks on the first response; callers read getData() from it, which only holds a pending
     * order when the call succeeded.
     */
    private BasicResponse<PayOrderWait> quote(CartItem... lines) {
        CartToWaitParam param = new CartToWaitParam();
        ArrayList<CartItem> items = new ArrayList<>();
        java.util.Collections.addAll(items, lines);
        param.setPayInfo(items);
        return shop.goodsCartToOrder(HttpHandleUtils.toJsonRequestBody(param)).blockingFirst();
    }

    /**
     * The total is sent as given rather than taken from wait, so a caller can send a wrong one on
     * purpose; house 10001, the address and AliPay are the same for every order.
     */
    private BasicResponse<Object> place(PayOrderWait wait, double total) {
        OrderPayParam param = new OrderPayParam();
        param.setDetails(wait.getDetails());
        param.setUseCoupon(true);
        param.setTotalAmount(total);
        param.setHouseId(10001);
        param.setAddress("阳光城一组1栋1单元101");
        param.setPayType(Constant.PAY_TYPES.AliPay.getValue());
        return shop.goodsOrderPay(HttpHandleUtils.toJsonRequestBody(param)).blockingFirst();
    }

    @Test
    public void theCouponTakingMostOffIsChosenAndNoneBelowItsThreshold() {
        // Two bags of rice: "满100减20" (20.00) beats the rice 10% off (13.98).
        assertEquals(20.0, quote(line(102, 1021, 2)).getData().getCouponAmount(), 0.001);
        // One bag (69.90) reaches neither threshold.
        assertNull(quote(line(102, 1021, 1)).getData().getCouponAmount());
        // Goods of another estate's store are not in the same order.
        assertFalse(HttpHandleUtils.isSuccess(quote(line(102, 1021, 1), line(201, 2011, 1))));
    }

    @Test
    public void anUnpaidOrderHoldsItsStockAndCouponUntilCancelledAndIsNeverPaid() {
        // Three eggs plus one bag of rice; placing it with a total one less than quoted is
        // refused, so the backend checks the total against its own quote.
        PayOrderWait eggs = quote(line(103, 1031, 3), line(102, 1021, 1)).getData();
        assertFalse(HttpHandleUtils.isSuccess(place(eggs, eggs.getTotalAmount() - 1)));
        assertTrue(HttpHandleUtils.isSuccess(place(eggs, eggs.getTotalAmount())));
        // The first entry of the first page is taken as the order just placed.
        String orderCode = shop.getOrderList(1, 1, 0).blockingFirst().getData().get(0).getOrderCode();

        // The three eggs are gone, and so is "满100减20": the rice 10% off is the best left.
        assertFalse(HttpHandleUtils.isSuccess(quote(line(103, 1031, 1))));
        // 13.98 is 10% of two bags at 69.90 each (139.80), the best coupon still free while the
        // placed order holds the other one.
        assertEquals(13.98, quote(line(102, 1021, 2)).getData().getCouponAmount(), 0.001);

        OrderDetailPayParam pay = new OrderDetailPayParam();
        pay.setOrderCode(orderCode);
        pay.setPayType(Constant.PAY_TYPES.WechatPay.getValue());
        // Paying the open order by WeChat Pay is accepted, yet the check below shows the order
        // still waiting for payment.
        assertTrue(HttpHandleUtils.isSuccess(shop.goodsOrderDetailPay(HttpHandleUtils.toJsonRequestBody(pay)).blockingFirst()));
        assertEquals(Constant.OrderStatusTypeEnum.WaitPay.getValue(),
                (int) shop.getOrderDetail(orderCode).blockingFirst().getData().getOrderStatusType());

        // Cancelling returns the three eggs to stock and frees the 20.00 coupon, so both quotes
        // below succeed as before; paying the cancelled order is then refused.
        assertTrue(shop.goodsOrderCancel(orderCode).blockingFirst().getData());
        assertTrue(HttpHandleUtils.isSuccess(quote(line(103, 1031, 3))));
        assertEquals(20.0, quote(line(102, 1021, 2)).getData().getCouponAmount(), 0.001);
        assertFalse(HttpHandleUtils.isSuccess(shop.goodsOrderDetailPay(HttpHandleUtils.toJsonRequestBody(pay)).blockingFirst()));
    }

    @Test
    public void aRefundIsCappedAtWhatWasPaidAndOnlyOneRunsPerGoods() {
        RefundParam refund = new RefundParam();
        refund.setOrderCode("SP2025120006");
        refund.setSkuId(1022);
        refund.setCount(1);
        refund.setRefundType(Constant.RefundTypeEnum.RefundMoney.getValue());
        // The rice cost 129.00 but its share of the coupon brought it to 123.00.
        refund.setMoney(129.0);
        // The full 129.00 is refused because the 6.00 coupon share brought the amount paid down to
        // 123.00. Exactly 123.00 is accepted, and the same request again is refused because a
        // refund for that goods is already running.
        assertFalse(HttpHandleUtils.isSuccess(shop.orderRefund(HttpHandleUtils.toJsonRequestBody(refund)).blockingFirst()));
        refund.setMoney(123.0);
        assertTrue(HttpHandleUtils.isSuccess(shop.orderRefund(HttpHandleUtils.toJsonRequestBody(refund)).blockingFirst()));
        assertFalse(HttpHandleUtils.isSuccess(shop.orderRefund(HttpHandleUtils.toJsonRequestBody(refund)).blockingFirst()));
        // An unpaid order has nothing to refund.
        refund.setOrderCode("SP2025120001");
        refund.setSkuId(1011);
        refund.setMoney(25.0);
        assertFalse(HttpHandleUtils.isSuccess(shop.orderRefund(HttpHandleUtils.toJsonRequestBody(refund)).blockingFirst()));
    }
}
