/*
 * Tests the favourites list: three goods for one account and none for another. Tapping a row opens
 * the goods detail, and the delete icon removes the item on the server. Each test calls open,
 * which starts the backend, signs in and returns the activity's ListView.
 */
package com.example.skuo.yuezhan.Module.Market.CollectionPage;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.skuo.yuezhan.API.GoodsCollectionAPI;
import com.example.skuo.yuezhan.module.market.goodsDetailPage.GoodsDetailActivity;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Drawn;
import testsupport.SignedIn;
import testsupport.Started;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    private static ListView open(String phone, String password) {
        TestBackend.start();
        SignedIn.as(phone, password);
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        return screen.findViewById(R.id.lv_goods_collection);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFavouritesOpensOneAndRemovesOne() {
        ListView list = open("13800000001", "abc123");
        // The list fills asynchronously, so rows are awaited rather than counted at once.
        TestBackend.await(() -> Drawn.rows(list) == 3);
        View newest = list.getChildAt(0);
        assertEquals("东北五常大米", text(newest, R.id.tv_item_goodsCollection_name));
        assertEquals("￥69.90", text(newest, R.id.tv_item_goodsCollection_price));

        newest.performClick();
        // The newest favourite opens detail for goods id 102; -1 would mean the extra is missing.
        assertEquals(102, Started.screen(GoodsDetailActivity.class).getIntExtra("id", -1));

        newest.findViewById(R.id.iv_item_goodsCollection_delete).performClick();
        TestBackend.await(() -> Drawn.rows(list) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("金龙鱼花生油", text(list.getChildAt(0), R.id.tv_item_goodsCollection_name));

        // A fresh screen reloads from the server, so two rows show the delete was stored there,
        // not only dropped from the view.
        ListView again = Robolectric.buildActivity(CollectionActivity.class).setup().get().findViewById(R.id.lv_goods_collection);
        TestBackend.await(() -> Drawn.rows(again) == 2);
        assertEquals("金龙鱼花生油", text(again.getChildAt(0), R.id.tv_item_goodsCollection_name));
    }

    @Test
    public void noFavouritesShowsTheEmptyText() {
        ListView list = open("13800000003", "wang888");
        View empty = list.getRootView().findViewById(R.id.tv_goodscollection_empty);
        TestBackend.await(() -> empty.getVisibility() == View.VISIBLE);
        // With no favourites, the list is hidden and only the empty text shows.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void removingAFavouriteGoneElsewhereShowsTheServersMessageAndKeepsTheRow() {
        ListView list = open("13800000001", "abc123");
        TestBackend.await(() -> Drawn.rows(list) == 3);
        // another device of the same user removes the newest one first
        RetrofitFactory.createAppApi(GoodsCollectionAPI.class).httpsDeleteGoodsCollectionRx(3, 1).toBlocking().first();

        // The screen's own delete now fails on the server; its message is shown as a toast and the
        // row stays.
        list.getChildAt(0).findViewById(R.id.iv_item_goodsCollection_delete).performClick();
        TestBackend.await(() -> "该商品已不在收藏夹中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, Drawn.rows(list));
    }
}
