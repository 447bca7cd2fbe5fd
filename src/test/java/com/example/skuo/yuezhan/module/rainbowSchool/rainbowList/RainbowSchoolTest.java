/*
 * Tests the course screens. One test opens a course from the first tab of the course list, applies
 * for it, and checks that it shows as applied when opened again. A second test clears the stored
 * estate and checks that applying then sends nothing and raises no unhandled RxJava error. Each
 * started intent is fed into a newly built activity, and the server state is read straight through
 * the school API.
 */
package com.example.skuo.yuezhan.module.rainbowSchool.rainbowList;

import android.content.Intent;

import com.example.skuo.yuezhan.APIServices.SchoolAPI;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.module.rainbowSchool.RainbowSchoolDetailActivity;
import com.example.skuo.yuezhan.util.ResultEnum;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.binding.RefreshListBinding3;
import org.brarivio.happyvalley.binding.TabPagerBinding2;
import org.brarivio.happyvalley.binding.WebViewBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testsupport.Drawn;
import testsupport.SignedIn;
import testsupport.Started;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RainbowSchoolTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    @Test
    public void aCourseOfTheFirstTypeIsOpenedAndAppliedForOnce() {
        RainbowSchoolListActivity list = Robolectric.buildActivity(RainbowSchoolListActivity.class).setup().get();
        TabPagerBinding2 page = TestBackend.binding(list);
        // The first tab's fragment is found by its tag f0, and the wait makes sure it exists
        // before its binding is read.
        TestBackend.await(() -> list.getSupportFragmentManager().findFragmentByTag("f0") != null);
        assertEquals("少儿课堂", page.tabLayout.getTabAt(0).getText().toString());
        RefreshListBinding3 courses = TestBackend.binding(list.getSupportFragmentManager().findFragmentByTag("f0"));
        TestBackend.await(() -> Drawn.rows(courses.listview) == 2);
        courses.listview.getChildAt(0).performClick();

        RainbowSchoolDetailActivity detail = Robolectric.buildActivity(RainbowSchoolDetailActivity.class, Started.next()).setup().get();
        WebViewBinding course = TestBackend.binding(detail);
        // Waiting for the button's label makes sure the course has loaded before the click.
        TestBackend.await(() -> "意向登记".contentEquals(course.backButton.getText()));
        course.backButton.performClick();

        // A successful apply opens the result screen with the school type, and the API then
        // reports course 1 as applied.
        assertEquals(ResultEnum.SCHOOL_RESULT, Started.next().getSerializableExtra(ResultActivity.EXTRA_TYPE));
        assertTrue(RetrofitFactory.createAppApi(SchoolAPI.class).schoolItemAPI(1).blockingFirst().getData().isApply());
        // A fresh detail screen for the same id must show the applied label with the button
        // disabled, so a second application cannot be made from it.
        RainbowSchoolDetailActivity again = Robolectric.buildActivity(RainbowSchoolDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        WebViewBinding applied = TestBackend.binding(again);
        TestBackend.await(() -> "已登记".contentEquals(applied.backButton.getText()));
        assertFalse(applied.backButton.isEnabled());
    }

    @Test
    public void registeringWithNoStoredEstateSendsNothingAndDoesNotCrash() {
        // The stored estate is cleared before the screen is built, so the apply click runs without
        // one.
        UserSession.getInstance().setEstate(null);
        // An error no subscriber handles reaches RxJava's global handler, which ends the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        // Errors sent to the global handler are collected instead of thrown, so the test can
        // assert that there were none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            RainbowSchoolDetailActivity detail = Robolectric.buildActivity(RainbowSchoolDetailActivity.class,
                    new Intent().putExtra("id", 1)).setup().get();
            WebViewBinding course = TestBackend.binding(detail);
            TestBackend.await(() -> "意向登记".contentEquals(course.backButton.getText()));
            course.backButton.performClick();

            assertEquals(Collections.emptyList(), crashes);
            // Nothing was sent, so course 1 stays unapplied on the server.
            assertFalse(RetrofitFactory.createAppApi(SchoolAPI.class).schoolItemAPI(1).blockingFirst().getData().isApply());
        } finally {
            // Reset runs in finally, so the default handler comes back even when an assertion
            // fails, and later tests are not affected.
            RxJavaPlugins.reset();
        }
    }
}
