/*
 * Opens the goods list in water mode and checks that the estate's two water goods are drawn in
 * backend order, and that tapping a row starts the detail screen with that goods' id.
 */
package com.example.skuo.yuezhan.module.market.goodsListPage;

import android.content.Intent;
import android.widget.TextView;

import com.example.skuo.yuezhan.util.Constant;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.RefreshRecyclerBinding4;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Drawn;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    /**
     * Reads the title of a drawn row, so that row must already be laid out.
     */
    private static String title(RefreshRecyclerBinding4 page, int row) {
        return ((TextView) page.recyclerView.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void theWaterListShowsTheEstatesWaterGoodsAndATapOpensTheGoods() {
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, new Intent()
                .putExtra("goodsType", Constant.GoodsListType.Water.getValue())).setup().get();
        RefreshRecyclerBinding4 page = TestBackend.binding(activity);
        TestBackend.await(() -> Drawn.rows(page.recyclerView) == 2);
        assertEquals("怡宝纯净水 桶装", title(page, 0));
        assertEquals("农夫山泉饮用天然水 桶装", title(page, 1));

        // The second row is goods 101; the started intent carries it as the int extra id, and 0 is
        // read if the extra is missing.
        page.recyclerView.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(101, detail.getIntExtra("id", 0));
    }
}
