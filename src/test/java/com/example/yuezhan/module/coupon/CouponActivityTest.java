package com.example.yuezhan.module.coupon;

import android.content.Intent;
import android.widget.TextView;

import com.example.skuo.yuezhan.module.market.goodsListPage.CouponGoodsListActivity;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.RecyclerTitleBinding;
import org.brarivio.happyvalley.binding.RefreshRecyclerBinding2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Drawn;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    /** The message of the dialog showing a coupon's code, if one is showing. */
    private static String codeShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.message) != null)
                .map(d -> ((TextView) d.findViewById(R.id.message)).getText().toString()).findFirst().orElse(null);
    }

    @Test
    public void theUnusedCouponsShowTheExchangeCodeAndTheGoodsACouponAppliesTo() {
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RefreshRecyclerBinding2 unused = TestBackend.binding(activity.getSupportFragmentManager().findFragmentByTag("f0"));
        TestBackend.await(() -> Drawn.rows(unused.recyclerView) == 3);

        unused.recyclerView.getChildAt(0).performClick();
        TestBackend.await(() -> codeShown() != null);
        assertEquals("兑换码：58213746", codeShown());

        unused.recyclerView.getChildAt(1).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, goods.getIntExtra("couponId", 0));
        CouponGoodsListActivity list = Robolectric.buildActivity(CouponGoodsListActivity.class, goods).setup().get();
        RecyclerTitleBinding page = TestBackend.binding(list);
        TestBackend.await(() -> Drawn.rows(page.recyclerView) == 1);
        assertEquals("东北五常大米", ((TextView) page.recyclerView.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
