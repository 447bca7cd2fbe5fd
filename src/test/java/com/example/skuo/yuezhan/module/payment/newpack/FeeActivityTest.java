package com.example.skuo.yuezhan.module.payment.newpack;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.payment.payType.PayMiddleActivity;
import com.example.skuo.yuezhan.requestEntity.payment.FeePayment;
import com.example.skuo.yuezhan.requestEntity.payment.PayOrderDetail;
import com.example.skuo.yuezhan.util.Constant;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.FeeListBinding;
import org.brarivio.happyvalley.binding.FeeListBinding2;
import org.brarivio.happyvalley.binding.PaymentRecordBinding2;
import org.brarivio.happyvalley.binding.ToolbarContentBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

import testsupport.Drawn;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeeActivityTest {

    private FeeActivity activity;
    private FeeListBinding list;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        activity = Robolectric.buildActivity(FeeActivity.class).setup().get();
        list = TestBackend.binding(ExtensionKt.getFragment(activity, FeeListFragment.class));
        TestBackend.await(() -> Drawn.rows(list.recyclerView) == 1);
    }

    /** Selects the house's unpaid bill and taps pay; the payment screen's intent. */
    private Intent selectAndPay() {
        FeeListBinding2 bill = DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        OnScreen.tap(bill.headerContainer);
        OnScreen.tap(list.submitButton);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theUnpaidItemsAreTotalledAndPaidAndThePaidOnesAreInTheHistory() {
        Intent pay = selectAndPay();
        assertEquals(PayMiddleActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(408.5, pay.getDoubleExtra("TotalMoney", 0), 0.001);
        FeePayment payment = (FeePayment) pay.getSerializableExtra("payParam");
        assertEquals("[11, 12]", payment.getOrderDetails().stream().map(PayOrderDetail::getId)
                .collect(Collectors.toList()).toString());

        OnScreen.tap(list.titleBar.findViewById(R.id.tv_right_text));
        TestBackend.await(() -> ExtensionKt.getFragment(activity, PaymentRecordFragment.class) != null);
        PaymentRecordFragment history = ExtensionKt.getFragment(activity, PaymentRecordFragment.class);
        TestBackend.await(() -> history.getRecordVM().getPaymentRecordData().getValue() != null);
        assertEquals(2, history.getRecordVM().getPaymentRecordData().getValue().size());
        PaymentRecordBinding2 page = TestBackend.binding(history);
        assertEquals(android.view.View.GONE, page.emptyView.getVisibility());
    }

    @Test
    public void aPaymentThatDoesNotCompleteLeavesTheItemsUnpaidAndPayableAgain() throws InterruptedException {
        Intent pay = selectAndPay();
        PayMiddleActivity payScreen = Robolectric.buildActivity(PayMiddleActivity.class, pay).setup().get();
        ToolbarContentBinding page = TestBackend.binding(payScreen);
        OnScreen.tap(page.footerContainer);
        OnScreen.tap(page.confirmButton);
        // No WeChat app here: the payment screen gives up and closes.
        TestBackend.await(payScreen::isFinishing);

        shadowOf(activity).receiveResult(pay, 123, null);
        TestBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing() && list.recyclerView.getAdapter().getItemCount() == 1);
        // The row and the pay button take one tap per FastClickTimeNormal.
        Thread.sleep(Constant.FastClickTimeNormal + 100);
        FeePayment again = (FeePayment) selectAndPay().getSerializableExtra("payParam");
        assertEquals("[11, 12]", again.getOrderDetails().stream().map(PayOrderDetail::getId)
                .collect(Collectors.toList()).toString());
    }
}
