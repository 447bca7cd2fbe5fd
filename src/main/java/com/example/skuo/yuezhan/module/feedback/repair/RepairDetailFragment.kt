/*
 * Shows the details of one repair request. onCreate reads the "id" argument and loads it, the
 * network result is put into RepairDetailViewModel, and the data-bound layout renders from that
 * view model. Cancelling goes through a confirm dialog, then a cancel request, then a reload of
 * the same id. viewModel.visible and the lazy loading dialog act as busy indicators around the
 * requests, and pull-to-refresh reloads the same record. onCreate must run before onCreateView,
 * because the binding receives the view model obtained there.
 */
package com.example.skuo.yuezhan.module.feedback.repair

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.skuo.yuezhan.APIServices.FeedbackAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.feedback.RepairIdBody
import com.example.skuo.yuezhan.entity.feedback.RepairInfo
import com.example.skuo.yuezhan.extension.toastFragment
import com.example.skuo.yuezhan.module.feedback.repair.viewmodel.RepairDetailViewModel
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomDialog
import com.example.skuo.yuezhan.widget.CustomLoading
import com.example.skuo.yuezhan.widget.ImageDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import net.garrobex.RetrofitFactory
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RepairDetailBinding2
import kotlin.coroutines.CoroutineContext

class RepairDetailFragment : Fragment(), CoroutineScope {
    private lateinit var binding: RepairDetailBinding2
    private lateinit var viewModel: RepairDetailViewModel
    /**
     * Main-thread scope that backs coroutineContext, so a bare launch inside the Rx callbacks runs
     * on the main dispatcher.
     */
    private val scope = MainScope()
    /**
     * Stays 0 when there is no "id" argument; every load, refresh and cancel uses this value.
     */
    private var repairId : Int = 0
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Built lazily so that requireContext is only called on first use, once the fragment is
     * attached.
     */
    private val loading : CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    /**
     * Stateless listener shared by dialogs; it only closes the dialog, and it is used for the
     * negative button.
     */
    private object DismissListener: DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Raises viewModel.visible before the request; it is lowered on error, on a non-"0" code, and
     * inside the launched block before reloading after success.
     */
    private fun cancelRepair(){
        viewModel.visible.value = true
        RetrofitFactory.createAppApi(FeedbackAPI::class.java).cancelRepair(RepairIdBody(repairId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<Any>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(resultEntity: BasicResponse<Any>) {
                    // Only code "0" counts as success; a null code skips both branches, so visible
                    // stays true.
                    resultEntity.code?.let { code ->
                        if (code == "0") {
                            this@RepairDetailFragment.toastFragment("订单已取消")
                            // Lowers the indicator and reloads the record on the main scope, so
                            // the screen shows the canceled state.
                            launch {
                                viewModel.visible.value = false
                                this@RepairDetailFragment.loadRepairInfo(repairId)
                            }

                        } else {
                            viewModel.visible.value = false
                            this@RepairDetailFragment.toastFragment("取消订单失败")
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    viewModel.visible.value = false
                    HttpHandleUtils.handleException(e)
                    Log.e("repair_tag", "onError", e)
                }

                override fun onComplete() {

                }
            })
    }


    /**
     * Shows the loading dialog, which is dismissed on onNext or onError; the refresh header is
     * finished on onComplete or onError, so the first load and pull-to-refresh share this path.
     */
    private fun loadRepairInfo(id:Int){
         loading.show()
         RetrofitFactory.createAppApi(FeedbackAPI::class.java).getRepairInfo(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<RepairInfo>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(repairBaseEntity: BasicResponse<RepairInfo>) {
                    loading.dismiss()
                    Log.d("repair_tag", "submit ${repairBaseEntity.data}")
                    // Safe to set value directly because observeOn moves delivery to the main
                    // thread; null data is stored as is.
                    viewModel.repairInfoData.value  = repairBaseEntity.data
                }
                override fun onError(e: Throwable) {
                    loading.dismiss()
                    binding.refreshLayout.finishRefresh()
                    HttpHandleUtils.handleException(e)
                    Log.e("repair_tag", "onError", e)
                }

                override fun onComplete() {
                    binding.refreshLayout.finishRefresh()
                }
            })


    }

    private fun observeImage(){
        // Tied to the fragment's lifecycle; a null bitmap opens the dialog with the error drawable
        // instead of the image.
        viewModel.openImgData.observe(this, androidx.lifecycle.Observer<Bitmap?> {
            if(it != null){
                ImageDialog(requireContext(), BitmapDrawable(resources, it)).show()
            }else{
                ImageDialog(requireContext(), ResourcesCompat.getDrawable(resources, R.drawable.error, null)!!).show()
            }
        })
    }

    private fun setupViews(){
        binding.titleBar2.setLeftClickListener {
            requireActivity().onBackPressed()
        }

        // Builds the confirm dialog; only the positive button calls cancelRepair, after closing
        // the dialog.
        binding.actionButton.setOnClickListener{
            val builder = CustomDialog.Builder(requireContext())
            builder.setTitle("取消订单")
            builder.setMessage("这件事不要处理了吗")
            builder.setPositiveButton(object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    cancelRepair()
                }

            })
            builder.setNegativeButton(DismissListener)
            builder.create()
        }

        // Load-more is turned off; only refresh is used, and it reloads the same repairId.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadRepairInfo(repairId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created here, before onCreateView binds it to the layout.
        viewModel = ViewModelProvider(this).get(RepairDetailViewModel::class.java)
        observeImage()
        arguments?.let{
            it.get("id")?.let{
                // The argument is cast to Int and loading starts at once, before the view exists;
                // onNext only touches the view model.
                repairId = it as Int
                loadRepairInfo(repairId)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_repair_detail, container, false)
        // Setting the lifecycle owner lets LiveData-backed bindings update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setupViews()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loading dialog is dismissed on both destroy and detach so that it does not outlive
        // the fragment.
        loading.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loading.dismiss()
    }
}
