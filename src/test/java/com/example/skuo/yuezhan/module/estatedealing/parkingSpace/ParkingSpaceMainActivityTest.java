/*
 * Opens ParkingSpaceMainActivity for a signed-in user and waits for the estate's two parking
 * spaces. It then opens the first space's ParkingSpaceDetailFragment and taps its action. The test
 * expects ResultActivity to start with PARKING_SUBMIT and the backend to report the space as
 * applied for.
 */
package com.example.skuo.yuezhan.module.estatedealing.parkingSpace;

import com.example.skuo.yuezhan.APIServices.EstateDealingAPI;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.util.ResultEnum;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.binding.ParkingSpaceDetailBinding;
import org.brarivio.happyvalley.binding.RecyclerRefreshBinding2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.NavScreens;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParkingSpaceMainActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    @Test
    public void listsTheEstatesSpacesAndRegistersInterestInOne() {
        ParkingSpaceMainActivity activity = Robolectric.buildActivity(ParkingSpaceMainActivity.class).setup().get();
        RecyclerRefreshBinding2 page = TestBackend.binding(NavScreens.current(activity));
        // Exactly two rows are expected, the spaces the backend holds for this user's estate.
        TestBackend.await(() -> page.recyclerView.getAdapter().getItemCount() == 2);

        NavScreens.tapRow(page.recyclerView, 0);
        TestBackend.await(() -> NavScreens.current(activity) instanceof ParkingSpaceDetailFragment);
        ParkingSpaceDetailFragment detail = NavScreens.current(activity);
        ParkingSpaceDetailBinding detailPage = TestBackend.binding(detail);
        OnScreen.tap(detailPage.actionButton);

        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ResultEnum.PARKING_SUBMIT,
                shadowOf(activity).getNextStartedActivity().getSerializableExtra(ResultActivity.EXTRA_TYPE));
        // Carport 301 is expected to be the space shown in row 0. Reading it back through the API
        // proves the application reached the backend, not only that the result screen opened.
        assertTrue(RetrofitFactory.createAppApi(EstateDealingAPI.class).carportsDetailAPI(301).blockingFirst().getData().isApply());
    }
}
