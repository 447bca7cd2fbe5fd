// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Settings collected by the builders and read by the picker views. */
public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String cancelText = "Cancel";
    public String submitText = "OK";
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    /** Text size (sp) of the cancel and submit buttons. */
    public int buttonTextSize = 17;
    /** Text size (sp) of the wheel items. */
    public int contentTextSize = 18;
    public int titleBgColor = 0xFFF5F5F5;
    public int wheelBgColor = Color.WHITE;

    /** Which of year, month, day, hour, minute, second the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
