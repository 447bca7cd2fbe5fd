/*
 * Lets the user submit a volunteer application. onCreate binds the layout to an ApplyViewModel
 * that holds the job and content text, then wires the title bar. Tapping the right text checks
 * that both fields are non-empty and then calls submitApply. submitApply posts the fields together
 * with an address built from the session's last house status. The submitting flag blocks repeat
 * taps until a request fails, and on success the result screen opens and this activity finishes.
 */
package com.example.skuo.yuezhan.module.volunteer.apply

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.example.skuo.yuezhan.APIServices.VolunteeringAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.volunteer.VolunteerData
import com.example.skuo.yuezhan.entity.volunteer.VolunteerSignParam
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomLoading

import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.ApplyVolunteerBinding

class VolunteerApplyActivity: AppCompatActivity() {

    private lateinit var binding: ApplyVolunteerBinding
    private lateinit var viewModel: ApplyViewModel
    private val loadingDialog: CustomLoading by lazy { CustomLoading.Builder(this).create() }
    /**
     * Set just before a request starts and cleared only on the failure paths. On success it stays
     * set because the activity finishes.
     */
    private var submitting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_volunteer_apply)
        viewModel = ViewModelProvider(this).get(ApplyViewModel::class.java)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, the binding would not observe the LiveData fields.
        binding.lifecycleOwner = this
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the loading dialog from outliving the activity.
        loadingDialog.dismiss()
    }
    private fun startResultActivity(){
        val intent = Intent(this,ResultActivity::class.java)
        intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.VOLUNTEER_APPLY)
        startActivity(intent)
        // Finishing means Back from the result screen does not return to the submitted form.
        finish()
    }

    private fun initViews(){
        UserSession.getInstance().getAccountId()
        binding.titleBar.setLeftClickListener { onBackPressed() }
        binding.titleBar.setRightText("提交")
        binding.titleBar.setRightTextClickListener {
            // Ignores taps while a request is in flight.
            if (!submitting) {
                // isNullOrEmpty rejects both null and "", but a value made only of spaces passes.
                if (viewModel.job.value.isNullOrEmpty()) {
                    ToastUtils.show("请输入职业")
                } else if (viewModel.contentData.value.isNullOrEmpty()) {
                    ToastUtils.show("请输入特长爱好")
                } else {
                    //提交
                    submitting = true
                    submitApply()
                }
            }
        }
    }

    private fun submitApply(){
        loadingDialog.show()
        val param = VolunteerSignParam()
        // The tap handler has already checked that both values are non-empty.
        param.job = viewModel.job.value.toString()
        param.describe = viewModel.contentData.value.toString()
        val lastHouseStatus = UserSession.getInstance().getUserData().lastHouseStatus
        // Missing parts become empty and no separator is added, so building "A", cell "1" and
        // house "101" give "A1101". A null status gives "".
        param.address = (lastHouseStatus?.buildingName ?: "") +
                (lastHouseStatus?.cellName ?: "") + (lastHouseStatus?.houseName ?: "")


        // The request runs on the IO scheduler, while callbacks run on the main thread so they can
        // update the dialog and start activities.
        RetrofitFactory.createAppApi(VolunteeringAPI::class.java)
            .volunteerSignAPI(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<BasicResponse<VolunteerData>> {
                override fun onSubscribe(d: Disposable?) {
                }

                // The dialog is hidden in both branches. On a non-success response, the flag is
                // cleared so the user can retry, and the server message is shown.
                override fun onNext(t: BasicResponse<VolunteerData>?) {
                    loadingDialog.dismiss()
                    if (HttpHandleUtils.isSuccess(t)) {
                        startResultActivity()
                    } else {
                        submitting = false
                        ToastUtils.show(t?.message)
                    }
                }


                // On a network or parsing error, the flag is cleared and the dialog hidden before
                // the error is passed to the shared handler.
                override fun onError(e: Throwable?) {
                    submitting = false
                    loadingDialog.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {

                }


            })
    }
}
