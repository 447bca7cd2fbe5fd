/*
 * Tests how service orders route to their detail screens. From the order list, repairs go to
 * ServiceOrderDetailActivity with a type and an id, and home-service orders go to
 * JiajiabangOrderDetailActivity with just an id. The detail host is also built straight from a
 * repair intent, once to check that it shows the repair's content and once across a recreate to
 * check that it holds a single repair fragment.
 */
package com.example.skuo.yuezhan.module.serviceorder;

import android.content.Intent;

import com.example.skuo.yuezhan.module.Jiajiabang.JiajiabangOrderDetailActivity;
import com.example.skuo.yuezhan.module.feedback.repair.RepairDetailFragment;

import org.brarivio.happyvalley.binding.RefreshListBinding2;
import org.brarivio.happyvalley.binding.RepairDetailBinding2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Drawn;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceOrderActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    @Test
    public void eachOrderOpensTheDetailOfItsType() {
        ServiceOrderActivity activity = Robolectric.buildActivity(ServiceOrderActivity.class).setup().get();
        RefreshListBinding2 list = TestBackend.binding(activity);
        // Newest first: repair 502, home service 2, complaint 601, repair 501, home service 1.
        TestBackend.await(() -> Drawn.rows(list.recyclerView) >= 2);
        assertEquals(5, list.recyclerView.getAdapter().getItemCount());

        list.recyclerView.getChildAt(0).performClick();
        Intent repair = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceOrderDetailActivity.class.getName(), repair.getComponent().getClassName());
        // The host receives type 1 with id 502 for the newest repair.
        assertEquals(1, repair.getIntExtra("type", -1));
        assertEquals(502, repair.getIntExtra("id", -1));

        // Row 1 is a home-service order, so it opens a different activity with only its id.
        list.recyclerView.getChildAt(1).performClick();
        Intent homeService = shadowOf(activity).getNextStartedActivity();
        assertEquals(JiajiabangOrderDetailActivity.class.getName(), homeService.getComponent().getClassName());
        assertEquals(2, homeService.getIntExtra("id", -1));
    }

    @Test
    public void aRepairMessageShowsThatRepairInTheDetailHost() {
        // MessageListActivity opens a repair message this way.
        ServiceOrderDetailActivity host = Robolectric.buildActivity(ServiceOrderDetailActivity.class,
                new Intent().putExtra("type", 1).putExtra("id", 501)).setup().get();
        // The repair fragment is the first fragment the host holds after setup with these extras.
        RepairDetailFragment detail = (RepairDetailFragment) host.getSupportFragmentManager().getFragments().get(0);
        RepairDetailBinding2 view = TestBackend.binding(detail);
        // The content text appears once repair 501 has loaded.
        TestBackend.await(() -> "厨房水管漏水，请尽快安排维修。".contentEquals(view.contentText.getText()));
    }

    @Test
    public void aRecreatedDetailHostShowsTheRepairOnce() {
        ActivityController<ServiceOrderDetailActivity> host = Robolectric.buildActivity(ServiceOrderDetailActivity.class,
                new Intent().putExtra("type", 1).putExtra("id", 501)).setup();
        // On recreate the fragment manager restores the fragment it already had; counting
        // RepairDetailFragment instances catches a host that adds another one on top.
        host.recreate();
        assertEquals(1, host.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RepairDetailFragment).count());
    }
}
