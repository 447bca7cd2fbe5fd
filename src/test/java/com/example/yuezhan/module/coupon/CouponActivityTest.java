/*
 * Opens CouponActivity while signed in and checks the unused-coupons page. It checks three rows
 * whose validity dates each fit on one line. Tapping the first row must show a dialog with an
 * exchange code. Tapping the second must open the goods list for coupon 2, which lists one
 * product.
 */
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Drawn;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Native graphics measure the text as drawn, so a date that breaks across lines shows.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    /** The message of the dialog showing a coupon's code, if one is showing. */
    private static String codeShown() {
        // Looks through every dialog shown so far and keeps only those still showing that contain
        // R.id.message. It returns the first such message text, or null until one appears, which
        // is what the await polls for.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.message) != null)
                .map(d -> ((TextView) d.findViewById(R.id.message)).getText().toString()).findFirst().orElse(null);
    }

    @Test
    public void theUnusedCouponsShowTheExchangeCodeAndTheGoodsACouponAppliesTo() {
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The page fragment tagged "f0" is created after the activity is set up, so the test waits
        // for it before reading its binding.
        TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RefreshRecyclerBinding2 unused = TestBackend.binding(activity.getSupportFragmentManager().findFragmentByTag("f0"));
        // Drawn.rows lets a frame pass, so the rows are counted only after they have been laid
        // out.
        TestBackend.await(() -> Drawn.rows(unused.recyclerView) == 3);

        // Each coupon's dates read in full: on one line, not broken mid-number nor cut off.
        for (int i = 0; i < 3; i++) {
            TextView dates = OnScreen.shown(unused.recyclerView.getChildAt(i).findViewById(R.id.coupon_time));
            assertEquals("2024.12.31-2029.12.31", dates.getText().toString());
            // A count of 1 catches a date that wraps; OnScreen.shown has already failed if the
            // view is hidden or clipped.
            assertEquals(1, dates.getLineCount());
        }

        OnScreen.tap(unused.recyclerView.getChildAt(0));
        TestBackend.await(() -> codeShown() != null);
        assertEquals("兑换码：58213746", codeShown());

        OnScreen.tap(unused.recyclerView.getChildAt(1));
        // Read from the activity's shadow, which records the intent the row tap started.
        Intent goods = shadowOf(activity).getNextStartedActivity();
        // getIntExtra defaults to 0, so a missing couponId fails instead of passing.
        assertEquals(2, goods.getIntExtra("couponId", 0));
        CouponGoodsListActivity list = Robolectric.buildActivity(CouponGoodsListActivity.class, goods).setup().get();
        RecyclerTitleBinding page = TestBackend.binding(list);
        TestBackend.await(() -> Drawn.rows(page.recyclerView) == 1);
        assertEquals("东北五常大米", ((TextView) page.recyclerView.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
