/*
 * Walks the linkage tab of the home screen as a user would and checks the gateway's HomeState
 * after each step: it turns on a disabled linkage, deletes the covered one, then builds a new
 * linkage on the edit page from a sensor condition, a lamp action and a name. Each page is started
 * with follow() from the page that asked for it, and results go back with returnResult(). Each
 * wait runs the main looper until the list or the stored state matches.
 */
package com.brarivio.intelligentcontrol;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.activity.ICFragmentActivity;
import com.brarivio.intelligentcontrol.activity.linkage.ICLinkageEditActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.HomeState;

import static com.brarivio.intelligentcontrol.SmartHomeTests.*;
import static org.junit.Assert.assertEquals;

/**
 * Job 11: the linkage list (enable one, delete one that no longer works) and a new linkage: a
 * sensor condition, a lamp action, its name in the settings; saved.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkagesTest {

    @After
    public void tearDown() {
        // Destroys the screens this test launched, even when it failed, before the next test
        // starts.
        finish();
    }

    @Test
    public void listsEnablesDeletesAndAddsLinkages() {
        ICFragmentActivity home = openHome();
        View screen = home.getWindow().getDecorView();
        // The tab bar's second child opens the linkage list.
        tap(((ViewGroup) screen.findViewById(R.id.tab_bar)).getChildAt(1));
        await(() -> findText(screen, "闷热时开空调") != null && findText(screen, "门开亮灯") != null);

        // enable the disabled one
        View hot = item(screen, "闷热时开空调");
        tap(hot.findViewById(R.id.linkage_info_switch));
        // The null check comes first because linkage() can give null, as the delete step below
        // expects for a removed guid.
        await(() -> linkage("lk-10001-2") != null && linkage("lk-10001-2").enable == 1);

        // the one whose door sensor is gone is covered; a tap deletes it
        tap(item(screen, "门开亮灯").findViewById(R.id.disable_cover));
        // Deletion must reach both sides: the gateway's record and the card in the list.
        await(() -> linkage("lk-10001-3") == null && findText(screen, "门开亮灯") == null);

        // a new one: when the door sensor opens, the light strip goes on
        tap(screen.findViewById(R.id.add_linkage_btn));
        ICLinkageEditActivity edit = (ICLinkageEditActivity) follow(home);

        // The condition takes three pages and a confirm dialog; the wait then checks that the edit
        // page shows the chosen sensor.
        tap(edit.findViewById(R.id.tv_add_linkage));
        Activity sensors = follow(edit);
        tap(findText(sensors.getWindow().getDecorView(), "门磁"));
        Activity parameter = follow(sensors);
        tap(findText(parameter.getWindow().getDecorView(), "传感器"));
        tap(dialogView(R.id.tv_confirm));
        tap(parameter.findViewById(R.id.tv_right));
        await(() -> findText(edit.getWindow().getDecorView(), "门磁") != null);

        tap(edit.findViewById(R.id.tv_add_device));
        Activity devices = follow(edit);
        tap(findText(devices.getWindow().getDecorView(), "客厅灯"));
        Activity board = follow(devices);
        tap(findText(board.getWindow().getDecorView(), "灯带"));
        Activity onOff = follow(board);
        tap(onOff.findViewById(R.id.l_open));
        // The on/off page's choice reaches the board page only through returnResult, before the
        // board's right button confirms it.
        returnResult(onOff, board);
        tap(board.findViewById(R.id.tv_right));

        tap(edit.findViewById(R.id.iv_right));
        Activity settings = follow(edit);
        tap(settings.findViewById(R.id.linkage_name));
        ((EditText) dialogView(R.id.et_scene_name)).setText("开门亮灯带");
        tap(dialogView(R.id.tv_confirm));
        settings.finish();
        returnResult(settings, edit);

        tap(edit.findViewById(R.id.tv_save_linkage));
        await(() -> findText(screen, "开门亮灯带") != null);
        // Index 2 is the house's third linkage, where the asserts expect the new one.
        HomeState.Linkage added = HomeState.current().house(10001).linkages.get(2);
        assertEquals("开门亮灯带", added.name);
        assertEquals("pd-113", added.conditions.get(0).physicalDeviceGuid);
        assertEquals("0-1", added.conditions.get(0).value);
        assertEquals("vd-1003", added.commands.get(0).guid);
        assertEquals("0-1", added.commands.get(0).value);
    }

    /** The card of the linkage with this text. */
    private static View item(View screen, String text) {
        View view = findText(screen, text);
        // Climbs to the view whose parent is the RecyclerView, which is the whole card; the text
        // must be shown inside the list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static HomeState.Linkage linkage(String guid) {
        HomeState state = HomeState.current();
        // Reads under the state's monitor, like the other HomeState lookups in these tests.
        synchronized (state) {
            return state.linkage(state.house(10001), guid);
        }
    }
}
