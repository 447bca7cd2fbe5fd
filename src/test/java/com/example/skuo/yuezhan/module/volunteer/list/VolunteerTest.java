/*
 * Robolectric tests follow a volunteer through the volunteer screens: signing up for an activity
 * from the list, finding that sign-up first in the sign-up list, cancelling it on its order page,
 * and reading the points screen. setUp starts the test backend and signs in the same account
 * before each test. Each screen is built from the intent the previous one started, taken with
 * Started.next(), and TestBackend.await holds each step until rows or views have loaded. textOf
 * flattens a row's text for assertions.
 */
package com.example.skuo.yuezhan.module.volunteer.list;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.skuo.yuezhan.APIServices.VolunteeringAPI;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.module.volunteer.detail.VolunteerDetailActivity;
import com.example.skuo.yuezhan.module.volunteer.orderDetail.VolunteerOrderDetailActivity;
import com.example.skuo.yuezhan.module.volunteer.orderList.VolunteerOrderListActivity;
import com.example.skuo.yuezhan.module.volunteer.score.VolunteerScoreActivity;
import com.example.skuo.yuezhan.util.ResultEnum;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.binding.OrderDetailBinding;
import org.brarivio.happyvalley.binding.ProjectListFragmentBinding;
import org.brarivio.happyvalley.binding.RecyclerRefreshBinding3;
import org.brarivio.happyvalley.binding.RefreshListBinding5;
import org.brarivio.happyvalley.binding.VolunteerDetailBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Drawn;
import testsupport.SignedIn;
import testsupport.Started;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VolunteerTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    /**
     * A TextView gives its text plus a trailing space, a ViewGroup gives its children's text
     * joined in child order, and any other view gives "". For example, a TextView "A" beside a
     * group holding "B" and "C" yields "A B C ".
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    @Test
    public void aVolunteerSignsUpForAnActivityAndCancelsFromMySignUps() {
        VolunteerListActivity list = Robolectric.buildActivity(VolunteerListActivity.class).setup().get();
        RefreshListBinding5 activities = TestBackend.binding(list);
        // Two rows must be drawn before the first is clicked, because getChildAt(0) is null until
        // the list has laid out rows.
        TestBackend.await(() -> Drawn.rows(activities.recyclerView) == 2);
        activities.recyclerView.getChildAt(0).performClick();

        VolunteerDetailActivity detail = Robolectric.buildActivity(VolunteerDetailActivity.class, Started.next()).setup().get();
        VolunteerDetailBinding page = TestBackend.binding(detail);
        TestBackend.await(page.contentLayout::isEnabled);
        // With the page enabled, clicking the content area signs up directly, with no dialog. The
        // result intent's "id" extra is kept to match against the sign-up list.
        page.contentLayout.performClick();
        Intent signed = Started.next();
        assertEquals(ResultEnum.VOLUNTEER_SIGN, signed.getSerializableExtra(ResultActivity.EXTRA_TYPE));

        VolunteerOrderListActivity mine = Robolectric.buildActivity(VolunteerOrderListActivity.class).setup().get();
        ProjectListFragmentBinding signUps = TestBackend.binding(mine);
        TestBackend.await(() -> Drawn.rows(signUps.recyclerView) == 2);
        signUps.recyclerView.getChildAt(0).performClick();
        Intent picked = Started.next();
        // The first sign-up listed must carry the id just signed up for. The different defaults, 0
        // and -1, keep two missing extras from comparing equal.
        assertEquals(signed.getIntExtra("id", 0), picked.getIntExtra("id", -1));

        VolunteerOrderDetailActivity order = Robolectric.buildActivity(VolunteerOrderDetailActivity.class, picked).setup().get();
        OrderDetailBinding orderPage = TestBackend.binding(order);
        // The cancel button is only tapped once the order detail has loaded and made it visible.
        TestBackend.await(() -> orderPage.confirmButton.getVisibility() == View.VISIBLE);
        orderPage.confirmButton.performClick();

        // The button disappearing shows the cancel went through. The backend is then queried
        // directly, and the sign-up must have status 99.
        TestBackend.await(() -> orderPage.confirmButton.getVisibility() == View.GONE);
        assertEquals(99, RetrofitFactory.createAppApi(VolunteeringAPI.class)
                .volunteerApplyDetailAPI(picked.getIntExtra("id", 0)).blockingFirst().getData().getStatus());
    }

    @Test
    public void myPointsListTheNewestChangeFirstWithTheRunningTotal() {
        VolunteerScoreActivity points = Robolectric.buildActivity(VolunteerScoreActivity.class).setup().get();
        RecyclerRefreshBinding3 page = TestBackend.binding(points);
        // With two point records drawn, the first row must hold the newest change label with its
        // amount and the running total. The row text is passed as the assertion message so a
        // failure shows it.
        TestBackend.await(() -> Drawn.rows(page.recyclerView) == 2);
        String newest = textOf(page.recyclerView.getChildAt(0));
        assertTrue(newest, newest.contains("优秀志愿者奖励：5") && newest.contains("积分：25"));
    }
}
