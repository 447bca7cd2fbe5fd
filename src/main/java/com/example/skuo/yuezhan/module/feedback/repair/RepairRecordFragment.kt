package com.example.skuo.yuezhan.module.feedback.repair

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.skuo.yuezhan.APIServices.FeedbackAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.feedback.RepairInfo
import com.example.skuo.yuezhan.module.feedback.repair.viewmodel.RecordViewModel
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.rxjava3.core.Observer as RxObserver
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import net.garrobex.RetrofitFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RepairRecordBinding

/**
 * Shows the repair records from the feedback API, reloads them on pull-to-refresh and restores the
 * list position after coming back from the detail screen.
 */
class RepairRecordFragment: Fragment() {

    private lateinit var binding: RepairRecordBinding

    private lateinit var viewModel: RecordViewModel
    /**
     * Built lazily because requireContext() only works once the fragment is attached.
     */
    private val loading: CustomLoading by lazy { CustomLoading.Builder(requireContext()).create() }

    /**
     * -1 means no position is saved, and onResume scrolls only for other values.
     */
    private var scrollPos = -1

    private fun loadRepairs(){
        loading.show()
        val fAPI = RetrofitFactory.createAppApi(FeedbackAPI::class.java)
        fAPI.getRepairs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : RxObserver<BasicResponse<List<RepairInfo>>> {
            override fun onNext(t: BasicResponse<List<RepairInfo>>) {
                loading.dismiss()
                val list = t.data
                Log.d("repair_tag", "data $list")
                // A response with null data leaves the list that is already shown unchanged.
                if(list != null){
                    viewModel.repairRecordData.value = list!!
                }
            }

            override fun onError(e: Throwable) {
                loading.dismiss()
                HttpHandleUtils.handleException(e)
                Log.e("repair_tag", "onError", e)
                binding.refreshLayout.finishRefresh(false)
            }

            override fun onComplete() {
                // Stops the pull-to-refresh animation once the request stream completes.
                binding.refreshLayout.finishRefresh()
            }

            override fun onSubscribe(d: Disposable) {}
        })
    }

    private fun observeShowDetail(){
        // Registered once in onCreate with the fragment as owner, so it keeps working while the
        // view is recreated on back navigation.
        viewModel.showDetailData.observe(this,
            object: Observer<Int> {
                override fun onChanged(t: Int) {
                    // This is -1 when no row is fully visible, which onResume then treats as
                    // nothing saved.
                    val pos=(binding.recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // Save scrolling position for back navigation
                    scrollPos=pos
                    // The detail screen receives the record id under the key "id".
                    val bundle = Bundle().apply { putInt("id",t) }
                    Navigation.findNavController(binding.root!!).navigate(R.id.action_repairList_to_repairDetail, bundle)
                }

            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than its view, so the loaded list survives returning from
        // the detail screen.
        viewModel = ViewModelProvider(this).get(RecordViewModel::class.java)
        observeShowDetail()
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * [.onCreate] and [.onActivityCreated].
     *
     *
     * If you return a View from here, you will later be called in
     * [.onDestroyView] when the view is being released.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     *
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_repair_record, container, false)
        binding.setModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        loading.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loading.dismiss()
    }

    override fun onResume() {
        super.onResume()
        Log.d("repair_tag","scrollPos $scrollPos")
        if (scrollPos!=-1){
            // Runs the scroll on the main thread through the fragment's lifecycle scope.
            lifecycleScope.launch {
                // perform UI ops
                binding.recyclerView.scrollToPosition(scrollPos)
            }
        }
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only pull-to-refresh is used, because getRepairs takes no page argument and returns the
        // whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(object: OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Jumps to the top before the list is reloaded.
                binding.recyclerView.scrollToPosition(0)
                loadRepairs()
            }
        })
        // Runs every time the view is created, including after returning from the detail screen.
        loadRepairs()
    }
}
