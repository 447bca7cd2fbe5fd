/*
 * Drives the lock open-history screen under Robolectric against the test backend, with an account
 * signed in. The tests check the rows it lists, the popup that puts a note on a key, the refusal
 * of an empty note, and the empty view for a lock with no records. Each test opens the screen
 * through open, which waits until the list adapter holds the expected row count. Only after that
 * wait do row and text read the list.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.brarivio.happyvalley.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockerHistoryActivityTest {

    /**
     * Set by open and read by row, so every test must call open before row.
     */
    private ListView list;

    @Before
    public void setUp() {
        // Runs before every test, so each screen is opened with the backend started and the
        // account already signed in.
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    private LockerHistoryActivity open(String serial, int rows) {
        // The lock is chosen by the SerialNumber extra. setup takes the activity through create,
        // start and resume, but the history loads afterwards, hence the wait below.
        LockerHistoryActivity screen = Robolectric.buildActivity(LockerHistoryActivity.class,
                new Intent().putExtra("SerialNumber", serial)).setup().get();
        list = screen.findViewById(R.id.lv_locker_history);
        // Waiting on the full count, rather than on a first item, keeps the assertions from
        // reading a list that is still filling.
        TestBackend.await(() -> list.getAdapter().getCount() == rows);
        return screen;
    }

    private View row(int position) {
        // Builds a new row view with no convertView, so the text reflects the adapter's current
        // data rather than a view already laid out on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLocksOpensNewestFirst() {
        open("LK-2024-0001", 5);
        View first = row(0);
        assertEquals("张伟", text(first, R.id.tv_lockerHistory_name));
        assertEquals("手机开门", text(first, R.id.tv_lockerHistory_type));
        assertEquals("2026-12-03 19:15:31", text(first, R.id.tv_lockerHistory_time));
        assertEquals("ID卡开门", text(row(1), R.id.tv_lockerHistory_type));
        assertEquals("指纹开门", text(row(2), R.id.tv_lockerHistory_type));
        assertEquals("密码开门", text(row(3), R.id.tv_lockerHistory_type));
    }

    @Test
    public void aNoteNamesEveryOpenWithThatKey() {
        open("LK-2024-0001", 5);
        // Tapping the third row opens the note popup for the key used in that open, and the
        // popup's title names that key.
        row(2).findViewById(R.id.ll_lockerHistory).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals("为指纹1添加备注", text(content, R.id.tv_ppw_locker_title));
        ((EditText) content.findViewById(R.id.et_ppw_clocker)).setText("爸爸");
        content.findViewById(R.id.tv_ppw_locker_confirm).performClick();
        TestBackend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads after the save, so the test waits for both the count of five and the
        // new name in row 2 before it reads the other rows.
        TestBackend.await(() -> list.getAdapter().getCount() == 5 && "爸爸".equals(text(row(2), R.id.tv_lockerHistory_name)));
        // both opens with fingerprint 1 carry the note; the other keys keep theirs
        assertEquals("爸爸", text(row(4), R.id.tv_lockerHistory_name));
        assertEquals("卡2", text(row(1), R.id.tv_lockerHistory_name));
        // A successful save also dismisses the popup.
        assertTrue(!popup.isShowing());
    }

    @Test
    public void anEmptyNoteIsRefusedAndTheRecordsStay() {
        open("LK-2024-0001", 5);
        row(0).findViewById(R.id.ll_lockerHistory).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming without typing leaves the field empty. That is refused with a toast and
        // nothing is saved, so row 0 keeps its name.
        content.findViewById(R.id.tv_ppw_locker_confirm).performClick();
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("张伟", text(row(0), R.id.tv_lockerHistory_name));
    }

    @Test
    public void aLockWithoutOpensShowsTheEmptyView() {
        // This serial has no records on the backend, so open waits for a count of 0 before the
        // empty view is checked.
        LockerHistoryActivity screen = open("LK-2024-0404", 0);
        TestBackend.await(() -> screen.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }
}
