/*
 * Opens the about page and checks its title, and checks that its visible texts include the version
 * line and the app's name.
 */
package com.example.skuo.yuezhan.module.AboutYuezhan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.brarivio.happyvalley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutYuezhanActivityTest {

    /**
     * Collects the texts of visible TextViews depth-first; only each view's own visibility is
     * checked, so a visible child of a hidden group is still collected.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theAboutPageShowsItsTitleAndTheVersion() {
        AboutYuezhanActivity activity = Robolectric.buildActivity(AboutYuezhanActivity.class).setup().get();

        assertEquals("关于邻里社区", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        List<String> shown = new ArrayList<>();
        texts(activity.findViewById(R.id.activity_about_yuezhan), shown);
        // The collected texts are the failure message, so a missing line shows what was there
        // instead.
        assertTrue(shown.toString(), shown.contains("版本 1.0"));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.app_name)));
    }
}
