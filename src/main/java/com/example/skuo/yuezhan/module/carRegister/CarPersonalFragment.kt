/*
 * Lets the user report a car plate against a parking spot of the current estate. `newInstance`
 * packs a has-spot flag and a spot list into the arguments, and `onCreate` reads them back. When
 * the flag is true, `onViewCreated` shows either a horizontal spot list or a text field for a
 * manual spot code, attaches the plate keyboard and sends throttled confirm taps to
 * `submitCarReport`. Listeners keep `selectedIndex`, `parkingCode`, `carNumber` and `nevType` up
 * to date, and `submitCarReport` reads them to validate input, post a `CarReportParam` and open
 * `ResultActivity` on success.
 */
package com.example.skuo.yuezhan.module.carRegister

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.skuo.yuezhan.APIServices.CarReportAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.carReport.CarReportParam
import com.example.skuo.yuezhan.entity.carReport.CarReportParkInfo
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomLoading
import com.parkingwang.keyboard.PopupKeyboard
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.ParkingInputBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory

class CarPersonalFragment : Fragment() {
    private lateinit var binding: ParkingInputBinding
    private lateinit var popupKeyboard: PopupKeyboard
    /**
     * Index into `parkInfoList`, set by the adapter callback; it starts at 0, so the first spot is
     * submitted if the callback never fires.
     */
    private var selectedIndex = 0
    //新能源车牌为1, 否则为0
    private var nevType = 0

    /**
     * Created on first use; `onDestroy` and `onDetach` call `dismiss` too, so the builder can also
     * run there if the dialog was never shown.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext())
            .create()
    }
    /**
     * Nullable, so checks compare with `== true`; a missing argument reads as false because
     * `getBoolean` defaults to false.
     */
    private var haveCarPark: Boolean? = false
    /**
     * Becomes null if the "parkInfo" argument is missing, which is why size checks fall back with
     * `?: 0`.
     */
    private var parkInfoList: ArrayList<CarReportParkInfo>? = ArrayList()
    //手动输入车位编号
    private var parkingCode: String = ""
    private var carNumber: String = ""
    /**
     * Held so that `onDestroy` can dispose it; `onNext` calls `requireContext()` and
     * `requireActivity()`, which need the fragment still attached.
     */
    private var reportDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match those written in `newInstance`; the unchecked cast yields null when
        // "parkInfo" is absent.
        arguments?.let {
            haveCarPark = it.getBoolean("haveCarPark")
            parkInfoList = it.getSerializable("parkInfo") as ArrayList<CarReportParkInfo>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `binding` is lateinit and first assigned here; every later use of it depends on this
        // having run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_personal, container, false)
        return  binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        reportDisposable?.dispose()
        loadingDialog.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
        //未创建键盘时无需关闭
        if (::popupKeyboard.isInitialized) {
            popupKeyboard.dismiss(requireActivity())
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a spot flag, only the bottom bar shows; no keyboard, list or confirm handler is
        // wired up.
        if (haveCarPark == true){
            binding.historyContainer.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.GONE
            // A non-empty list means the user picks an existing spot; an empty or null list
            // switches to typing a spot code by hand.
            if ((parkInfoList?.size ?: 0) > 0){
                binding.keyboardContainer.visibility = View.GONE
                binding.submitContainer.visibility = View.VISIBLE
                val adapter = ParkingSpotAdapter(requireContext(),parkInfoList!!)
                // The adapter reports taps through this callback; the index is used later,
                // unchecked, to index `parkInfoList`.
                adapter.setCallback(object : ParkingSpotAdapter.OnParkingSpotSelectedListener { override fun onSpotSelected(index: Int) {
                    selectedIndex = index
                } })
                binding.plateList.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
                binding.plateList.adapter = adapter
            }else{
                binding.keyboardContainer.visibility = View.VISIBLE
                binding.submitContainer.visibility = View.GONE
                // Only `afterTextChanged` does work: it mirrors the field's full text into
                // `parkingCode` after each edit.
                binding.plateInput.addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        parkingCode = s.toString()
                    }

                })
            }
            //键盘编辑
            setupKeyboard()
            // After an accepted tap, `throttleFirst` drops further taps for
            // `Constant.FastClickTime` ms, so a quick double tap submits only once.
            binding.confirmButton.clicks().throttleFirst(
                Constant.FastClickTime,
                TimeUnit.MILLISECONDS)
                .subscribe {
                    submitCarReport()
                }
        } else{
            binding.historyContainer.visibility = View.GONE
            binding.bottomBar.visibility = View.VISIBLE
        }
    }

    private fun setupKeyboard() {
        popupKeyboard = PopupKeyboard(context)
        popupKeyboard.attach(binding.keyboard, requireActivity())
        // The controller drives the plate input view; its listener below is the only place
        // `carNumber` is updated.
        val plateEditor: com.parkingwang.keyboard.KeyboardInputController = popupKeyboard.getController()
        plateEditor.addOnInputChangedListener(object : com.parkingwang.keyboard.OnInputChangedListener {
            override fun onCompleted(keyName: String?, action: Boolean) {
                popupKeyboard.dismiss(requireActivity())
            }

            // The keyboard closes once the plate is complete, and on every change `carNumber` is
            // re-read from the input view rather than taken from `plateNum`.
            override fun onChanged(plateNum: String?, completed: Boolean) {
                if (completed) {
                    popupKeyboard.dismiss(requireActivity())
                }
                val inputView = binding.keyboard
                carNumber = inputView.getNumber()
            }
        })
        plateEditor.setSwitchVerify(false)
        val nevButton: Button = binding.cancelButton
        // The proxy turns `cancelButton` into the new-energy toggle: `isNecessary` sets `nevType`
        // to 1 or 0, and both branches keep the label "新" and change only its colour.
        plateEditor.bindLockTypeProxy(object : com.parkingwang.keyboard.KeyboardInputController.ButtonProxy(nevButton) {
            override fun onNumberTypeChanged(isNecessary: Boolean) {
                super.onNumberTypeChanged(isNecessary)
                if (isNecessary) {
                    nevType = 1
                    binding.cancelButton.text = "新"
                    binding.cancelButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_color_white))
                } else {
                    nevType = 0
                    binding.cancelButton.text = "新"
                    binding.cancelButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_color_black666))
                }
            }
        })
    }

    //提交车牌
    @SuppressLint("CheckResult")
    private fun submitCarReport(){
        // Every failing check sets `flag` to false and shows a toast; the request is built only if
        // all checks pass.
        var flag = true
        // With spots, only plate length is checked. Without spots, the spot code must be non-empty
        // first, then length is checked, with a different message. For example, a 7-character
        // plate passes when `nevType` is 0 but fails when it is 1, since 8 are needed.
        if ((parkInfoList?.size ?: 0) > 0){
            //使用有车位进行上报
            if (nevType == 1){
                val needNumbers = 8
                if (carNumber.length < needNumbers){
                    flag = false
                    ToastUtils.show("请输入完整车牌")
                }
            }else{
                val needNumbers = 7
                if (carNumber.length < needNumbers){
                    flag = false
                    ToastUtils.show("请输入完整车牌")
                }
            }
        }else {
            //使用无车位进行
            if (parkingCode.isEmpty()){
                flag = false
                ToastUtils.show("请输入车位编号")
            }else {
                if (nevType == 1){
                    val needNumbers = 8
                    if (carNumber.length < needNumbers){
                        flag = false
                        ToastUtils.show("请输入车牌")
                    }
                }else{
                    val needNumbers = 7
                    if (carNumber.length < needNumbers){
                        flag = false
                        ToastUtils.show("请输入车牌")
                    }
                }
            }
        }
        //验证错误返回本次上报
        if (!flag){
            return
        }
        // The dialog is shown before the session lookup, so the early return below has to dismiss
        // it.
        loadingDialog.show()
        val userDetails = UserSession.getInstance().userData
        val currentDetail = userDetails.lastHouseStatus
        // Without a current house status or estate id, the report is dropped silently, with no
        // toast.
        if (currentDetail?.estateId == null) {
            loadingDialog.dismiss()
            return
        }
        val estateId = currentDetail.estateId!!
        val carReportParam = CarReportParam()
        // This screen always sends `isPublic` as 0.
        carReportParam.isPublic = 0
        if ((parkInfoList?.size ?: 0) > 0){
            // `parkingId` is set only when an existing spot is chosen; a typed spot code goes
            // without one.
            carReportParam.parkingCode = parkInfoList!![selectedIndex].parkingCode
            carReportParam.parkingId = parkInfoList!![selectedIndex].parkingId
        }else{
            carReportParam.parkingCode = parkingCode
        }
        carReportParam.estateId = estateId
        carReportParam.carNumber = carNumber
        carReportParam.isNev = nevType
        // The request runs on the IO scheduler, and results come back on the main thread, where
        // the dialog, toasts and navigation happen.
        RetrofitFactory.createAppApi(CarReportAPI::class.java)
            .postCarReportAPI(carReportParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<Boolean>> {
                override fun onSubscribe(d: Disposable?) {
                    reportDisposable = d
                }

                override fun onNext(carReportElectricResponse: BasicResponse<Boolean>?) {
                    loadingDialog.dismiss()
                    // On success, the result screen opens with `CAR_NUM_UPLOAD` and the host
                    // activity finishes, so going back does not return to this form.
                    if (HttpHandleUtils.isSuccess(carReportElectricResponse)) {
                        val intent = Intent(requireContext(), ResultActivity::class.java)
                        intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.CAR_NUM_UPLOAD)
                        startActivity(intent)
                        requireActivity().finish()
                    } else {
                        // A failed response only shows the server message; the entered values
                        // stay, so the user can submit again.
                        ToastUtils.show(carReportElectricResponse?.message)
                    }
                }

                override fun onError(e: Throwable?) {
                    loadingDialog.dismiss()
                    // Network or parsing errors go to the shared handler after the dialog is
                    // closed.
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {

                }
            })
    }

    companion object {

        /**
         * The Bundle keys here must match the ones `onCreate` reads; `param1` becomes
         * `haveCarPark` and `param2` becomes `parkInfoList`.
         */
        @JvmStatic
        fun newInstance(param1: kotlin.Boolean, param2: ArrayList<CarReportParkInfo>) =
            CarPersonalFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("haveCarPark", param1)
                    putSerializable("parkInfo", param2)
                }
            }
    }
}
