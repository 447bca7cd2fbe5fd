/*
 * Loads the estate's phone list as a signed-in user, filters it by typing a number into the search
 * box, and taps the one match to place a call. CALL_PHONE is granted before the activity is built,
 * so the tap can start ACTION_CALL. The test waits for three entries before searching and expects
 * the filter to leave one.
 */
package com.example.skuo.yuezhan.module.YellowPage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.brarivio.happyvalley.binding.EmptyListBinding3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YellowPageActivityTest {

    @Test
    public void listsTheEstatesNumbersFindsOneAndCallsIt() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YellowPageActivity.class).putExtra("title", "便民电话");
        YellowPageActivity screen = Robolectric.buildActivity(YellowPageActivity.class, intent).setup().get();
        EmptyListBinding3 binding = TestBackend.binding(screen);
        RecyclerView list = binding.recyclerView;
        TestBackend.await(() -> list.getAdapter().getItemCount() == 3);

        OnScreen.type(binding.searchInputBinding.searchInput, "13900000003");
        // The count is checked right after typing, without a wait, so the filter must apply
        // synchronously.
        assertEquals(1, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // the list is shown first.
        OnScreen.shown(list);
        OnScreen.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(org.brarivio.happyvalley.R.id.rlyt_yellow_item));

        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent's data is a tel: URI of the matched number.
        assertEquals(Uri.parse("tel:13900000003"), call.getData());
    }
}
