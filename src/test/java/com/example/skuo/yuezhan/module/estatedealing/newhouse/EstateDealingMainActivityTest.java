/*
 * Drives the new-house screens inside EstateDealingMainActivity's navigation host: the project
 * list fragment, its room-count and price popups, and the ApartmentDetailFragment opened from a
 * row. The first test filters to four rooms and opens the one remaining project. It then registers
 * interest and checks both the ResultActivity start and the backend's wanting flag. The second
 * test opens a project, goes back to the list and closes the activity. The third checks that an
 * oversized price keeps the price popup open. Every test waits for at least two projects before it
 * touches the list.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.example.skuo.yuezhan.APIServices.EstateDealingAPI;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.EstateDealingViewModel;
import com.example.skuo.yuezhan.util.ResultEnum;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.ApartmentDetailBinding;
import org.brarivio.happyvalley.binding.ConstraintFormBinding;
import org.brarivio.happyvalley.binding.EstateDealingBinding;
import org.brarivio.happyvalley.binding.EstateDealingBinding3;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Drawn;
import testsupport.NavScreens;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EstateDealingMainActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    @Test
    public void filtersProjectsByRoomsOpensOneAndRegistersInterest() {
        EstateDealingMainActivity activity = Robolectric.buildActivity(EstateDealingMainActivity.class).setup().get();
        EstateDealingMainFragment list = NavScreens.current(activity);
        EstateDealingBinding3 page = TestBackend.binding(list);
        // The ViewModel is obtained with the list fragment as owner, so it is the same instance
        // the fragment fills, and the filtered projects can be read directly.
        EstateDealingViewModel filters = new ViewModelProvider(list).get(EstateDealingViewModel.class);
        // At least two projects must be loaded so that the room filter has something to narrow.
        TestBackend.await(() -> page.listView.getAdapter().getItemCount() >= 2);

        // the room-count popup: "4室", then its confirm button
        OnScreen.tap(page.selectors);
        // The page binding holds no reference to the popup, so its content view is taken from the
        // latest PopupWindow the application shadow recorded, and the binding is recovered from
        // it.
        EstateDealingBinding rooms = DataBindingUtil.getBinding(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Index 3 selects the fourth row, so this depends on the order of the options in the
        // popup's list.
        NavScreens.tapRow(rooms.recyclerView, 3);
        OnScreen.tap(rooms.firstButton);
        // After confirming, exactly one project should remain, and the assertion reads its id from
        // the ViewModel rather than from a row view.
        TestBackend.await(() -> page.listView.getAdapter().getItemCount() == 1);
        assertEquals(1, (int) filters.getProjects().getValue().get(0).getId());

        NavScreens.tapRow(page.listView, 0);
        TestBackend.await(() -> NavScreens.current(activity) instanceof ApartmentDetailFragment);
        ApartmentDetailFragment detail = NavScreens.current(activity);
        ApartmentDetailBinding detailPage = TestBackend.binding(detail);
        // Waiting for the fragment's view ensures its action button is laid out before it is
        // tapped.
        TestBackend.await(() -> detail.getView() != null);
        OnScreen.tap(detailPage.actionButton);

        // peekNextStartedActivity waits without consuming the intent; the following
        // getNextStartedActivity takes it for the assertions.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(ResultEnum.NEW_HOUSE, result.getSerializableExtra(ResultActivity.EXTRA_TYPE));
        // Reads project 1 back through the app's API, and blockingFirst waits for the first
        // emission. This shows that the interest request reached the backend, not only that the
        // result screen opened.
        assertTrue(RetrofitFactory.createAppApi(EstateDealingAPI.class).getProjectInfo(1).blockingFirst().getData().isWanting());
    }

    @Test
    public void opensAProjectGoesBackToTheListAndLeavesIt() {
        EstateDealingMainActivity activity = Robolectric.buildActivity(EstateDealingMainActivity.class).setup().get();
        EstateDealingBinding3 page = TestBackend.binding(NavScreens.current(activity));
        TestBackend.await(() -> page.listView.getAdapter().getItemCount() >= 2);
        // the list has room for more than one project
        assertTrue(Drawn.rows(page.listView) >= 2);

        NavScreens.tapRow(page.listView, 0);
        TestBackend.await(() -> NavScreens.current(activity) instanceof ApartmentDetailFragment);
        ApartmentDetailBinding detailPage = TestBackend.binding(NavScreens.current(activity));
        // The detail's back button must return to the list fragment rather than leave the
        // activity.
        OnScreen.tap(detailPage.backButton);
        TestBackend.await(() -> NavScreens.current(activity) instanceof EstateDealingMainFragment);

        // From the list, the title bar's back button ends the activity, which reports isFinishing
        // straight after the tap.
        OnScreen.tap(activity.findViewById(R.id.back_imageButton));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPriceTooLargeForTheFilterLeavesThePopupOpen() {
        EstateDealingMainActivity activity = Robolectric.buildActivity(EstateDealingMainActivity.class).setup().get();
        EstateDealingBinding3 page = TestBackend.binding(NavScreens.current(activity));
        TestBackend.await(() -> page.listView.getAdapter().getItemCount() >= 2);

        // Tapping containerProgressbar opens the price range popup used below.
        OnScreen.tap(page.containerProgressbar);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ConstraintFormBinding prices = ConstraintFormBinding.bind(popup.getContentView());
        OnScreen.type(prices.editFirst, "0");
        // The upper bound has eleven digits, more than a Java int can hold, and submitting it is
        // expected to be refused with the popup still showing.
        OnScreen.type(prices.editSecond, "99999999999");
        OnScreen.tap(prices.buttonSubmit);
        assertTrue(popup.isShowing());
    }
}
