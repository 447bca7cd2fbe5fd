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
import com.example.skuo.yuezhan.Base.StoreData
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.yanglao.YanglaoDeleteBody
import com.example.skuo.yuezhan.entity.yanglao.YanglaoItem
import com.example.skuo.yuezhan.module.oldCare.adapter.OldCareAdapter
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomDialog
import com.example.skuo.yuezhan.widget.CustomLoading

import g.a.a.a.d.b
import g.a.a.b.c

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.brarivio.happyvalley.binding.ListWithEmptyBinding

/**
 * Lists the people for the last selected house and lets the user delete them one at a time after a
 * confirmation dialog.
 */
class OldCareListFragment : Fragment() {
    private lateinit var binding: ListWithEmptyBinding
    private var editing = false
    private lateinit var adapter: OldCareAdapter
    /**
     * Id of the row whose delete button was tapped, -1 until one is. deleteItem sends whatever
     * this holds, so it must be set before the confirm dialog opens.
     */
    private var selectedItemId: Int
    private val items = ArrayList<YanglaoItem>()
    /**
     * Built on first use because requireContext() throws while the fragment is not attached.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    init {
        selectedItemId = -1
    }

    /**
     * The list is reloaded whether the server answers true or false, but not when the response is
     * unsuccessful or its data is null.
     */
    private fun deleteItem() {
        loadingDialog.show()
        val body = YanglaoDeleteBody(selectedItemId)
        f.c.a.a.b.b
            .b(YanglaoAPI::class.java)
            .yanglaoItemDeleteAPI(body)
            .z(g.a.a.g.a.b())
            .o(b.b())
            .a(object : Observer<BasicResponse<Boolean>> {
                override fun onNext(t: BasicResponse<Boolean>?) {
                    loadingDialog.dismiss()
                    if (HttpHandleUtils.isSuccess(t)) {
                        t?.data?.let {
                            if (it) {
                                f.f.a.k.m("删除成功")
                            } else {
                                f.f.a.k.m("删除失败")
                            }
                            refreshList()
                        }
                    } else {
                        f.f.a.k.m(t?.message)
                    }
                }

                override fun onSubscribe(d: Disposable?) {}
                override fun onError(e: Throwable?) {
                    loadingDialog.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {}
            })
    }

    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private fun showDeleteConfirm() {
        val builder = CustomDialog.Builder(requireContext())
        builder.setTitle("确认操作")
        builder.setMessage("确定删除该人员信息")
        // Deletion starts only from the positive button; the negative one just closes the dialog.
        builder.setPositiveButton(object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                deleteItem()
                dialog.dismiss()
            }
        })
        builder.setNegativeButton(DismissListener)
        builder.create()
    }

    /**
     * loadList only appends, so without the clear a reload would duplicate every row.
     */
    private fun refreshList() {
        items.clear()
        loadList()
    }

    // Loads the list only when a house is selected
    private fun loadList() {
        loadingDialog.show()
        val userSession = StoreData.getInstance()
        val houseStatus = userSession.userData.lastHouseStatus
        if (houseStatus?.estateId != null && houseStatus.houseId != null) {
            f.c.a.a.b.b
                .b(YanglaoAPI::class.java)
                .yanglaoListAPI(houseStatus.houseId!!)
                .z(g.a.a.g.a.b())
                .o(b.b())
                .a(object : Observer<BasicResponse<ArrayList<YanglaoItem>>> {
                    override fun onNext(t: BasicResponse<ArrayList<YanglaoItem>>?) {
                        loadingDialog.dismiss()
                        if (HttpHandleUtils.isSuccess(t)) {
                            t?.data?.let {
                                // Appends rather than replaces; callers that want a fresh list
                                // clear items first.
                                items.addAll(it)
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            f.f.a.k.m(t?.message)
                        }
                        // Runs after success and failure alike so the empty view matches what
                        // items now holds.
                        updateEmptyView()
                    }

                    override fun onSubscribe(d: Disposable?) {}
                    override fun onError(e: Throwable?) {
                        loadingDialog.dismiss()
                        HttpHandleUtils.handleException(e)
                        // A failed request leaves items as it was, so the empty view reflects the
                        // previous contents.
                        updateEmptyView()
                    }

                    override fun onComplete() {}
                })
        }
    }

    private fun updateEmptyView() {
        binding.emptyList.visibility = if (items.size == 0) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val userSession = StoreData.getInstance()
        val lastHouseStatus = userSession.userData.lastHouseStatus
        // Kotlin templates render a null part as "null", so a missing field shows up literally in
        // the title.
        val title = "${lastHouseStatus?.estateName} " +
                "${lastHouseStatus?.groupName}${lastHouseStatus?.buildingName}${lastHouseStatus?.cellName} " +
                "${lastHouseStatus?.houseName}"
        binding.address.text = title
        adapter = OldCareAdapter(requireContext(), items)
        adapter.callback = object : OldCareAdapter.Callback {
            override fun onDeleteClick(position: Int) {
                // position indexes items directly, so it must match the adapter's current rows; a
                // null id makes !! throw here.
                val selectedItem = items[position]
                selectedItemId = selectedItem.id!!
                showDeleteConfirm()
            }
        }
        binding.oldCareList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.oldCareList.adapter = adapter
        f.g.a.c.a.a(binding.titleBack).C(300L, TimeUnit.MILLISECONDS).w(object : c<Unit> {
            override fun accept(t: Unit) {
                requireActivity().onBackPressed()
            }
        })
        f.g.a.c.a.a(binding.titleEdit).C(300L, TimeUnit.MILLISECONDS).w(object : c<Unit> {
            // Edit mode swaps back/edit for cancel/confirm and reveals the delete buttons.
            override fun accept(t: Unit) {
                binding.titleBack.visibility = View.GONE
                binding.titleEdit.visibility = View.GONE
                binding.titleCancel.visibility = View.VISIBLE
                binding.titleConfirm.visibility = View.VISIBLE
                editing = true
                adapter.setShowDelete(editing)
            }
        })
        f.g.a.c.a.a(binding.titleConfirm).C(300L, TimeUnit.MILLISECONDS).w(object : c<Unit> {
            // Confirm and cancel do the same thing: leave edit mode and restore the title buttons.
            // Deletions have already been sent one by one.
            override fun accept(t: Unit) {
                binding.titleBack.visibility = View.VISIBLE
                binding.titleEdit.visibility = View.VISIBLE
                binding.titleCancel.visibility = View.GONE
                binding.titleConfirm.visibility = View.GONE
                editing = false
                adapter.setShowDelete(editing)
            }
        })
        f.g.a.c.a.a(binding.titleCancel).C(300L, TimeUnit.MILLISECONDS).w(object : c<Unit> {
            override fun accept(t: Unit) {
                binding.titleBack.visibility = View.VISIBLE
                binding.titleEdit.visibility = View.VISIBLE
                binding.titleCancel.visibility = View.GONE
                binding.titleConfirm.visibility = View.GONE
                editing = false
                adapter.setShowDelete(editing)
            }
        })
        // Runs last because onNext calls notifyDataSetChanged on adapter, which is lateinit and
        // assigned above.
        loadList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            2131493059,
            container,
            false
        )
        return binding.root
    }

    /**
     * Closes a loading dialog still open from a pending request so it does not outlive the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
    }
}
