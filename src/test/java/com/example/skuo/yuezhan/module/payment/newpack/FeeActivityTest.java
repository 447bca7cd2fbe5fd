/*
 * Covers the property-fee flow: the unpaid-bill list, paying it, the payment history, a bill's
 * detail, and a payment that never completes. setUp opens the fee screen and waits for its list
 * fragment to draw the single bill, and each test then uses it through the shared activity and
 * list fields. tapBillAt finds a text inside the bill row and climbs to the nearest ancestor that
 * takes clicks, the way a real touch would land. selectAndPay builds on it and returns the intent
 * that starts the payment screen.
 */
package com.example.skuo.yuezhan.module.payment.newpack;

import android.content.Intent;
import android.view.View;

import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.payment.payType.PayMiddleActivity;
import com.example.skuo.yuezhan.requestEntity.payment.FeePayment;
import com.example.skuo.yuezhan.requestEntity.payment.PayOrderDetail;
import com.example.skuo.yuezhan.util.Constant;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.FeeBinding;
import org.brarivio.happyvalley.binding.FeeListBinding;
import org.brarivio.happyvalley.binding.PaymentRecordBinding2;
import org.brarivio.happyvalley.binding.ToolbarContentBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.stream.Collectors;

import testsupport.Drawn;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeeActivityTest {

    private FeeActivity activity;
    /**
     * The binding of the fee list fragment inside activity; like activity, it is rebuilt in setUp
     * for each test.
     */
    private FeeListBinding list;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        activity = Robolectric.buildActivity(FeeActivity.class).setup().get();
        list = TestBackend.binding(ExtensionKt.getFragment(activity, FeeListFragment.class));
        // Each test reads row 0, so setup waits until that row is drawn.
        TestBackend.await(() -> Drawn.rows(list.recyclerView) == 1);
    }

    /** Selects the house's unpaid bill and taps pay; the payment screen's intent. */
    private Intent selectAndPay() {
        tapBillAt("2025年");
        OnScreen.tap(list.submitButton);
        // Read right after the pay tap, so it is the intent for the payment screen, or null if the
        // tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the bill where it shows this text, as a finger there would: the area around the text that takes taps. */
    private void tapBillAt(String text) {
        View row = list.recyclerView.getChildAt(0);
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View target = OnScreen.shown(found.get(0));
        // Climbs parents until one has a click listener or the row itself is reached. The row is
        // the limit, so the walk never leaves the bill, and the assert fails if even the row takes
        // no tap.
        while (target != row && !target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        assertTrue(text + " takes no tap", target.hasOnClickListeners());
        OnScreen.tap(target);
    }

    @Test
    public void theUnpaidItemsAreTotalledAndPaidAndThePaidOnesAreInTheHistory() {
        Intent pay = selectAndPay();
        assertEquals(PayMiddleActivity.class.getName(), pay.getComponent().getClassName());
        // The total passed on is 408.5, and the payment param lists the two selected items with
        // ids 11 and 12, in that order.
        assertEquals(408.5, pay.getDoubleExtra("TotalMoney", 0), 0.001);
        FeePayment payment = (FeePayment) pay.getSerializableExtra("payParam");
        assertEquals("[11, 12]", payment.getOrderDetails().stream().map(PayOrderDetail::getId)
                .collect(Collectors.toList()).toString());

        // The title bar's right text opens the payment history as a fragment on the same activity;
        // the wait covers its being added.
        OnScreen.tap(list.titleBar.findViewById(R.id.tv_right_text));
        TestBackend.await(() -> ExtensionKt.getFragment(activity, PaymentRecordFragment.class) != null);
        PaymentRecordFragment history = ExtensionKt.getFragment(activity, PaymentRecordFragment.class);
        TestBackend.await(() -> history.getRecordVM().getPaymentRecordData().getValue() != null);
        // The backend holds two past payments, so the history's empty view must stay hidden.
        assertEquals(2, history.getRecordVM().getPaymentRecordData().getValue().size());
        PaymentRecordBinding2 page = TestBackend.binding(history);
        assertEquals(View.GONE, page.emptyView.getVisibility());
        OnScreen.tap(page.getRoot().findViewById(R.id.add_layout));
        // The tap on add_layout in the history must remove its fragment again.
        TestBackend.await(() -> ExtensionKt.getFragment(activity, PaymentRecordFragment.class) == null);
    }

    @Test
    public void aBillsDetailListsItsItems() {
        // The label comes from the string resource, so the tap follows whatever text the row shows
        // for its detail link.
        tapBillAt(activity.getString(R.string.property_detail));
        TestBackend.await(() -> ExtensionKt.getFragment(activity, FirstFeeFragment.class) != null);
        FeeBinding detail = TestBackend.binding(ExtensionKt.getFragment(activity, FirstFeeFragment.class));
        // The detail fragment lists two items, and the second must be visible.
        TestBackend.await(() -> Drawn.rows(detail.feeList) == 2);
        OnScreen.shown(detail.feeList.getChildAt(1));
    }

    @Test
    public void aPaymentThatDoesNotCompleteLeavesTheItemsUnpaidAndPayableAgain() throws InterruptedException {
        Intent pay = selectAndPay();
        // The captured intent is used to build the real payment screen, so it receives the same
        // extras the fee screen sent.
        PayMiddleActivity payScreen = Robolectric.buildActivity(PayMiddleActivity.class, pay).setup().get();
        ToolbarContentBinding page = TestBackend.binding(payScreen);
        OnScreen.tap(page.footerContainer);
        OnScreen.tap(page.confirmButton);
        // No WeChat app here: the payment screen gives up and closes.
        TestBackend.await(payScreen::isFinishing);

        // Hands the fee screen a result for its pay request with result code 123, which is neither
        // RESULT_OK nor RESULT_CANCELED, and no data. The wait for the dialog to close with one
        // row left shows that the list reloaded with the bill still unpaid.
        shadowOf(activity).receiveResult(pay, 123, null);
        TestBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing() && list.recyclerView.getAdapter().getItemCount() == 1);
        // The row and the pay button take one tap per FastClickTimeNormal.
        Thread.sleep(Constant.FastClickTimeNormal + 100);
        FeePayment again = (FeePayment) selectAndPay().getSerializableExtra("payParam");
        // The same ids as in the first attempt show that the failed payment marked nothing as
        // paid.
        assertEquals("[11, 12]", again.getOrderDetails().stream().map(PayOrderDetail::getId)
                .collect(Collectors.toList()).toString());
    }
}
