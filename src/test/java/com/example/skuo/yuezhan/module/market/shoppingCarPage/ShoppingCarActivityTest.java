/*
 * Drives the shopping cart screen for shop 1 in Robolectric after a sign-in, and checks both the
 * drawn rows and the server's cart, which it reads back through the shop API. The single test
 * raises one line's count, selects the lines to see the coupon-discounted total, and checks out to
 * capture the order intent. It then deletes the lines and waits until both the server cart and the
 * list are empty.
 */
package com.example.skuo.yuezhan.module.market.shoppingCarPage;

import android.content.Intent;
import android.widget.TextView;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.entity.shop.CartItem;
import com.example.skuo.yuezhan.entity.shop.PayOrderWait;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.RefreshPageBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.Drawn;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCarActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    private static List<CartItem> cart() {
        // Reads the cart straight through the API instead of the screen, so the assertions check
        // what the server holds; blockingFirst blocks until the first response arrives.
        return RetrofitFactory.createAppApi(ShopAPI.class).getShopCartList(1, 99, 1).blockingFirst().getData();
    }

    @Test
    public void aCountIsChangedTheCartIsCheckedOutWithItsCouponAndTheLinesAreRemoved() throws Exception {
        ShoppingCarActivity activity = Robolectric.buildActivity(ShoppingCarActivity.class,
                new Intent().putExtra("shopId", 1)).setup().get();
        RefreshPageBinding page = TestBackend.binding(activity);
        // Both lines must be drawn before tapping, since getChildAt(0) reads the first laid-out
        // row and would be null on an empty list.
        TestBackend.await(() -> Drawn.rows(page.recyclerView) == 2);

        // The newest line is two barrels of water: one more makes three.
        OnScreen.tap(page.recyclerView.getChildAt(0).findViewById(R.id.cart_count_increase_layout));
        // The wait covers both the redrawn row and its count, so the server read below only runs
        // once the increase has gone through.
        TestBackend.await(() -> Drawn.rows(page.recyclerView) == 2 && "3".contentEquals(
                ((TextView) page.recyclerView.getChildAt(0).findViewById(R.id.cart_product_count)).getText()));
        // Index 0 of the server list is the same line as row 0 on screen, since both put the
        // newest line first.
        assertEquals(3, cart().get(0).getCount());

        // 3 × 25.00 + 69.90 = 144.90, and the user's "满100减20" coupon takes 20.00 off.
        OnScreen.tap(page.rightLayout);
        TestBackend.await(() -> "124.90".contentEquals(page.actionText.getText()));
        // With nothing selected until now, the totals had no discount and no error.
        assertFalse(ShadowToast.showedToast("优惠券计算错误"));
        // nCountText holds the discount that the coupon took off the selected total.
        assertEquals("20.00", page.nCountText.getText().toString());

        OnScreen.tap(page.titleLayout);
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Check-out starts the next activity and passes the order as a serializable extra; the
        // test pins both of its lines and its total amount.
        PayOrderWait order = (PayOrderWait) shadowOf(activity).getNextStartedActivity().getSerializableExtra("order");
        assertEquals(2, order.getDetails().size());
        assertEquals(129.9, order.getTotalAmount(), 0.001);

        // Once the title bar's right text has been tapped, the same titleLayout tap removes the
        // selected lines instead of checking out, as the wait for an empty cart shows.
        OnScreen.tap(page.titleBar.findViewById(R.id.tv_right_text));
        Thread.sleep(400); // the check-out bar ignores a second tap within 300 ms
        OnScreen.tap(page.titleLayout);
        TestBackend.await(() -> cart().isEmpty() && Drawn.rows(page.recyclerView) == 0);
    }
}
