/*
 * Tests RepairActivity's submit, record and detail screens, and the same detail shown inside
 * ServiceOrderDetailActivity. The first test stages a camera photo and submits a repair. It then
 * checks the saved repair's text and image count through FeedbackAPI. The second test goes from
 * the record list into a pending repair and cancels it, waiting first for the backend status and
 * then for the screen. The third opens a repair already in progress and checks that no cancel
 * action is shown. repair(id) reads one repair directly from the backend.
 */
package com.example.skuo.yuezhan.module.feedback.repair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.navigation.fragment.NavHostFragment;

import app.upload.picker.ImagePicker;

import com.example.skuo.yuezhan.APIServices.FeedbackAPI;
import com.example.skuo.yuezhan.entity.feedback.RepairInfo;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.feedback.repair.viewmodel.SubmitViewModel;
import com.example.skuo.yuezhan.module.serviceorder.ServiceOrderDetailActivity;

import androidx.lifecycle.ViewModelProvider;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.RepairDetailBinding2;
import org.brarivio.happyvalley.binding.RepairRecordBinding;
import org.brarivio.happyvalley.binding.RepairSubmitBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import testsupport.Drawn;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RepairActivityTest {

    private RepairActivity activity;
    private SubmitRepairFragment form;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        activity = Robolectric.buildActivity(RepairActivity.class).setup().get();
        form = ExtensionKt.getFragment(activity, SubmitRepairFragment.class);
    }

    @Test
    public void aRepairWithAPhotoIsSubmittedAndItsDetailOpens() throws Exception {
        String cache = ImagePicker.getCacheDirPath(activity);
        // The file must exist before the photo result is passed on, because the result carries no
        // data.
        try (FileOutputStream out = new FileOutputStream(cache + "/temp_take_photo.jpg")) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RepairSubmitBinding page = TestBackend.binding(form);
        // The add-photo tile opens the photo choices; the camera's photo comes back as RepairActivity passes it on.
        OnScreen.tap(page.getRoot().findViewWithTag("add_or_view"));
        // Called directly with the request code and RESULT_OK that RepairActivity forwards.
        form.onPhotoActivityResult(161, Activity.RESULT_OK, null);
        SubmitViewModel model = new ViewModelProvider(form).get(SubmitViewModel.class);
        // Two entries are expected: the add tile plus the one photo, matching the single image the
        // saved repair must hold.
        TestBackend.await(() -> model.getUploadImgInfosData().getValue().size() == 2);
        OnScreen.type(page.contentEdit, "卫生间水龙头一直漏水");
        OnScreen.tap(page.submitButton);

        // Submission is complete once the navigation controller has moved to the repairDetail
        // destination.
        TestBackend.await(() -> NavHostFragment.findNavController(form).getCurrentDestination().getId() == R.id.repairDetail);
        // The repair just sent is expected first in the list returned by getRepairs.
        RepairInfo saved = RetrofitFactory.createAppApi(FeedbackAPI.class).getRepairs().blockingFirst().getData().get(0);
        assertEquals("卫生间水龙头一直漏水", saved.getContent());
        assertEquals(1, saved.getImages().size());
    }

    @Test
    public void myRepairsOpenADetailWhereTheRepairIsCancelled() {
        RepairSubmitBinding page = TestBackend.binding(form);
        // Tapping hintText leads to the list of the user's repairs.
        OnScreen.tap(page.hintText);
        TestBackend.await(() -> ExtensionKt.getFragment(activity, RepairRecordFragment.class) != null);
        RepairRecordBinding records = TestBackend.binding(ExtensionKt.getFragment(activity, RepairRecordFragment.class));
        // Counts drawn rows rather than adapter items, because the next tap uses getChildAt(0),
        // which needs a laid-out child.
        TestBackend.await(() -> Drawn.rows(records.recyclerView) == 2);
        OnScreen.tap(records.recyclerView.getChildAt(0));
        TestBackend.await(() -> ExtensionKt.getFragment(activity, RepairDetailFragment.class) != null);

        RepairDetailBinding2 detail = TestBackend.binding(ExtensionKt.getFragment(activity, RepairDetailFragment.class));
        TestBackend.await(() -> "1栋1单元楼道灯不亮。".contentEquals(detail.contentText.getText()));
        assertEquals("待处理", OnScreen.shown(detail.statusText).getText().toString());
        OnScreen.tap(detail.actionButton);
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // The backend's stored status for repair 502 is awaited first, so the screen check below
        // runs against data already changed.
        TestBackend.await(() -> repair(502).getStatus() == 4);
        // The reloaded detail shows the repair cancelled and offers no second cancel.
        TestBackend.await(() -> "已取消".contentEquals(detail.statusText.getText()));
        assertFalse(detail.actionButton.isShown());
    }

    @Test
    public void aRepairAlreadyBeingHandledShowsSoAndCannotBeCancelled() {
        // The extras type 1 and id 501 make the host show repair 501's detail as its first
        // fragment.
        ServiceOrderDetailActivity host = Robolectric.buildActivity(ServiceOrderDetailActivity.class,
                new Intent().putExtra("type", 1).putExtra("id", 501)).setup().get();
        RepairDetailBinding2 detail = TestBackend.binding(host.getSupportFragmentManager().getFragments().get(0));
        // Non-empty content text signals that the detail has finished loading before its status is
        // read.
        TestBackend.await(() -> detail.contentText.getText().length() > 0);
        assertEquals("处理中", OnScreen.shown(detail.statusText).getText().toString());
        assertFalse(detail.actionButton.isShown());
    }

    /**
     * Reads a repair straight from the backend, blocking for the first response.
     */
    private static RepairInfo repair(int id) {
        return RetrofitFactory.createAppApi(FeedbackAPI.class).getRepairInfo(id).blockingFirst().getData();
    }
}
