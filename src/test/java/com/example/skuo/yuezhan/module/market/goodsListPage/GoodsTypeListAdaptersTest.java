/*
 * Exercises the three list adapters of the goods filter directly, with no activity. Each adapter
 * must report the tapped row to its listener and mark only that row when views are drawn again.
 * Views come from getView with a bare ListView as parent, and taps are made with performClick on
 * the returned views.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsListPage;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Market.GoodsType;
import com.example.skuo.yuezhan.Entity.Market.StoreList;

import org.brarivio.happyvalley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class GoodsTypeListAdaptersTest {

    /**
     * The adapters and the colour lookups both use the application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A plain ListView serves only as the parent argument for getView.
     */
    private final ListView parent = new ListView(RuntimeEnvironment.getApplication());

    private static GoodsType.RowsBean type(int id, String name) {
        GoodsType.RowsBean row = new GoodsType.RowsBean();
        row.setId(id);
        row.setTypeName(name);
        return row;
    }

    /**
     * Resolves a colour resource so that text colours can be compared as int values.
     */
    private int color(int res) {
        return context.getResources().getColor(res);
    }

    @Test
    public void theTappedTypeIsMarkedAloneAndReported() {
        List<GoodsType.RowsBean> types = Arrays.asList(type(1, "粮油"), type(2, "饮用水"));
        LeftListAdapter adapter = new LeftListAdapter(types, context);
        List<Object> reported = new ArrayList<>();
        adapter.setOnLeftListClickListener((row, position) -> reported.add(row));
        // Before any tap no row is marked, so the blue bar of row 0 is hidden.
        View first = adapter.getView(0, null, parent);
        assertEquals(View.GONE, first.findViewById(R.id.tv_item_goodslist_ppw_bluebar).getVisibility());

        // The click goes to the row's container view, and the listener must get the very same row
        // object that the list holds.
        adapter.getView(1, null, parent).findViewById(R.id.rl_ppw_goodslist_left).performClick();
        assertSame(types.get(1), reported.get(0));
        View second = adapter.getView(1, null, parent);
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_item_goodslist_ppw_bluebar).getVisibility());
        assertEquals(color(R.color.app_color_primary), ((TextView) second.findViewById(R.id.tv_item_goodslist_ppw_type)).getCurrentTextColor());
        // the row that was not tapped keeps the plain look, even drawn in a recycled view
        View recycled = adapter.getView(0, second, parent);
        assertEquals(View.GONE, recycled.findViewById(R.id.tv_item_goodslist_ppw_bluebar).getVisibility());
        assertEquals(color(R.color.grey_850), ((TextView) recycled.findViewById(R.id.tv_item_goodslist_ppw_type)).getCurrentTextColor());
    }

    @Test
    public void theTappedSubtypeOrStoreGetsTheTickAndIsReported() {
        List<GoodsType.RowsBean> subtypes = Arrays.asList(type(11, "大米"), type(12, "食用油"));
        RightListAdapter right = new RightListAdapter(subtypes, context);
        List<Object> reported = new ArrayList<>();
        right.setOnRightlistClickListener(reported::add);
        // The right list reports the tapped subtype itself; afterwards only that row shows the
        // tick.
        right.getView(1, null, parent).performClick();
        assertSame(subtypes.get(1), reported.get(0));
        assertEquals(View.VISIBLE, right.getView(1, null, parent).findViewById(R.id.iv_item_rightlist_dagou).getVisibility());
        assertEquals(View.GONE, right.getView(0, null, parent).findViewById(R.id.iv_item_rightlist_dagou).getVisibility());

        StoreList.RowsBean store = new StoreList.RowsBean();
        store.setId(7);
        store.setStoreName("便民超市");
        StoreListAdapter stores = new StoreListAdapter(context, Arrays.asList(store));
        // The store listener gets the store's name and id, joined here as name#id so both are
        // checked at once.
        stores.setOnStoreNameClickListener((name, id) -> reported.add(name + "#" + id));
        View row = stores.getView(0, null, parent);
        assertEquals(View.GONE, row.findViewById(R.id.iv_item_rightlist_dagou).getVisibility());
        row.performClick();
        assertEquals("便民超市#7", reported.get(1));
        // Redrawing into the same view after the tap must show the tick that was hidden before.
        assertEquals(View.VISIBLE, stores.getView(0, row, parent).findViewById(R.id.iv_item_rightlist_dagou).getVisibility());
    }
}
