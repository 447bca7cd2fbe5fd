/*
 * Lets the user pick values for one device's readings or switch state and turns them into linkage
 * conditions. initData reads the device from the intent. When editing, it also reads one existing
 * condition and decodes it into display strings such as "≥ 25℃". It then builds the rows the
 * adapter lists and prepares four bottom picker dialogs. Tapping a row calls showPickerDialog,
 * which fills the wheels and records the active parameter; onClick then writes the picked text
 * back into the matching string field and refreshes the adapter. The throttled save button runs
 * saveCondition, which encodes those strings into condition objects, posts them on the EventBus
 * and finishes the page.
 */
package com.brarivio.intelligentcontrol.activity.linkage;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.adapter.LinkageActionAdapter;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICFinishDeviceListPage;
import com.brarivio.intelligentcontrol.bean.ICLinkageListModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.binding.LinkageActionActivityBinding;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.weigan.loopview.LoopView;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * 选择设备参数并添加联动条件
 */
public class ICLinkageAddActionActivity extends ICBaseActivity<LinkageActionActivityBinding> {
    /**
     * 设备类型，由产品物理类型编码决定：1-0708，2-0703，3-0701，4-0702，5-其他
     */
    private int deviceType = 0;

    /**
     * Device the conditions belong to, read from the intent in initData; its GUID is set on every
     * new condition, and its product type code decides deviceType.
     */
    private ICVirtualDeviceModel.DataBean device;

    // 当前的操作适配器
    private LinkageActionAdapter adapter;

    /**
     * Condition being edited; it is non-null only when the LINKAGE_MODIFIED extra was true, and in
     * that case saveCondition updates this object instead of creating new ones.
     */
    private ICLinkageListModel.DataBean.Conditions editingCondition;

    // 所有的参数
    private List<String> selectedParams = new ArrayList<>();

    // 是否处于编辑状态
    private Boolean linkageModified;

    /**
     * Four pickers built in initData: temperature and humidity use the two-wheel layout, air
     * quality and switch use the one-wheel layout; each registers this activity as listener for
     * its cancel and confirm buttons, which onClick handles.
     */
    private ICSelfDialogBuilder tempDialog;
    private ICSelfDialogBuilder humidityDialog;
    private ICSelfDialogBuilder airQualityDialog;
    private ICSelfDialogBuilder switchDialog;

    /**
     * Wheels of whichever dialog was shown last, reassigned by showPickerDialog and read by
     * onClick; the one-wheel dialogs set only firstLoopView.
     */
    private LoopView firstLoopView;
    private LoopView secondLoopView;

    /**
     * Order matters: positions 0 to 3 must line up with the symbols ">", "≥", "<", "≤" that
     * showPickerDialog uses to restore a wheel position and onClick uses to map a selection back.
     */
    private List<String> operators = new ArrayList<>();
    /**
     * Items of the value wheel, rebuilt on each showPickerDialog call; onClick indexes it with the
     * selected wheel position, so it must belong to the dialog currently open.
     */
    private List<String> secondOptions;

    /**
     * Parameter of the open dialog, set by showPickerDialog and used by onClick to choose which
     * dialog and which value field it handles.
     */
    private String parameter;
    /**
     * Display strings per parameter, where an empty string means nothing chosen; temperature and
     * humidity hold "<symbol> <number><unit>", e.g. "≥ 25℃", air quality holds the level word
     * before the first space, and switch holds the chosen state word.
     */
    private String temperatureValue = "";
    private String humidityValue = "";
    private String airQualityValue = "";
    private String switchValue = "";

    /**
     * 取消Dialog显示
     *
     * @param dialog dialog对象
     */
    private void dismissDialog(ICSelfDialogBuilder dialog) {
        // Skips the dismiss while the activity is finishing, and when the builder or its dialog is
        // missing or already hidden.
        if (!isFinishing()) {
            if (dialog != null && dialog.getDialog() != null) {
                if (dialog.getDialog().isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * 根据参数（温度、湿度、空气质量、开关）不同调出相应弹窗。初始化操作按钮、选择条件及选配结果
     *
     * @param parameter 参数名称
     */
    private void showPickerDialog(String parameter) {
        // Stored first so the later cancel or confirm click in onClick knows which dialog to close
        // or which value to write.
        this.parameter = parameter;

        // 把选项添加进ArrayList
        secondOptions = new ArrayList<>();

        // secondOptions was just replaced, so every branch fills it from empty; any parameter
        // other than the three named readings opens the switch dialog only for deviceType 3 or 4,
        // and otherwise nothing is shown.
        if (parameter.equals("温度")) {    // 当前界面设置温度
            // 弹出弹框1
            {
                tempDialog.show();
                tempDialog.setGravity2(Gravity.BOTTOM);
                tempDialog.setAnimations(R.style.ic_bottom_dialog_anim);

                firstLoopView = (LoopView) tempDialog.findViewById(R.id.first_component);
                secondLoopView = (LoopView) tempDialog.findViewById(R.id.second_component);

                // 第一个字段
                firstLoopView.setItems(operators);
                firstLoopView.setNotLoop();
                secondLoopView.setNotLoop();

                // Restores the operator wheel from the first token of the stored string; an empty
                // value or ">" selects position 0, and a symbol outside the four leaves the
                // position as it was.
                if (temperatureValue.length() == 0 || temperatureValue.split(" ")[0].equals(">")) {
                    firstLoopView.setCurrentPosition(0);
                } else if (temperatureValue.split(" ")[0].equals("≥")) {
                    firstLoopView.setCurrentPosition(1);
                } else if (temperatureValue.split(" ")[0].equals("<")) {
                    firstLoopView.setCurrentPosition(2);
                } else if (temperatureValue.split(" ")[0].equals("≤")) {
                    firstLoopView.setCurrentPosition(3);
                }

                // 设置第二个字段
                secondOptions.add("取消选择");
                // Index 0 is the cancel entry, followed by -3℃ to 30℃ at indices 1 to 34.
                for (int i = -3; i <= 30; i++) {
                    secondOptions.add(i + "℃");
                }
                secondLoopView.setItems(secondOptions);

                if (temperatureValue.length() == 0) {// 取消选择
                    secondLoopView.setCurrentPosition(0);
                } else {
                    // Position is the number plus 4: for "< -3℃" the token "-3℃" loses its last
                    // character, parses to -3 and lands on index 1; 30 lands on index 34.
                    String second = temperatureValue.split(" ")[1];
                    // 获得数字部分
                    second = second.substring(0, second.length() - 1);
                    // 转换为数字
                    int indexNumber = Integer.parseInt(second);
                    secondLoopView.setCurrentPosition(indexNumber + 4);
                }

            }

        } else if (parameter.equals("湿度")) {    // 当前界面设置湿度
            // 弹出弹框2
            {
                humidityDialog.show();
                humidityDialog.setGravity2(Gravity.BOTTOM);
                humidityDialog.setAnimations(R.style.ic_bottom_dialog_anim);

                firstLoopView = (LoopView) humidityDialog.findViewById(R.id.first_component);
                secondLoopView = (LoopView) humidityDialog.findViewById(R.id.second_component);

                // 第一个字段
                firstLoopView.setItems(operators);
                firstLoopView.setNotLoop();
                secondLoopView.setNotLoop();

                if (humidityValue.length() == 0 || humidityValue.split(" ")[0].equals(">")) {
                    firstLoopView.setCurrentPosition(0);
                } else if (humidityValue.split(" ")[0].equals("≥")) {
                    firstLoopView.setCurrentPosition(1);
                } else if (humidityValue.split(" ")[0].equals("<")) {
                    firstLoopView.setCurrentPosition(2);
                } else if (humidityValue.split(" ")[0].equals("≤")) {
                    firstLoopView.setCurrentPosition(3);
                }

                // 设置第二个字段
                secondOptions.add("取消选择");
                // Index 0 is the cancel entry, followed by 30% to 80% in steps of 5 at indices 1
                // to 11.
                for (int i = 30; i <= 80; i += 5) {
                    secondOptions.add(i + "%");
                }
                secondLoopView.setItems(secondOptions);

                if (humidityValue.length() == 0) {// 取消选择
                    secondLoopView.setCurrentPosition(0);
                } else {
                    String second = humidityValue.split(" ")[1];
                    // 获得数字部分
                    second = second.substring(0, second.length() - 1);
                    // 转换为数字
                    int indexNumber = Integer.parseInt(second);
                    // Position is (n - 30) / 5 + 1: for "≤ 45%" this is 15 / 5 + 1 = 4, the "45%"
                    // entry.
                    secondLoopView.setCurrentPosition((indexNumber - 30) / 5 + 1);
                }

            }

        } else if (parameter.equals("空气质量")) {   // 当前界面设置空气质量
            // 弹出弹框3
            {
                airQualityDialog.show();
                airQualityDialog.setGravity2(Gravity.BOTTOM);
                airQualityDialog.setAnimations(R.style.ic_bottom_dialog_anim);

                // Only one wheel; the level list is kept in secondOptions but shown on
                // firstLoopView, which is the wheel onClick reads for this parameter.
                firstLoopView = (LoopView) airQualityDialog.findViewById(R.id.first_component);

                secondOptions.add("取消选择");
                secondOptions.add("优 0～35μg/m³");
                secondOptions.add("良 35~75μg/m³");
                secondOptions.add("轻度污染 75~115μg/m³");
                secondOptions.add("中度污染 115~150μg/m³");
                secondOptions.add("重度污染 150~250μg/m³");

                firstLoopView.setItems(secondOptions);
                firstLoopView.setNotLoop();
                // The level index from DeviceMappingUtils is shifted by one to skip the cancel
                // entry at index 0.
                firstLoopView.setInitPosition(DeviceMappingUtils.getAirQualityIndex(airQualityValue) + 1);

            }

        } else {    //当前界面设置开关列表 switch(deviceType)
            // Sensor rows: deviceType 3 offers trigger or not trigger, and 4 offers on or off;
            // index 1 is chosen only when the stored word is the second option, so an empty value
            // starts on index 0.
            if (deviceType == 3) {
                // 弹出弹框4
                {
                    switchDialog.show();
                    switchDialog.setGravity2(Gravity.BOTTOM);
                    switchDialog.setAnimations(R.style.ic_bottom_dialog_anim);

                    firstLoopView = (LoopView) switchDialog.findViewById(R.id.first_component);

                    secondOptions.add("触发");
                    secondOptions.add("不触发");

                    firstLoopView.setItems(secondOptions);
                    firstLoopView.setNotLoop();
                    firstLoopView.setInitPosition(switchValue.equals("不触发") ? 1 : 0);

                }
            } else if (deviceType == 4) {
                // 弹出弹框4
                {
                    switchDialog.show();
                    switchDialog.setGravity2(Gravity.BOTTOM);
                    switchDialog.setAnimations(R.style.ic_bottom_dialog_anim);

                    firstLoopView = (LoopView) switchDialog.findViewById(R.id.first_component);

                    secondOptions.add("打开");
                    secondOptions.add("关闭");

                    firstLoopView.setItems(secondOptions);
                    firstLoopView.setNotLoop();
                    firstLoopView.setInitPosition(switchValue.equals("关闭") ? 1 : 0);

                }
            }

        }

    }

    @Override
    protected void initData() {
        super.initData();
        showSubTitle("选择参数");
        showTitle("保存");

        // requireNonNull throws at once if the intent has no extras; the device must be passed as
        // a Serializable under VIRTUAL_DEVICE_MODEL.
        device = (ICVirtualDeviceModel.DataBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("VIRTUAL_DEVICE_MODEL");
        linkageModified = getIntent().getBooleanExtra("LINKAGE_MODIFIED", false);

        // 准备好所有的条件
        operators.add("高于");
        operators.add("高于或等于");
        operators.add("低于");
        operators.add("低于或等于");

        /* 判断设备的类型 */
        if (device.getProductPhysicalTypeCode().equals("0708")) {
            deviceType = 1;
        } else if (device.getProductPhysicalTypeCode().equals("0703")) {
            deviceType = 2;
        } else if (device.getProductPhysicalTypeCode().equals("0701")) {
            deviceType = 3;
        } else if (device.getProductPhysicalTypeCode().equals("0702")) {
            deviceType = 4;
        } else {
            // Any other type code becomes type 5 with the switch preset to trigger, so
            // saveCondition has a non-empty value even without a pick; showPickerDialog opens no
            // dialog for type 5.
            deviceType = 5;
            switchValue = "触发";
        }

        /* 判断是不是在修改 */
        if (linkageModified) {
            // 获取到正在修改的联动条件
            Serializable serializable = getIntent().getExtras().getSerializable("LINKAGE_MODEL");
            // The first character of the condition value picks the parameter: "0" sensor, "1"
            // temperature, "8" air quality, "9" humidity; while editing, only that one row is
            // listed.
            editingCondition = (ICLinkageListModel.DataBean.Conditions) Objects.requireNonNull(serializable);

            // 判断是传感器
            if (editingCondition.getValue().startsWith("0")) {
                selectedParams.add("传感器");
                if (deviceType == 3) {
                    // "0-0" maps to the off or not-trigger word, and any other sensor value maps
                    // to the on or trigger word.
                    switchValue = editingCondition.getValue().equals("0-0") ? "不触发" : "触发";
                } else if (deviceType == 4) {
                    switchValue = editingCondition.getValue().equals("0-0") ? "关闭" : "打开";
                }
            }
            // 判断是温度
            else if (editingCondition.getValue().startsWith("1")) {
                selectedParams.add("温度");

                // A negative temperature has an extra dash: "1--3" splits into "1", "", "3", so
                // three parts mean the minus sign is put back as "-3"; "1-25" gives two parts and
                // "25".
                String[] parts = editingCondition.getValue().split("-");
                if (parts.length == 3) {
                    temperatureValue = editingCondition.getCondition() + " -" + parts[2] + "℃";
                } else {
                    temperatureValue = editingCondition.getCondition() + " " + parts[1] + "℃";
                }
            }
            // 判断是空气质量
            else if (editingCondition.getValue().startsWith("8")) {
                selectedParams.add("空气质量");
                // The part after the first dash goes to DeviceMappingUtils, which returns the
                // level string kept for display.
                airQualityValue = DeviceMappingUtils.getAirQualityByIndex(editingCondition.getValue().split("-")[1]);
            }
            // 判断是湿度
            else if (editingCondition.getValue().startsWith("9")) {
                selectedParams.add("湿度");
                // For example, condition "≥" with value "9-45" becomes "≥ 45%".
                humidityValue = editingCondition.getCondition() + " " + editingCondition.getValue().split("-")[1] + "%";
            }
        } else {
            // 获取到不同的联动及联动设备参数列表
            List<ICLinkageListModel.DataBean.Conditions> model = (List<ICLinkageListModel.DataBean.Conditions>) Objects.requireNonNull(getIntent().getExtras()).getSerializable("LINKAGE_MODEL_LIST");

            // 做选择弹窗参数输入
            // 根据不同类型的设备，开放不同的测试条件
            if (deviceType == 1) {
                // Type 1 starts with all three readings and type 2 with two; the loop drops each
                // parameter the list already holds for this same device GUID, so a reading already
                // used for this device is not offered again. remove(Object) drops the first match
                // and does nothing when the parameter is absent.
                selectedParams.add("温度");
                selectedParams.add("湿度");
                selectedParams.add("空气质量");

                // 判断在列表中是否存在该设备
                for (int i = 0; i < model.size(); i++) {
                    // 判断是否存在这个设备
                    if (model.get(i).getPhysicalDeviceGuid().equals(device.getPhysicalDeviceGuid())) {
                        // 删除这个参数
                        selectedParams.remove(model.get(i).getParameter());
                    }
                }
            } else if (deviceType == 2) {
                selectedParams.add("温度");
                selectedParams.add("湿度");

                // 判断在列表中是否存在该设备
                for (int i = 0; i < model.size(); i++) {
                    // 判断是否存在这个设备
                    if (model.get(i).getPhysicalDeviceGuid().equals(device.getPhysicalDeviceGuid())) {
                        // 删除这个参数
                        selectedParams.remove(model.get(i).getParameter());
                    }
                }
            }
            // 其他设备
            else {
                // Every other type lists a single sensor row.
                selectedParams.add("传感器");
            }
        }

        // 温度、湿度、空气质量、开关
        tempDialog = new ICSelfDialogBuilder(context);
        tempDialog.setContentLayout(R.layout.ic_dialog_choose_two_component);
        tempDialog.setTheme(R.style.ic_bottom_menu_dialog);
        tempDialog.setButtonListener(R.id.tv_cancel, this);
        tempDialog.setButtonListener(R.id.tv_confirm, this);

        humidityDialog = new ICSelfDialogBuilder(context);
        humidityDialog.setContentLayout(R.layout.ic_dialog_choose_two_component);
        humidityDialog.setTheme(R.style.ic_bottom_menu_dialog);
        humidityDialog.setButtonListener(R.id.tv_cancel, this);
        humidityDialog.setButtonListener(R.id.tv_confirm, this);

        airQualityDialog = new ICSelfDialogBuilder(context);
        airQualityDialog.setContentLayout(R.layout.ic_dialog_choose_one_component);
        airQualityDialog.setTheme(R.style.ic_bottom_menu_dialog);
        airQualityDialog.setButtonListener(R.id.tv_cancel, this);
        airQualityDialog.setButtonListener(R.id.tv_confirm, this);

        switchDialog = new ICSelfDialogBuilder(context);
        switchDialog.setContentLayout(R.layout.ic_dialog_choose_one_component);
        switchDialog.setTheme(R.style.ic_bottom_menu_dialog);
        switchDialog.setButtonListener(R.id.tv_cancel, this);
        switchDialog.setButtonListener(R.id.tv_confirm, this);

        // initView runs before the adapter exists; the adapter receives the current value strings,
        // so an edited condition shows its decoded value at once.
        initView();

        adapter = new LinkageActionAdapter(this, selectedParams, temperatureValue, humidityValue, airQualityValue, switchValue, deviceType);
        // A row tap hands a parameter name to showPickerDialog, which opens the matching picker.
        adapter.setListener(this::showPickerDialog);

        binding.actionList.setLayoutManager(new LinearLayoutManager(context));
        binding.actionList.setAdapter(adapter);
    }

    /**
     * 添加条件
     *
     * @param ignoredUnit any
     */
    private void saveCondition(Unit ignoredUnit) throws Throwable {
        // 判断是否有选择
        if (temperatureValue.length() == 0 && humidityValue.length() == 0
                && airQualityValue.length() == 0 && switchValue.length() == 0) {
            // With every value field empty there is nothing to save, so the page stays open.
            DeviceMappingUtils.showToast("请至少选择一个条件");
            return;
        }

        List<ICLinkageListModel.DataBean.Conditions> models = new ArrayList<>();
        // Editing overwrites the existing condition in place and posts it as the only list entry.
        if (editingCondition != null) {
            if (editingCondition.getParameter().equals("温度")) {
                // "≥ 25℃" splits into "≥" and "25℃"; dropping the unit gives value "1-25", while
                // "-3℃" gives "1--3", the form initData decodes.
                editingCondition.setCondition(temperatureValue.split(" ")[0]);
                String second = temperatureValue.split(" ")[1];
                // 获得数字部分
                second = second.substring(0, second.length() - 1);
                editingCondition.setValue("1-" + second);
            } else if (editingCondition.getParameter().equals("湿度")) {
                editingCondition.setCondition(humidityValue.split(" ")[0]);
                String second = humidityValue.split(" ")[1];
                // 获得数字部分
                second = second.substring(0, second.length() - 1);
                editingCondition.setValue("9-" + second);
            } else if (editingCondition.getParameter().equals("空气质量")) {
                editingCondition.setValue(String.format("8-%s", DeviceMappingUtils.getAirQualityIndex(airQualityValue)));
            } else if (deviceType == 3) {
                editingCondition.setValueName(switchValue);
                if (switchValue.equals("触发")) {
                    editingCondition.setValue("0-1");
                } else {
                    editingCondition.setValue("0-0");
                }
            } else if (deviceType == 4) {
                editingCondition.setValueName(switchValue);
                if (switchValue.equals("打开")) {
                    editingCondition.setValue("0-1");
                } else {
                    editingCondition.setValue("0-0");
                }
            } else if (deviceType == 5) {
                // Type 5 keeps its stored value and only updates the state word.
                editingCondition.setValueName(switchValue);
            }

            models.add(editingCondition);
        } else {
            // New conditions: one per non-empty value, each tagged with this device's GUID;
            // temperature and humidity carry the chosen operator symbol, while air quality and the
            // sensor use "=".
            if (temperatureValue.length() > 0) {
                ICLinkageListModel.DataBean.Conditions temp = new ICLinkageListModel.DataBean.Conditions();

                temp.setPhysicalDeviceGuid(device.getPhysicalDeviceGuid());
                temp.setParameter("温度");
                temp.setCondition(temperatureValue.split(" ")[0]);
                String second = temperatureValue.split(" ")[1];
                // 获得数字部分
                second = second.substring(0, second.length() - 1);
                temp.setValue("1-" + second);

                models.add(temp);
            }

            if (humidityValue.length() > 0) {
                ICLinkageListModel.DataBean.Conditions temp = new ICLinkageListModel.DataBean.Conditions();

                temp.setPhysicalDeviceGuid(device.getPhysicalDeviceGuid());
                temp.setParameter("湿度");
                temp.setCondition(humidityValue.split(" ")[0]);
                String second = humidityValue.split(" ")[1];
                // 获得数字部分
                second = second.substring(0, second.length() - 1);
                temp.setValue("9-" + second);

                models.add(temp);
            }

            if (airQualityValue.length() > 0) {
                ICLinkageListModel.DataBean.Conditions temp = new ICLinkageListModel.DataBean.Conditions();

                temp.setPhysicalDeviceGuid(device.getPhysicalDeviceGuid());
                temp.setParameter("空气质量");
                temp.setCondition("=");
                temp.setValue(String.format("8-%s", DeviceMappingUtils.getAirQualityIndex(airQualityValue)));
                models.add(temp);
            }

            if (switchValue.length() > 0) {
                ICLinkageListModel.DataBean.Conditions temp = new ICLinkageListModel.DataBean.Conditions();

                temp.setPhysicalDeviceGuid(device.getPhysicalDeviceGuid());
                temp.setParameter(device.getPhysicalDeviceName());
                temp.setCondition("=");
                temp.setValueName(switchValue);
                // Type 5 always encodes "0-1"; types 3 and 4 encode "0-1" for the trigger or on
                // word and "0-0" otherwise.
                if (deviceType == 5) {
                    temp.setValue("0-1");
                } else if (deviceType == 3) {
                    if (switchValue.equals("触发")) {
                        temp.setValue("0-1");
                    } else {
                        temp.setValue("0-0");
                    }
                } else if (deviceType == 4) {
                    if (switchValue.equals("打开")) {
                        temp.setValue("0-1");
                    } else {
                        temp.setValue("0-0");
                    }
                }

                models.add(temp);
            }
        }

        // Subscribers receive the condition list first and the finish event second; finish() then
        // closes this page.
        EventBus.getDefault().post(models);
        EventBus.getDefault().post(new ICFinishDeviceListPage());

        finish();
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        // The title view works as the save button; throttleFirst keeps only the first tap in each
        // Durations.delayMillis window, so a quick double tap saves once.
        showTitle("保存");
        // 点击保存，防抖后添加条件
        RxView.clicks(getTitleView()).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::saveCondition);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Cancel only dismisses a dialog and leaves every value field unchanged.
        if (id == R.id.tv_cancel) {
            // 关闭当前参数对应的弹窗
            if (parameter.equals("温度")) {    // 当前界面设置温度
                dismissDialog(tempDialog);
            } else if (parameter.equals("湿度")) {    // 当前界面设置湿度
                dismissDialog(humidityDialog);
            } else {            // 其余情况关闭空气质量弹窗
                dismissDialog(airQualityDialog);
            }
        } else if (id == R.id.tv_confirm) {
            // 保存所选参数并刷新列表
            if (parameter.equals("温度")) {    // 当前界面设置温度
                // Picking the cancel entry clears the value; otherwise the operator word becomes
                // its symbol and is joined with the number text, e.g. "高于或等于" and "25℃" give "≥
                // 25℃".
                String second = secondOptions.get(secondLoopView.getSelectedItem());
                if (second.equals("取消选择")) {
                    temperatureValue = "";
                } else {
                    String first;
                    String operator = operators.get(firstLoopView.getSelectedItem());
                    if (operator.equals("高于")) {
                        first = ">";
                    } else if (operator.equals("高于或等于")) {
                        first = "≥";
                    } else if (operator.equals("低于")) {
                        first = "<";
                    } else if (operator.equals("低于或等于")) {
                        first = "≤";
                    } else {
                        first = operator;
                    }

                    temperatureValue = first + " " + second;
                }

            } else if (parameter.equals("湿度")) {    // 当前界面设置湿度
                String second = secondOptions.get(secondLoopView.getSelectedItem());
                if (second.equals("取消选择")) {
                    humidityValue = "";
                } else {
                    String first;
                    String operator = operators.get(firstLoopView.getSelectedItem());
                    if (operator.equals("高于")) {
                        first = ">";
                    } else if (operator.equals("高于或等于")) {
                        first = "≥";
                    } else if (operator.equals("低于")) {
                        first = "<";
                    } else if (operator.equals("低于或等于")) {
                        first = "≤";
                    } else {
                        first = operator;
                    }

                    humidityValue = first + " " + second;
                }

            } else if (parameter.equals("空气质量")) {    // 当前界面设置空气质量
                // Keeps only the level word before the space, e.g. "良 35~75μg/m³" becomes "良".
                String s = secondOptions.get(firstLoopView.getSelectedItem());
                if (s.equals("取消选择")) {// 取消选择
                    airQualityValue = "";
                } else {
                    // 截取前面
                    s = s.split(" ")[0];
                    // 存进去
                    airQualityValue = s;
                }

            } else if (parameter.equals("传感器")) {    // 当前界面设置传感器状态
                // Stores the chosen state word exactly as listed on the wheel.
                switchValue = secondOptions.get(firstLoopView.getSelectedItem());

            }

            // Pushes all current values to the adapter so its rows show the new choice.
            adapter.update(selectedParams, temperatureValue, humidityValue, airQualityValue, switchValue);

        }
    }
}
