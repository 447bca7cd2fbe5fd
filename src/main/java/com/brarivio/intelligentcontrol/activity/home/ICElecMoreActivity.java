/*
 * Draws electricity use as a line chart for one of three ranges. rangeType holds the pending
 * choice: the constructor sets it to 1, the radio group and the reopened picker change it, and
 * confirm or reset close the picker overlay and call loadElecData. loadElecData fixes the range at
 * request time and turns each returned item into an Entry at its list index. On code 0 it hands
 * the entries to drawLineChart, on chart for ranges 1 and 3 or on chart1 for range 2.
 * chartRangeType records the range of the reply being drawn, so the axis labels match the data
 * even if rangeType changed while the request was running.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.binding.ElecMoreBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICDeviceElecListModel;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.DateUtils;
import com.brarivio.intelligentcontrol.util.DensityUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 电量线形图页面
 */
public class ICElecMoreActivity extends ICBaseActivity<ElecMoreBinding> implements RadioGroup.OnCheckedChangeListener {

    /**
     * 查看哪种电量数据
     * 1为最近7天
     * 2为最近30天
     * 3为最近半年
     */
    private int rangeType ;

    /**
     * The range of the reply being drawn, so labels follow the requested range.
     */
    private int chartRangeType;

    public ICElecMoreActivity(){
        // Starts on the 7-day range, so the first loadElecData call from initData requests range
        // 1.
        this.rangeType = 1;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Confirm hides the picker and its tick icons and shows chart again before loading the
        // range picked in the overlay.
        if (id == R.id.tv_confirm) {

            binding.moreDialog.setVisibility(View.GONE);
            binding.weekIcon.setVisibility(View.GONE);
            binding.monthIcon.setVisibility(View.GONE);
            binding.halfYearIcon.setVisibility(View.GONE);
            binding.chart.setVisibility(View.VISIBLE);
            if (this.rangeType == 0) {
                return;
            }
            // The label is set after the request starts; tv_choose_elec later reads this label
            // back to restore the radio selection, so its text must stay one of the three strings
            // compared there.
            loadElecData();
            binding.chooseElecText.setText(this.rangeType == 1 ? "最近7天" :
                    (this.rangeType == 2 ? "最近30天" : "最近半年"));
        } else if (id == R.id.tv_reset) {
            binding.moreDialog.setVisibility(View.GONE);
            binding.weekIcon.setVisibility(View.GONE);
            binding.monthIcon.setVisibility(View.GONE);
            binding.halfYearIcon.setVisibility(View.GONE);
            binding.chart.setVisibility(View.VISIBLE);
            if (this.rangeType == 0) {
                return;
            }
            // Reset ignores whatever was picked in the overlay and always reloads the 7-day range.
            this.rangeType = 1;
            loadElecData();
            binding.chooseElecText.setText(
                    this.rangeType == 1 ? "最近7天" :
                            (this.rangeType == 2 ? "最近30天" : "最近半年")
            );
        } else if (id == R.id.tv_choose_elec) {
            // Opening the picker empties both charts with blank LineData, so neither one keeps
            // showing an old curve while a new range is chosen.
            binding.moreDialog.setVisibility(View.VISIBLE);
            binding.chart.setData(new LineData());
            binding.chart1.setData(new LineData());
            // The label text is the only record of the last confirmed range; for example "最近30天"
            // sets rangeType to 2 and checks rbMonth. A RadioGroup fires onCheckedChanged when
            // setChecked changes the state, and that listener sets the same rangeType and icons
            // again.
            String electrity = binding.chooseElecText.getText().toString();
            if ("最近7天".equals(electrity)) {
                binding.weekIcon.setVisibility(View.VISIBLE);
                binding.monthIcon.setVisibility(View.GONE);
                binding.halfYearIcon.setVisibility(View.GONE);
                binding.rbWeek.setChecked(true);
                this.rangeType = 1;
            }
            if ("最近30天".equals(electrity)) {
                binding.weekIcon.setVisibility(View.GONE);
                binding.monthIcon.setVisibility(View.VISIBLE);
                binding.halfYearIcon.setVisibility(View.GONE);
                this.rangeType = 2;
                binding.rbMonth.setChecked(true);
            }
            if ("最近半年".equals(electrity)) {
                binding.weekIcon.setVisibility(View.GONE);
                binding.monthIcon.setVisibility(View.GONE);
                binding.halfYearIcon.setVisibility(View.VISIBLE);
                binding.rbYear.setChecked(true);
                this.rangeType = 3;
            }
        }
    }

    /**
     * 请求接口，获取电量数据
     */
    public void loadElecData() {
        ICMyRequest instance = ICMyRequest.getInstance();
        int hourseID = SPUtils.getInstance().getInt("HOUSE_ID");
        // Copied into a final local so the callback uses the range that was requested, even if the
        // user changes rangeType before the reply arrives.
        final int requestedRange = rangeType;
        instance.getDeviceBatteryByType(hourseID, requestedRange, new ICMyCallback<ICDeviceElecListModel>() {
            @Override
            protected void onSuccess(Call<ICDeviceElecListModel> call, ICDeviceElecListModel response) {
                // Any non-zero code is ignored, so both charts stay as they were.
                if (response.getCode() == 0) {
                    List<ICDeviceElecListModel.DataBean> data = response.getData();
                    List<Entry> datas = new ArrayList<>();
                    // x is the item's position and y its used value; for example used values 1.2,
                    // 0.5 and 2 give the points (0, 1.2), (1, 0.5) and (2, 2).
                    for (int i = 0; i < data.size(); i++) {
                        ICDeviceElecListModel.DataBean dataBean = data.get(i);
                        datas.add(new Entry(i, (float) dataBean.getUsed()));
                    }
                    // Must be set before drawLineChart, which copies it for the x-axis label
                    // formatter.
                    chartRangeType = requestedRange;
                    // Ranges 1 and 3 share chart and range 2 uses chart1; any other value draws
                    // nothing.
                    if (requestedRange == 1 || requestedRange == 3) {
                        binding.chart1.setVisibility(View.GONE);
                        binding.chart.setVisibility(View.VISIBLE);
                        drawLineChart(data, datas, binding.chart);
                    } else if (requestedRange == 2) {
                        binding.chart.setVisibility(View.GONE);
                        binding.chart1.setVisibility(View.VISIBLE);
                        drawLineChart(data, datas, binding.chart1);
                    }
                }
            }

            @Override
            public void onFailure(Call<ICDeviceElecListModel> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * 绘制曲线
     * @param data :接口请求的数据
     * @param datas : 转换之后的数据
     * @param chart : 哪一个折线图
     */
    private void drawLineChart(List<ICDeviceElecListModel.DataBean> data,List<Entry> datas,LineChart chart) {
        // Removes the previous data set so the new entries replace the old curve instead of being
        // added to it.
        chart.clear();
        // Captured as a final local so this chart's label formatter keeps its own range even after
        // a later reply changes chartRangeType.
        final int labelRange = chartRangeType;
        LineDataSet set1 = new LineDataSet(datas, "KW·h");
        int circleHoleColor = getResources().getColor(R.color.ic_colorOrange);
        int transparentColor = getResources().getColor(R.color.ic_transparent);
        int mNormalLabelColor = getResources().getColor(R.color.ic_colorGray999999);
        int mChartBorderColor = getResources().getColor(R.color.ic_colorPress);

        set1.setColor(circleHoleColor);
        set1.setCircleColor(circleHoleColor);
        set1.setDrawCircles(true);
        set1.setCircleRadius(2f);
        set1.setValueTextColor(mNormalLabelColor);
        set1.setCircleHoleColor(transparentColor);
        set1.setValueTextSize(10f);
        // Point values are shown with exactly two decimals, so 1.5 is drawn as "1.50".
        set1.setValueFormatter(new DefaultValueFormatter(2) {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                return decimalFormat.format(value);
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setXOffset(DensityUtils.dp2px(context, 10));
        // The y-axis starts at 0 and does not follow the smallest value.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(mNormalLabelColor);
        leftAxis.setTextSize(12);
        leftAxis.setGridColor(mChartBorderColor);
        leftAxis.setAxisLineColor(mChartBorderColor);
        leftAxis.setDrawGridLines(true);
        // The true flag forces exactly six evenly spaced labels from the axis minimum to its
        // maximum.
        leftAxis.setLabelCount(6, true);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(mNormalLabelColor);
        xAxis.setTextSize(12f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(mChartBorderColor);
        xAxis.setAxisLineColor(mChartBorderColor);
        // One label per data point, with granularity 1 so labels fall only on whole indices and
        // match the Entry x values.
        xAxis.setLabelCount(data.size(), false);
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Casting truncates the axis position to an item index; positions outside the list
                // get an empty label.
                int index = (int) value;
                if (index >= 0 && index < data.size()) {
                    ICDeviceElecListModel.DataBean dataBean = data.get(index);
                    // The half-year range (3) labels each point with its month followed by "月";
                    // the other ranges use month and day joined by "-".
                    return labelRange == 3 ? (DateUtils.getMonth(dataBean.getCreatedAt()) + "月") : (DateUtils.getMonth(dataBean.getCreatedAt()) + "-" + DateUtils.getDay(dataBean.getCreatedAt()));
                }
                return "";
            }
        });
        Legend legend = chart.getLegend();
        legend.setEnabled(true);
        legend.setTextColor(getResources().getColor(R.color.ic_colorGray999999));
        legend.setTextSize(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//图例在顶部显示
        chart.getDescription().setEnabled(false);
        LineData data1 = new LineData(set1);
        // Pinch zoom is turned off on both axes, so the zoom level comes only from setScaleMinima
        // below.
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setData(data1);
        chart.setExtraBottomOffset(DensityUtils.dp2px(context, 16));
        chart.setExtraRightOffset(DensityUtils.dp2px(context, 16));
        // With more than 7 points the chart is held at 5x horizontal zoom and shows about a fifth
        // of them at once, about 6 of 30, and the rest are reached by scrolling. Smaller sets are
        // fitted on one screen.
        if (data.size() > 7) {
            chart.setScaleMinima(5, 1);
        } else {
            chart.setScaleMinima(1, 1);
            chart.fitScreen();
        }
        // Scrolls to the first point, which is the start of the returned list.
        chart.moveViewToX(0f);
    }

    @Override
    protected void initData() {
        super.initData();
        showSubTitle("电量折线图");
        // The first load uses range 1 from the constructor, before the user has opened the picker.
        loadElecData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        // The label, confirm and reset clicks all go to onClick, and radio changes go to
        // onCheckedChanged.
        binding.chooseElecText.setOnClickListener(this);
        binding.rgChooseElec.setOnCheckedChangeListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only records the choice and moves the tick icon; nothing is loaded until confirm or
        // reset.
        if (checkedId == R.id.rb_week) {
            this.rangeType = 1;
            binding.weekIcon.setVisibility(View.VISIBLE);
            binding.monthIcon.setVisibility(View.GONE);
            binding.halfYearIcon.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_month) {
            binding.weekIcon.setVisibility(View.GONE);
            binding.monthIcon.setVisibility(View.VISIBLE);
            binding.halfYearIcon.setVisibility(View.GONE);
            this.rangeType = 2;
        } else if (checkedId == R.id.rb_year) {
            binding.weekIcon.setVisibility(View.GONE);
            binding.monthIcon.setVisibility(View.GONE);
            binding.halfYearIcon.setVisibility(View.VISIBLE);
            this.rangeType = 3;
        }
    }
}
