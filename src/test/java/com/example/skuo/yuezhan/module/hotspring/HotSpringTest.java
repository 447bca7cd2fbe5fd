/*
 * Drives the hot-spring booking screens under Robolectric against a test backend, and checks both
 * what the screens show and what the backend then holds. Tests reach a screen either from the home
 * module, by confirming the agreement dialog and following the started intents, or by building the
 * activity directly with the extras it needs. Started.next() returns intents in the order the
 * screens start them, so each test's asserts follow that order.
 */
package com.example.skuo.yuezhan.module.hotspring;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skuo.yuezhan.APIServices.HomeAPI;
import com.example.skuo.yuezhan.APIServices.HotSpringAPI;
import com.example.skuo.yuezhan.entity.home.Module;
import com.example.skuo.yuezhan.entity.hotspring.BookDetailInfo;
import com.example.skuo.yuezhan.entity.hotspring.RemoveBookBody;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.JsonUtils;
import com.example.skuo.yuezhan.util.NavigateModules;
import com.example.skuo.yuezhan.util.ResultEnum;
import com.haibin.calendarview.CalendarView;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.CalendarPageBinding;
import org.brarivio.happyvalley.binding.EmptyRecyclerBinding2;
import org.brarivio.happyvalley.binding.RefreshListBinding;
import org.brarivio.happyvalley.binding.TitleRefreshBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Drawn;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.Started;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HotSpringTest {

    /**
     * Client for the same backend the screens call, used to read or change server state around the
     * UI steps.
     */
    private HotSpringAPI api;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        api = RetrofitFactory.createAppApi(HotSpringAPI.class);
    }

    /**
     * Depth-first search for a TextView whose text equals day and which has a click listener. It
     * returns the first match in child order, including one found inside a nested group, or null
     * if there is none. On null, the caller's performClick throws.
     */
    private static View dayCell(ViewGroup parent, String day) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && day.contentEquals(((TextView) child).getText()) && child.hasOnClickListeners()) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = dayCell((ViewGroup) child, day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theModuleAsksForTheAgreementThenOpensTheHousesEntitlementToBook() {
        // The hot-spring entry is the first home module whose type is 27; get() fails the test if
        // the home data has none.
        Module hotSpring = RetrofitFactory.createAppApi(HomeAPI.class).homeDataAPI().blockingFirst().getData()
                .getModules().stream().filter(m -> m.getType() == 27).findFirst().get();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        new NavigateModules(home).openModule(hotSpring);
        // The agreement dialog appears only after an asynchronous step, so the test waits for it
        // before tapping confirm.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        Intent router = Started.next();
        assertEquals(AppointRouterActivity.class.getName(), router.getComponent().getClassName());
        assertEquals(1, router.getIntExtra("userType", -1));
        AppointRouterActivity entitlement = Robolectric.buildActivity(AppointRouterActivity.class, router).setup().get();
        // For this account the entitlement subtitle reads 5; shown() fails unless the view is
        // visible.
        assertEquals("5", OnScreen.shown((TextView) entitlement.findViewById(R.id.sub_title_text)).getText().toString());
        OnScreen.tap(entitlement.findViewById(R.id.rightButton));
        assertEquals(SubscribeActivity.class.getName(), Started.next().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutAHouseIsAskedToCertifyOneAfterTheAgreement() {
        Module hotSpring = RetrofitFactory.createAppApi(HomeAPI.class).homeDataAPI().blockingFirst().getData()
                .getModules().stream().filter(m -> m.getType() == 27).findFirst().get();
        // The module is fetched under the account from setUp. The session then switches to an
        // account with no house before the home screen is built.
        SignedIn.as("13800000003", "wang888");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        new NavigateModules(home).openModule(hotSpring);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        // Confirming the agreement makes a second dialog the latest one, and it must be showing
        // with the house-certification title.
        Dialog auth = ShadowDialog.getLatestDialog();
        assertTrue(auth.isShowing());
        assertEquals("房屋认证", ((TextView) auth.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aVisitIsBookedForTodayWithACompanionAddedOnTheWay() {
        String deduction = JsonUtils.toJson(api.deductioncheckAPI(10001).blockingFirst().getData());
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class,
                new Intent().putExtra("deduction", deduction)).setup().get();
        CalendarPageBinding page = TestBackend.binding(subscribe);
        CalendarView calendar = page.calendarView;
        // Picks the cell for today's day of month, so the booking is always for the current date.
        dayCell(calendar, String.valueOf(calendar.getCurDay())).performClick();

        page.dateText.performClick();
        SelectPeopleActivity people = Robolectric.buildActivity(SelectPeopleActivity.class, Started.next()).setup().get();
        RefreshListBinding list = TestBackend.binding(people);
        list.actionButton.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.ed_name)).setText("王芳");
        ((EditText) input.findViewById(R.id.ed_cardId)).setText("11010519491231002X");
        input.findViewById(R.id.btn_confirm).performClick();
        // Adding a companion reloads the list asynchronously, so the row is tapped only once it is
        // drawn.
        TestBackend.await(() -> Drawn.rows(list.recyclerView) == 1);
        list.recyclerView.getChildAt(0).performClick();
        people.findViewById(R.id.tv_right_text).performClick();

        page.confirmButton.performClick();
        Intent result = Started.next();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(ResultEnum.HOTSPRING_APPLY, result.getSerializableExtra(ResultActivity.EXTRA_TYPE));
        // The result intent carries the new booking id. The fallback 0 would fetch the wrong
        // booking and fail the asserts.
        BookDetailInfo booked = api.bookdetailAPI(result.getIntExtra("id", 0)).blockingFirst().getData();
        assertEquals("王芳", booked.getAccompanyUsers().get(0).getAccompanyUserName());
        // The stored booking keeps the companion entered above and has status 0.
        assertEquals(0, (int) booked.getStatus());
    }

    @Test
    public void aBookingPickedFromMyBookingsIsCancelledAndItsDayGivenBack() {
        BookListActivity bookings = Robolectric.buildActivity(BookListActivity.class).setup().get();
        EmptyRecyclerBinding2 list = TestBackend.binding(bookings);
        TestBackend.await(() -> Drawn.rows(list.recyclerView) == 2);
        list.recyclerView.getChildAt(0).performClick();

        AppointmentDetailActivity detail = Robolectric.buildActivity(AppointmentDetailActivity.class, Started.next()).setup().get();
        TitleRefreshBinding page = TestBackend.binding(detail);
        // The action button is pressed only after the detail has loaded and shows the booked
        // status text.
        TestBackend.await(() -> "已预约".contentEquals(page.amountText.getText()));
        page.actionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        // The backend is read only after the detail page finishes, so the status and day count
        // reflect the cancel.
        TestBackend.await(detail::isFinishing);
        assertEquals(1, (int) api.bookdetailAPI(1).blockingFirst().getData().getStatus());
        // After the cancel, the deduction check for 10001 reports 6 discount days.
        assertEquals(6, (int) api.deductioncheckAPI(10001).blockingFirst().getData().getDiscountDay());
        OnScreen.tap(list.titleInclude.leftImage);
        assertTrue(bookings.isFinishing());
    }

    @Test
    public void aUsedBookingCanAskToEnterAgainButABookedOneCannot() {
        AppointmentDetailActivity used = Robolectric.buildActivity(AppointmentDetailActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        TitleRefreshBinding page = TestBackend.binding(used);
        TestBackend.await(() -> "再入场".contentEquals(page.actionButton.getText()));
        page.actionButton.performClick();

        assertEquals(ResultEnum.HOTSPRING_AgainIn, Started.next().getSerializableExtra(ResultActivity.EXTRA_TYPE));
        // The re-entry request is stored: booking 2 now has one apply-again time.
        assertEquals(1, api.bookdetailAPI(2).blockingFirst().getData().getApplyAgainTime().size());
        // Asking the backend directly to re-enter booking 1, which is only booked, gives a
        // response HttpHandleUtils does not count as success.
        assertFalse(HttpHandleUtils.isSuccess(api.applyAgainInAPI(new RemoveBookBody(1)).blockingFirst()));
    }
}
