/*
 * Tests plate registration. setUp signs in, goes from the tip page to CarRegisterFragment through
 * its single button, and takes the binding of the child fragment tagged "f0" once its plate list
 * holds two entries. typePlate opens the plate keyboard and presses each character by searching
 * the whole window for a Button labelled with it, so a key for every character has to be on
 * screen. The tests submit the typed plate and expect either the result page for CAR_NUM_UPLOAD or
 * a refusal toast with no screen started.
 */
package com.example.skuo.yuezhan.module.carRegister;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.util.ResultEnum;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.ParkingInputBinding;
import org.brarivio.happyvalley.binding.TitleBarButtonBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.NavScreens;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarRegisterMainActivityTest {

    private CarRegisterMainActivity activity;
    private ParkingInputBinding personal;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        activity = Robolectric.buildActivity(CarRegisterMainActivity.class).setup().get();
        TitleBarButtonBinding tip = TestBackend.binding(NavScreens.current(activity));
        // The tip page's one button says where it leads.
        assertEquals(activity.getString(R.string.property_car_register_go), OnScreen.shown(tip.actionButton).getText().toString());
        OnScreen.tap(tip.actionButton);
        TestBackend.await(() -> NavScreens.current(activity) instanceof CarRegisterFragment
                && NavScreens.current(activity).getChildFragmentManager().findFragmentByTag("f0") != null);
        personal = TestBackend.binding(NavScreens.current(activity).getChildFragmentManager().findFragmentByTag("f0"));
        TestBackend.await(() -> personal.plateList.getAdapter() != null && personal.plateList.getAdapter().getItemCount() == 2);
    }

    /** Types the plate on the plate keyboard (stand-in), key by key. */
    private void typePlate(String plate) {
        OnScreen.tap(personal.keyboard);
        for (char key : plate.toCharArray()) {
            // Each key is looked up again from the decor view, so keys that appear after an
            // earlier tap are found as well.
            OnScreen.tap(find(activity.getWindow().getDecorView(), String.valueOf(key)));
        }
    }

    /**
     * A depth-first search that returns the first Button in child order whose text matches, or
     * null if none does. contentEquals compares the CharSequence without converting it to a
     * String.
     */
    private static Button find(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void registersAPlateForTheHousesOwnSpot() {
        typePlate("湘A12345");
        OnScreen.tap(personal.confirmButton);
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ResultEnum.CAR_NUM_UPLOAD, shadowOf(activity).getNextStartedActivity().getSerializableExtra(ResultActivity.EXTRA_TYPE));
    }

    @Test
    public void aNewEnergyPlateNeedsEightCharacters() {
        // After the cancelButton tap, the same seven-character plate that succeeds in the other
        // test is refused.
        OnScreen.tap(personal.cancelButton);
        typePlate("湘A12345");
        OnScreen.tap(personal.confirmButton);
        assertEquals("请输入完整车牌", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returning null means the confirm started no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
