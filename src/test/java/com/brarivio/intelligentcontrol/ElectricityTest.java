/*
 * Opens the electricity meter pd-110 and checks yesterday's reading. It then follows to the trend
 * screen, where the 7-day chart should hold 7 points, and switching to the month choice should
 * fill the second chart with 30 points and hide the first. Point counts are read from the chart's
 * private data field.
 */
package com.brarivio.intelligentcontrol;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brarivio.intelligentcontrol.activity.home.ICElecActivity;
import com.brarivio.intelligentcontrol.activity.home.ICElecMoreActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static com.brarivio.intelligentcontrol.SmartHomeTests.*;
import static org.junit.Assert.assertEquals;

/** Job 8: yesterday's electricity and the trend charts of the last 7 and 30 days. */
@RunWith(RobolectricTestRunner.class)
public class ElectricityTest {

    @After
    public void tearDown() {
        finish();
    }

    @Test
    public void showsYesterdayAndTheTrends() {
        openHome();
        ICElecActivity elec = openDevice(ICElecActivity.class, device("pd-110"));
        // Waits for yesterday's reading of 6.38 before opening the trends.
        await(() -> "6.38".contentEquals(((TextView) elec.findViewById(R.id.tv_elec)).getText()));

        tap(elec.findViewById(R.id.tv_elec_more));
        idle(600);
        Activity more = follow(elec);
        assertEquals(ICElecMoreActivity.class, more.getClass());
        LineChart week = more.findViewById(R.id.chart);
        // The week chart starts with one point per day, 7 in all.
        await(() -> points(week) == 7);

        tap(more.findViewById(R.id.tv_choose_elec));
        // The choice tap opens the in-screen panel more_dialog rather than a separate dialog
        // window.
        assertEquals(View.VISIBLE, more.findViewById(R.id.more_dialog).getVisibility());
        tap(more.findViewById(R.id.rb_month));
        tap(more.findViewById(R.id.tv_confirm));
        LineChart month = more.findViewById(R.id.chart1);
        // The month view draws on a second chart, chart1, with 30 points.
        await(() -> points(month) == 30);
        assertEquals(View.GONE, week.getVisibility());
        assertEquals("最近30天", ((TextView) more.findViewById(R.id.tv_choose_elec)).getText().toString());
    }

    /** The points the chart draws (the chart stand-in keeps its data to itself). */
    private static int points(LineChart chart) {
        try {
            // The field is looked up on LineChart itself, so it must be declared there.
            Field field = LineChart.class.getDeclaredField("data");
            field.setAccessible(true);
            LineData data = (LineData) field.get(chart);
            // A chart with no data yet counts as 0 points, so await keeps polling instead of
            // throwing.
            return data == null ? 0 : data.getEntryCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
