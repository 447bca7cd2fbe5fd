/*
 * Tests the search screen without starting a backend. A search finishes the screen with the
 * trimmed term as its result, and the term is saved into a history that a fresh instance of the
 * screen shows. Every helper opens a new activity, so any state seen across them must be stored
 * outside the activity.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsListPage;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.brarivio.happyvalley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Drawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchActivityTest {

    private static GoodsSearchActivity open() {
        return Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
    }

    /**
     * Sets the text and fires the IME search action, the same route the keyboard's search key
     * takes.
     */
    private static GoodsSearchActivity search(String term) {
        GoodsSearchActivity screen = open();
        EditText input = screen.findViewById(R.id.et_search);
        input.setText(term);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    private static ListView history(GoodsSearchActivity screen) {
        return screen.findViewById(R.id.lv_search);
    }

    @Test
    public void aSearchReturnsTheTermAndAHistoryEntryReturnsItAgain() {
        // The spaces around the term are dropped both in the returned extra and in the stored
        // history entry; the result code is 1.
        GoodsSearchActivity first = search(" 大米 ");
        assertTrue(first.isFinishing());
        assertEquals(1, shadowOf(first).getResultCode());
        assertEquals("大米", shadowOf(first).getResultIntent().getStringExtra("search"));

        GoodsSearchActivity second = open();
        ListView list = history(second);
        assertEquals(1, Drawn.rows(list));
        assertEquals("大米", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_search_history)).getText().toString());
        // Picking a history row returns its term the same way a typed search does.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(second.isFinishing());
        assertEquals("大米", shadowOf(second).getResultIntent().getStringExtra("search"));

        // a term taken from the history is not written to it again
        assertEquals(1, Drawn.rows(history(open())));
    }

    @Test
    public void clearingEmptiesTheHistoryForGood() {
        search("鸡蛋");
        search("花生油");
        GoodsSearchActivity screen = open();
        assertEquals(2, Drawn.rows(history(screen)));

        screen.findViewById(R.id.tv_search_clear).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_search_empty).getVisibility());
        // A further fresh screen still has no entries, so clearing also removes the stored
        // history, not only the rows shown.
        assertEquals(0, history(open()).getAdapter().getCount());
    }

    @Test
    public void aBlankSearchIsIgnored() {
        // A term of spaces only neither finishes the screen nor adds a history entry.
        GoodsSearchActivity screen = search("   ");
        assertFalse(screen.isFinishing());
        assertEquals(0, history(open()).getAdapter().getCount());
    }
}
