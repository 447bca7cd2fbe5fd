/*
 * Drives the message tab of the main screen against the test backend. setUp signs a user in, taps
 * the bottom-bar tab, finds the MessageListActivity fragment among the attached fragments and
 * keeps its adapter once that adapter holds items. The tests then compare the adapter's unread
 * count with the tab badge, or feed push notifications through JPReceiver and check that the list
 * reloads. setUp must assign the fields in this order, because the fragment and its binding exist
 * only after the tab tap.
 */
package com.example.skuo.yuezhan.module.Main.messagelist;

import android.content.Intent;
import android.view.View;

import com.example.skuo.yuezhan.APIServices.MessageAPI;
import com.example.skuo.yuezhan.JPush.JPReceiver;
import com.example.skuo.yuezhan.entity.message.Message;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.msg.MsgDetailActivity;
import com.example.skuo.yuezhan.util.Constant;

import cn.jpush.android.api.NotificationMessage;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.binding.EmptyListBinding;
import org.brarivio.happyvalley.binding.ListItemBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    private MainActivity main;
    private ListItemBinding tabs;
    private EmptyListBinding list;
    private MessageAdapter adapter;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs = TestBackend.binding(main);
        OnScreen.tap(tabs.layoutBottom);
        // The fragment is found by type, not by tag or id, and findFirst().get() throws if the tab
        // tap did not attach it.
        list = TestBackend.binding(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageListActivity).findFirst().get());
        adapter = (MessageAdapter) list.recyclerView.getAdapter();
        // Waiting for a non-empty adapter makes each test start from the loaded server list rather
        // than an empty one.
        TestBackend.await(() -> adapter.getItemCount() > 0);
    }

    /**
     * Reads the adapter's current messages on every call, so the count follows any reload of the
     * list.
     */
    private long unreadInList() {
        return adapter.getMessages().stream().filter(m -> !m.isRead()).count();
    }

    @Test
    public void readingOneOpensItsDetailAndMarkingAllReadClearsTheBadge() {
        long unread = unreadInList();
        // The badge text must equal the unread count as a string: 3 unread gives "3". unread is
        // captured before the wait, so later changes do not move the target.
        TestBackend.await(() -> String.valueOf(unread).contentEquals(tabs.titleText.getText()));
        int position = 0;
        // Skips rows until it finds the first message that is both unread and of the SystemNotify
        // type, so the list must hold at least one such message.
        while (adapter.getMessage(position).isRead()
                || adapter.getMessage(position).getType() != Constant.MESSAGE_TYPES.SystemNotify.getValue()) {
            position++;
        }
        Message notice = adapter.getMessage(position);
        OnScreen.tap(list.recyclerView.findViewHolderForAdapterPosition(position).itemView);

        // The tap starts MsgDetailActivity with the tapped Message as the Serializable "message"
        // extra. Matching the ids ties the detail screen to the chosen row.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(notice.getId(), ((Message) detail.getSerializableExtra("message")).getId());
        // Opening one message marks only that message read, so the count drops by exactly one.
        TestBackend.await(() -> unreadInList() == unread - 1);

        OnScreen.tap(list.titleBar.rightText);
        // Marking all read must both bring the unread count to zero and hide the badge view
        // (GONE), not just blank its text.
        TestBackend.await(() -> unreadInList() == 0 && tabs.titleText.getVisibility() == View.GONE);
    }

    @Test
    public void anArrivingPushNotificationReloadsTheList() {
        // the messages change on the server (read on another device), then a push arrives
        RetrofitFactory.createAppApi(MessageAPI.class).messageMarkReadAPI().blockingFirst();
        assertTrue(unreadInList() > 0);

        // An empty NotificationMessage is enough here, because the arrival callback itself is what
        // should start the reload.
        new JPReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), new NotificationMessage());
        TestBackend.await(() -> unreadInList() == 0);
    }

    @Test
    public void twoPushesInARowShowEachMessageOnce() throws InterruptedException {
        // The server's list size is read through the same API the screen uses and becomes the
        // target count.
        int onServer = RetrofitFactory.createAppApi(MessageAPI.class).messageListAPI().blockingFirst().getData().size();

        new JPReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), new NotificationMessage());
        new JPReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), new NotificationMessage());
        TestBackend.await(() -> adapter.getItemCount() >= onServer);
        // After the target is reached, 20 rounds of 50 ms sleep plus a main-looper idle give a
        // late second reload time to land before the final check.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Checking for equality rather than >= is what catches a second load appended to the first
        // instead of replacing it.
        assertEquals(onServer, adapter.getItemCount());
    }
}
