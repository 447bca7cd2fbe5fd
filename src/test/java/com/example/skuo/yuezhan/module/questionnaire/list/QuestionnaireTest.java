/*
 * Checks that questionnaire rows open the H5 web view. A row in the questionnaire list and a row
 * in the answered-record list each start WebViewActivity with a URL that ends in the item's id.
 * Both screens load after sign-in, and the intent each click starts is read through Started.next.
 */
package com.example.skuo.yuezhan.module.questionnaire.list;

import android.content.Intent;

import com.example.skuo.yuezhan.module.questionnaire.recordList.QuestionnaireRecordListActivity;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;

import org.brarivio.happyvalley.binding.ListWithTitleBinding;
import org.brarivio.happyvalley.binding.RecyclerRefreshBinding;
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

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    @Test
    public void aQuestionnaireAndAnAnsweredOneOpenTheirH5Pages() {
        QuestionnaireListActivity list = Robolectric.buildActivity(QuestionnaireListActivity.class).setup().get();
        ListWithTitleBinding page = TestBackend.binding(list);
        // Both questionnaires must be drawn before row 0 is clicked; performClick calls the row's
        // listener directly, without a touch.
        TestBackend.await(() -> Drawn.rows(page.recyclerView) == 2);
        page.recyclerView.getChildAt(0).performClick();
        Intent answer = Started.next();
        assertEquals(WebViewActivity.class.getName(), answer.getComponent().getClassName());
        // The detail path ends with the id 1, and the record-detail path below ends with 501, the
        // answered record's id.
        assertEquals("https://h5.app.example/#/questionnaire/detail/1", answer.getStringExtra("url"));

        QuestionnaireRecordListActivity records = Robolectric.buildActivity(QuestionnaireRecordListActivity.class).setup().get();
        RecyclerRefreshBinding recordPage = TestBackend.binding(records);
        // The record list is a separate activity with its own binding, and it holds one answered
        // record.
        TestBackend.await(() -> Drawn.rows(recordPage.recyclerView) == 1);
        recordPage.recyclerView.getChildAt(0).performClick();
        assertEquals("https://h5.app.example/#/questionnaire/recorddetail/501", Started.next().getStringExtra("url"));
    }
}
