/*
 * Robolectric tests drive the volunteer detail screen against the test backend. In the first test,
 * a resident with a submitted ID card is asked to apply as a volunteer, fills in the apply form,
 * and on reopening the same activity is told the application is under review. In the second,
 * opening an ended activity leaves sign-up disabled. open builds a detail activity for an id,
 * signUp waits for the sign-up area to enable, taps it and returns the dialog that appears, and
 * inputs collects a form's edit fields in layout order.
 */
package com.example.skuo.yuezhan.module.volunteer.detail;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.entity.users.IdCardParam;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.module.volunteer.apply.VolunteerApplyActivity;
import com.example.skuo.yuezhan.util.ResultEnum;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.VolunteerDetailBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.SignedIn;
import testsupport.Started;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class VolunteerDetailActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private static VolunteerDetailActivity open(int id) {
        // The activity id travels as the "id" extra, and setup() drives the activity through
        // create, start and resume before it is returned.
        return Robolectric.buildActivity(VolunteerDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    /** Taps sign-up once the activity is loaded and answers the dialog that shows. */
    private static Dialog signUp(VolunteerDetailActivity detail) {
        VolunteerDetailBinding page = TestBackend.binding(detail);
        // Clicking only counts once the page has enabled contentLayout, so the tap waits for it.
        TestBackend.await(page.contentLayout::isEnabled);
        // The dialog showing before the click is remembered so the wait below can tell a new
        // dialog from one left by an earlier signUp call, as in the first test, which signs up
        // twice.
        Dialog before = ShadowDialog.getLatestDialog();
        page.contentLayout.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The walk is depth-first: an EditText is collected, a ViewGroup's children are visited by
     * index, and anything else is ignored. The list therefore follows layout order, which the test
     * relies on when it fills fields.get(0) and then fields.get(1).
     */
    private static void inputs(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                inputs(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void aResidentWhoIsNotYetAVolunteerAppliesAndIsThenToldItIsUnderReview() {
        SignedIn.as("13800000002", "pass123");
        // Submits an ID card for the signed-in user through the app's API and blocks on the first
        // response, so the submission is finished before any detail page is opened.
        RetrofitFactory.createAppApi(UsersAPI.class)
                .userIdCardAPI(new IdCardParam("李娜", "430102199002020021", "front.jpg", "back.jpg")).blockingFirst();

        Dialog apply = signUp(open(1));
        assertEquals("申请加入志愿者", ((TextView) apply.findViewById(R.id.title)).getText().toString());
        // Confirming the dialog starts the apply form, and Started.next() hands back that intent
        // so the form is built from it.
        apply.findViewById(R.id.btn_confirm).performClick();
        VolunteerApplyActivity form = Robolectric.buildActivity(VolunteerApplyActivity.class, Started.next()).setup().get();
        List<EditText> fields = new ArrayList<>();
        inputs(form.getWindow().getDecorView(), fields);
        fields.get(0).setText("教师");
        fields.get(1).setText("书法");
        // The right-hand title text submits the form, and the next started screen must be the
        // result screen of type VOLUNTEER_APPLY.
        form.findViewById(R.id.tv_right_text).performClick();
        assertEquals(ResultEnum.VOLUNTEER_APPLY, Started.next().getSerializableExtra(ResultActivity.EXTRA_TYPE));

        // A fresh detail activity for the same id now shows a dialog titled as under review, so
        // the application made above is kept by the backend.
        Dialog reviewing = signUp(open(1));
        assertEquals("正在审核", ((TextView) reviewing.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anActivityThatHasEndedCannotBeSignedUpFor() {
        SignedIn.as("13800000001", "abc123");
        VolunteerDetailActivity ended = open(2);
        // ViewModelProvider keyed on the activity returns the activity's own DetailViewModel
        // instance, so the test can wait on the same sign status text the screen uses.
        DetailViewModel model = new ViewModelProvider(ended).get(DetailViewModel.class);
        TestBackend.await(() -> "活动已结束".equals(model.getSignStatusText().getValue()));
        // Once the status reads as ended, the sign-up area stays disabled.
        assertFalse(((VolunteerDetailBinding) TestBackend.binding(ended)).contentLayout.isEnabled());
    }
}
