/*
 * Checks the result page shown after a vote: the outcome text in both the body and the toolbar,
 * the action button opening the vote's record page by id, and the home button returning to the
 * main screen's first tab while finishing the result page. The start intent carries
 * ResultEnum.VOTE as the type and 7 as "id", and together they decide what the page shows and
 * where it links.
 */
package com.example.skuo.yuezhan.module.Result;

import android.content.Intent;

import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.util.ResultEnum;

import org.brarivio.happyvalley.binding.BottomBarBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void showsTheOutcomeAndTheHomeButtonReturnsToTheHomeTab() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.VOTE).putExtra("id", 7);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, start).setup().get();
        BottomBarBinding page = TestBackend.binding(activity);
        assertEquals("投票成功", page.tvResult.getText().toString());
        assertEquals("投票成功", page.toolbar.titleText.getText().toString());

        page.btnAction.performClick();
        Intent record = shadowOf(activity).getNextStartedActivity();
        // The id from the start intent ends the record URL, so id 7 gives a URL ending
        // "/vote/recorddetail/7".
        assertTrue(record.getStringExtra("url").endsWith("/vote/recorddetail/7"));

        page.btnBackHome.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // "FragmentPostion" 0 selects the first tab, and the default -1 would expose a missing
        // extra.
        assertEquals(0, home.getIntExtra("FragmentPostion", -1));
        assertTrue(activity.isFinishing());
    }
}
