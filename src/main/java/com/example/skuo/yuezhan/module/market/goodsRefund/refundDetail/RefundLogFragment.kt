/*
 * Shows the refund log list as a fragment inside the detail activity. It reads the logs from the
 * ViewModel shared with the activity, wires the title bar's back button to the activity, and hands
 * the logs to RefundLogsAdapter in a vertical list. The binding is created in onCreateView, and
 * onActivityCreated only uses it after that.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.adapter.RefundLogsAdapter
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.viewModel.RefundDetailViewModel
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.TitleListBinding2

class RefundLogFragment: Fragment()  {

    private val viewModel: RefundDetailViewModel by activityViewModels()

    private lateinit var binding:TitleListBinding2

    fun back(v: View?) {
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This runs after onCreateView, so the lateinit binding is already set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.titleBar.setLeftClickListener { back(it) }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // The adapter takes the logs value as it is at this moment and does not observe later
        // changes. Null logs give an empty list, and a detached fragment gets no adapter.
        val adapter: RefundLogsAdapter? = activity?.let {
            RefundLogsAdapter(it, viewModel.refundDetailData.value?.logs)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refund_log,container, false)
        binding.setLifecycleOwner(this)
        return binding.root
    }
}
