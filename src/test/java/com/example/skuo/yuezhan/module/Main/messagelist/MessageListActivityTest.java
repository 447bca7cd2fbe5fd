package com.example.skuo.yuezhan.module.Main.messagelist;

import android.content.Intent;
import android.view.View;

import com.example.skuo.yuezhan.APIServices.MessageAPI;
import com.example.skuo.yuezhan.JPush.JPReceiver;
import com.example.skuo.yuezhan.entity.message.Message;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.msg.MsgDetailActivity;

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
        tabs.layoutBottom.performClick();
        MessageListActivity fragment = (MessageListActivity) main.getSupportFragmentManager().getFragments().get(1);
        list = TestBackend.binding(fragment);
        TestBackend.await(() -> list.recyclerView.getAdapter().getItemCount() == 3);
        adapter = (MessageAdapter) list.recyclerView.getAdapter();
    }

    private long unreadInList() {
        return adapter.getMessages().stream().filter(m -> !m.isRead()).count();
    }

    @Test
    public void readingOneOpensItsDetailAndMarkingAllReadClearsTheBadge() {
        TestBackend.await(() -> "2".contentEquals(tabs.titleText.getText()));
        Message notice = adapter.getMessage(1);
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(notice.getTitle(), ((Message) detail.getSerializableExtra("message")).getTitle());
        TestBackend.await(() -> unreadInList() == 1);

        list.titleBar.rightText.performClick();
        TestBackend.await(() -> unreadInList() == 0 && tabs.titleText.getVisibility() == View.GONE);
    }

    @Test
    public void anArrivingPushNotificationReloadsTheList() {
        // the messages change on the server (read on another device), then a push arrives
        RetrofitFactory.createAppApi(MessageAPI.class).messageMarkReadAPI().blockingFirst();
        assertTrue(unreadInList() > 0);

        new JPReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), new NotificationMessage());
        TestBackend.await(() -> unreadInList() == 0);
    }
}
