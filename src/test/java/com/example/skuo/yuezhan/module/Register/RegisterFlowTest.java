package com.example.skuo.yuezhan.module.Register;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.module.Main.MainActivity;

import org.brarivio.happyvalley.binding.FormBinding2;
import org.brarivio.happyvalley.binding.ProjectListBinding;
import org.brarivio.happyvalley.binding.RecyclerListBinding2;
import org.brarivio.happyvalley.binding.ScrollFormBinding;
import org.brarivio.happyvalley.binding.ServiceBinding;
import org.brarivio.happyvalley.binding.TwoListPageBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Starts the activity an intent names, as Android would for startActivity. */
    private static <T extends android.app.Activity> T follow(Intent intent, Class<T> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static Intent awaitNext(android.app.Activity from) {
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Clicks the list row at an adapter position once the list has it. */
    private static void clickRow(RecyclerView list, int position) {
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void registeringWithAnSmsCodeFindsTheHousesLinkedToThePhone() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        FormBinding2 binding = TestBackend.binding(activity);

        binding.addressEdit.setText("13900000004");
        binding.nameText.performClick();
        TestBackend.await(() -> BackendServer.lastSmsCode("13900000004") != null);
        binding.phoneEdit.setText(BackendServer.lastSmsCode("13900000004"));
        binding.codeEdit.setText("secret1");
        binding.headerLayout.performClick();
        binding.submitButton.performClick();

        RegisterStepOwnerActivity owner = follow(awaitNext(activity), RegisterStepOwnerActivity.class);
        assertTrue(SignedIn.canLogIn("13900000004", "secret1"));
        ProjectListBinding ownerBinding = TestBackend.binding(owner);
        assertEquals(1, ownerBinding.houseRecycler.getAdapter().getItemCount());

        ownerBinding.confirmButton.performClick();
        assertEquals(MainActivity.class.getName(), awaitNext(owner).getComponent().getClassName());
        assertEquals("13900000004", UserSession.getInstance().getUserData().getMobile());
    }

    @Test
    public void bindingAHouseWithTheOwnersCodeMakesItCurrent() {
        SignedIn.as("13800000003", "wang888");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RegisterStepEstateActivity.class).putExtra("isLogin", true);
        RegisterStepEstateActivity estates = Robolectric.buildActivity(RegisterStepEstateActivity.class, start).setup().get();
        // row 0 is the first city's header, row 1 its first estate
        clickRow(TestBackend.<ServiceBinding>binding(estates).recyclerView, 1);

        RegisterStepGroupCellActivity groups = follow(awaitNext(estates), RegisterStepGroupCellActivity.class);
        TwoListPageBinding groupBinding = TestBackend.binding(groups);
        clickRow(groupBinding.firstRecyclerView, 0);
        clickRow(groupBinding.secondRecyclerView, 0);

        RegisterStepHouseActivity houses = follow(awaitNext(groups), RegisterStepHouseActivity.class);
        clickRow(TestBackend.<RecyclerListBinding2>binding(houses).recyclerView, 2);

        RegisterAuthenticActivity auth = follow(awaitNext(houses), RegisterAuthenticActivity.class);
        ScrollFormBinding form = TestBackend.binding(auth);
        TestBackend.await(() -> form.titleText.getText().length() == 7);
        form.contactInput.setText("0005");
        form.phoneText.performClick();
        TestBackend.await(() -> BackendServer.lastSmsCode("13900000005") != null);
        form.textInput.setText(BackendServer.lastSmsCode("13900000005"));
        form.testLinear.performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(org.brarivio.happyvalley.R.id.settingRecycler), 0);
        form.submitButton.performClick();

        assertEquals(MainActivity.class.getName(), awaitNext(auth).getComponent().getClassName());
        assertEquals(Integer.valueOf(10003), UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
    }
}
