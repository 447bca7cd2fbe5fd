/*
 * Tests the registration flow as a chain of activities. Robolectric records a startActivity call
 * but does not launch it, so each step is built by hand from the intent the previous step started.
 * follow checks an intent's target class and builds that activity; awaitNext waits for a recorded
 * intent and takes it; row waits until the holder for a list position exists. register and
 * openVerifyStep combine these helpers to reach the owner step, the estate picker and the verify
 * step. The tests then assert where each step leads and what the session holds.
 */
package com.example.skuo.yuezhan.module.Register;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.houseTransfer.HouseTransferActivity;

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
import testsupport.OnScreen;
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
        // Checking the class first makes a wrong navigation fail here with both names shown,
        // instead of building the wrong screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static Intent awaitNext(android.app.Activity from) {
        // peek leaves the intent queued, so the following getNextStartedActivity takes exactly
        // that one.
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The list row at an adapter position, once the list shows it. */
    private static View row(RecyclerView list, int position) {
        // The adapter may be set and filled later, so the wait covers both its presence and a
        // count above position; position 2 needs at least 3 items.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // After the scroll, the holder exists only once a layout pass has run, hence the second
        // wait.
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Fills the register form with the phone's SMS code, ticks the agreement and submits. */
    private static RegisterActivity register(String phone, String password) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        FormBinding2 binding = TestBackend.binding(activity);
        OnScreen.type(binding.addressEdit, phone);
        // Tapping nameText asks for an SMS code for the typed phone. The backend keeps the code it
        // would send, and the test reads it back and types it into phoneEdit.
        OnScreen.tap(binding.nameText);
        TestBackend.await(() -> BackendServer.lastSmsCode(phone) != null);
        OnScreen.type(binding.phoneEdit, BackendServer.lastSmsCode(phone));
        OnScreen.type(binding.codeEdit, password);
        OnScreen.tap(binding.headerLayout);
        OnScreen.tap(binding.submitButton);
        return activity;
    }

    /** Walks the estate, group, building and house steps as 13800000003 up to the verify step. */
    private static RegisterAuthenticActivity openVerifyStep() {
        SignedIn.as("13800000003", "wang888");
        // Location permission is granted before the estate screen is built, so the screen is not
        // stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RegisterStepEstateActivity.class).putExtra("isLogin", true);
        RegisterStepEstateActivity estates = Robolectric.buildActivity(RegisterStepEstateActivity.class, start).setup().get();
        // row 0 is the first city's header, row 1 its first estate
        OnScreen.tap(row(TestBackend.<ServiceBinding>binding(estates).recyclerView, 1));

        RegisterStepGroupCellActivity groups = follow(awaitNext(estates), RegisterStepGroupCellActivity.class);
        TwoListPageBinding groupBinding = TestBackend.binding(groups);
        // The first row of the first list is tapped before the first row of the second list, and
        // the next intent is awaited only after both taps.
        OnScreen.tap(row(groupBinding.firstRecyclerView, 0));
        OnScreen.tap(row(groupBinding.secondRecyclerView, 0));

        RegisterStepHouseActivity houses = follow(awaitNext(groups), RegisterStepHouseActivity.class);
        // Row 2 is the house whose id, 10003, the later assertions expect.
        OnScreen.tap(row(TestBackend.<RecyclerListBinding2>binding(houses).recyclerView, 2));
        return follow(awaitNext(houses), RegisterAuthenticActivity.class);
    }

    @Test
    public void registeringAPhoneWithNoHouseGoesOnToPickAnEstate() {
        RegisterActivity activity = register("13912345678", "secret1");

        follow(awaitNext(activity), RegisterStepEstateActivity.class);
        // Registering creates the account on the backend, so the new phone and password can log
        // in.
        assertTrue(SignedIn.canLogIn("13912345678", "secret1"));
    }

    @Test
    public void registeringWithAnSmsCodeFindsTheHousesLinkedToThePhone() {
        RegisterActivity activity = register("13900000004", "secret1");

        // A phone the backend has houses linked to is routed to the owner step instead of the
        // estate picker.
        RegisterStepOwnerActivity owner = follow(awaitNext(activity), RegisterStepOwnerActivity.class);
        assertTrue(SignedIn.canLogIn("13900000004", "secret1"));
        ProjectListBinding ownerBinding = TestBackend.binding(owner);
        assertEquals(1, ownerBinding.houseRecycler.getAdapter().getItemCount());
        OnScreen.shown(row(ownerBinding.houseRecycler, 0));

        OnScreen.tap(ownerBinding.confirmButton);
        assertEquals(MainActivity.class.getName(), awaitNext(owner).getComponent().getClassName());
        // Confirming signs the user in as the registered phone, so the session reports that
        // number.
        assertEquals("13900000004", UserSession.getInstance().getUserData().getMobile());
    }

    @Test
    public void bindingAHouseWithTheOwnersCodeMakesItCurrent() {
        RegisterAuthenticActivity auth = openVerifyStep();
        ScrollFormBinding form = TestBackend.binding(auth);
        // The form is filled only after titleText holds its seven-character loaded value.
        TestBackend.await(() -> form.titleText.getText().length() == 7);
        // The four digits typed into contactInput match the end of the phone the SMS code is then
        // awaited for (13900000005 ends in 0005).
        OnScreen.type(form.contactInput, "0005");
        OnScreen.tap(form.phoneText);
        TestBackend.await(() -> BackendServer.lastSmsCode("13900000005") != null);
        OnScreen.type(form.textInput, BackendServer.lastSmsCode("13900000005"));
        OnScreen.tap(form.testLinear);
        // The dialog's settingRecycler lists the choices, and the test picks row 0 before
        // submitting.
        OnScreen.tap(row(ShadowDialog.getLatestDialog().findViewById(org.brarivio.happyvalley.R.id.settingRecycler), 0));
        OnScreen.tap(form.submitButton);

        assertEquals(MainActivity.class.getName(), awaitNext(auth).getComponent().getClassName());
        // Binding the house makes it the session's last house, so its id shows up in
        // getLastHouseStatus.
        assertEquals(Integer.valueOf(10003), UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
    }

    @Test
    public void theVerifyStepOpensHouseTransferForTheHouse() {
        RegisterAuthenticActivity auth = openVerifyStep();

        OnScreen.tap(TestBackend.<ScrollFormBinding>binding(auth).testLinear1);
        Intent transfer = awaitNext(auth);
        assertEquals(HouseTransferActivity.class.getName(), transfer.getComponent().getClassName());
        // The house id travels as the "houseId" int extra, and the default 0 would show the extra
        // is missing.
        assertEquals(10003, transfer.getIntExtra("houseId", 0));
    }
}
