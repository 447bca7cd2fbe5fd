/*
 * Tests the estate notice screen. As a user with a house, it loads three notices into a ListView,
 * hides the empty view and opens the newest notice in WebViewActivity at its detail URL. As a user
 * without a house, a pull to refresh must still come to an end. Each test starts the backend and
 * signs in on its own, because the two tests need different users.
 */
package com.example.skuo.yuezhan.module.YuezhanHead;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.EmptyListBinding4;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YuezhanHeadActivityTest {

    @Test
    public void listsTheEstatesNoticesNewestFirstAndOpensOne() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        YuezhanHeadActivity screen = Robolectric.buildActivity(YuezhanHeadActivity.class).setup().get();
        EmptyListBinding4 binding = TestBackend.binding(screen);
        TestBackend.await(() -> binding.listView.getAdapter() != null && binding.listView.getAdapter().getCount() == 3);
        assertEquals(View.GONE, binding.emptyView.getVisibility());

        // ListView children exist only after populateItems, and getChildAt(0) is then the first
        // adapter row, which should be the newest notice.
        shadowOf(binding.listView).populateItems();
        View first = binding.listView.getChildAt(0);
        assertEquals("小区停水通知", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.findViewById(R.id.notice_item).performClick();

        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail URL ends with the notice's id, 1 for the first row.
        assertEquals("https://h5.example/#/notice/detail/1", detail.getStringExtra("url"));
    }

    @Test
    public void pullToRefreshWithoutAHouseEndsTheRefresh() {
        TestBackend.start();
        SignedIn.as("13800000003", "wang888");
        YuezhanHeadActivity screen = Robolectric.buildActivity(YuezhanHeadActivity.class).setup().get();
        EmptyListBinding4 binding = TestBackend.binding(screen);

        // Starts a refresh with no delay, as a pull would.
        binding.refreshLayout.autoRefresh(0, 1, 1f, false);
        // State None means the layout has left its refreshing state, which the screen must do even
        // when there is no house to load for.
        TestBackend.await(() -> binding.refreshLayout.getState() == RefreshState.None);
    }
}
