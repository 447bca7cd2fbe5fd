/*
 * Robolectric tests of the vote list and the vote record list. Tapping a row opens WebViewActivity
 * with an H5 address ending in the item's id, and a row's date is rendered from a release time
 * given in seconds. setUp starts the test backend and signs in before each test. shows searches a
 * view tree for a TextView whose text begins with a given string.
 */
package com.example.skuo.yuezhan.module.vote.list;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.example.skuo.yuezhan.entity.vote.VoteItem;

import com.example.skuo.yuezhan.module.vote.recordList.VoteRecordListActivity;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;

import org.brarivio.happyvalley.binding.ListRefreshBinding3;
import org.brarivio.happyvalley.binding.RefreshListBinding9;
import org.brarivio.happyvalley.binding.VoteItemBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Drawn;
import testsupport.SignedIn;
import testsupport.Started;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    @Test
    public void theOpenVotesLeaveOutDraftsAndOpenTheirH5PagesAsDoMyRecords() {
        VoteListActivity list = Robolectric.buildActivity(VoteListActivity.class).setup().get();
        ListRefreshBinding3 page = TestBackend.binding(list);
        // Exactly two rows, the open votes, must be drawn; the first one is then clicked.
        TestBackend.await(() -> Drawn.rows(page.recyclerView) == 2);
        page.recyclerView.getChildAt(0).performClick();
        Intent vote = Started.next();
        assertEquals(WebViewActivity.class.getName(), vote.getComponent().getClassName());
        // The vote detail address uses the vote portal host followed by /vote/detail/ and the
        // vote's id.
        assertEquals("https://h5.vote-portal.example/#/vote/detail/1", vote.getStringExtra("url"));

        VoteRecordListActivity records = Robolectric.buildActivity(VoteRecordListActivity.class).setup().get();
        RefreshListBinding9 recordPage = TestBackend.binding(records);
        TestBackend.await(() -> Drawn.rows(recordPage.recyclerView) == 1);
        recordPage.recyclerView.getChildAt(0).performClick();
        // Records open under another host, with /vote/recorddetail/ and the record's id.
        assertEquals("https://h5.app.example/#/vote/recorddetail/2", Started.next().getStringExtra("url"));
    }
    @Test
    public void aVoteReleasedInTheLastDaysOfDecemberShowsThatYear() {
        VoteListActivity list = Robolectric.buildActivity(VoteListActivity.class).setup().get();
        ListRefreshBinding3 page = TestBackend.binding(list);
        TestBackend.await(() -> Drawn.rows(page.recyclerView) == 2);
        // The first drawn row's binding is rebound to a VoteItem built here, so the date shown
        // comes from the chosen release time rather than from backend data.
        VoteItemBinding row = DataBindingUtil.getBinding(page.recyclerView.getChildAt(0));
        VoteItem vote = new VoteItem();
        vote.setTitle("年末投票");
        vote.setReleaseTime(1767009600L); // 29 December 2025, 12:00 UTC
        row.setVoteItem(vote);
        // executePendingBindings applies the new item at once instead of on the next frame, so the
        // text can be checked right away.
        row.executePendingBindings();
        // The date must appear in Chinese year-month-day form for that same December day.
        assertTrue(shows(row.getRoot(), "2025年12月29日"));
    }

    /**
     * The search is depth-first and stops at the first TextView whose text begins with start. A
     * ViewGroup is searched child by child, and any other view gives false.
     */
    private static boolean shows(View view, String start) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().startsWith(start);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), start)) {
                    return true;
                }
            }
        }
        return false;
    }
}
