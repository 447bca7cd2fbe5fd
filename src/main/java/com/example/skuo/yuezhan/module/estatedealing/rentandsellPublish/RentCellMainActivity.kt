/*
 * Collects a house rent or sell listing and submits it. The flow starts with a location permission
 * request, then a LocationClient fix. The LocationReceiver callback posts a Message to a
 * main-looper Handler, which writes the city and district into the label and into the view model's
 * address. The price field's watcher, the location handler and the submit request all work on the
 * one HouseOrderBody held in RentCellViewModel, changing its fields in place. A throttled submit
 * click runs the checks, sends the body through EstateDealingAPI, and on success opens
 * ResultActivity with the new order id.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.example.skuo.yuezhan.APIServices.EstateDealingAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.HouseOrderDetail
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.DecimalRangeFilter
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RentCellBinding
import java.util.concurrent.TimeUnit

class RentCellMainActivity : AppCompatActivity() {

    private lateinit var binding: RentCellBinding
    private lateinit var viewModel: RentCellViewModel
    /**
     * Captures the activity so code inside anonymous objects, where `this` means the object, can
     * still reach it.
     */
    private val self = this
    private var locationClient: LocationClient? = null
    private lateinit var mListener: LocationReceiver
    /**
     * This code must come back in onRequestPermissionsResult. Only that method compares it, so
     * reusing 100 for a handler message code does not clash.
     */
    private val permissionRequestCode = 100
    /**
     * Holds the latest submit subscription so onDestroy can dispose of it.
     */
    private var submitDisposable: Disposable? = null
    private val _loading: CustomLoading by lazy {
        CustomLoading.Builder(self).create()
    }

    /**
     * Bound to the main looper so the label and view model updates run on the main thread,
     * whatever thread the location listener is called on.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        // 定义处理消息的方法:
        override fun handleMessage(msg: Message) {
            // The label joins the two parts with a space but the stored address does not. For
            // example, city "A" and district "B" show "A B" but store "AB".
            if (msg.what == 100) {
                val extras = msg.data
                val city = extras.getString("city")
                val district = extras.getString("district")
                binding.toolbarLayout.valueView.text = "$city $district" //居住地

                viewModel.houseOrderData.value?.address = city + district

            } else if (msg.what == 101) {
                viewModel.houseOrderData.value?.address = ""
                binding.toolbarLayout.valueView.text = ""
                ToastUtils.show(R.string.isLocated)
                finish()
            }
        }
    }

    inner class LocationReceiver : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            Log.d("定位信息---", "LOCATIONbd:" + location)
            // Both a null location and a location with no city count as failure, and either one
            // closes the activity through code 101.
            if (location == null || location.city == null) {
                handler.sendEmptyMessage(101)
            } else {
                Log.d("rentcell", location.address.address)

                val bundle = Bundle()
                bundle.putString("city", location.city)
                bundle.putString("district", location.district)
                val message = Message()
                message.what = 100
                message.data = bundle
                handler.sendMessage(message)
            }
        }
    }

    /**
     * Checks run in form order and stop at the first failure, so at most one toast appears per
     * tap.
     */
    private fun validateInput(): Boolean {
        if (viewModel.houseOrderData.value?.estateName.isNullOrEmpty()) {
            ToastUtils.show("请输入小区名称")
            return false
        }
        if (viewModel.houseOrderData.value?.detailHouseInfo.isNullOrEmpty()) {
            ToastUtils.show("请输入楼幢、房号")
            return false
        }
        // A null price or the 0.0 stored for a cleared price field fails this check.
        val price = viewModel.houseOrderData.value?.price
        if (price == null || price == 0.0) {
            ToastUtils.show("请输入期望期望价")
            return false
        }
        if (viewModel.houseOrderData.value?.contact.isNullOrEmpty()) {
            ToastUtils.show("请输入联系人")
            return false
        }
        if (viewModel.houseOrderData.value?.mobile.isNullOrEmpty()) {
            ToastUtils.show("请输入联系方式")
            return false
        }
        // The number must be exactly 11 digits: a 1, then 3 to 9, then nine more digits.
        // "13812345678" passes and "12812345678" fails.
        val regex = Regex("^1(3|4|5|6|7|8|9)\\d{9}$")
        if (viewModel.houseOrderData.value?.mobile?.let { !it.matches(regex)  } == true) {
            ToastUtils.show("请输入正确的手机号")
            return false
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rent_cell_main)
        viewModel = ViewModelProvider(this).get(RentCellViewModel::class.java)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing drops a pending submit response so its callbacks cannot start activities after
        // destruction.
        submitDisposable?.dispose()
        _loading.dismiss()
        // 退出时销毁定位
        if (locationClient != null) {
            locationClient!!.unRegisterLocationListener(mListener)
            locationClient!!.stop()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array leaves allGranted true, so location starts in that case
            // too.
            var allGranted = true
            for (grantResult in grantResults) {
                allGranted = allGranted && grantResult == PackageManager.PERMISSION_GRANTED
            }
            if (allGranted) {
                startLocation()
            } else {
                ToastUtils.show("请在设置中开启定位权限")
            }
        }
    }

    private fun initView() {
        // With no "type" extra, the order is treated as a sale. The same value is forwarded to the
        // records screen.
        val type = intent.getIntExtra("type", Constant.HouseOrderTypeEnum.Sell.value)
        viewModel.houseOrderData.value?.orderType = type
        binding.toolbarLayout.valueView.text = "未定位" //居住地
        binding.toolbarLayout.labelView.setText(R.string.estate_location_label)

        binding.titleBar.setLeftClickListener { onBackPressed() }
        binding.titleBar.setRightText("委托记录")
        binding.titleBar.setRightTextClickListener {
            val intent =  Intent(self, RentSellOrdersActivity::class.java)
            intent.putExtra("type", type)
            startActivity(intent)
        }
        //发布按钮的事件添加
        binding.submitButton.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe {
                // throttleFirst ignores further taps within FastClickTime milliseconds of an
                // accepted one, which keeps duplicate orders from being submitted.
                if (validateInput()) {
                    submitHouseOrder()
                }
            }
        // Tapping the location label asks for permission again, or requests a fresh fix if
        // location is already running.
        binding.toolbarLayout.labelView.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe {
                requestLocationPermission()
            }

        binding.inputEditText.addTextChangedListener(object:TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field stores 0.0, which validateInput rejects as a missing price.
                viewModel.houseOrderData.value?.price = if (s.isNullOrEmpty()) {
                    0.0
                } else {
                    s.toString().toDouble()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Location is requested as soon as the screen opens.
        requestLocationPermission()

        binding.inputEditText.filters = arrayOf(DecimalRangeFilter(1F, 10000000F))

    }

    private fun requestLocationPermission() {
        // Below Android M this branch is skipped, so startLocation is not called from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionList = ArrayList<String>()
            val permissionLocation = Manifest.permission.ACCESS_FINE_LOCATION
            val permissionCoarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION
            if (checkSelfPermission(permissionLocation) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissionLocation)
            }
            if (checkSelfPermission(permissionCoarseLocation) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissionCoarseLocation)
            }

            // Only the permissions not yet granted are requested. If both are already held,
            // location starts at once.
            if (permissionList.size > 0) {
                requestPermissions(permissionList.toTypedArray(), permissionRequestCode)
            } else {
                startLocation()
            }
        }
    }

    private fun startLocation() {
        // The first call creates and starts the client with address lookup and GPS turned on.
        // Later calls reuse it and only ask for a new fix.
        if (locationClient == null) {
            locationClient = LocationClient(this)

            mListener = LocationReceiver()
            //注册监听函数
            locationClient!!.registerLocationListener(mListener)

            val option = LocationClientOption()
            option.setIsNeedAddress(true)
            option.openGps = true // 打开gps
            locationClient!!.locOption = option

            locationClient!!.start()
        } else {
            locationClient!!.requestLocation()
        }
    }

    private fun submitHouseOrder(){
        // The loading dialog is dismissed in onNext, onError, or onDestroy.
        _loading.show()

        val apiService = RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
        // The body sent is the same object the price watcher and location handler change, so it
        // holds their latest values.
        apiService.houseordersAddAPI(viewModel.houseOrderData.value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<BasicResponse<HouseOrderDetail>> {
                override fun onSubscribe(d: Disposable?) {
                    submitDisposable = d
                }

                override fun onNext(response: BasicResponse<HouseOrderDetail>?) {
                    _loading.dismiss()
                    if (HttpHandleUtils.isSuccess(response)) {
                        // A success response with null data only dismisses the loading dialog, and
                        // the screen stays open.
                        response?.data?.run{
                            val intentToResult =  Intent(self, ResultActivity::class.java)
                            intentToResult.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.SELL_RENT)
                            intentToResult.putExtras(Bundle().apply {
                                // this@run refers to the returned HouseOrderDetail, so the id
                                // passed on is the new order's id.
                                putInt("id", this@run.id)
                            })
                            self.startActivity(intentToResult)
                            finish()
                        }
                    }else{
                        ToastUtils.show(response?.message)
                    }
                }

                override fun onError(e: Throwable?) {
                    _loading.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {
                }
            })
    }
}
