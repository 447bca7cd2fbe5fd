/*
 * Shows a pull-to-refresh list of schools of one type for the current user's estate, loaded page
 * by page, and opens a detail screen when a school is tapped. newInstance stores the type id in
 * the arguments and onCreate reads it back. onCreateView inflates the binding, and
 * onActivityCreated wires the refresh, load-more and click listeners before firing the first
 * request. requestSchools asks for one page and, on the main thread, either replaces the list
 * (refresh) or appends to it (load more), then ends the matching refresh-layout state. The
 * listeners and the response handlers share the page counter and the isRefresh flag.
 */
package com.example.skuo.yuezhan.module.rainbowSchool.rainbowList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.APIServices.SchoolAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.school.SchoolItem
import com.example.skuo.yuezhan.module.rainbowSchool.RainbowSchoolDetailActivity
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RefreshListBinding3
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory

class SchoolTypeListFragment : Fragment() {
    private lateinit var binding: RefreshListBinding3
    private lateinit var adapter: SchoolAdapter
    /**
     * The same list object is handed to SchoolAdapter, so every change here must be followed by a
     * notify call for the view to update.
     */
    private var schoolList = ArrayList<SchoolItem>()

    private var typeId: Int? = null

    /**
     * One-based number of the page last asked for; load more raises it before the request, and
     * empty or failed loads lower it back.
     */
    private var page = 1
    private val pageSize = 6
    /**
     * True for the first load and for pull-to-refresh, false for load more; it decides whether
     * results replace or extend the list, whether the loading dialog shows, and which finish call
     * the layout gets.
     */
    private var isRefresh = true

    /**
     * Built on first use, because requireContext only works once the fragment is attached.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext())
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_school_type_list, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when no arguments were set, and then requestSchools sends nothing; getInt
            // gives 0 if the key is missing.
            typeId = it.getInt("typeId")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(typeId: Int) =
            SchoolTypeListFragment().apply {
                arguments = Bundle().apply {
                    putInt("typeId", typeId)
                }
            }
    }

    private fun requestSchools(){
        if (isRefresh) {
            loadingDialog.show()
        }
        val userSession = UserSession.getInstance()
        val estateId = userSession.estate.Id
        // The request goes out only when both the type id and the current estate id are non-null.
        typeId?.let { tid ->
            estateId?.let { eid ->
                RetrofitFactory.createAppApi(SchoolAPI::class.java).schoolListAPI(
                    page, pageSize, eid,
                    tid
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<BasicResponse<ArrayList<SchoolItem>>> {
                        override fun onSubscribe(d: Disposable?) {}

                        override fun onNext(response: BasicResponse<ArrayList<SchoolItem>>?) {
                            if(HttpHandleUtils.isSuccess(response)){
                                val data = response?.data
                                // A non-empty page replaces the list on refresh and is appended on
                                // load more.
                                if(data != null && data.size > 0){
                                    if (isRefresh)
                                        schoolList.clear()
                                    schoolList.addAll(data)
                                    adapter.notifyDataSetChanged()
                                }else{
                                    if (isRefresh) {
                                        schoolList.clear()
                                        adapter.notifyDataSetChanged()
                                    } else {
                                        // An empty load-more page means there is nothing further,
                                        // so the counter steps back: if page 4 comes back empty,
                                        // page returns to 3, and the next load more asks for page
                                        // 4 again.
                                        page--
                                    }
                                }
                            } else {
                                if (isRefresh) {
                                    schoolList.clear()
                                    adapter.notifyDataSetChanged()
                                } else {
                                    // A failed load more gets the same rollback; on refresh the
                                    // list is emptied instead, and in both cases the server
                                    // message is shown.
                                    page--
                                }
                                ToastUtils.show(response?.message)
                            }

                            // End the refresh or the load-more state of the refresh layout
                            if (isRefresh) {
                                binding.refreshLayout.finishRefresh()
                                loadingDialog.dismiss()
                            } else {
                                binding.refreshLayout.finishLoadMore()
                            }
                        }

                        // When the request errors, the list is left as it was, and only a load
                        // more rolls the counter back.
                        override fun onError(t: Throwable?) {
                            if (isRefresh) {
                                loadingDialog.dismiss()
                                binding.refreshLayout.finishRefresh()
                            } else {
                                binding.refreshLayout.finishLoadMore()
                                page--
                            }
                            HttpHandleUtils.handleException(t)
                        }

                        override fun onComplete() {}

                    })
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.refreshLayout.setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // A refresh always restarts from page 1, and a successful response then clears the
                // old rows.
                isRefresh = true
                page = 1
                requestSchools()
            }
        })

        binding.refreshLayout.setOnLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                isRefresh = false
                page++
                requestSchools()
            }
        })

        binding.listview.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The adapter must exist before requestSchools runs, because its response handlers call
        // adapter.notifyDataSetChanged.
        adapter = SchoolAdapter(requireContext(), schoolList)
        adapter.setCallback(object :SchoolAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                val intent = Intent(requireContext(), RainbowSchoolDetailActivity::class.java)
                // The tapped school's Id is passed to the detail screen under the extra key id.
                intent.putExtra("id", schoolList[position].Id)
                startActivity(intent)
            }
        })
        binding.listview.adapter = adapter
        requestSchools()
    }
}
