/*
 * Walks the four-step house-transfer flow hosted in one activity, each step a fragment that
 * NavScreens.current returns. The test reads the activity-scoped HouseTransferModel to wait for
 * uploads and typed values before moving on. Picture steps get their picture by calling
 * onActivityResult directly, and each later step advances with the right button in its title bar.
 * A second test double-taps the first step's submit and checks that no unhandled RxJava error
 * reaches the global handler.
 */
package com.example.skuo.yuezhan.module.houseTransfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferForm;
import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel;
import com.example.skuo.yuezhan.util.ResultEnum;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.HouseTransferBinding;
import org.brarivio.happyvalley.binding.HouseTransferBinding3;
import org.brarivio.happyvalley.binding.HouseTransferBinding5;
import org.brarivio.happyvalley.binding.HouseTransferBinding7;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testsupport.NavScreens;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseTransferActivityTest {

    private HouseTransferActivity activity;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        // House 10001 is the one transferred; setup() runs the activity to resumed so the first
        // step is on screen.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HouseTransferActivity.class).putExtra("houseId", 10001);
        activity = Robolectric.buildActivity(HouseTransferActivity.class, start).setup().get();
    }

    @Test
    public void transfersTheHouseInFourSteps() {
        // Scoped to the activity, so this is the same instance fragments get from the activity's
        // provider.
        HouseTransferModel model = new ViewModelProvider(activity).get(HouseTransferModel.class);
        HouseTransferBinding5 info = TestBackend.binding(NavScreens.current(activity));
        TestBackend.await(() -> info.recyclerView.getAdapter() != null && info.recyclerView.getAdapter().getItemCount() == 1);
        OnScreen.tap(info.submitButton);
        // Advances the main looper clock by 300 ms so delayed work posted by the submit runs
        // before waiting for the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        TestBackend.await(() -> NavScreens.current(activity) instanceof HousePropertyInfoFragment);
        HousePropertyInfoFragment property = NavScreens.current(activity);
        HouseTransferBinding propertyPage = TestBackend.binding(property);
        OnScreen.tap(propertyPage.containerLayout);
        // The picker's result goes straight to the fragment, with request code 160 and a picture
        // file in the cache directory.
        property.onActivityResult(160, Activity.RESULT_OK, NavScreens.pickedPicture(activity.getCacheDir()));
        TestBackend.await(() -> model.getPropertyImage().getValue() != null);
        // the uploaded certificate shows in place of the upload entry
        OnScreen.shown(propertyPage.imageView);
        OnScreen.tap(propertyPage.titleBar.findViewById(R.id.tv_right_text));

        TestBackend.await(() -> NavScreens.current(activity) instanceof HouseOwnerFormFragment);
        HouseOwnerFormFragment owners = NavScreens.current(activity);
        HouseTransferBinding7 ownersPage = TestBackend.binding(owners);
        OnScreen.type(ownersPage.infoContainer.findViewById(R.id.owner_name), "李四");
        OnScreen.type(ownersPage.infoContainer.findViewById(R.id.owner_phone), "13733334444");
        OnScreen.type(ownersPage.infoContainer.findViewById(R.id.owner_idcard), "430102199001011234");
        // The owner form is the first value in the model's map; the typed fields and uploads below
        // are checked through it.
        HouseTransferForm owner = model.getPictures().getValue().values().iterator().next();
        // Typed text reaches the model asynchronously; the wait ends once the form holds values of
        // 18 and 11 characters.
        TestBackend.await(() -> owner.getJoinTime().length() == 18 && owner.getEmergencyPhone().length() == 11);
        OnScreen.tap(ownersPage.infoContainer.findViewById(R.id.uploadIdcardFront));
        owners.onActivityResult(160, Activity.RESULT_OK, NavScreens.pickedPicture(activity.getCacheDir()));
        // A side counts as uploaded once its image has a non-empty relative URI; the back is
        // picked only after the front is in.
        TestBackend.await(() -> !owner.getFrontImage().getRelativeUri().isEmpty());
        OnScreen.tap(ownersPage.infoContainer.findViewById(R.id.uploadIdcardBack));
        owners.onActivityResult(160, Activity.RESULT_OK, NavScreens.pickedPicture(activity.getCacheDir()));
        TestBackend.await(() -> !owner.getBackImage().getRelativeUri().isEmpty());
        OnScreen.tap(ownersPage.titleBar.findViewById(R.id.tv_right_text));

        TestBackend.await(() -> NavScreens.current(activity) instanceof HouseEmergencyFragment);
        HouseTransferBinding3 emergency = TestBackend.binding(NavScreens.current(activity));
        OnScreen.type(emergency.firstInput, "王五");
        OnScreen.type(emergency.secondInput, "13911112222");
        OnScreen.tap(emergency.titleBar.findViewById(R.id.tv_right_text));

        // The last submit is asynchronous, so the test waits for a started activity before reading
        // it.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ResultEnum.HOUSE_TRANSFER, shadowOf(activity).getNextStartedActivity().getSerializableExtra(ResultActivity.EXTRA_TYPE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aQuickDoubleTapOnNextOpensThePropertyStepWithoutACrash() {
        // An error no subscriber handles reaches RxJava's global handler, which ends the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        // Collects such errors in the list instead, so the test can assert none occurred.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            HouseTransferBinding5 info = TestBackend.binding(NavScreens.current(activity));
            TestBackend.await(() -> info.recyclerView.getAdapter() != null && info.recyclerView.getAdapter().getItemCount() == 1);
            OnScreen.tap(info.submitButton);
            OnScreen.tap(info.submitButton);
            // 400 ms lets the work posted by both taps run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

            TestBackend.await(() -> NavScreens.current(activity) instanceof HousePropertyInfoFragment);
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // Restores the default handler so errors in later tests are not swallowed into this
            // list.
            RxJavaPlugins.reset();
        }
    }
}
