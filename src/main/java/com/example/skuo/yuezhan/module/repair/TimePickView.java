/*
 * A tappable row for picking a visit slot from two linked lists: seven day labels and, for each
 * day, hourly times from 9:00 to 17:00. initView inflates the row, builds both lists from the
 * current time, and then builds the options picker. A tap hides the soft keyboard before calling
 * the picker view. A selection writes the day label plus the time into the text view. Today offers
 * only times later than three hours from now, and when that moment is past 17:00 the days start
 * tomorrow.
 */
package com.example.skuo.yuezhan.module.repair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.skuo.yuezhan.R;
import com.example.skuo.yuezhan.util.DateUtil;
import com.example.skuo.yuezhan.util.LogUtils;

import java.util.ArrayList;
import java.util.Date;

public class TimePickView extends LinearLayout {

    private Context context;
    private TextView textView = null;
    private ImageView imageView=null;
    private OptionsPickerView pickerView = null;
    /**
     * options1 holds one label per day; options2 holds the time list for the day at the same
     * index, which is how the picker links the two columns.
     */
    private ArrayList<String> options1 = new ArrayList<String>();
    private ArrayList<ArrayList<String>> options2 = new ArrayList<>();
    /**
     * Monday through Sunday, indexed by the week number minus one, so a number of 1 picks the
     * first name.
     */
    private final String[] weekNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private void initView(){
        View view = View.inflate(context, R.layout.layout_time_pickview, this);

        textView = (TextView)findViewById(R.id.content);
        imageView = (ImageView)findViewById(R.id.icon);

        ArrayList<String> options2Items_01 = new ArrayList<>();
        options2Items_01.add("9:00");
        options2Items_01.add("10:00");
        options2Items_01.add("11:00");
        options2Items_01.add("12:00");
        options2Items_01.add("13:00");
        options2Items_01.add("14:00");
        options2Items_01.add("15:00");
        options2Items_01.add("16:00");
        options2Items_01.add("17:00");

        Date now = new Date();
        // Earliest time that can be booked: three hours after now.
        Date tmp = DateUtil.addHour(now,3);

        Date lastToday = DateUtil.stringToDate(DateUtil.getDate(now) + " 17:00",
                DateUtil.DateStyle.YYYY_MM_DD_HH_MM);

        Date start =  DateUtil.stringToDate(DateUtil.getDate(now) + " 09:00",DateUtil.DateStyle.YYYY_MM_DD_HH_MM);


        int offset = 0;
        ArrayList<String> options2Items_00 = new ArrayList<>();

        // Equal times compare as 0, so a tmp of exactly 17:00 still enters the loop and leaves
        // today's list empty.
        if (lastToday.compareTo(tmp) < 0) {
            //三小时后已过下午5:00,从明天开始
            offset = 1;
        } else {
            // Nine hourly slots from 9:00; a slot is kept only if it is strictly later than tmp.
            // For example, now 10:30 gives tmp 13:30, so 9:00 through 13:00 are skipped and 14:00,
            // 15:00, 16:00, 17:00 remain.
            for (int i = 0; i < 9; i++) {
                if (tmp.compareTo(start) >= 0) {
                    // start still advances when a slot is skipped, so the next iteration tests the
                    // next hour.
                    start = DateUtil.addHour(start, 1);
                    continue;

                }

                options2Items_00.add(DateUtil.dateToString(start, DateUtil.DateStyle.HH_MM));
                start = DateUtil.addHour(start,1);
            }
        }

        // Seven consecutive days starting today, or tomorrow when offset is 1. Only today's entry
        // uses the filtered list; every other day shares the one full list instance.
        for (int i = 0;i < 7;i++){
            Date d =  DateUtil.addDay(now,i+offset);
            DateUtil.Week week = DateUtil.getWeek(d);
            options1.add(DateUtil.getDate(d) + weekNames[week.getNumber()-1]);

            if ((i==0) && (offset == 0)){
                options2.add(options2Items_00);
            }else{
                options2.add(options2Items_01);
            }
        }

        // 条件选择器初始化
        OptionsPickerBuilder aBuilder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // option2 indexes the time list of the chosen day; label and time are joined with
                // no separator.
                String str = options1.get(option1)
                        + options2.get(option1).get(option2) ;
                setViewText(str);
            }
        });

        aBuilder.c("取消");
        aBuilder.b(getResources().getColor(R.color.orange));
        aBuilder.g("确定");
        aBuilder.f(getResources().getColor(R.color.black_low));
        aBuilder.e(15);
        aBuilder.h(getResources().getColor(R.color.grey_middle));
        aBuilder.d(15);
        pickerView = aBuilder.build();
        pickerView.setPicker(options1, options2);
        // Preselects the first day and its first time.
        pickerView.setSelectOptions(0, 0);

        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.logDebug("---pickview clicked----");
                // The window token comes from the inflated view, so the keyboard is dismissed
                // before the picker view is called.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(view.getWindowToken(),0);

                pickerView.u();
            }
        });

    }

    public String getText(){
        return (imageView == null) ? "" : (String)textView.getText();
    }

    public void setViewImage(int resId){
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public void setViewText(String str){
        // Does nothing if the inflated layout has no view with id content.
        if (textView != null){
            textView.setText(str);
        }
    }

    public TimePickView(Context context) {
        super(context);
        // Each constructor stores the context before initView, which uses it for inflation and in
        // the click listener.
        this.context = context;
        initView();
    }

    public TimePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TimePickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
}
