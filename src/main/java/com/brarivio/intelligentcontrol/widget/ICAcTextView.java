package com.brarivio.intelligentcontrol.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The mode or wind-speed text of the AC and fresh-air panels. It shows the name of the current
 * value ("制冷", "中速", ...); a tap asks for the next value of the cycle.
 */
public class ICAcTextView extends AppCompatTextView {
    private static final List<Integer> MODES = Arrays.asList(0, 1, 2, 3);
    private static final List<Integer> WINDS = Arrays.asList(0, 1, 2);

    private int mode;
    private int wind;
    private List<Integer> winds = WINDS;

    public ICAcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Mode 0 cool, 1 dry, 2 heat, 3 fan. */
    public void setMode(int mode) {
        this.mode = mode;
        setText(DeviceMappingUtils.getModeName("2-" + mode));
    }

    /** Shows and returns the mode after the current one. */
    public int nextMode() {
        setMode(next(MODES, mode));
        return mode;
    }

    /** Wind 0 low, 1 middle, 2 high; windVelocity lists the speeds the device has. */
    public void setWind(int wind, List<Integer> windVelocity) {
        if (windVelocity != null && !windVelocity.isEmpty()) {
            winds = windVelocity;
        }
        this.wind = wind;
        setText(DeviceMappingUtils.getModeName("3-" + wind));
    }

    /** Shows and returns the wind speed after the current one. */
    public int nextWind() {
        setWind(next(winds, wind), winds);
        return wind;
    }

    public void setWindLevel(int wind, List<Integer> windVelocity) {
        setWind(wind, windVelocity);
    }

    /** The wind level a tap asks for: the one after the shown level. */
    public int getWindLevel() {
        return nextWind();
    }

    private static int next(List<Integer> values, int current) {
        int index = values.indexOf(current);
        return values.get((index + 1) % values.size());
    }
}
