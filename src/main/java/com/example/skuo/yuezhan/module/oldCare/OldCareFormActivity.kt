/*
 * Registers one or more elderly household members for care and sends them all in a single request.
 * Each form row is inflated at runtime and given an integer id from nextItemId. That id becomes
 * the tag of every control in the row and the key in both itemLayouts and the view model's
 * selectedItems map, so text edits, picker choices and deletion all find the row's YanglaoItem
 * through it. The two shared pickers are built once; a row's click handler sets selectedId before
 * showing a picker, and the picker's listener reads it to know which row to update. On submit, the
 * items are validated, copied into addBody next to the estate and house ids from the user session,
 * and posted; success opens the result screen and closes this one.
 */
package com.example.skuo.yuezhan.module.oldCare

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.skuo.yuezhan.APIServices.YanglaoAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.yanglao.YanglaoAddBody
import com.example.skuo.yuezhan.entity.yanglao.YanglaoItem
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.module.oldCare.viewModel.OldCareFormViewModel
import com.example.skuo.yuezhan.util.Constant.LivingHomeTypeEnum
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges

import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.OldCareFormBinding

import java.util.Calendar
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n", "CheckResult")
class OldCareFormActivity : AppCompatActivity() {
    /**
     * Id of the row whose birth or home-care picker was last opened. The picker listeners use it
     * to choose which row's views and YanglaoItem to update, so it must be set before show().
     */
    private var selectedId = 0
    private lateinit var binding: OldCareFormBinding
    private lateinit var viewModel: OldCareFormViewModel
    private lateinit var careOptionPicker: OptionsPickerView<OptionItem>
    private lateinit var birthOptionPicker: TimePickerView
    /**
     * Next row id handed out by addFormItem. It starts at 1 and only increases, so ids of deleted
     * rows are never reused and every tag stays unique.
     */
    private var nextItemId = 1
    /**
     * Row id to inflated row layout, so picker results and removeItem can reach that row's views.
     */
    private val itemLayouts = HashMap<Int, LinearLayout>()
    /**
     * Filled by initCareOptionPicker in LivingHomeTypeEnum.values() order. Picker positions index
     * into this list, so that order is what ties an option index to a code.
     */
    private val livingHomeTypeOptions = ArrayList<OptionItem>()

    /**
     * One body reused across submit attempts; submitForm clears and refills its person list each
     * time.
     */
    private val addBody: YanglaoAddBody = YanglaoAddBody()

    /**
     * Kept so onDestroy can cancel a submit request that is still running.
     */
    private var submitDisposable: Disposable? = null

    private val loading: CustomLoading by lazy {
        CustomLoading.Builder(this).create()
    }

    /**
     * Inflates a row, tags each control with the current nextItemId and wires its listeners. It
     * then appends the row to bottomLayout and stores a default YanglaoItem under the same id
     * before incrementing the counter. For example, the call in initViews creates row 1, and the
     * next tap on contentLayout creates row 2.
     */
    private fun addFormItem() {
        // 创建新的表单项
        val view: LinearLayout = View.inflate(this, R.layout.old_care_form_item, null) as LinearLayout
        // 设置当前为第几个表单项
        // 设置点击事件 删除事件
        val deleteBtn = view.findViewById<TextView>(R.id.old_form_delete)
        // Listeners read the id back from the tag instead of nextItemId, because the field has
        // moved on by the time they fire.
        deleteBtn.tag = nextItemId
        deleteBtn.setOnClickListener {
            val selectedItems = viewModel.selectedItems.value

            // Deletion is refused while only one person remains, so the form always keeps at least
            // one row.
            if (selectedItems != null && selectedItems.size == 1) {
                ToastUtils.show("至少添加一人")
            } else {
                val id = it.tag as Int
                removeItem(id)
            }
        }
        // 输入框的输入事件
        val realNameNameEdit = view.findViewById<EditText>(R.id.old_form_name)
        realNameNameEdit.apply {
            tag = nextItemId
            // debounce writes only the text present once typing pauses for 200 ms, so quickly
            // typing several characters causes one update. observeOn brings the value back to the
            // main thread, because debounce emits on its own scheduler.
            textChanges().debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.d("odlcareform", "${tag}name:$it")
                    // 输入时改变数据
                    val itemId = tag as Int
                    val selectedItems = viewModel.selectedItems.value
                    // If the row has been deleted, get returns null and the text is dropped.
                    selectedItems?.get(itemId)?.realName = it.toString()
                }
        }


        // 关系输入框
        val relationEdit = view.findViewById<EditText>(R.id.old_form_relation)
        relationEdit.apply {
            tag = nextItemId
            textChanges().debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.d("odlcareform", "${tag}relation:$it")
                    // 输入时改变数据
                    val itemId = tag as Int
                    val selectedItems = viewModel.selectedItems.value
                    selectedItems?.get(itemId)?.relation = it.toString()
                }
        }

        // 健康状况
        val healthStateEdit = view.findViewById<EditText>(R.id.old_form_health)
        healthStateEdit.apply {
            tag = nextItemId
            textChanges().debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.d("odlcareform", "${tag}relation:$it")
                    // 输入时改变数据
                    val itemId = tag as Int
                    val selectedItems = viewModel.selectedItems.value
                    selectedItems?.get(itemId)?.health = it.toString()
                }
        }

        // 生日选择
        val birthLayout = view.findViewById<LinearLayout>(R.id.old_form_birth)
        birthLayout.tag = nextItemId

        // throttleFirst ignores repeat taps within 300 ms, so one quick double tap opens the
        // picker only once.
        birthLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                // 隐藏键盘
                hideSoftInput()
                // 打开年月选择器 设置当前选中
                selectedId = birthLayout.tag as Int
                val selectedItems = viewModel.selectedItems.value
                val birthday = selectedItems?.get(birthLayout.tag as Int)?.birthday
                val calendar = Calendar.getInstance()
                // Preselects the stored month, e.g. "1950-03" parsed with "yyyy-MM". With no
                // stored value, the picker keeps whatever date it last showed.
                if (!birthday.isNullOrEmpty()) {
                    // 设置日期
                    calendar.time = TimeUtils.string2Date(birthday, "yyyy-MM")
                    birthOptionPicker.setDate(calendar)
                }
                birthOptionPicker.show()
            }
        // 居家情况选项
        val careType = view.findViewById<TextView>(R.id.old_form_home_care)
        careType.tag = nextItemId
        careType.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                // 隐藏键盘 选中
                hideSoftInput()
                selectedId = careType.tag as Int
                val selectedItems = viewModel.selectedItems.value
                val livingHomeType = selectedItems?.get(selectedId)?.linvingHomeType
                // A null or 0 type means nothing has been chosen yet. Otherwise a linear search
                // finds the option whose code matches; optionIndex counts the options skipped, so
                // a match at the third option selects index 2.
                if (livingHomeType != null && livingHomeType != 0) {
                    var optionIndex = 0
                    for (e in livingHomeTypeOptions) {
                        if (e.code == livingHomeType) {
                            careOptionPicker.setSelectOptions(optionIndex)
                            break
                        } else {
                            optionIndex++
                        }
                    }
                }
                careOptionPicker.show()
            }
        // 将表单项添加到界面上
        itemLayouts[nextItemId] = view
        // Rows are appended, so they appear on screen in creation order.
        binding.bottomLayout.addView(view)
        // 向列表写入默认值
        val formItem = YanglaoItem()
        formItem.Id = nextItemId
        val selectedItems = viewModel.selectedItems.value
        selectedItems?.let {
            it[nextItemId] = formItem
        }
        // Incremented last, so every tag and map key set above for this row shares one id.
        nextItemId++
    }

    // 验证表单数据
    private fun validateInput(): Boolean {
        val selectedItems = viewModel.selectedItems.value
        val itemsList = selectedItems!!.values
        // 验证数据
        for (item: YanglaoItem in itemsList) {
            when {
                item.realName.isEmpty() -> {
                    ToastUtils.show("请输入姓名")
                    return false
                }
                item.birthday.isEmpty() -> {
                    ToastUtils.show("请选择出生年月")
                    return false
                }
                item.relation.isEmpty() -> {
                    ToastUtils.show("请输入家庭关系")
                    return false
                }
                item.health.isEmpty() -> {
                    ToastUtils.show("请输入健康状况")
                    return false
                }
                // Home-care type is checked only against null, while the text fields must be
                // non-empty.
                item.linvingHomeType == null -> {
                    ToastUtils.show("请选择居家情况")
                    return false
                }
            }
        }
        return true
    }

    // 隐藏软键盘
    private fun hideSoftInput() {
        KeyboardUtils.hideSoftInput(this)
    }

    // 初始化生日选择器
    private fun initBirthPicker() {
        // The allowed range runs from 120 years before the current year up to today.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.set(endDate[Calendar.YEAR] - 120, 1, 1)
        // Writes the chosen year and month into the current row's two labels, e.g. "1950" and
        // "03", and stores "1950-03" on the item. That is the same format that validateInput
        // checks and that addFormItem parses back.
        birthOptionPicker = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            // 设置界面选中信息 回传数据到表单对象
            val layout = itemLayouts[selectedId]
            layout?.apply {
                findViewById<TextView>(R.id.year)?.text = TimeUtils.date2String(date, "yyyy")
            }
            val layout2 = itemLayouts[selectedId]
            layout2?.apply {
                findViewById<TextView>(R.id.month)?.text = TimeUtils.date2String(date, "MM")
            }
            viewModel.selectedItems.value?.get(selectedId)?.birthday = TimeUtils.date2String(date, "yyyy-MM")
        }).apply {
            // 设置日期范围
            setRangDate(startDate, endDate)
            // 设置展示的类型
            setType(booleanArrayOf(true, true, false, false, false, false))
            setCancelText("取消")
            setCancelColor(ContextCompat.getColor(this@OldCareFormActivity, R.color.status_bar_color))
            setSubmitText("确定")
            setSubmitColor(ContextCompat.getColor(this@OldCareFormActivity, R.color.text_color))
            setContentTextSize(15)
            setTitleBgColor(ContextCompat.getColor(this@OldCareFormActivity, R.color.white))
            setSubCalSize(15)
        }.build()
    }


    /**
     * 初始化居家情况 选项选择器
     */
    private fun initCareOptionPicker() {
        // 将居家情况枚举转为选项
        for (temp: LivingHomeTypeEnum in LivingHomeTypeEnum.values()) {
            // Each enum constant becomes one option holding its numeric value as code and its
            // chinese text as label.
            val code = temp.value
            val label = temp.chinese
            livingHomeTypeOptions.add(OptionItem(code, label))
        }
        val listener = OnOptionsSelectListener { option1, option2, option3, v ->
            //返回的分别是三个级别的选中位置
            val option = livingHomeTypeOptions[option1].chinese
            val option_code = livingHomeTypeOptions[option1].code
            val layout = itemLayouts[selectedId]
            layout?.apply {
                findViewById<TextView>(R.id.old_form_home_care)?.text = option
            }

            // 设置为对应的code 修改成为对应的显示文字
            viewModel.selectedItems.value?.get(selectedId)?.linvingHomeType = option_code
        }
        careOptionPicker = OptionsPickerBuilder(
            this@OldCareFormActivity,
            listener
        ).apply {
            setCancelText("取消")
            setCancelColor(ContextCompat.getColor(this@OldCareFormActivity, R.color.status_bar_color))
            setSubmitText("确定")
            setSubmitColor(ContextCompat.getColor(this@OldCareFormActivity, R.color.text_color))
            setContentTextSize(15)
            setTitleBgColor(ContextCompat.getColor(this@OldCareFormActivity, R.color.white))
            setSubCalSize(15)
        }.build()
        careOptionPicker.apply {
            // A single list gives a one-column picker.
            setPicker(livingHomeTypeOptions)
        }
    }

    // 初始化所有的View组件信息
    private fun initViews() {
        binding.titleBar.setLeftClickListener {
            onBackPressed()
        }
        // 初始化地址数据
        val userSession = UserSession.getInstance()
        // Estate and house ids are copied only when present; otherwise addBody keeps its defaults.
        val streetStatus = userSession.userData.lastHouseStatus
        val address = "${streetStatus?.estateName} ${streetStatus?.groupName}${streetStatus?.buildingName}" +
                "${streetStatus?.cellName}" + " ${streetStatus?.houseName}"
        streetStatus?.estateId?.let { addBody.estateId = it }
        streetStatus?.houseId?.let { addBody.houseId = it }
        // The address string reaches the screen through the view model bound to the layout in
        // onCreate.
        viewModel.address.apply {
            value = address
        }
        // 添加表单项目
        binding.contentLayout.let {
            it.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    addFormItem()
                }
        }

        // 初始化居家情况选择器
        initCareOptionPicker()
        // 初始化生日选择器
        initBirthPicker()

        // 添加第一个表单项
        addFormItem()

        // 提交表单
        binding.submitButton.let {
            it.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    submitForm()
                }
        }
    }

    /**
     * Removes the row's view, its layout entry and its YanglaoItem under the same id, leaving
     * other rows and their ids unchanged.
     */
    private fun removeItem(id: Int) {
        // 移除对应的 Layout
        binding.bottomLayout.removeView(itemLayouts[id])

        // 删除索引为id的对象
        itemLayouts.remove(id)
        val selectedItems = viewModel.selectedItems.value
        selectedItems?.remove(id)
    }

    // 提交表单
    private fun submitForm() {
        // Nothing is sent and no loading dialog appears when validation fails.
        if (validateInput()) {
            loading.show()
            // 合并对象
            val selectedItems = viewModel.selectedItems.value
            // Clearing first keeps a retried submit from repeating people sent in an earlier
            // attempt.
            addBody.person.clear()
            selectedItems?.let {
                addBody.person.addAll(it.values)
            }
            //  调用添加接口
            val yanglaoAPI = RetrofitFactory.createAppApi(
                YanglaoAPI::class.java
            )
            // The request runs on the io scheduler and its results come back on the main thread,
            // where the UI is touched.
            yanglaoAPI.yanglaoItemMultiAddAPI(addBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasicResponse<Boolean>> {
                    override fun onSubscribe(d: Disposable?) {
                        submitDisposable = d
                    }

                    // The dialog is hidden first. If the status is a success and data is true, the
                    // result screen opens with type OLD_CARE and this activity finishes. If data
                    // is false, a message is shown. If data is null, nothing further happens. A
                    // failed status shows the server's message.
                    override fun onNext(response: BasicResponse<Boolean>?) {
                        loading.dismiss()
                        if (HttpHandleUtils.isSuccess(response)) {
                            response?.data?.let {
                                if (it) {
                                    // 跳转到结果界面
                                    val intent = Intent(this@OldCareFormActivity, ResultActivity::class.java)
                                    intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.OLD_CARE)
                                    startActivity(intent)
                                    finish()
                                } else {
                                    ToastUtils.show("删除失败")
                                }
                            }
                        } else {
                            ToastUtils.show(response?.message)
                        }
                    }

                    // Network and parsing errors go to HttpHandleUtils after the dialog is hidden.
                    override fun onError(e: Throwable?) {
                        loading.dismiss()
                        HttpHandleUtils.handleException(e)
                    }

                    override fun onComplete() {
                    }
                })
        }
    }


    /**
     * binding and viewModel are lateinit, so they must both be set before initViews, which uses
     * both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化数据绑定对象
        binding = DataBindingUtil.setContentView(this, R.layout.activity_old_care_form)
        viewModel = ViewModelProvider(this).get(OldCareFormViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        loading.dismiss()
        // Disposing cancels a pending submit, so its callbacks do not run against a destroyed
        // activity.
        submitDisposable?.dispose()
    }
}
