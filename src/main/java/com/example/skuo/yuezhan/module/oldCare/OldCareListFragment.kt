/*
 * Shows the YanglaoItem records for the session's last selected house in a RecyclerView and lets
 * the user delete them. onCreateView inflates the binding, and onActivityCreated then fills the
 * header from the house status, wires the adapter and the header clicks, and calls refreshList.
 * refreshList empties the shared items list, and loadList refills it through YanglaoAPI, running
 * the request on an IO thread and appending the results on the main thread before toggling the
 * empty view. Tapping tvDetail enters editing mode so the adapter shows delete controls; a delete
 * tap stores the item's Id, asks for confirmation, and deleteItem posts that Id and reloads the
 * list. One lazily built loading dialog is shown around each request.
 */
package com.example.skuo.yuezhan.module.oldCare

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.skuo.yuezhan.APIServices.YanglaoAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.yanglao.YanglaoDeleteBody
import com.example.skuo.yuezhan.entity.yanglao.YanglaoItem
import com.example.skuo.yuezhan.module.oldCare.adapter.OldCareAdapter
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomDialog
import com.example.skuo.yuezhan.widget.CustomLoading

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.garrobex.RetrofitFactory
import io.reactivex.rxjava3.functions.Consumer

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.ListWithEmptyBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.schedulers.Schedulers
import com.hjq.toast.ToastUtils

class OldCareListFragment : Fragment() {
    private lateinit var binding: ListWithEmptyBinding
    /**
     * True while the adapter shows delete controls; set by the tvDetail click, cleared by the
     * titleText and subtitleText clicks.
     */
    private var editing = false
    private lateinit var adapter: OldCareAdapter
    /**
     * Id of the item waiting for delete confirmation; it stays -1 until a delete tap sets it.
     */
    private var selectedItemId: Int
    /**
     * This same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private val items = ArrayList<YanglaoItem>()
    /**
     * Built on first use with requireContext, so that first use must happen while the fragment is
     * attached.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    init {
        selectedItemId = -1
    }

    /**
     * Relies on onDelete having set selectedItemId before the confirm dialog opened. A successful
     * response with non-null data shows a toast chosen by the boolean and reloads the list in both
     * cases. A successful response with null data does nothing more. An unsuccessful response
     * shows the server message.
     */
    private fun deleteItem() {
        loadingDialog.show()
        val body = YanglaoDeleteBody(selectedItemId)
        RetrofitFactory.createAppApi(YanglaoAPI::class.java)
            .yanglaoItemDeleteAPI(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<Boolean>> {
                override fun onNext(t: BasicResponse<Boolean>?) {
                    loadingDialog.dismiss()
                    if (HttpHandleUtils.isSuccess(t)) {
                        t?.data?.let {
                            if (it) {
                                ToastUtils.show("删除成功")
                            } else {
                                ToastUtils.show("删除失败")
                            }
                            refreshList()
                        }
                    } else {
                        ToastUtils.show(t?.message)
                    }
                }

                override fun onSubscribe(d: Disposable?) {}
                // On a transport or parsing error the dialog is closed and handleException reports
                // it; the list is not reloaded.
                override fun onError(e: Throwable?) {
                    loadingDialog.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Shared stateless listener for the negative button: it only closes the dialog.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private fun showDeleteConfirm() {
        val builder = CustomDialog.Builder(requireContext())
        builder.setTitle("确认操作")
        builder.setMessage("确定删除该人员信息")
        // The positive button runs deleteItem, which reads selectedItemId at that moment, and then
        // closes the dialog.
        builder.setPositiveButton(object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                deleteItem()
                dialog.dismiss()
            }
        })
        builder.setNegativeButton(DismissListener)
        builder.create()
    }

    private fun refreshList() {
        // Clearing is required because loadList appends with addAll; without it, each reload would
        // duplicate every row.
        items.clear()
        loadList()
    }

    // Loads the list only when a house is selected
    private fun loadList() {
        val userSession = UserSession.getInstance()
        val houseStatus = userSession.userData.lastHouseStatus
        // Both estateId and houseId must be non-null. Otherwise nothing is sent, no dialog is
        // shown and the empty view is left unchanged. Only houseId is passed to the request.
        if (houseStatus?.estateId != null && houseStatus.houseId != null) {
            loadingDialog.show()
            RetrofitFactory.createAppApi(YanglaoAPI::class.java)
                .yanglaoListAPI(houseStatus.houseId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasicResponse<ArrayList<YanglaoItem>>> {
                    override fun onNext(t: BasicResponse<ArrayList<YanglaoItem>>?) {
                        loadingDialog.dismiss()
                        if (HttpHandleUtils.isSuccess(t)) {
                            t?.data?.let {
                                items.addAll(it)
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            ToastUtils.show(t?.message)
                        }
                        // This runs on both the success and the failure branch, so the empty view
                        // always matches the item count after a reply.
                        updateEmptyView()
                    }

                    override fun onSubscribe(d: Disposable?) {}
                    override fun onError(e: Throwable?) {
                        loadingDialog.dismiss()
                        HttpHandleUtils.handleException(e)
                        // Because refreshList cleared items first, a failed load leaves the list
                        // empty and shows the empty view.
                        updateEmptyView()
                    }

                    override fun onComplete() {}
                })
        }
    }

    private fun updateEmptyView() {
        // For example, 0 items gives VISIBLE and 3 items gives GONE.
        binding.emptyView.visibility = if (items.size == 0) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val userSession = UserSession.getInstance()
        val lastHouseStatus = userSession.userData.lastHouseStatus
        // The header is estateName, a space, then group, building and cell names joined with no
        // separator, a space, and houseName. A null status or a null field appears as the text
        // "null" through Kotlin string templates.
        val title = "${lastHouseStatus?.estateName} " +
                "${lastHouseStatus?.groupName}${lastHouseStatus?.buildingName}${lastHouseStatus?.cellName} " +
                "${lastHouseStatus?.houseName}"
        binding.connectText.text = title
        // The adapter must exist before refreshList runs, because the loadList callbacks call
        // adapter.notifyDataSetChanged.
        adapter = OldCareAdapter(requireContext(), items)
        adapter.setCallback(object : OldCareAdapter.Callback {
            override fun onDelete(position: Int) {
                val selectedItem = items[position]
                // position indexes items directly. The !! throws a NullPointerException if the
                // item has no Id.
                selectedItemId = selectedItem.Id!!
                showDeleteConfirm()
            }
        })
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // throttleFirst passes only the first click in each 300 ms window; taps at 0, 100 and 350
        // ms let through the ones at 0 and 350.
        binding.imageView.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
            override fun accept(t: Unit) {
                requireActivity().onBackPressed()
            }
        })
        // Enters editing mode: the back image and tvDetail are hidden, titleText and subtitleText
        // are shown, and the adapter is told to show delete controls.
        binding.tvDetail.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
            override fun accept(t: Unit) {
                binding.imageView.visibility = View.GONE
                binding.tvDetail.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                editing = true
                adapter.setShowDelete(editing)
            }
        })
        // titleText and subtitleText undo the tvDetail click in the same way, so either one leaves
        // editing mode.
        binding.titleText.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
            override fun accept(t: Unit) {
                binding.imageView.visibility = View.VISIBLE
                binding.tvDetail.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                editing = false
                adapter.setShowDelete(editing)
            }
        })
        binding.subtitleText.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
            override fun accept(t: Unit) {
                binding.imageView.visibility = View.VISIBLE
                binding.tvDetail.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                editing = false
                adapter.setShowDelete(editing)
            }
        })
        // The first load runs last, once the binding, adapter and layout manager are all in place.
        refreshList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned here, before onActivityCreated reads it. attachToParent is false
        // because the fragment manager adds the returned view.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_old_care_list,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a loading dialog that is still showing when the fragment is destroyed.
        loadingDialog.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        // Also closes the dialog on detach, in case a request is still pending.
        loadingDialog.dismiss()
    }
}
