/*
 * Covers the RentSellHousesMainActivity list and detail for the second-hand and rental types,
 * chosen by the "type" extra. openList builds the activity with that extra, waits for at least two
 * listings and stores the activity in a field for later waits. openFirstListing goes on to tap row
 * 0 and returns the detail binding. The tests check the price text on detail and in list rows,
 * which is a total in 万 for sales and 元/月 for rentals. They also check that a rebound row clears
 * an old price, and that the adapter's diff callback matches rows by id and compares their
 * contents.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.estatedealing.HouseSource;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.paging.HouseViewHolder;
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.paging.PostsAdapter;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.ResultEnum;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.RentSellDetailBinding;
import org.brarivio.happyvalley.binding.RentSellHousesListBinding3;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RentSellHousesMainActivityTest {

    /**
     * Assigned by openList and read by the wait lambdas in openFirstListing and the tests; it is
     * null until openList has run.
     */
    private RentSellHousesMainActivity activity;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    /** Opens the type's list once it shows at least two listings. */
    private RentSellHousesListBinding3 openList(int type) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RentSellHousesMainActivity.class).putExtra("type", type);
        activity = Robolectric.buildActivity(RentSellHousesMainActivity.class, start).setup().get();
        RentSellHousesListBinding3 page = TestBackend.binding(NavScreens.current(activity));
        TestBackend.await(() -> page.recyclerView.getAdapter().getItemCount() >= 2);
        // the list has room for more than one listing
        assertTrue(Drawn.rows(page.recyclerView) >= 2);
        return page;
    }

    /** Opens the first listing of the type's list by tapping it where a user sees it. */
    private RentSellDetailBinding openFirstListing(int type) {
        RentSellHousesListBinding3 page = openList(type);
        NavScreens.tapRow(page.recyclerView, 0);
        TestBackend.await(() -> NavScreens.current(activity) instanceof RentSellHousesDetailFragment);
        return TestBackend.binding(NavScreens.current(activity));
    }

    @Test
    public void aSecondHandListingShowsItsTotalPriceAndTakesInterest() {
        RentSellDetailBinding detail = openFirstListing(Constant.WantingTypeEnum.SecondHandHouse.getValue());
        // 15000 per square metre for 89.5 square metres
        TestBackend.await(() -> "134.2万".equals(detail.priceText.getText().toString()));
        OnScreen.shown(detail.priceText);

        OnScreen.tap(detail.actionButton);
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ResultEnum.SECOND_HOUSE_SUBMIT,
                shadowOf(activity).getNextStartedActivity().getSerializableExtra(ResultActivity.EXTRA_TYPE));
    }

    @Test
    public void aRentalListingShowsItsMonthlyRentAndTakesInterest() {
        RentSellDetailBinding detail = openFirstListing(Constant.WantingTypeEnum.Tenement.getValue());
        // A rental shows its monthly rent with 元/月 and no conversion to 万.
        TestBackend.await(() -> "2800元/月".equals(detail.priceText.getText().toString()));
        OnScreen.shown(detail.priceText);

        OnScreen.tap(detail.actionButton);
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ResultEnum.RENT_HOUSE_SUBMIT,
                shadowOf(activity).getNextStartedActivity().getSerializableExtra(ResultActivity.EXTRA_TYPE));
    }

    @Test
    public void eachSecondHandRowShowsItsOwnTotalPriceToOneDecimal() {
        RentSellHousesListBinding3 page = openList(Constant.WantingTypeEnum.SecondHandHouse.getValue());
        PostsAdapter adapter = (PostsAdapter) page.recyclerView.getAdapter();
        int riverside = 0;
        // The listing is found by its estate name rather than by an assumed position; if it is
        // missing, get throws and the test fails.
        while (!"湘江花园".equals(adapter.getCurrentList().get(riverside).getEstateName())) {
            riverside++;
        }
        // 13000 per square metre for 68 square metres
        assertEquals("88.4万", totalPrice(page.recyclerView.findViewHolderForAdapterPosition(riverside)));

        // the listing comes without a price and is bound into the row that showed another listing
        adapter.getCurrentList().get(riverside).setPrice(null);
        // Takes row 1 when the listing sits at 0, and row 0 otherwise, so the holder always shows
        // a different listing; openList guarantees at least two rows.
        HouseViewHolder other = (HouseViewHolder) page.recyclerView.findViewHolderForAdapterPosition(riverside == 0 ? 1 : 0);
        // The empty result shows that binding a null price overwrites the text left by the row's
        // previous listing.
        adapter.onBindViewHolder(other, riverside);
        assertEquals("", totalPrice(other));
    }

    /**
     * Reads the row's top_line view, where list rows show the total price.
     */
    private static String totalPrice(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.top_line)).getText().toString();
    }

    @Test
    public void aReloadedListingIsTheSameRowAndANewPriceChangesIt() {
        // Taken from the Kotlin companion of PostsAdapter, the same callback the list uses to diff
        // reloaded pages.
        DiffUtil.ItemCallback<HouseSource> rows = PostsAdapter.Companion.getDIFF_CALLBACK();
        // The three listings share id 7; reloaded equals listing in every field, and repriced
        // differs only in the price argument, 115 instead of 120.
        HouseSource listing = new HouseSource(7, "两室朝南", null, "梅溪湖壹号", "120", "长沙", "精装", "89", "2室1厅");
        HouseSource reloaded = new HouseSource(7, "两室朝南", null, "梅溪湖壹号", "120", "长沙", "精装", "89", "2室1厅");
        HouseSource repriced = new HouseSource(7, "两室朝南", null, "梅溪湖壹号", "115", "长沙", "精装", "89", "2室1厅");
        // Equal ids make the same row, equal fields mean no rebind is needed, and a changed price
        // must count as changed content.
        assertTrue(rows.areItemsTheSame(listing, reloaded));
        assertTrue(rows.areContentsTheSame(listing, reloaded));
        assertFalse(rows.areContentsTheSame(listing, repriced));
    }
}
