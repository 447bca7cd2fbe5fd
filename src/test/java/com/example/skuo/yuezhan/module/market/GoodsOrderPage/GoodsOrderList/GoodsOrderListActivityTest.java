package com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderList;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.entity.shop.OrderDetailPayParam;
import com.example.skuo.yuezhan.entity.shop.OrderListItem;
import com.example.skuo.yuezhan.module.market.GoodsDeliveryActivity;
import com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderDetail.GoodsOrderDetailActivity;
import com.example.skuo.yuezhan.module.payment.payType.PayMiddleActivity;
import com.example.skuo.yuezhan.util.Constant;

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

import testsupport.Drawn;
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

    private static List<OrderListItem> orders() {
        return RetrofitFactory.createAppApi(ShopAPI.class).getOrderList(1, 99, 0).blockingFirst().getData();
    }

    private static int status(String orderCode) {
        return orders().stream().filter(o -> o.getOrderCode().equals(orderCode)).findFirst().get().getOrderStatusType();
    }

    /** The row of an order, scrolled into view. */
    private static View row(RecyclerView list, int position) {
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

        row(page.recyclerView, 7).findViewById(R.id.cancel_button).performClick();
        confirmDialog();
        TestBackend.await(() -> status("SP2025120001") == Constant.OrderStatusTypeEnum.Close.getValue());

        row(page.recyclerView, 2).findViewById(R.id.delete_button).performClick();
        confirmDialog();
        TestBackend.await(() -> orders().size() == 7);
        assertFalse(orders().stream().anyMatch(o -> o.getOrderCode().equals("SP2025120005")));
    }

    @Test
    public void aShippedOrderIsReceivedAndItsDeliveryContactShown() {
        GoodsOrderDetailActivity activity = Robolectric.buildActivity(GoodsOrderDetailActivity.class,
                new Intent().putExtra("id", "SP2025120003")).setup().get();
        ActivityGoodsOrderDetailBinding page = TestBackend.binding(activity);
        TestBackend.await(() -> "商家已发货".contentEquals(page.tvStatus.getText()));

        page.btnDelivery.performClick();
        Intent delivery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDeliveryActivity.class.getName(), delivery.getComponent().getClassName());
        assertEquals("0731-88886666", delivery.getStringExtra("contact"));

        page.btnConfirmReceive.performClick();
        confirmDialog();
        TestBackend.await(() -> page.btnComment.getVisibility() == View.VISIBLE);
        assertEquals(Constant.OrderStatusTypeEnum.Confirm.getValue(), status("SP2025120003"));
    }

    @Test
    public void payingAnUnpaidOrderWithAlipayLeavesItUnpaidAndPayable() {
        OrderDetailPayParam param = new OrderDetailPayParam();
        param.setOrderCode("SP2025120001");
        PayMiddleActivity activity = Robolectric.buildActivity(PayMiddleActivity.class, new Intent()
                .putExtra("payWhatType", Constant.PayWhatEnum.ShopOrder.getValue())
                .putExtra("payParam", param).putExtra("TotalMoney", 50.0)).setup().get();
        ToolbarContentBinding page = TestBackend.binding(activity);

        // Alipay is chosen from the start; its SDK answers that the payment did not go through.
        page.confirmButton.performClick();
        TestBackend.await(() -> activity.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Constant.OrderStatusTypeEnum.WaitPay.getValue(), status("SP2025120001"));
    }
}
