/*
 * Exercises the estate dealing home screen against the test backend, with a signed-in user. The
 * first test waits for three new-project cards under the banner and checks the first card's name.
 * It then taps the second card and checks that it starts the detail screen with that project's id
 * and the NewHouse type. The second test maps each of the four entry views to the screen it
 * starts, and the third checks that an account without an estate is not left behind a showing
 * dialog.
 */
package com.example.skuo.yuezhan.module.estatedealing;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.skuo.yuezhan.module.estatedealing.newhouse.EstateDealingMainActivity;
import com.example.skuo.yuezhan.module.estatedealing.parkingSpace.ParkingSpaceMainActivity;
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.RentSellHousesMainActivity;
import com.example.skuo.yuezhan.util.Constant;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.BannerHomeBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EstateDealCenterMainActivityTest {

    @Before
    public void setUp() {
        // The backend is started before signing in, and this runs before every test, so each
        // activity built afterwards finds a signed-in user.
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    @Test
    public void showsTheEstatesBannerAndNewProjectsAndACardOpensItsProject() {
        EstateDealCenterMainActivity activity = Robolectric.buildActivity(EstateDealCenterMainActivity.class).setup().get();
        BannerHomeBinding page = TestBackend.binding(activity);
        // The cards arrive asynchronously, so the test waits until all three are added; asserting
        // at once would see an empty layout.
        TestBackend.await(() -> page.bottomLayout.getChildCount() == 3);
        assertEquals(View.VISIBLE, page.bannerPager.getVisibility());
        TextView firstName = page.bottomLayout.getChildAt(0).findViewById(R.id.estate_new_name);
        assertEquals("梅溪湖壹号", firstName.getText().toString());

        // The card at index 1 is expected to carry project id 2; getIntExtra falls back to 0 for a
        // missing extra, so a card that passes no id fails the assertion instead of throwing.
        OnScreen.tap(page.bottomLayout.getChildAt(1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApartmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));
        assertEquals(Constant.WantingTypeEnum.NewHouse.getValue(), detail.getIntExtra("type", 0));
    }

    @Test
    public void theFourEntriesOpenNewHousesSecondHandHousesRentalsAndParkingSpaces() {
        EstateDealCenterMainActivity activity = Robolectric.buildActivity(EstateDealCenterMainActivity.class).setup().get();
        BannerHomeBinding page = TestBackend.binding(activity);
        // Entries and screens are parallel arrays: tapping entry i must start screens[i].
        // Second-hand houses and rentals both start RentSellHousesMainActivity, so only the target
        // class is checked, not the type extra that tells them apart.
        View[] entries = {page.headerLayout, page.contentLayout, page.statusLayout, page.footerLayout};
        Class<?>[] screens = {EstateDealingMainActivity.class, RentSellHousesMainActivity.class, RentSellHousesMainActivity.class, ParkingSpaceMainActivity.class};
        for (int i = 0; i < entries.length; i++) {
            OnScreen.tap(entries[i]);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start caused by its own tap.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aUserWithoutAnEstateIsNotLeftLoading() {
        // Signing in again replaces the account set in setUp with one that has no estate.
        SignedIn.as("13800000003", "wang888");
        Robolectric.buildActivity(EstateDealCenterMainActivity.class).setup();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Passes whether no dialog was ever created or a loading dialog was dismissed after the
        // empty answer.
        assertTrue(latest == null || !latest.isShowing());
    }
}
