/*
 * Shows a house's transfer details. It reads a house id from the host activity's intent and
 * fetches the record through the exchange API on an IO thread. On the main thread it puts the
 * record into the activity-scoped HouseTransferModel and lists the owners with OwnerAdapter.
 * Because the model is shared through activityViewModels, data put in houseInfo stays after this
 * fragment is gone. onCreateView must inflate the binding before onActivityCreated uses it, and
 * the request's subscription is kept so it can be disposed when the view is destroyed.
 */
package com.example.skuo.yuezhan.module.houseTransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.APIServices.HouseExchangeAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.houseExchange.ExchangeHuseInfo
import com.example.skuo.yuezhan.module.houseTransfer.adapter.OwnerAdapter
import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.HouseTransferBinding5
import java.util.concurrent.TimeUnit

class HouseInfoFragment : Fragment() {

    /**
     * Scoped to the activity, so this is the same instance HouseTransferActivity creates and any
     * other fragment of the activity sees.
     */
    private val viewModel: HouseTransferModel by activityViewModels()

    /**
     * Created lazily, so the first access may be the dismiss in onDestroyView when no request was
     * ever started.
     */
    private val loading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    private lateinit var binding: HouseTransferBinding5;

    /**
     * Set in onSubscribe to the in-flight house-info request so that onDestroyView can cancel it.
     */
    private var infoDisposable: Disposable? = null



    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops a late response from calling bindInfo against a destroyed view.
        infoDisposable?.dispose()
        infoDisposable = null
        loading.dismiss()
    }

    /**
     * Dismissed again here and in onDetach, so the dialog is closed at whichever teardown stage is
     * reached.
     */
    override fun onDestroy() {
        super.onDestroy()
        loading.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loading.dismiss();
    }

    /**
     * Each call adds another click subscription on the submit button.
     */
    private fun bindInfo(data:ExchangeHuseInfo){
        viewModel.houseInfo.value = data;
        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) ;
        val adapter = OwnerAdapter(requireContext(),data.owners)
        binding.recyclerView.layoutManager = manager;
        binding.recyclerView.adapter = adapter;
        // Each click is delayed 300 ms on the main thread. The action check skips navigating when
        // the current destination has no such action, for example once a first click has already
        // moved on.
        binding.submitButton.clicks()
            ?.delay(300,TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            ?.subscribe {
                it?.let {
                    val navController = NavHostFragment.findNavController(this@HouseInfoFragment)
                    if (navController.currentDestination?.getAction(R.id.action_houseInfoFragment_to_uploadPhotosFragment) != null) {
                        navController.navigate(R.id.action_houseInfoFragment_to_uploadPhotosFragment)
                    }
                }
            }
    }

    private fun loadHouseInfo(){
        // -1 is the default when the activity was started without a houseId; then nothing is
        // requested and the loading dialog never shows.
        val houseId = requireActivity().intent.getIntExtra("houseId",-1);
        if(houseId==-1)
            return;
        loading.show();
        val api = RetrofitFactory.createAppApi(HouseExchangeAPI::class.java);
        api.exchangeHouseInfoAPI(houseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<ExchangeHuseInfo>>{
                override fun onSubscribe(d: Disposable?) {
                    infoDisposable = d
                }

                // The dialog is closed first. A successful response with null data leaves the
                // screen as it is, and a failed one shows the server message as a toast.
                override fun onNext(t: BasicResponse<ExchangeHuseInfo>?) {
                    loading.dismiss();
                    if(HttpHandleUtils.isSuccess(t)){
                        if(t?.data!=null){
                            bindInfo(t.data!!)
                        }

                    }else{
                        ToastUtils.show(t?.message)
                    }
                }

                override fun onError(e: Throwable?) {
                    loading.dismiss();
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Runs after onCreateView, so the lateinit binding is already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.titleBar.setLeftClickListener(View.OnClickListener {
            requireActivity().onBackPressed();
        })

        loadHouseInfo();
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_house_info,container,false)
        // Tying the binding to the view's lifecycle stops LiveData updates to the layout once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner;
        binding.setHouseTransfer(viewModel)

        return binding.root;
    }
}
