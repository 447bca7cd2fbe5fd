/*
 * Tests the resident's house list: switching the current house, and opening a house's member list.
 * The backend returns two houses for the signed-in account. setUp waits until the adapter holds
 * both, so each test starts from a loaded list.
 */
package com.example.skuo.yuezhan.module.house;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.util.Constant;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.ListLayoutBinding;
import org.brarivio.happyvalley.binding.RecyclerContentBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyHouseActivityTest {

    private MyHouseActivity activity;
    private RecyclerContentBinding page;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        activity = Robolectric.buildActivity(MyHouseActivity.class).setup().get();
        page = TestBackend.binding(activity);
        TestBackend.await(() -> page.recyclerView.getAdapter().getItemCount() == 2);
    }

    /**
     * Measures and lays out the list in a 1000 by 2000 box so view holders exist for the rows;
     * without a layout, findViewHolderForAdapterPosition returns null. measure(0, 0) passes
     * unspecified specs.
     */
    private RecyclerView.ViewHolder row(int position) {
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1000, 2000);
        return page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void switchesTheCurrentHouse() throws InterruptedException {
        page.listBinding.rightText.performClick();
        // Taps the edit area of the second row, whose house the asserts expect to become current
        // as id 20001.
        row(1).itemView.findViewById(R.id.edit_layout).performClick();
        // the title button drops taps that follow within Constant.DefaultAmountMedium
        Thread.sleep(Constant.DefaultAmountMedium + 100);
        page.listBinding.rightText.performClick();

        // The switch is saved asynchronously, so the test waits on the live session and then
        // checks the stored sign-in details too.
        TestBackend.await(() -> UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId() == 20001);
        assertEquals(20001, (int) SignedIn.details().getLastHouseStatus().getHouseId());
    }

    @Test
    public void aHouseOpensItsHouseholdMembers() {
        row(0).itemView.findViewById(R.id.item_layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The row passes the whole House object as a serializable extra; the first row is house
        // 10001.
        House house = (House) intent.getSerializableExtra("house");
        assertEquals(10001, (int) house.getHouseId());

        HouseholdListActivity members = Robolectric.buildActivity(HouseholdListActivity.class, intent).setup().get();
        ListLayoutBinding list = TestBackend.binding(members);
        TestBackend.await(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() == 2);
        // The member list's title shows the chosen house's name.
        assertEquals("阳光城", list.titleText.getText().toString());
    }
}
