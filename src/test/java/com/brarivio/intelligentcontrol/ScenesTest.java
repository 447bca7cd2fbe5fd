/*
 * Drives the scenes on the home screen: it runs one and checks that the gateway switched its
 * devices, then edits another through a chain of pages (control board, multi-action page, timer),
 * checks what was saved and resets it. A second test checks the temperature picker of the air
 * conditioner's action. Pages are started with follow() from the page that asked for them, and
 * results are returned with returnResult().
 */
package com.brarivio.intelligentcontrol;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.activity.ICFragmentActivity;
import com.brarivio.intelligentcontrol.activity.home.ICSceneModeActivity;
import com.brarivio.intelligentcontrol.activity.home.ICSceneResetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.gateway.HomeState;
import testsupport.OnScreen;

import static com.brarivio.intelligentcontrol.SmartHomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10: run a scene; edit one: a lamp channel on the control board, fresh air with several
 * actions, a timer; save; then reset it with the push switch on.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest {

    @After
    public void tearDown() {
        finish();
    }

    @Test
    public void runsEditsAndResetsScenes() {
        ICFragmentActivity home = openHome();
        View screen = home.getWindow().getDecorView();
        await(() -> findText(screen, "离家模式") != null);

        // run "回家模式": the gateway switches its devices
        tap(findText(screen, "回家模式"));
        // Both devices of the scene must hold their new values in the gateway before the test goes
        // on.
        await(() -> "0-1".equals(gatewayDevice(10001, "vd-1002").operation)
                && "7-100".equals(gatewayDevice(10001, "vd-1006").operation));

        // edit "离家模式"
        View card = (View) findText(screen, "离家模式").getParent();
        tap(card.findViewById(R.id.iv_scene_more));
        ICSceneModeActivity mode = (ICSceneModeActivity) follow(home);
        RecyclerView actions = mode.findViewById(R.id.rv_scene_list);

        // control board: the living-room lights' main lamp on instead of off
        tap(row(actions, 0));
        Activity board = follow(mode);
        tap(findText(board.getWindow().getDecorView(), "主灯"));
        Activity onOff = follow(board);
        tap(onOff.findViewById(R.id.l_open));
        returnResult(onOff, board);
        tap(board.findViewById(R.id.tv_right));

        // several actions: fresh air on at high speed
        tap(OnScreen.shown(mode.findViewById(R.id.tv_add_device)));
        Activity devices = follow(mode);
        tap(findText(devices.getWindow().getDecorView(), "新风"));
        Activity multi = follow(devices);
        pick(multi, "电源", "打开");
        pick(multi, "风速", "高速");
        tap(multi.findViewById(R.id.tv_right));
        // The list grows from four actions to five once the multi-action page closes.
        await(() -> actions.getAdapter().getItemCount() == 5);
        // the added action is the fifth row: the page scrolls to it
        OnScreen.shown(findText(actions, "新风 | 客厅"));

        // a timer: Mondays at 00:00
        tap(OnScreen.shown(mode.findViewById(R.id.sw_ctrl)));
        Activity timer = follow(mode);
        tap(findText(timer.getWindow().getDecorView(), "周一"));
        tap(timer.findViewById(R.id.add_scene_time));
        tap(dialogView(R.id.tv_confirm));
        tap(timer.findViewById(R.id.tv_right));

        tap(OnScreen.shown(mode.findViewById(R.id.tv_save_scene)));
        // Saving with a timer turns the scene's timed run on.
        await(() -> scene("sc-10001-2").runEnable == 1);
        HomeState.Scene saved = scene("sc-10001-2");
        assertEquals("00:00", saved.runTime);
        // Monday, the only day tapped, is stored as 2 in the week list.
        assertEquals(List.of(2), saved.weeks);
        assertTrue(saved.commands.stream().anyMatch(c -> c.guid.equals("vd-1001") && c.value.equals("0-1")));
        // The two picked fresh-air actions are stored as one value, joined by a semicolon.
        assertTrue(saved.commands.stream().anyMatch(c -> c.guid.equals("vd-1008") && c.value.equals("0-1;3-2")));

        // reset, with the push switch on (the scene is timed now)
        tap(OnScreen.shown(mode.findViewById(R.id.iv_right)));
        ICSceneResetActivity reset = (ICSceneResetActivity) follow(mode);
        tap(reset.findViewById(R.id.do_scene_sw_ctrl));
        // The switch must be on before the reset is confirmed.
        assertTrue(((CompoundButton) reset.findViewById(R.id.do_scene_sw_ctrl)).isChecked());
        tap(reset.findViewById(R.id.tv_reset_scene));
        tap(dialogView(R.id.tv_confirm));
        // peek leaves the started intent in place, so the last assert can still take it.
        await(() -> shadowOf(reset).peekNextStartedActivity() != null);
        assertTrue(scene("sc-10001-2").commands.isEmpty());
        assertEquals(ICFragmentActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void temperaturePickerOpensAtTheStoredTemperature() {
        ICFragmentActivity home = openHome();
        View screen = home.getWindow().getDecorView();
        await(() -> findText(screen, "回家模式") != null);
        View card = (View) findText(screen, "回家模式").getParent();
        tap(card.findViewById(R.id.iv_scene_more));
        ICSceneModeActivity mode = (ICSceneModeActivity) follow(home);
        RecyclerView actions = mode.findViewById(R.id.rv_scene_list);

        // the air conditioner's action of "回家模式": on, 26℃
        await(() -> actions.getAdapter().getItemCount() > 0);
        // Stays -1 when no row matches; row(-1) then finds no view holder and its wait fails at
        // its time limit.
        int position = -1;
        for (int i = 0; i < actions.getAdapter().getItemCount(); i++) {
            // Called for its wait, so the row's view holder exists before it is searched.
            row(actions, i);
            if (findText(actions.findViewHolderForAdapterPosition(i).itemView, "客厅空调 | 客厅") != null) {
                position = i;
            }
        }
        tap(row(actions, position));
        Activity multi = follow(mode);
        ViewGroup rows = multi.findViewById(R.id.rcv);
        assertNotNull(findText(rows, "26℃"));

        // the temperature picker, confirmed as it opens: the temperature stays
        tap(findText(rows, "温度"));
        // Confirming the picker unchanged must keep the stored 26℃ shown.
        tap(dialogView(R.id.tv_confirm));
        assertNotNull(findText(rows, "26℃"));
    }

    /** On the multi-action page: the row with the label, then the option. */
    private static void pick(Activity multi, String label, String option) {
        ViewGroup rows = multi.findViewById(R.id.rcv);
        // Opens the option page for the label, taps the option and hands that page's result back
        // to the multi-action page.
        tap(findText(rows, label));
        Activity options = follow(multi);
        tap(findText(options.getWindow().getDecorView(), option));
        returnResult(options, multi);
    }

    private static HomeState.Scene scene(String guid) {
        HomeState state = HomeState.current();
        // Read under the state's monitor, like the other HomeState lookups.
        synchronized (state) {
            return state.scene(state.house(10001), guid);
        }
    }
}
