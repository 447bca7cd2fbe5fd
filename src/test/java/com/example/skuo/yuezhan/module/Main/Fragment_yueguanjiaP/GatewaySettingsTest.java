/*
 * Tests the gateway screen DeviceControlActivity, its settings screen ChannelEditActivity, and the
 * rename and delete screens those open. Each test opens a screen with the test's extras and acts
 * on list rows, buttons and confirmation dialogs. It then checks GW10001A's record in UdpGateway,
 * toasts and whether the screen finishes. Receiver export flag validation is switched on in setUp
 * and cleared again after each test.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.brarivio.happyvalley.R;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.udpgateway.UdpGateway;
import testsupport.Started;
import testsupport.TestBackend;
import testsupport.UdpGatewayRunning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.UdpGatewayRunning.open;

/** A gateway's screen and its settings: devices, channels, names, deleting. */
@RunWith(RobolectricTestRunner.class)
public class GatewaySettingsTest {

    @BeforeClass
    public static void pointTheApp() {
        UdpGatewayRunning.pointTheApp();
    }

    @Before
    public void setUp() {
        // as Android 14 does for an app targeting 34: a receiver registered without an export flag is refused
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        UdpGatewayRunning.start("13800000001", "abc123");
    }

    @After
    public void allowUnflaggedReceiversAgain() {
        // System properties are shared across the JVM, so clearing this keeps the stricter
        // receiver check from reaching later test classes.
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    /**
     * The settings screen takes the unit's serial as SNorIP, its type (1 for the gateway, 2 for
     * the indoor unit in these tests), its ID and its display name.
     */
    private static ChannelEditActivity settings(String serial, int type, int id, String name) {
        return open(ChannelEditActivity.class, new Intent().putExtra("Type", type).putExtra("SNorIP", serial).putExtra("ID", id).putExtra("DevName", name));
    }

    private static View row(ChannelEditActivity screen, int position) {
        // Measures and lays out the list at a fixed 1080 by 3000 so its rows exist as child views
        // before getChildAt reads one.
        screen.listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        screen.listView.layout(0, 0, 1080, 3000);
        return screen.listView.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the confirming answer (是) sits on the negative button
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /**
     * Returns the device with this ID from the gateway's list, or null. A deletion can therefore
     * be awaited as a null result.
     */
    private static JsonObject device(String gateway, int id) {
        for (JsonElement each : UdpGateway.gateway(gateway).getAsJsonArray("devices")) {
            if (each.getAsJsonObject().get("ID").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void theGatewayScreenShowsItsDevicesAndOpensItsSettings() {
        DeviceControlActivity screen = open(DeviceControlActivity.class, new Intent().putExtra("IP", "GW10001A").putExtra("type", 1).putExtra("ID", 1).putExtra("name", "客厅网关"));
        assertEquals("客厅网关", screen.tv_title.getText().toString());
        // The gateway screen lists 7 items for GW10001A, while the settings list of the same
        // gateway shows 5. The edit icon hands IP and name on as SNorIP and DevName.
        TestBackend.await(() -> screen.rv.getAdapter().getItemCount() == 7);

        screen.iv_editChannel.performClick();
        Intent settings = Started.screen(ChannelEditActivity.class);
        assertEquals("GW10001A", settings.getStringExtra("SNorIP"));
        assertEquals("客厅网关", settings.getStringExtra("DevName"));
    }

    @Test
    public void aGatewayThatIsNotTheHousesShowsTheGatewaysMessage() {
        DeviceControlActivity screen = open(DeviceControlActivity.class, new Intent().putExtra("IP", "GW10002A").putExtra("type", 1).putExtra("ID", 3).putExtra("name", "网关"));
        TestBackend.await(() -> screen.tv_empty.getVisibility() == View.VISIBLE);
        // GW10002A is not the house's gateway. The gateway's message shows in tv_empty and the
        // device grid is hidden.
        assertEquals("网关不存在", screen.tv_empty.getText().toString());
        assertEquals(View.GONE, screen.rv.getVisibility());
    }

    @Test
    public void theSettingsListEveryDeviceWithItsKindAndTheChannelCount() {
        ChannelEditActivity screen = settings("GW10001A", 1, 1, "客厅网关");
        TestBackend.await(() -> screen.listView.getAdapter().getCount() == 5);
        assertEquals("客厅网关", screen.tv_name.getText().toString());
        // The footer shows 2 channels. Rows 0, 1, 2 and 4 show the types of the infrared sensor,
        // the gas sensor, a relay channel and the curtain, in that order.
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_footer_channeledit_channelNum)).getText().toString());
        assertEquals("客厅红外", text(row(screen, 0), R.id.tv_item_channeledit_devicename));
        assertEquals("红外幕帘", text(row(screen, 0), R.id.tv_item_channeledit_devicetype));
        assertEquals("燃气传感器", text(row(screen, 1), R.id.tv_item_channeledit_devicetype));
        assertEquals("继电器通道", text(row(screen, 2), R.id.tv_item_channeledit_devicetype));
        assertEquals("窗帘", text(row(screen, 4), R.id.tv_item_channeledit_devicetype));
    }

    @Test
    public void anIndoorUnitHasNoGatewaySettingsAndItsDevicesCannotBeDeleted() {
        ChannelEditActivity screen = settings("IDU10001", 2, 2, "门厅室内机");
        TestBackend.await(() -> screen.listView.getAdapter().getCount() == 1);
        // For type 2 the footer with the gateway settings is hidden, and the device screen opened
        // from a row hides its delete button.
        assertEquals(View.GONE, screen.ll_footer.getVisibility());

        row(screen, 0).performClick();
        ChangeDeviceNameActivity device = open(ChangeDeviceNameActivity.class, Started.screen(ChangeDeviceNameActivity.class));
        assertEquals(View.GONE, device.btn_delete.getVisibility());
    }

    @Test
    public void aChannelIsAdded() {
        ChannelEditActivity screen = settings("GW10001A", 1, 1, "客厅网关");
        TestBackend.await(() -> screen.listView.getAdapter().getCount() == 5);

        screen.iv_add.performClick();
        // Adding a channel needs the dialog confirmed. The list then grows from 5 to 6 rows and
        // the footer from 2 to 3. The record's device count minus the 3 non-channel devices must
        // also give 3.
        confirm();
        TestBackend.await(() -> screen.listView.getAdapter().getCount() == 6);
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_footer_channeledit_channelNum)).getText().toString());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, UdpGateway.gateway("GW10001A").getAsJsonArray("devices").size() - 3);
    }

    @Test
    public void theGatewayIsRenamedAndTheSettingsShowTheNewName() {
        ChannelEditActivity screen = settings("GW10001A", 1, 1, "客厅网关");
        screen.ll_changeChannelName.performClick();
        Intent asked = Started.screen(ChangeChannelNameActivity.class);
        // The rename screen is opened from a copy of the intent the settings screen started. Its
        // result is later fed back with receiveResult so that the settings screen shows the new
        // name.
        ChangeChannelNameActivity rename = open(ChangeChannelNameActivity.class, new Intent(asked));
        rename.et_channelName.setText("一楼网关");

        rename.findViewById(R.id.btn_changechannelname_confirm).performClick();
        TestBackend.await(rename::isFinishing);
        assertEquals("一楼网关", UdpGateway.gateway("GW10001A").get("DevName").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        shadowOf(screen).receiveResult(asked, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertEquals("一楼网关", screen.tv_name.getText().toString());
    }

    @Test
    public void aDeviceIsRenamed() {
        ChannelEditActivity screen = settings("GW10001A", 1, 1, "客厅网关");
        TestBackend.await(() -> screen.listView.getAdapter().getCount() == 5);
        // Row 4 is the curtain with ID 105, and the rename screen opens with its current name
        // filled in.
        row(screen, 4).performClick();
        ChangeDeviceNameActivity device = open(ChangeDeviceNameActivity.class, Started.screen(ChangeDeviceNameActivity.class));
        assertEquals("客厅窗帘", device.editText.getText().toString());

        device.editText.setText("主卧窗帘");
        device.findViewById(R.id.btn_changedevicename_save).performClick();
        TestBackend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("主卧窗帘", device("GW10001A", 105).get("DevName").getAsString());
    }

    @Test
    public void aDeviceIsDeletedAfterConfirming() {
        ChannelEditActivity screen = settings("GW10001A", 1, 1, "客厅网关");
        TestBackend.await(() -> screen.listView.getAdapter().getCount() == 5);
        // Row 1 is the device with ID 102. Deleting it needs the dialog confirmed, after which the
        // record must drop it and the screen must finish.
        row(screen, 1).performClick();
        ChangeDeviceNameActivity device = open(ChangeDeviceNameActivity.class, Started.screen(ChangeDeviceNameActivity.class));

        device.btn_delete.performClick();
        confirm();
        TestBackend.await(() -> device("GW10001A", 102) == null);
        assertEquals(true, device.isFinishing());
    }

    @Test
    public void theGatewayIsDeletedOnlyAfterConfirming() {
        ChannelEditActivity screen = settings("GW10001A", 1, 1, "客厅网关");
        screen.iv_delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(screen.isFinishing());

        screen.iv_delete.performClick();
        confirm();
        TestBackend.await(() -> !UdpGateway.gateway("GW10001A").has("HouseID"));
        assertEquals(true, screen.isFinishing());
    }
}
