/*
 * Checks the home tab of MainActivity against the test backend. It covers the estate name,
 * services, banners, search and news, then pull-to-refresh after the house changes on the server,
 * then switching house from the title popup. setUp finds HomeFragment among the activity's
 * fragments, takes its binding and waits until the services list has items. onServer reads the
 * home content straight from the API, so the assertions compare the screen with what the server
 * returns.
 */
package com.example.skuo.yuezhan.module.Main.home;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.HomeAPI;
import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.home.HomeContent;
import com.example.skuo.yuezhan.entity.users.HouseSwitch;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.util.HttpHandleUtils;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.HomeLayoutBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Binding of the HomeFragment found in setUp, shared by every test.
     */
    private HomeLayoutBinding home;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = TestBackend.binding(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get());
        // Waiting for services ensures the first load has finished before any test reads the
        // screen.
        TestBackend.await(() -> modules() > 0);
    }

    /** What the server's home page holds now for the session's estate. */
    private static HomeContent onServer() {
        return RetrofitFactory.createAppApi(HomeAPI.class).homeDataAPI().blockingFirst().getData();
    }

    private int modules() {
        RecyclerView.Adapter<?> adapter = home.volunteerList.getAdapter();
        // Returns 0 while no adapter is set, so the wait in setUp can poll before loading ends.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void showsTheEstatesServicesBannersNoticesAndNews() {
        HomeContent content = onServer();
        assertEquals("阳光城", home.footerText.getText().toString());
        // more than eight services: seven, then "全部" opening them all
        assertTrue(content.getModules().size() > 8);
        assertEquals(8, modules());
        assertEquals(View.VISIBLE, home.bannerTop.getVisibility());
        assertEquals(View.VISIBLE, home.searchLayout.getVisibility());
        // The categoryList adapter holds one item per news entry from the server.
        assertEquals(content.getNews().size(), home.categoryList.getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshLoadsWhatChangedOnTheServer() {
        // Changes the current house only on the server. The screen keeps showing the old estate
        // until it refreshes.
        RetrofitFactory.createAppApi(UsersAPI.class)
                .switchHouseAPI(HttpHandleUtils.toJsonRequestBody(new HouseSwitch(20001))).blockingFirst();

        // Starts a refresh with no delay. The wait then expects the new estate name and services
        // capped at 8: for example, 5 services on the server gives 5, and 12 gives 8.
        home.refreshLayout.autoRefresh(0, 1, 1f, false);
        TestBackend.await(() -> "湘江花园".contentEquals(home.footerText.getText())
                && modules() == Math.min(8, onServer().getModules().size()));
    }

    @Test
    public void theTitleSwitchesTheCurrentHouse() {
        home.titleLayout.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView houses = popup.getContentView().findViewById(R.id.app_list);
        // The popup list is measured and laid out by hand so its view holders exist. Position 1 is
        // the second house.
        houses.measure(0, 0);
        houses.layout(0, 0, 1000, 1000);
        houses.findViewHolderForAdapterPosition(1).itemView.performClick();

        TestBackend.await(() -> "湘江花园".contentEquals(home.footerText.getText())
                && modules() == Math.min(8, onServer().getModules().size()));
        // The session's last house follows the switch made from the popup.
        assertEquals(20001, (int) UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
    }
}
