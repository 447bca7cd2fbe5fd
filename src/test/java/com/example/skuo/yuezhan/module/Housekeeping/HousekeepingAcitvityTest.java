/*
 * Tests the housekeeping booking screen, signing in before each test. open() waits until the
 * estate's services fill the type spinner, and choose() selects a spinner entry so that its
 * selection callback runs. The tests book a slot and check the appointment that OldMiscEndpoints
 * recorded, open a service's description, check the dates, hours and durations offered, refuse a
 * slot already taken, and block booking where the estate has no services.
 */
package com.example.skuo.yuezhan.Module.Housekeeping;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.module.serviceorder.ServiceOrderActivity;

import org.brarivio.happyvalley.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.backend.OldMiscEndpoints;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a housekeeping service (the older generation's screen). */
@RunWith(RobolectricTestRunner.class)
public class HousekeepingAcitvityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    /** The booking screen once the estate's services have arrived. */
    private static HousekeepingAcitvity open(int services) {
        ActivityController<HousekeepingAcitvity> controller = Robolectric.buildActivity(HousekeepingAcitvity.class).setup();
        HousekeepingAcitvity screen = controller.get();
        // services is the number of types expected; 0 waits for an empty list.
        TestBackend.await(() -> screen.spKeepTypes.getCount() == services);
        return screen;
    }

    private static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        // A Spinner checks for a changed selection when it lays itself out and posts the callback,
        // hence the measure, the layout and the idle.
        spinner.measure(0, 0);
        spinner.layout(0, 0, 600, 100);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(HousekeepingAcitvity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void bookingAServiceSendsTheFormAndOpensMyServiceOrders() {
        HousekeepingAcitvity screen = open(3);
        // Contact, phone and address are filled in from the signed-in session.
        assertEquals("张伟", text(screen, R.id.Contractor));
        assertEquals("13800000001", text(screen, R.id.Phone));
        assertEquals("阳光城101", text(screen, R.id.Address));

        choose(screen.spKeepTypes, 1);
        // Type position 1 shows this hourly price, and the booking below records the same price.
        assertEquals("50.0元/小时", text(screen, R.id.tvPrice));
        choose(screen.spDuration, 2);
        choose(screen.spDate, 2);
        choose(screen.spHour, 3);
        screen.edRemark.setText("请带上吸尘器");
        // Built the way the request is expected to carry it: the date, a space, then the hour.
        String time = screen.spDate.getSelectedItem() + " " + screen.spHour.getSelectedItem();

        screen.Subscribe.performClick();
        TestBackend.await(screen::isFinishing);

        assertEquals("订单提交成功，请等待物业联系！", ShadowToast.getTextOfLatestToast());
        // The service-order screen is started from the application, not from the booking screen,
        // which finishes.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ServiceOrderActivity.class.getName(), next.getComponent().getClassName());
        List<OldMiscEndpoints.Appointment> booked = OldMiscEndpoints.appointments();
        OldMiscEndpoints.Appointment appointment = booked.get(booked.size() - 1);
        // Worked values: type position 1 is sent as service 2, and duration position 2 is sent as
        // Duration 4.
        assertEquals(2, appointment.ServiceID);
        assertEquals(time, appointment.AppointmentTime);
        assertEquals(4, appointment.Duration);
        assertEquals(50.0f, appointment.Price, 0.001f);
        assertEquals("张伟", appointment.Contractor);
        assertEquals("阳光城101", appointment.Address);
        assertEquals("请带上吸尘器", appointment.Remark);
    }

    @Test
    public void theDetailsLinkShowsTheChosenServicesDescription() {
        HousekeepingAcitvity screen = open(3);
        choose(screen.spKeepTypes, 2);
        screen.More.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MoreInformationActivity.class.getName(), next.getComponent().getClassName());
        MoreInformationActivity details = Robolectric.buildActivity(MoreInformationActivity.class, next).setup().get();
        assertEquals("空调、洗衣机、冰箱拆洗消毒，工具与清洁剂由服务人员自带。", details.tvInfo.getText().toString());
    }

    // ---- rules, branches, errors ----

    @Test
    public void aDayOtherThanTodayOffersHalfHourSlotsFromNineToFive() {
        HousekeepingAcitvity screen = open(3);
        assertEquals(3, screen.spDate.getCount());
        choose(screen.spDate, 2);
        // Half-hour slots run from 09:00 to 17:00 inclusive: eight hours give 16 steps, plus the
        // first slot, which makes 17.
        assertEquals(17, screen.spHour.getCount());
        assertEquals("09:00", screen.spHour.getItemAtPosition(0));
        assertEquals("09:30", screen.spHour.getItemAtPosition(1));
        assertEquals("17:00", screen.spHour.getItemAtPosition(16));
        // three durations by floor area, whatever the service
        assertEquals(3, screen.spDuration.getCount());
        assertEquals("2小时\r\n 40-60平方", screen.spDuration.getItemAtPosition(0).toString());
    }

    @Test
    public void aSlotAlreadyTakenIsRefusedWithTheServersMessage() {
        HousekeepingAcitvity first = open(3);
        // Both screens keep the default type, duration and hour and pick the same date, so the
        // second asks for the slot the first took.
        choose(first.spDate, 1);
        first.Subscribe.performClick();
        TestBackend.await(first::isFinishing);
        int booked = OldMiscEndpoints.appointments().size();

        HousekeepingAcitvity second = open(3);
        choose(second.spDate, 1);
        second.Subscribe.performClick();
        TestBackend.await(() -> "该时段已被预约，请选择其他时间".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the screen open and records no appointment.
        assertFalse(second.isFinishing());
        assertEquals(booked, OldMiscEndpoints.appointments().size());
    }

    @Test
    public void anEstateWithoutHousekeepingCannotBook() {
        // With estate 3 the type list arrives empty, which open(0) waits for.
        UserSession.getInstance().getUserData().getLastHouseStatus().setEstateId(3);
        HousekeepingAcitvity screen = open(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int booked = OldMiscEndpoints.appointments().size();

        screen.Subscribe.performClick();
        // Checked with no wait, because the refusal comes on the click itself.
        assertEquals("请选择家政类型，若没有服务，请联系物业人员！", ShadowToast.getTextOfLatestToast());
        screen.More.performClick();
        // With no type chosen, the details link starts nothing.
        assertTrue(shadowOf(screen).getNextStartedActivity() == null);
        assertEquals(booked, OldMiscEndpoints.appointments().size());
    }
}
