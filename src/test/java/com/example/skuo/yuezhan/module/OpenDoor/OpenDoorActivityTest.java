/*
 * Exercises the door-opening screen: listing the house's doors and opening one through the server,
 * through a Bluetooth LE controller, or by shaking the phone, plus keeping the list or grid layout
 * choice. setUp turns on Robolectric's receiver export-flag check, starts the backend, signs in
 * and adds an accelerometer before building the activity, then waits for four doors. tearDown
 * clears the property, so later test classes run without the check. door() measures and lays out
 * the RecyclerView by hand, because no view holders exist before a layout pass.
 */
package com.example.skuo.yuezhan.module.OpenDoor;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.util.SharedPrefsUtils;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.CollapsingToolbarLayoutBinding;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testsupport.DoorControllerStandIn;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenDoorActivityTest {

    private OpenDoorActivity screen;
    private CollapsingToolbarLayoutBinding binding;

    @Before
    public void setUp() {
        // as Android 14 does for an app targeting 34: a receiver registered without an export flag is refused
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        // The sensor has to be registered before the activity is built, since the screen looks up
        // the default accelerometer from this manager.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        screen = Robolectric.buildActivity(OpenDoorActivity.class).setup().get();
        binding = TestBackend.binding(screen);
        // The positions used below (0 to 3) depend on these four doors and on the order in which
        // the backend returns them.
        TestBackend.await(() -> doors().getAdapter().getItemCount() == 4);
    }

    @After
    public void allowUnflaggedReceiversAgain() {
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    private RecyclerView doors() {
        return binding.recyclerView;
    }

    private android.view.View door(int position) {
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000×3000 layout leaves room to bind a
        // holder for each of the four rows.
        doors().measure(0, 0);
        doors().layout(0, 0, 1000, 3000);
        return doors().findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        // numbTV is the view in each row that holds the door's name.
        return ((TextView) door(position).findViewById(R.id.numbTV)).getText().toString();
    }

    @Test
    public void listsTheDoorsOfTheHouseAndOpensOneThroughTheServer() {
        assertEquals("小区南门", name(0));
        assertEquals("一组车库门", name(3));

        // Door 1 opens through the server, so the test waits for the confirmation toast rather
        // than checking the request.
        door(1).performClick();
        TestBackend.await(() -> "一组大门已开门".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBluetoothDoorOpensThroughItsController() {
        // Both the older and the newer Bluetooth permissions are granted, together with location,
        // so no permission request stops the scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The controller counts the opens it receives, so the test can check that exactly one open
        // reached it.
        DoorControllerStandIn controller = new DoorControllerStandIn("C0:00:00:00:00:05");

        door(3).performClick();
        // Clicking door 3 starts a single LE scan. The test then delivers a scan result for the
        // controller's device by hand, with RSSI -60 and empty advertisement bytes.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(controller.device(), -60, new byte[0]);
        // Advancing the main looper by one second lets the queued connect and open steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, controller.opened());
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shakingOpensTheChosenDoor() throws InterruptedException {
        // These three taps, with door 2 chosen between them, set up the door the shake will open.
        // The expected toast at the end names that door.
        binding.subtitleText.performClick();
        door(2).performClick();
        binding.descriptionText.performClick();

        SensorManager sensors = (SensorManager) screen.getSystemService(android.content.Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The first reading is the phone at rest, with only gravity on z, and gives the baseline
        // the next reading is compared with.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        // Both looper time and real time move on 300 ms, so whichever clock the listener compares
        // readings by sees a gap between the two events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Thread.sleep(300);
        // This reading jumps by 150 on both x and y from the baseline, a change large enough to
        // count as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{150, 150, 9.8f}).build());

        TestBackend.await(() -> "1栋单元门已开门".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theListLayoutChoiceIsKept() {
        // true when the screen currently shows a plain list rather than a grid.
        boolean list = !(doors().getLayoutManager() instanceof GridLayoutManager);
        // The back button toggles the layout, so the manager type flips after the click.
        binding.backButton.performClick();

        assertEquals(list, doors().getLayoutManager() instanceof GridLayoutManager);
        // The stored "doorListState" must hold the new value. The default passed is the old value,
        // so a missing key fails the check.
        assertEquals(!list, SharedPrefsUtils.getValue(RuntimeEnvironment.getApplication(), "doorListState", list));
        OpenDoorActivity again = Robolectric.buildActivity(OpenDoorActivity.class).setup().get();
        CollapsingToolbarLayoutBinding reopened = TestBackend.binding(again);
        // A fresh activity reads the stored choice and starts in the toggled layout.
        assertTrue(list == reopened.recyclerView.getLayoutManager() instanceof GridLayoutManager);
    }
}
