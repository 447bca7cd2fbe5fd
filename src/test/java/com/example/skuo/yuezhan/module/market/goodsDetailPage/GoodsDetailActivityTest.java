/*
 * Covers the goods detail screen and the comment list: adding to the cart, claiming a coupon from
 * the coupon popup, buying now with that coupon applied, listing comments newest first, and
 * keeping the description web view through a stop and restart. Popups are private fields read by
 * reflection through popup. Backend state is checked by polling ShopAPI and CouponAPI inside
 * TestBackend.await until the change shows.
 */
package com.example.skuo.yuezhan.module.market.goodsDetailPage;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.CouponAPI;
import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.entity.shop.CartItem;
import com.example.skuo.yuezhan.entity.shop.PayOrderWait;
import com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderCommit.CommitGoodsOrderActivity;
import com.example.skuo.yuezhan.module.market.commentList.CommentListActivity;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.HouseDetailBinding4;
import org.brarivio.happyvalley.binding.ListRefreshBinding2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import testsupport.Drawn;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    /**
     * Returns the content view of the named private PopupWindow field; it fails if the field is
     * still null, so the popup must be opened first.
     */
    private static View popup(GoodsDetailActivity activity, String name) throws Exception {
        Field field = GoodsDetailActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return ((PopupWindow) field.get(activity)).getContentView();
    }

    /**
     * Sums the counts of every cart line with that goods id on the first page of up to 99 lines,
     * so duplicate lines for the same goods still add up.
     */
    private static int cartCount(int goodsId) {
        return RetrofitFactory.createAppApi(ShopAPI.class).getShopCartList(1, 99, 1).blockingFirst().getData()
                .stream().filter(c -> c.getGoodsId() == goodsId).mapToInt(CartItem::getCount).sum();
    }

    @Test
    public void theEggsGoInTheCartTheirCouponIsClaimedAndBuyingNowAppliesIt() throws Exception {
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("id", 103)).setup().get();
        HouseDetailBinding4 page = TestBackend.binding(activity);
        // The title text filling in marks the detail load as done before anything is tapped.
        TestBackend.await(() -> "农家散养鲜鸡蛋".contentEquals(page.typeText.getText()));

        page.roomText.performClick();
        popup(activity, "buyPopup").findViewById(R.id.addCartButton).performClick();
        TestBackend.await(() -> cartCount(103) == 1);

        page.titleContainer.performClick();
        RecyclerView coupons = popup(activity, "couponPopup").findViewById(R.id.couponsListView);
        // Three coupon rows must be drawn before the second one (index 1) is tapped; that tap
        // should claim coupon 5, which the wait then looks for in the user's coupon list.
        TestBackend.await(() -> Drawn.rows(coupons) == 3);
        coupons.getChildAt(1).performClick();
        TestBackend.await(() -> RetrofitFactory.createAppApi(CouponAPI.class).getCouponList(1, 20, 0)
                .blockingFirst().getData().stream().anyMatch(c -> c.getCouponId() == 5));

        page.floorText.performClick();
        popup(activity, "buyPopup").findViewById(R.id.buyNowButton).performClick();
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommitGoodsOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirm screen receives the pending order as a serializable extra: 44.90 to pay,
        // less the 3.00 coupon just claimed, gives a total of 41.90.
        PayOrderWait order = (PayOrderWait) confirm.getSerializableExtra("order");
        assertEquals(44.9, order.getPayAmount(), 0.001);
        assertEquals(3.0, order.getCouponAmount(), 0.001);
        assertEquals(41.9, order.getTotalAmount(), 0.001);
    }

    @Test
    public void theCommentsOfAGoodsItemAreListedNewestFirst() {
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class,
                new Intent().putExtra("id", 102)).setup().get();
        ListRefreshBinding2 page = TestBackend.binding(activity);
        TestBackend.await(() -> page.listView.getAdapter().getCount() == 2);
        // Row 0 is taken as the newest comment; it shows the placeholder text for an empty review
        // and the masked user name.
        View newest = page.listView.getAdapter().getView(0, null, page.listView);
        assertEquals("此用户没有填写评价", ((TextView) newest.findViewById(R.id.tv_goods_comment_content)).getText().toString());
        assertEquals("王**", ((TextView) newest.findViewById(R.id.goods_comment_user_name_text_view)).getText().toString());
    }

    @Test
    public void theDescriptionIsStillThereAfterComingBackFromTheCart() {
        ActivityController<GoodsDetailActivity> screen = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("id", 103)).setup();
        HouseDetailBinding4 page = TestBackend.binding(screen.get());
        // The description counts as loaded once data has been handed to the web view.
        TestBackend.await(() -> shadowOf(page.webView).getLastLoadDataWithBaseURL() != null);

        page.headerLayout.performClick();
        // Going to the cart and coming back is played as a full pause, stop, restart, start and
        // resume, after which the web view must not have been destroyed.
        screen.pause().stop().restart().start().resume();

        assertFalse(shadowOf(page.webView).wasDestroyCalled());
    }
}
