package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses;

import android.content.Intent;

import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.ResultEnum;

import org.brarivio.happyvalley.binding.RentSellDetailBinding;
import org.brarivio.happyvalley.binding.RentSellHousesListBinding3;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.NavScreens;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RentSellHousesMainActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    @Test
    public void aSecondHandListingShowsItsTotalPriceAndTakesInterest() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RentSellHousesMainActivity.class)
                .putExtra("type", Constant.WantingTypeEnum.SecondHandHouse.getValue());
        RentSellHousesMainActivity activity = Robolectric.buildActivity(RentSellHousesMainActivity.class, start).setup().get();
        RentSellHousesListBinding3 page = TestBackend.binding(NavScreens.current(activity));
        TestBackend.await(() -> page.recyclerView.getAdapter().getItemCount() >= 2);

        NavScreens.tapRow(page.recyclerView, 0);
        TestBackend.await(() -> NavScreens.current(activity) instanceof RentSellHousesDetailFragment);
        RentSellDetailBinding detail = TestBackend.binding(NavScreens.current(activity));
        // 15000 per square metre for 89.5 square metres
        TestBackend.await(() -> "134.2万".equals(detail.priceText.getText().toString()));

        detail.actionButton.performClick();
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ResultEnum.SECOND_HOUSE_SUBMIT,
                shadowOf(activity).getNextStartedActivity().getSerializableExtra(ResultActivity.EXTRA_TYPE));
    }
}
