/*
 * Checks that service cells start their screens, both on the home grid and on the all-services
 * page. setUp signs in, builds MainActivity and waits until the home fragment's volunteerList
 * holds eight cells. tap forces a layout, clicks the holder at a position and returns the next
 * started intent, or null. allServices opens the page from the last cell. indexOf finds a row by
 * module name in the "modules" extra the page received, so the tests never hard-code row
 * positions.
 */
package com.example.skuo.yuezhan.util;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.home.Module;
import com.example.skuo.yuezhan.module.AllService.AllServiceActivity;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.OpenDoor.OpenDoorActivity;
import com.example.skuo.yuezhan.module.YellowPage.YellowPageActivity;
import com.example.skuo.yuezhan.module.doorface.DoorFaceMainActivity;
import com.example.skuo.yuezhan.module.visitor.VisitorMainActivity;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;

import org.brarivio.happyvalley.binding.HomeLayoutBinding;
import org.brarivio.happyvalley.binding.TitleListBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigateModulesTest {

    private HomeLayoutBinding home;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = TestBackend.binding(main.getSupportFragmentManager().getFragments().get(0));
        // Eight cells is the count the backend's home data yields; index 7 is the one that opens
        // all services.
        TestBackend.await(() -> home.volunteerList.getAdapter() != null && home.volunteerList.getAdapter().getItemCount() == 8);
    }

    private static Intent tap(RecyclerView list, int position) {
        // Both measure specs of 0 are UNSPECIFIED. The 1000 by 8000 box is tall enough for every
        // row to get a holder, because findViewHolderForAdapterPosition returns null for a row
        // that was not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 8000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Expects a non-null intent; a null from tap fails here with a NullPointerException.
        return intent.getComponent().getClassName();
    }

    /** The "all services" page opened from the last cell of the home grid, and its module list. */
    private AllServiceActivity allServices() {
        Intent intent = tap(home.volunteerList, 7);
        assertEquals(AllServiceActivity.class.getName(), screen(intent));
        return Robolectric.buildActivity(AllServiceActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static int indexOf(AllServiceActivity page, String name) {
        // Relies on the list showing rows in the same order as this extra. For example, a name at
        // index 3 here is tapped as adapter position 3.
        List<Module> modules = (List<Module>) page.getIntent().getSerializableExtra("modules");
        for (int i = 0; i < modules.size(); i++) {
            if (name.equals(modules.get(i).getName())) {
                return i;
            }
        }
        // An unknown name fails the test instead of tapping a wrong row.
        throw new AssertionError("no module " + name);
    }

    @Test
    public void aHomeGridServiceOpensItsScreen() {
        assertEquals(OpenDoorActivity.class.getName(), screen(tap(home.volunteerList, 0)));
        assertEquals(VisitorMainActivity.class.getName(), screen(tap(home.volunteerList, 1)));
    }

    @Test
    public void theAllServicesPageOpensEachTypeItsScreen() {
        AllServiceActivity page = allServices();
        RecyclerView list = ((TitleListBinding) TestBackend.binding(page)).recyclerView;

        Intent phoneBook = tap(list, indexOf(page, "便民电话"));
        assertEquals(YellowPageActivity.class.getName(), screen(phoneBook));
        // The phone-book screen receives the module's name as its "title" extra.
        assertEquals("便民电话", phoneBook.getStringExtra("title"));
        assertEquals(DoorFaceMainActivity.class.getName(), screen(tap(list, indexOf(page, "人脸门禁"))));
        Intent web = tap(list, indexOf(page, "社区网站"));
        assertEquals(WebViewActivity.class.getName(), screen(web));
        // A web module passes its address in the "url" extra.
        assertEquals("https://www.example.com/community", web.getStringExtra("url"));
    }

    @Test
    public void aServiceNotStartedOpensNothing() {
        AllServiceActivity page = allServices();
        RecyclerView list = ((TitleListBinding) TestBackend.binding(page)).recyclerView;

        // A null intent plus the toast shows that a module not yet opened is stopped before any
        // navigation.
        assertNull(tap(list, indexOf(page, "养老服务")));
        assertEquals("该服务暂未开通", ShadowToast.getTextOfLatestToast());
    }
}
