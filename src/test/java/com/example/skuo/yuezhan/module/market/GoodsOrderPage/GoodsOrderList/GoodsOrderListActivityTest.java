/*
 * Tests the shop order list, an order's detail and the payment screen, against a backend holding
 * eight orders for the signed-in resident. The helpers read orders straight from the backend by
 * code, so each test can act on the screen and then check the stored status. Row positions are
 * taken to follow the order the backend list returns, which lets each row be matched to an order
 * code.
 */
package com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderList;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.entity.shop.OrderDetailPayParam;
import com.example.skuo.yuezhan.entity.shop.OrderListItem;
import com.example.skuo.yuezhan.module.market.GoodsDeliveryActivity;
import com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderDetail.GoodsOrderDetailActivity;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.module.payment.payType.PayMiddleActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.ResultEnum;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.EmptyRecyclerBinding;
import org.brarivio.happyvalley.binding.ToolbarContentBinding;
import org.brarivio.happyvalley.databinding.ActivityGoodsOrderDetailBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import testsupport.Drawn;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsOrderListActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    /**
     * Fetches from the backend on every call, so each check sees the current server state.
     */
    private static List<OrderListItem> orders() {
        return RetrofitFactory.createAppApi(ShopAPI.class).getOrderList(1, 99, 0).blockingFirst().getData();
    }

    private static int status(String orderCode) {
        // Returns the status type of the order with this code; get() fails the test if the order
        // is gone.
        return orders().stream().filter(o -> o.getOrderCode().equals(orderCode)).findFirst().get().getOrderStatusType();
    }

    /** The row of an order, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Off-screen rows have no view until scrolled to. Drawn.rows then draws the list so
        // findViewByPosition can return the row.
        list.scrollToPosition(position);
        Drawn.rows(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void anUnpaidOrderIsCancelledAndTheClosedOneDeleted() {
        GoodsOrderListActivity activity = Robolectric.buildActivity(GoodsOrderListActivity.class).setup().get();
        EmptyRecyclerBinding page = TestBackend.binding(activity);
        TestBackend.await(() -> page.recyclerView.getAdapter().getItemCount() == 8);

        // Only the order of two goods shows its count and total, under its strip; rows of one goods show neither.
        List<String> codes = orders().stream().map(OrderListItem::getOrderCode).collect(Collectors.toList());
        for (int i = 0; i < codes.size(); i++) {
            // Each row is matched to the order at the same position in the backend list.
            View row = row(page.recyclerView, i);
            if (codes.get(i).equals("SP2025120004")) {
                assertEquals("共2件", OnScreen.shown((TextView) row.findViewById(R.id.count_text)).getText().toString());
                assertEquals("64.9", OnScreen.shown((TextView) row.findViewById(R.id.amount_total_text)).getText().toString());
            } else {
                // isShown is false when the view or any parent is hidden, so neither view may be
                // visible on a single-goods row.
                assertFalse(row.findViewById(R.id.amount_total_text).isShown() || row.findViewById(R.id.count_text).isShown());
            }
        }

        // Row 7 is SP2025120001, which is unpaid; cancelling it must close it on the server.
        OnScreen.tap(row(page.recyclerView, 7).findViewById(R.id.cancel_button));
        confirmDialog();
        TestBackend.await(() -> status("SP2025120001") == Constant.OrderStatusTypeEnum.Close.getValue());

        // Row 2 holds SP2025120005; deleting it drops the count from 8 to 7.
        OnScreen.tap(row(page.recyclerView, 2).findViewById(R.id.delete_button));
        confirmDialog();
        TestBackend.await(() -> orders().size() == 7);
        assertFalse(orders().stream().anyMatch(o -> o.getOrderCode().equals("SP2025120005")));
    }

    @Test
    public void aShippedOrderIsReceivedAndItsDeliveryContactShown() {
        GoodsOrderDetailActivity activity = Robolectric.buildActivity(GoodsOrderDetailActivity.class,
                new Intent().putExtra("id", "SP2025120003")).setup().get();
        ActivityGoodsOrderDetailBinding page = TestBackend.binding(activity);
        // The buttons are used only once the detail has loaded and shows the shipped status.
        TestBackend.await(() -> "商家已发货".contentEquals(page.tvStatus.getText()));

        OnScreen.tap(page.btnDelivery);
        Intent delivery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDeliveryActivity.class.getName(), delivery.getComponent().getClassName());
        // The delivery screen receives the order's contact number as an extra.
        assertEquals("0731-88886666", delivery.getStringExtra("contact"));

        OnScreen.tap(page.btnConfirmReceive);
        confirmDialog();
        // Confirming receipt updates the page asynchronously; the comment button appearing marks
        // it done.
        TestBackend.await(() -> page.btnComment.getVisibility() == View.VISIBLE);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(ResultEnum.GOODS_CONFIRM, result.getSerializableExtra(ResultActivity.EXTRA_TYPE));
        assertEquals(Constant.OrderStatusTypeEnum.Confirm.getValue(), status("SP2025120003"));
    }

    @Test
    public void payingAnUnpaidOrderWithAlipayLeavesItUnpaidAndPayable() {
        OrderDetailPayParam param = new OrderDetailPayParam();
        param.setOrderCode("SP2025120001");
        // The payment screen is told it pays a shop order, which order by its code, and the total
        // of 50.0.
        PayMiddleActivity activity = Robolectric.buildActivity(PayMiddleActivity.class, new Intent()
                .putExtra("payWhatType", Constant.PayWhatEnum.ShopOrder.getValue())
                .putExtra("payParam", param).putExtra("TotalMoney", 50.0)).setup().get();
        ToolbarContentBinding page = TestBackend.binding(activity);
        // The title shows the total as Double.toString formats it, hence "50.0".
        assertEquals("50.0", OnScreen.shown(page.titleText).getText().toString());

        // Alipay is chosen from the start; its SDK answers that the payment did not go through.
        OnScreen.tap(page.bodyContainer);
        OnScreen.tap(page.confirmButton);
        // The screen closes after the failed payment, and the order must still be awaiting payment
        // on the server.
        TestBackend.await(() -> activity.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Constant.OrderStatusTypeEnum.WaitPay.getValue(), status("SP2025120001"));
    }
}
