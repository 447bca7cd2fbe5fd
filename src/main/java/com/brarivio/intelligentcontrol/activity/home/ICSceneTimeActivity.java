/*
 * Picks an HH:mm time and a set of dates for a scene's timed execution, then posts the result over
 * EventBus. initData restores both from the SCENE_TIME and SCENE_DATE extras into ICDateAdapter's
 * data model, deferring those writes by 50 ms through the handler. It also builds zero-padded hour
 * and minute lists. The time picker dialog shows two wheels over those lists, and its confirm
 * button, handled in onClick, writes the chosen time to the label and to the data model. saveTime
 * needs both a time and a non-empty date selection before it posts the model and finishes.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.adapter.ICDateAdapter;
import com.brarivio.intelligentcontrol.binding.SceneTimeBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.weigan.loopview.LoopView;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;

public class ICSceneTimeActivity extends ICBaseActivity<SceneTimeBinding> {

    private TextView timeText;
    /**
     * The "HH:mm" time that will be saved; it stays empty until it is restored or confirmed, which
     * saveTime checks.
     */
    private String selectedTime;
    private ICSelfDialogBuilder dialog;

    private LoopView hourLoop;
    private LoopView minLoop;
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    private ICDateAdapter dateAdapter;

    /**
     * Hour and minute of the time from the SCENE_TIME extra, used only to position the wheels when
     * the picker opens.
     */
    private String[] timeParts;

    private Handler handler = new Handler();


    @Override
    protected void initData() {
        super.initData();
        showSubTitle("定时执行");
        showTitle("确定");
        getTitleView().setOnClickListener(this);

        dateAdapter = new ICDateAdapter(context);
        contentBinding.dateList.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.dateList.setAdapter(dateAdapter);

        String time = Objects.requireNonNull(getIntent().getExtras()).getString("SCENE_TIME");
        String date = Objects.requireNonNull(getIntent().getExtras()).getString("SCENE_DATE");

        if (!TextUtils.isEmpty(time)) {
            timeParts = time.split(":");
            // timeText is looked up in initView, so initView must run before this line.
            timeText.setText(time);
            selectedTime = time;
            // Both restores are posted to run 50 ms later on the handler rather than being written
            // at once.
            handler.postDelayed(() -> setTime2(time), 50);
        }
        if (!TextUtils.isEmpty(date)) {
            // Dates are stored comma-separated, so "1,3,5" restores three selections; the raw
            // string also goes into the data model unchanged.
            String[] dates = date.split(",");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dateAdapter.restoreSelection(dates);//恢复选择状态
                    dateAdapter.getDataModel().setData(date);
                }
            }, 50);
        }

        dialog = new ICSelfDialogBuilder(context);
        dialog.setContentLayout(R.layout.ic_dialog_choose_time);
        dialog.setTheme(R.style.ic_bottom_menu_dialog);
        dialog.setButtonListener(R.id.tv_cancel, this);
        dialog.setButtonListener(R.id.tv_confirm, this);


        // Two-digit strings "00" to "23" and "00" to "59", so indexOf can find the parts split
        // from a stored time such as "08:05".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(String.valueOf(i));
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(String.valueOf(i));
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        RxView.clicks(contentBinding.addSceneTimeBinding.getRoot()).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::showTimePicker);

        // Saving is reached through tvRight; the title view's clicks go to onClick instead.
        RxView.clicks(getContentBinding().tvRight).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::saveTime);
    }

    private void saveTime(Unit p) throws Throwable {
        if (TextUtils.isEmpty(selectedTime)) {
            DeviceMappingUtils.showToast("请选择时间");
            return;
        }
        // The date check comes after the time check, so a page with neither set shows the time
        // toast first.
        if (TextUtils.isEmpty(dateAdapter.getSelectedDates())) {
            DeviceMappingUtils.showToast("请选择日期");
            return;
        }
        // The posted object is the adapter's data model, which carries the time and dates set
        // above.
        EventBus.getDefault().post(dateAdapter.getDataModel());
        finish();
    }


    private void dismissDialog(ICSelfDialogBuilder dialog) {
        if (!isFinishing() && null != dialog) {
            if (null != dialog.getDialog() && dialog.getDialog().isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void setTime2(String time) {
        dateAdapter.getDataModel().setTime(time);
    }

    private void showTimePicker(Unit p) throws Throwable {
        dialog.show();
        dialog.setGravity2(Gravity.BOTTOM);
        dialog.setAnimations(R.style.ic_bottom_dialog_anim);

        // The wheels are looked up and refilled each time the dialog opens.
        hourLoop = (LoopView) dialog.findViewById(R.id.loopViewHour);
        minLoop = (LoopView) dialog.findViewById(R.id.loopViewMin);

        hourLoop.setItems(hours);       //添加数据
        hourLoop.setItemsVisibleCount(10);     //设置可见条目数量
        minLoop.setItems(minutes);     //添加数据
        minLoop.setItemsVisibleCount(10);     //设置可见条目数量

        // indexOf returns -1 for a part that is not in the lists, such as an unpadded "8".
        if (null != timeParts) {
            hourLoop.setInitPosition(hours.indexOf(timeParts[0]));
            minLoop.setInitPosition(minutes.indexOf(timeParts[1]));
        } else {
            hourLoop.setInitPosition(0);  //初始化位置
            minLoop.setInitPosition(0);   //初始化位置
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.tv_cancel) {
            dismissDialog(dialog);
        } else if (viewId == R.id.tv_confirm) {
            // Rows map straight onto the lists, so hour row 7 and minute row 30 give "07:30".
            selectedTime = hours.get(hourLoop.getSelectedItem()) + ":" + minutes.get(minLoop.getSelectedItem());
            timeText.setText(selectedTime);
            dateAdapter.getDataModel().setTime(selectedTime);
            System.out.println("时间：" + selectedTime);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        timeText = findViewById(R.id.tv_time);
    }
}
