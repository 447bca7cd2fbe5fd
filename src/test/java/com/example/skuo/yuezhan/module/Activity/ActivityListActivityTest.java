/*
 * Signs in against the test backend and opens the estate's activity list. One test taps an item
 * and the toolbar's right text and checks the web page each one opens; the other makes a reload
 * fail and checks the list and the refresh state afterwards.
 */
package com.example.skuo.yuezhan.module.Activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.brarivio.happyvalley.binding.RefreshRecyclerBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityListActivityTest {

    @Test
    public void listsTheEstatesActivitiesAndOpensOneAndMySignUps() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        ActivityListActivity screen = Robolectric.buildActivity(ActivityListActivity.class).setup().get();
        RefreshRecyclerBinding binding = TestBackend.binding(screen);
        RecyclerView list = binding.recyclerView;
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, binding.emptyView.getVisibility());

        // Without a measure and a layout, the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://h5.neighborhood.example/#/activity/detail/22", detail.getStringExtra("url"));

        // The toolbar's right text opens a page whose url extra is the sign-up list.
        binding.toolbar.toolbarRightText.performClick();
        assertEquals("https://h5.neighborhood.example/#/activity/order/list",
                shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aFailedPullToRefreshStopsTheIndicatorAndKeepsTheList() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        ActivityListActivity screen = Robolectric.buildActivity(ActivityListActivity.class).setup().get();
        RefreshRecyclerBinding binding = TestBackend.binding(screen);
        TestBackend.await(() -> binding.recyclerView.getAdapter().getItemCount() == 2);

        // the backend can't be reached for the reload
        System.setProperty("backend.app.url", "http://127.0.0.1:1/");
        binding.refreshLayout.autoRefresh(0, 1, 1f, false);
        // RefreshState.None means the indicator has stopped; the list must keep its two items
        // after the failure.
        TestBackend.await(() -> binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
    }
}
