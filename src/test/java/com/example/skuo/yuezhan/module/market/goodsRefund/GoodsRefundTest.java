/*
 * Walks the refund flow of a received order: choosing goods on the items screen, picking a refund
 * type and filling the form, then opening a refund from the refund list, reading its log and
 * withdrawing it. Each next screen is built by hand from the intent the previous one recorded, so
 * only one activity is driven at a time. Results are checked both on screen and through ShopAPI's
 * refund list, whose entries the tests read by position.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.entity.shop.RefundItem;
import com.example.skuo.yuezhan.module.market.goodsRefund.goodsOrderRefund.GoodsOrderRefundActivity;
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.RefundDetailFragment;
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.RefundDetailMainActivity;
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.RefundLogFragment;
import com.example.skuo.yuezhan.module.market.goodsRefund.refundlist.GoodsRefundListActivity;
import com.example.skuo.yuezhan.module.market.goodsRefund.refunditems.GoodsRefundItemsActivity;
import com.example.skuo.yuezhan.util.Constant;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.DetailItemBinding;
import org.brarivio.happyvalley.binding.GoodsRefundBinding;
import org.brarivio.happyvalley.binding.ListRefreshBinding;
import org.brarivio.happyvalley.binding.ListWithIncludeBinding;
import org.brarivio.happyvalley.binding.RefundDetailBinding;
import org.brarivio.happyvalley.binding.TitleListBinding2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import testsupport.Drawn;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsRefundTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    /**
     * The first page of up to 99 refunds; the tests index into it and so rely on the backend's
     * ordering.
     */
    private static List<RefundItem> refunds() {
        return RetrofitFactory.createAppApi(ShopAPI.class).getMyRefundList(1, 99).blockingFirst().getData();
    }

    /**
     * The detail screen hosts its pages in a navigation host fragment, so the page shown is the
     * primary navigation fragment of that host's child manager.
     */
    private static Fragment shown(RefundDetailMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.refund_detail_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The received order's two goods, drawn on the refund items screen. */
    private static ActivityController<GoodsRefundItemsActivity> openItems() {
        ActivityController<GoodsRefundItemsActivity> screen = Robolectric.buildActivity(GoodsRefundItemsActivity.class,
                new Intent().putExtra("orderCode", "SP2025120004")).setup();
        ListWithIncludeBinding list = TestBackend.binding(screen.get());
        // Both goods must be in the adapter and at least one row drawn before a row's refund
        // button can be found.
        TestBackend.await(() -> list.recyclerView.getAdapter().getItemCount() == 2 && Drawn.rows(list.recyclerView) > 0);
        return screen;
    }

    /** The refund type choice for the first goods, opened from its row's refund button. */
    private static GoodsOrderRefundTypeActivity openRefundType() {
        GoodsRefundItemsActivity items = openItems().get();
        ListWithIncludeBinding list = TestBackend.binding(items);
        // Tapping the first row's refund button only records the intent; it is then built into a
        // real activity with setup.
        OnScreen.tap(list.recyclerView.getChildAt(0).findViewById(R.id.refund_button));
        return Robolectric.buildActivity(GoodsOrderRefundTypeActivity.class,
                shadowOf(items).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aMoneyOnlyRefundIsRequestedForOneGoodsOfAReceivedOrder() throws InterruptedException {
        GoodsOrderRefundTypeActivity type = openRefundType();
        DetailItemBinding choice = TestBackend.binding(type);
        assertEquals("农家散养鲜鸡蛋", choice.statusView.getText().toString());
        // The right-hand choice leads to the money-only refund, as the refund type asserted below
        // shows; the gallery test uses the left-hand one, whose form takes photos.
        OnScreen.tap(choice.rightLayout);

        GoodsOrderRefundActivity form = Robolectric.buildActivity(GoodsOrderRefundActivity.class,
                shadowOf(type).getNextStartedActivity()).setup().get();
        GoodsRefundBinding page = TestBackend.binding(form);
        // A money-only refund sends no photos, so it offers no photo row.
        assertFalse(page.recyclerView.isShown());
        OnScreen.tap(page.leftContainer);
        // Tapping the reason row fills the reason field, which then reads 1.
        assertEquals("1", OnScreen.shown(page.reasonInput).getText().toString());
        OnScreen.tap(page.submitButton);
        TestBackend.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent detail = shadowOf(form).getNextStartedActivity();
        assertEquals(RefundDetailMainActivity.class.getName(), detail.getComponent().getClassName());

        // The newest refund comes first in the list, and its code must match the one passed to the
        // detail screen.
        RefundItem refund = refunds().get(0);
        assertEquals(detail.getStringExtra("refundCode"), refund.getRefundCode());
        assertEquals(Constant.RefundTypeEnum.RefundMoney.getValue(), (int) refund.getRefundType());
        assertEquals(Constant.RefundStatusTypeEnum.Refund.getValue(), (int) refund.getRefundStatusType());

        // Applied a second ago: seven days less a second are left before it goes on by itself.
        Thread.sleep(1100);
        RefundDetailMainActivity opened = Robolectric.buildActivity(RefundDetailMainActivity.class, detail).setup().get();
        RefundDetailBinding shownPage = TestBackend.binding(shown(opened));
        ArrayList<View> countdown = new ArrayList<>();
        TestBackend.await(() -> {
            // The list is cleared on every poll so that views found on an earlier pass never
            // count.
            countdown.clear();
            shownPage.getRoot().findViewsWithText(countdown, "剩余", View.FIND_VIEWS_WITH_TEXT);
            return !countdown.isEmpty();
        });
        assertTrue(countdown.stream().anyMatch(view -> "剩余6天23小时自动确认".contentEquals(((TextView) view).getText())));
    }

    @Test
    public void aPendingRefundIsOpenedFromTheListWithdrawnAndItsLogRead() {
        GoodsRefundListActivity list = Robolectric.buildActivity(GoodsRefundListActivity.class).setup().get();
        ListRefreshBinding rows = TestBackend.binding(list);
        TestBackend.await(() -> Drawn.rows(rows.recyclerView) == 2);
        // The second row is the pending refund that this test withdraws.
        OnScreen.tap(rows.recyclerView.getChildAt(1));

        RefundDetailMainActivity detail = Robolectric.buildActivity(RefundDetailMainActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RefundDetailBinding page = TestBackend.binding(shown(detail));
        TestBackend.await(() -> page.refundStatusText.getVisibility() == View.VISIBLE);

        OnScreen.tap(page.actionLayout);
        TestBackend.await(() -> shown(detail) instanceof RefundLogFragment);
        TitleListBinding2 log = TestBackend.binding(shown(detail));
        RecyclerView logs = log.recyclerView;
        TestBackend.await(() -> Drawn.rows(logs) == 1);
        // Back from the log must return to the detail page instead of leaving the activity; the
        // page is then bound again from whichever fragment is now shown.
        detail.onBackPressed();
        TestBackend.await(() -> shown(detail) instanceof RefundDetailFragment);

        RefundDetailBinding again = TestBackend.binding(shown(detail));
        TestBackend.await(() -> again.refundStatusText.getVisibility() == View.VISIBLE);
        OnScreen.tap(again.refundStatusText);
        // Confirming the dialog withdraws the refund: the screen finishes with result code 2 and
        // the refund's status becomes CallbackRefund.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(() -> detail.isFinishing());
        assertEquals(2, shadowOf(detail).getResultCode());
        assertEquals(Constant.RefundStatusTypeEnum.CallbackRefund.getValue(),
                (int) refunds().get(1).getRefundStatusType());
    }

    @Test
    public void aRowTappedRightAfterReturningToTheItemsStillStartsItsRefund() {
        ActivityController<GoodsRefundItemsActivity> screen = openItems();
        GoodsRefundItemsActivity items = screen.get();
        ListWithIncludeBinding list = TestBackend.binding(items);

        // Back from another screen: the rows shown are tapped before the reload answers.
        screen.pause().stop().restart().start().resume();
        list.recyclerView.getChildAt(0).findViewById(R.id.refund_button).performClick();

        Intent type = shadowOf(items).getNextStartedActivity();
        assertEquals(GoodsOrderRefundTypeActivity.class.getName(), type.getComponent().getClassName());
        assertTrue(type.hasExtra("orderItem"));
    }

    @Test
    public void theGalleryOpensOnceStorageIsGrantedForIt() throws Exception {
        GoodsOrderRefundTypeActivity type = openRefundType();
        OnScreen.tap(((DetailItemBinding) TestBackend.binding(type)).leftLayout);
        GoodsOrderRefundActivity form = Robolectric.buildActivity(GoodsOrderRefundActivity.class,
                shadowOf(type).getNextStartedActivity()).setup().get();
        GoodsRefundBinding page = TestBackend.binding(form);

        // The add tile is found by its tag in the photo row; tapping it opens the private popup,
        // reached here through reflection.
        OnScreen.tap(page.recyclerView.getChildAt(0).findViewWithTag("add_or_view"));
        Field popup = GoodsOrderRefundActivity.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        OnScreen.tap(((PopupWindow) popup.get(form)).getContentView().findViewById(R.id.take_gallery));
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(form).getLastRequestedPermission().requestedPermissions[0]);
        // The test grants the permission and delivers the permission result itself; only after
        // that must the gallery be started with ACTION_PICK.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form.onRequestPermissionsResult(shadowOf(form).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(Intent.ACTION_PICK, shadowOf(form).getNextStartedActivity().getAction());
    }
}
