/*
 * Drives the booking flow end to end under Robolectric against the test backend. A signed-in user
 * picks the third category in the grid and confirms the booking dialog, and the order detail
 * screen that is started is then checked and cancelled. Each screen is built from the Intent the
 * previous one started, so the tests follow the same hand-off the app uses. TestBackend.await
 * polls until asynchronous backend replies have reached the views. Two shorter tests cover an
 * order expected to be completed, and a booking screen opened without extras.
 */
package com.example.skuo.yuezhan.module.Jiajiabang;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.skuo.yuezhan.util.DateUtil;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.GridPageBinding;
import org.brarivio.happyvalley.binding.ProjectItemBinding;
import org.brarivio.happyvalley.binding.WebViewBinding2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import testsupport.Drawn;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JiajiabangTest {

    @Before
    public void setUp() {
        // Each test gets a fresh backend, and the same account is signed in before any screen is
        // built, so screens that read the session when they are created see a logged-in user.
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    @Test
    public void aCategoryIsBookedForTomorrowAndThePendingOrderCanBeCancelled() {
        JiajiabangListActivity list = Robolectric.buildActivity(JiajiabangListActivity.class,
                new Intent().putExtra("title", "佳家邦")).setup().get();
        GridPageBinding grid = TestBackend.binding(list);
        // The grid fills only after the backend replies, so waiting for three drawn rows ensures
        // the child at index 2 exists before it is clicked.
        TestBackend.await(() -> Drawn.rows(grid.gridView) == 3);
        grid.gridView.getChildAt(2).performClick();

        // The booking screen is built from exactly the Intent the list started, so it loads the
        // service the list put into its extras.
        JiajiabangReservationActivity booking = Robolectric.buildActivity(JiajiabangReservationActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        WebViewBinding2 page = TestBackend.binding(booking);
        // The title switching to the expected service name shows that the service details have
        // loaded; clicking the button before that would act on an empty page.
        TestBackend.await(() -> "管道疏通".contentEquals(page.includeTitle.titleText.getText()));
        page.button.performClick();
        // The confirmation is found by its visible text, and click searches the dialog's whole
        // decor view for it.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestBackend.await(() -> shadowOf(booking).peekNextStartedActivity() != null);
        // The order id comes from the Intent that was started; -1 would mean the extra was
        // missing.
        int orderId = shadowOf(booking).getNextStartedActivity().getIntExtra("id", -1);

        JiajiabangOrderDetailActivity detail = Robolectric.buildActivity(JiajiabangOrderDetailActivity.class,
                new Intent().putExtra("id", orderId)).setup().get();
        ProjectItemBinding order = TestBackend.binding(detail);
        TestBackend.await(() -> "已预约".contentEquals(order.countText.getText()));
        // The booked date shown must equal tomorrow's date as DateUtil formats it.
        assertEquals(DateUtil.formatDate(DateUtil.addDays(new Date(), 1)), order.locationText.getText().toString());
        order.actionButton.performClick();
        // Once the backend accepts the cancel confirmed here, the status text changes and the
        // action button is hidden.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(() -> "已取消".contentEquals(order.countText.getText()));
        assertEquals(View.GONE, order.actionButton.getVisibility());
    }

    @Test
    public void aCompletedOrderOffersNoCancel() {
        // Order 1 is expected to be completed already in the backend data, so no cancel action may
        // be offered.
        JiajiabangOrderDetailActivity detail = Robolectric.buildActivity(JiajiabangOrderDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        ProjectItemBinding order = TestBackend.binding(detail);
        TestBackend.await(() -> "已完成".contentEquals(order.countText.getText()));
        assertEquals(View.GONE, order.actionButton.getVisibility());
    }

    /** Clicks the view under root showing exactly this text. */
    static void click(View root, String text) {
        // The search is depth-first over every descendant, and every matching TextView is clicked,
        // not only the first. Buttons match too, since they are TextViews. If nothing matches,
        // nothing happens.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void aBookingPageOpenedWithoutAServiceIsNotLeftLoading() {
        // The empty Intent gives the screen no service to load, and it must not leave a progress
        // dialog up.
        Robolectric.buildActivity(JiajiabangReservationActivity.class, new Intent()).setup();
        Dialog latest = ShadowDialog.getLatestDialog();
        // The test passes both when no dialog was ever created and when one was created and
        // already dismissed.
        assertTrue(latest == null || !latest.isShowing());
    }
}
