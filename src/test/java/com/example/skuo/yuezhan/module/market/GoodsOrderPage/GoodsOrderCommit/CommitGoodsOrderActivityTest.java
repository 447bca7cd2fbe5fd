/*
 * Tests placing a shop order for the signed-in resident's house, and choosing a delivery address
 * among the resident's houses. The order to confirm is built the way the cart screen builds it, by
 * reading the cart and converting it through the backend, and is then passed as an extra. After
 * the submit, the backend is read to check that the order was stored and the cart emptied.
 */
package com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderCommit;

import android.app.Activity;
import android.content.Intent;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.entity.shop.CartItem;
import com.example.skuo.yuezhan.entity.shop.CartToWaitParam;
import com.example.skuo.yuezhan.entity.shop.OrderListItem;
import com.example.skuo.yuezhan.entity.shop.PayOrderWait;
import com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderList.GoodsOrderListActivity;
import com.example.skuo.yuezhan.module.market.changeaddress.ChangeAddressActivity;
import com.example.skuo.yuezhan.util.HttpHandleUtils;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.binding.HouseDetailBinding;
import org.brarivio.happyvalley.binding.TitleBarListBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import testsupport.Drawn;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommitGoodsOrderActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    /** The whole cart to confirm, as the cart screen asks for it. */
    private static PayOrderWait wholeCart() {
        ShopAPI shop = RetrofitFactory.createAppApi(ShopAPI.class);
        CartToWaitParam param = new CartToWaitParam();
        // The whole cart list is copied into the param's pay info as the selection.
        param.setPayInfo(new ArrayList<CartItem>(shop.getShopCartList(1, 99, 1).blockingFirst().getData()));
        // The backend turns the cart selection into the pending order the commit screen receives.
        return shop.goodsCartToOrder(HttpHandleUtils.toJsonRequestBody(param)).blockingFirst().getData();
    }

    @Test
    public void theOrderIsPlacedForTheHouseAndWechatPayLeavesItUnpaid() {
        CommitGoodsOrderActivity activity = Robolectric.buildActivity(CommitGoodsOrderActivity.class, new Intent()
                .putExtra("order", wholeCart()).putExtra("shopId", 1)).setup().get();
        HouseDetailBinding page = TestBackend.binding(activity);
        // The address header shows the house the order is for.
        assertEquals("阳光城一组1栋1单元101", page.titleText.getText().toString());
        // 2 × 25.00 + 69.90 + 5.00 freight, less the "满100减20" coupon.
        assertEquals("104.90", page.nameText.getText().toString());

        page.buttonLayout.performClick();
        page.priceText.performClick();
        // The screen finishes after placing the order, even though WeChat pay cannot start in the
        // test.
        TestBackend.await(() -> activity.isFinishing());
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
        assertEquals(GoodsOrderListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The order read back must carry status type 1 and the total shown on screen. The total is
        // compared within 0.001 because amounts are doubles.
        OrderListItem placed = RetrofitFactory.createAppApi(ShopAPI.class).getOrderList(1, 1, 0).blockingFirst().getData().get(0);
        assertEquals(1, placed.getOrderStatusType());
        assertEquals(104.9, placed.getTotalAmount(), 0.001);
        // Placing the order removes the ordered items from the cart.
        assertTrue(RetrofitFactory.createAppApi(ShopAPI.class).getShopCartList(1, 99, 1).blockingFirst().getData().isEmpty());
    }

    @Test
    public void theDeliveryAddressIsChosenFromTheUsersHousesInTheEstate() {
        ChangeAddressActivity activity = Robolectric.buildActivity(ChangeAddressActivity.class, new Intent()
                .putExtra("estateId", 1).putExtra("houseId", 10001)).setup().get();
        TitleBarListBinding page = TestBackend.binding(activity);
        // The resident has one house in estate 1, so exactly one row is drawn.
        TestBackend.await(() -> Drawn.rows(page.recyclerView) == 1);
        page.recyclerView.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        // Picking the row finishes the screen with result code 1 and hands back the house id and
        // its address text.
        assertEquals(1, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(10001, result.getIntExtra("houseId", 0));
        assertEquals("阳光城一组1栋1单元101", result.getStringExtra("address"));
    }
}
