/*
 * Builds the quick-entry page from a list of Module entries serialized into the "list" extra, then
 * taps rows to see which screen each entry leads to. open() supplies five entries: several type
 * codes, one inactive entry, and a partner entry whose URL points at the test backend. tap() lays
 * out the RecyclerView, clicks one row, drains the main looper and returns the started Intent, or
 * null. Types 0, 10, 7 and 5 start their screen at once, while type 99 first asks the backend and
 * starts the web page later. An inactive entry only shows a toast, and an account without a house
 * is sent towards estate registration through a dialog.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_shouyeP;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.Entity.SerializableHashMap;
import com.example.skuo.yuezhan.Module.Housekeeping.HousekeepingAcitvity;
import com.example.skuo.yuezhan.entity.home.Module;
import com.example.skuo.yuezhan.module.Register.RegisterStepEstateActivity;
import com.example.skuo.yuezhan.module.YellowPage.YellowPageActivity;
import com.example.skuo.yuezhan.module.market.goodsDetailPage.GoodsDetailActivity;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.example.skuo.yuezhan.util.ListSerializer;

import org.brarivio.happyvalley.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The older generation's "特色服务" page: the quick entries handed to it, each opening its service. */
@RunWith(RobolectricTestRunner.class)
public class QuickEntryActivityTest {

    /**
     * This is the base address returned by TestBackend.start(). The partner entry's URL is built
     * from it so the page calls this backend.
     */
    private String backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /**
     * Builds one entry. active is 1 for an opened entry and 0 for one not opened yet, which the
     * toast test at position 4 relies on.
     */
    private static Module entry(int id, String name, int type, int active, String url) {
        Module module = new Module();
        module.setId(id);
        module.setName(name);
        module.setType(type);
        module.setActive(active);
        module.setUrl(url);
        return module;
    }

    /** The page as started with the entries serialized into the "list" extra. */
    private QuickEntryActivity open() throws Exception {
        // The tests address entries by position, 0 to 4 in this order, so reordering these lines
        // breaks them.
        ArrayList<Module> entries = new ArrayList<>();
        entries.add(entry(1, "家政服务", 0, 1, null));
        entries.add(entry(2, "便民电话", 10, 1, null));
        entries.add(entry(3, "社区资讯", 7, 1, "https://h5.example/news.html"));
        entries.add(entry(4, "旅游出行", 99, 1, backend + "SkuoPartner/GetPartnerInfo/1"));
        entries.add(entry(5, "团购", 9, 0, null));
        // The whole list travels as one string produced by ListSerializer.
        Intent intent = new Intent().putExtra("list", ListSerializer.serializeToString(entries));
        return Robolectric.buildActivity(QuickEntryActivity.class, intent).setup().get();
    }

    private static Intent tap(QuickEntryActivity page, int position) {
        RecyclerView list = page.findViewById(R.id.rv_quickEntry_more);
        // Without measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null. The fixed 1080 by 2000 area gives
        // the rows room to be bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper runs any work the click posted, so a started activity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the Intent, so successive taps on one page each see only
        // their own start. It returns null when nothing was started.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsService() throws Exception {
        SignedIn.as("13800000001", "abc123");
        QuickEntryActivity page = open();
        RecyclerView list = page.findViewById(R.id.rv_quickEntry_more);
        // All five entries are listed, including the inactive one.
        assertEquals(5, list.getAdapter().getItemCount());

        assertEquals(HousekeepingAcitvity.class.getName(), tap(page, 0).getComponent().getClassName());
        assertEquals(YellowPageActivity.class.getName(), tap(page, 1).getComponent().getClassName());
        Intent web = tap(page, 2);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/news.html", web.getStringExtra("url"));
    }

    @Test
    public void aPartnerEntryOpensThePartnersPageWithItsParameters() throws Exception {
        SignedIn.as("13800000001", "abc123");
        QuickEntryActivity page = open();
        // The partner entry starts nothing right away, because it first calls the backend.
        assertNull(tap(page, 3));

        Intent[] web = new Intent[1];
        // The one-element array lets the lambda keep the Intent it consumes; a second read would
        // return null.
        TestBackend.await(() -> (web[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("https://partner.example/travel/index.html", web[0].getStringExtra("url"));
        // The partner page must be opened with a GET request and a parameter map carrying channel
        // and userId, with the values as strings.
        assertEquals("GET", web[0].getStringExtra("requestType"));
        SerializableHashMap params = (SerializableHashMap) web[0].getSerializableExtra("map");
        assertEquals("yuezhan", params.getMap().get("channel"));
        assertEquals("1", params.getMap().get("userId"));
    }

    @Test
    public void aGoodsEntryOpensTheGoodsDetail() throws Exception {
        SignedIn.as("13800000001", "abc123");
        // This page holds only this one entry, so position 0 is the goods entry.
        ArrayList<Module> entries = new ArrayList<>();
        entries.add(entry(7, "精选好物", 5, 1, null));
        QuickEntryActivity page = Robolectric.buildActivity(QuickEntryActivity.class,
                new Intent().putExtra("list", ListSerializer.serializeToString(entries))).setup().get();
        Intent next = tap(page, 0);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The entry's own id, 7, is passed on as the goods id.
        assertEquals(7, next.getIntExtra("id", -1));
    }

    // ---- rules, branches ----

    @Test
    public void anEntryNotOpenedYetOnlySaysSo() throws Exception {
        SignedIn.as("13800000001", "abc123");
        QuickEntryActivity page = open();
        // Position 4 is the entry with active 0, so nothing starts and a toast is the only
        // reaction.
        assertNull(tap(page, 4));
        assertEquals("暂未开通，敬请期待！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserWithoutAHouseIsAskedToCertifyOne() throws Exception {
        // This account is expected to have no certified house, so even the first entry is held
        // back.
        SignedIn.as("13800000003", "wang888");
        QuickEntryActivity page = open();
        // Instead of starting the service, the page shows a dialog.
        assertNull(tap(page, 0));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers its button callback through a posted message, so the looper is
        // idled before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RegisterStepEstateActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
