/*
 * Shows the fee orders for the user's last house, lets the user pick one, and sends it to
 * PayMiddleActivity. initViews runs from onViewCreated, after onCreateView has set binding. It
 * wires the title bar, the list adapter, pull-to-refresh and the submit button, then calls
 * loadFees. Selecting a row copies its id, total and detail lines into the reused payment object
 * and puts the total into the activity-scoped FeeViewModel, where submit reads it back. Returning
 * from payment with request code 123 clears the total and the detail lines and reloads the list.
 */
package com.example.skuo.yuezhan.module.payment.newpack

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.skuo.yuezhan.APIServices.FeeAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.payment.FeeList
import com.example.skuo.yuezhan.module.payment.newpack.adapter.FeeListAdapter
import com.example.skuo.yuezhan.module.payment.newpack.viewmodel.FeeViewModel
import com.example.skuo.yuezhan.module.payment.payType.PayMiddleActivity
import com.example.skuo.yuezhan.requestEntity.payment.FeePayment
import com.example.skuo.yuezhan.requestEntity.payment.PayOrderDetail
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.trello.rxlifecycle4.components.support.RxFragment

import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.FeeListBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class FeeListFragment : RxFragment(), CoroutineScope {
    private lateinit var binding: FeeListBinding
    private lateinit var adapter: FeeListAdapter
    private val scope = MainScope()
    /**
     * Scoped to the host activity, so other fragments there share this instance, including the one
     * reached after loadFeeItems. The layout binding also reads it.
     */
    private val viewModel: FeeViewModel by activityViewModels()
    /**
     * The adapter holds this same list. loadFees clears and refills it in place and notifies, so
     * it is never reassigned.
     */
    private val feeLists = ArrayList<FeeList>()
    /**
     * One request object reused for every selection. onItemSelected overwrites its id and total
     * and rebuilds its detail lines.
     */
    private val payment = FeePayment()
    /**
     * Lazy, so requireContext runs only on first access, after the fragment is attached.
     */
    private val loadingDialog: CustomLoading by lazy{
        CustomLoading.Builder(requireContext()).create()
    }

    private fun initViews() {
        binding.titleBar.setLeftClickListener {
            requireActivity().onBackPressed()
        }
        binding.titleBar.setRightTextClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.action_feeListFragment_to_paymentRecordFragment)
        }
        // Set only when a last house exists. Fields are joined with spaces, except that
        // buildingName and cellName run together.
        UserSession.getInstance().userData.lastHouseStatus?.let { houseData ->
            viewModel.addressData.setValue("${houseData.estateName} ${houseData.groupName} ${houseData.buildingName}${houseData.cellName} ${houseData.houseName}")
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = FeeListAdapter(feeLists)
        adapter.setCallback(object : FeeListAdapter.Callback{
            override fun onDetailClicked(position: Int) {
                // When orderDetails is null, nothing is loaded, but navigation to the detail
                // screen still happens.
                feeLists[position].orderDetails?.let {
                    viewModel.loadFeeItems(it)
                }
                Navigation.findNavController(binding.root).navigate(R.id.action_feeListFragment_to_firstFragment)
            }

            override fun onItemSelected(position: Int) {
                val item = feeLists[position]
                // The numeric total kept here is what submit reads; payment keeps a string copy.
                viewModel.sumAmountData.value = item.totalAmount
                payment.id = item.id
                payment.totalAmount = item.totalAmount.toString()
                // Cleared first, so detail lines from a previously selected row do not carry over.
                payment.orderDetails.clear()
                item.orderDetails?.let {
                    for (detail in it) {
                        val d = PayOrderDetail()
                        d.id = detail.id
                        d.title = detail.title
                        d.payMoney = detail.payMoney.toString()
                        payment.orderDetails.add(d)
                    }
                }
            }

        })
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadFees()
        }

        //提交按钮事件
        binding.submitButton.clicks().throttleFirst(Constant.FastClickTimeNormal, TimeUnit.MILLISECONDS).subscribe {
            // When no row has been selected, sumAmountData is null and nothing is launched.
            // Request code 123 is the one onActivityResult handles.
            val goPayIntent = Intent(requireContext(), PayMiddleActivity::class.java)
            val bundle = Bundle()
            val money = viewModel.sumAmountData.value
            money?.let {
                bundle.putDouble("TotalMoney", it)
                bundle.putInt("payWhatType", Constant.PayWhatEnum.FeeOrder.value)
                bundle.putSerializable("payParam", payment)
                goPayIntent.putExtras(bundle)
                startActivityForResult(goPayIntent, 123)
            }
        }
        loadFees()
    }

    private fun loadFees() {
        // The list is emptied and redrawn before the request. With no last house, no request is
        // made and the list stays empty.
        feeLists.clear()
        adapter.notifyDataSetChanged()
        UserSession.getInstance().userData.lastHouseStatus?.houseId?.toInt()?.let{ houseId ->
            loadingDialog.show()
            // Runs the request on the io scheduler and delivers results on the main thread, so the
            // callbacks can touch views directly.
            RetrofitFactory.createAppApi(FeeAPI::class.java).getFeeList(houseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.rxjava3.core.Observer<BasicResponse<ArrayList<FeeList>>> {
                    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable?) {
                    }

                    override fun onNext(t: BasicResponse<ArrayList<FeeList>>?) {
                        loadingDialog.dismiss()
                        binding.refreshLayout.finishRefresh()
                        // On success, server data is appended to the cleared list. Otherwise the
                        // server's message is shown as a toast.
                        if (HttpHandleUtils.isSuccess(t)) {
                            t?.data?.let { data ->
                                feeLists.addAll(data)
                                adapter.notifyDataSetChanged()
                            }
                        }else{
                            ToastUtils.show(t?.message)
                        }
                        // Called after either outcome, so the empty view reflects the final list
                        // contents.
                        updateEmptyState()
                    }

                    // The error is handed to HttpHandleUtils. The list stays cleared, so the empty
                    // view is shown.
                    override fun onError(e: Throwable?) {
                        loadingDialog.dismiss()
                        binding.refreshLayout.finishRefresh()
                        HttpHandleUtils.handleException(e)
                        updateEmptyState()
                    }

                    override fun onComplete() {
                    }

                })
        }
    }

    private fun updateEmptyState() {
        binding.emptyView.visibility = if (feeLists.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Handled for any resultCode. Any return from the payment screen resets the total, the
            // detail lines and the adapter's selected position (-1), then reloads.
            123 -> {
                //刷新页面
                viewModel.sumAmountData.value = null
                payment.orderDetails.clear()
                adapter.setSelectedPosition(-1)
                loadFees()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fee_list, container, false)
        // Binding the shared view model, with viewLifecycleOwner as the lifecycle owner, lets
        // LiveData changes update the views only while this fragment's view exists.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed here and again in onDetach, so it is not left showing once the
        // fragment goes away.
        loadingDialog.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Delegates to MainScope, so coroutines launched from this scope run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
