/*
 * Checks how the main screen enters the smart-home part. Tapping the footer starts
 * ICFragmentActivity, which loads categories and devices and shows a named room. A house without
 * smart home gets a toast and no new screen. The backend starts before each test, and
 * SmartHomeTests.finish runs after each one.
 */
package com.example.skuo.yuezhan.module.Main;

import android.content.Intent;
import android.view.View;

import com.brarivio.intelligentcontrol.SmartHomeTests;
import com.brarivio.intelligentcontrol.activity.ICFragmentActivity;
import com.brarivio.intelligentcontrol.device.DeviceManager;
import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.entity.users.HouseSwitch;
import com.example.skuo.yuezhan.util.HttpHandleUtils;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.binding.ListItemBinding;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's smart-home tab enters the smart-home part for the current house. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeTabTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failed one, to end whatever SmartHomeTests started.
        SmartHomeTests.finish();
    }

    @Test
    public void theTabOpensTheHousesDevices() {
        SignedIn.as("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListItemBinding binding = TestBackend.binding(main);
        // The tap below happens only once the footer is visible.
        TestBackend.await(() -> binding.layoutFooter.getVisibility() == View.VISIBLE);

        OnScreen.tap(binding.layoutFooter);
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ICFragmentActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        // peekNextStartedActivity leaves the Intent in the queue, unlike getNextStartedActivity,
        // so follow can still take it.
        ICFragmentActivity home = (ICFragmentActivity) SmartHomeTests.follow(main);
        // Three conditions must hold together: category IDs are loaded, at least one physical
        // device exists, and the room's text is on screen.
        SmartHomeTests.await(() -> DeviceManager.getInstance().getCategoryIds() != null
                && !DeviceManager.getInstance().getPhysicalDevices().isEmpty()
                && SmartHomeTests.findText(home.getWindow().getDecorView(), "客厅") != null);
    }

    @Test
    public void aHouseWithoutSmartHomeStaysOnTheMainScreen() {
        SignedIn.as("13800000001", "abc123");
        // Switches the current house to 20001 on the server through the API. Signing in again
        // afterwards gives MainActivity a session created after that change.
        RetrofitFactory.createAppApi(UsersAPI.class)
                .switchHouseAPI(HttpHandleUtils.toJsonRequestBody(new HouseSwitch(20001))).blockingFirst();
        SignedIn.as("13800000001", "abc123");
        // Opening straight on the smart tab runs the house check at once, which is refused with a
        // toast and starts nothing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.EXTRA_POSITION, MainActivity.TAB_SMART)).setup().get();

        TestBackend.await(() -> "此房屋不支持智控".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
