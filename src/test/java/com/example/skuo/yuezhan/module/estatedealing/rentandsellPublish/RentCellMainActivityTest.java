/*
 * Tests the form for publishing a rental in RentCellMainActivity, started with the Rent order
 * type. setUp opens the form and discards the first started intent. fill types the five fields as
 * a user would, finding most of them by their hint through a depth-first search of the view tree.
 * One test submits the form and follows the title bar to RentSellOrdersActivity and then
 * RentCellDetailActivity, where it cancels the order and checks the backend status. The other
 * tests check that a wrong mobile is refused with a toast and nothing sent, and that the price
 * field keeps only values from one to ten million.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.skuo.yuezhan.APIServices.EstateDealingAPI;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.ResultEnum;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.EmptyListBinding2;
import org.brarivio.happyvalley.binding.RentCellBinding;
import org.brarivio.happyvalley.binding.RentCellDetailBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.NavScreens;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RentCellMainActivityTest {

    /**
     * Used both as the activity's type extra and as the filter when orders are read back from the
     * backend.
     */
    private final int rent = Constant.HouseOrderTypeEnum.Rent.getValue();
    private RentCellMainActivity activity;
    private RentCellBinding page;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RentCellMainActivity.class).putExtra("type", rent);
        activity = Robolectric.buildActivity(RentCellMainActivity.class, start).setup().get();
        page = TestBackend.binding(activity);
        // the location permission request the screen makes when it opens
        shadowOf(activity).getNextStartedActivity();
    }

    /** Fills the form as the user would; the text fields are bound two-way to houseOrderData. */
    private void fill(String mobile) {
        OnScreen.type(field("请输入小区名称"), "阳光城");
        OnScreen.type(field("请输入楼幢、房号"), "1栋1单元101");
        // The price field is reached through its binding name, not its hint.
        OnScreen.type(page.inputEditText, "3200");
        OnScreen.type(field("请输入联系人"), "张伟");
        OnScreen.type(field("请输入联系方式"), mobile);
    }

    /** The form's field that shows this hint. */
    private EditText field(String hint) {
        // Throws instead of returning null, so a changed hint fails at the fill step with the
        // missing hint named.
        EditText found = field(page.getRoot(), hint);
        if (found == null) {
            throw new AssertionError("no field " + hint);
        }
        return found;
    }

    /**
     * Depth-first: checks the view itself, then each child in order, and returns the first match.
     * For a view that is not a ViewGroup, the loop condition is false at once and null is
     * returned.
     */
    private static EditText field(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void publishesARentalWhichThenShowsAmongMyRequestsAndCanBeCancelled() {
        fill("13800000001");
        OnScreen.tap(page.submitButton);
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Consuming the result intent here means the next getNextStartedActivity returns the start
        // of the orders screen.
        assertEquals(ResultEnum.SELL_RENT, shadowOf(activity).getNextStartedActivity().getSerializableExtra(ResultActivity.EXTRA_TYPE));

        OnScreen.tap(page.titleBar.findViewById(R.id.tv_right_text));
        // Robolectric records started intents without launching them, so the orders screen, and
        // later the detail screen, is built from the captured intent.
        RentSellOrdersActivity orders = Robolectric.buildActivity(RentSellOrdersActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        EmptyListBinding2 list = TestBackend.binding(orders);
        TestBackend.await(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        NavScreens.tapRow(list.recyclerView, 0);

        RentCellDetailActivity detail = Robolectric.buildActivity(RentCellDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        RentCellDetailBinding detailPage = TestBackend.binding(detail);
        TestBackend.await(() -> detailPage.callButton.getVisibility() == View.VISIBLE);
        OnScreen.tap(detailPage.callButton);
        // performClick on the dialog's confirm button runs its listener directly, without a touch
        // event.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // floorText turning visible is taken as the sign that the detail has reloaded after the
        // cancel.
        TestBackend.await(() -> detailPage.floorText.getVisibility() == View.VISIBLE);
        assertEquals(Constant.HouseOrderStatusTypeEnum.Cancel.getValue(),
                RetrofitFactory.createAppApi(EstateDealingAPI.class).estateDealingOrdersAPI(rent).blockingFirst().getData().get(0).getStatusType());
        OnScreen.tap(detailPage.titleBar.findViewById(R.id.iv_left_icon));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aWrongMobileIsRefusedAndNothingIsSent() {
        fill("12345678901");
        OnScreen.tap(page.submitButton);
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A null next intent shows no result screen was opened, and the empty order list shows no
        // request reached the backend.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(RetrofitFactory.createAppApi(EstateDealingAPI.class).estateDealingOrdersAPI(rent).blockingFirst().getData().isEmpty());
    }

    @Test
    public void thePriceFieldTakesOnlyOneToTenMillion() {
        // Each value is set directly and read back at once. 0 lies below the range and 20,000,000
        // above it, and both leave the field empty; 3200 lies inside and is kept.
        page.inputEditText.setText("0");
        assertEquals("", page.inputEditText.getText().toString());
        page.inputEditText.setText("20000000");
        assertEquals("", page.inputEditText.getText().toString());
        page.inputEditText.setText("3200");
        assertEquals("3200", page.inputEditText.getText().toString());
    }
}
