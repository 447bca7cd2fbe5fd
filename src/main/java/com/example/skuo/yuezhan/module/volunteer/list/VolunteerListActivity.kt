/*
 * Shows the volunteer activities for the current user's estate in a pull-to-refresh list and opens
 * the detail screen for a tapped row. onCreate inflates the layout, and initViews then sets up the
 * title bar, refresh layout and adapter and starts the first load. volunteerList is shared with
 * the adapter. loadVolunteerList replaces its contents on the main thread from the network
 * response, then notifies the adapter and toggles the empty view. The loading dialog is shown
 * before each request and dismissed when a response or error arrives, and again in onDestroy.
 */
package com.example.skuo.yuezhan.module.volunteer.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.APIServices.VolunteeringAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.community.estate.Estate
import com.example.skuo.yuezhan.entity.volunteer.VolunteerItem
import com.example.skuo.yuezhan.module.volunteer.detail.VolunteerDetailActivity
import com.example.skuo.yuezhan.module.volunteer.orderList.VolunteerOrderListActivity
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.example.skuo.yuezhan.widget.ItemSpacingDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RefreshListBinding5
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class VolunteerListActivity : AppCompatActivity() {

    private lateinit var binding: RefreshListBinding5
    private lateinit var adapter: VolunteerAdapter
    /**
     * This same instance is handed to VolunteerAdapter, so it is cleared and refilled rather than
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private var volunteerList: ArrayList<VolunteerItem> = arrayListOf()
    private lateinit var estate: Estate
    /**
     * Built on first use, with this activity as its context.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(this).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_list)
        binding.lifecycleOwner = this

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        loadingDialog.dismiss()
    }

    private fun initViews() {
        // The estate is read once here, and every later load, including pull-to-refresh, reuses
        // this value.
        estate = UserSession.getInstance().estate

        val title = intent.getStringExtra("title")
        // A missing or empty "title" extra falls back to the fixed default title.
        binding.titleBar.setTitle(if (title.isNullOrEmpty()) "志愿者活动" else title)

        binding.titleBar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        binding.titleBar.setRightTextClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@VolunteerListActivity, VolunteerOrderListActivity::class.java))
            }
        })

        // The whole list arrives in one response, so only pull-to-refresh is enabled and no paging
        // is done.
        binding.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh reloads the whole list
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The list is emptied before the request, so during a reload, or after a failed
                // one, the list is blank and updateEmptyView can show the empty view.
                volunteerList.clear()
                adapter.notifyDataSetChanged()
                loadVolunteerList()
            }
        })

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(0f, 0f, 0f, 0f, 24f, 24f))

        adapter = VolunteerAdapter(volunteerList)
        adapter.setOnItemClickListener(object : VolunteerAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@VolunteerListActivity, VolunteerDetailActivity::class.java)
                // position indexes volunteerList, the adapter's backing list, so the detail screen
                // receives the Id of the tapped row's item.
                intent.putExtra("id", volunteerList[position].Id)
                startActivity(intent)
            }
        })
        binding.recyclerView.setAdapter(adapter)

        loadVolunteerList()
    }

    private fun loadVolunteerList() {
        // Without an estate id no request is made, so the loading dialog never appears; any
        // refresh is ended and the empty view follows the current list.
        val id = estate.Id ?: run {
            binding.refreshLayout.finishRefresh()
            updateEmptyView()
            return
        }

        val propertyCompanyId = id.toInt()

        loadingDialog.show()

        RetrofitFactory.createAppApi(VolunteeringAPI::class.java)
            .volunteeringsListAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<ArrayList<VolunteerItem>>> {
                override fun onSubscribe(d: Disposable?) {
                }

                // The response may be null. On failure the list keeps whatever it held: for a
                // refresh that is already empty, so a toast appears and the empty view shows. The
                // refresh indicator is not finished here but in onComplete.
                override fun onNext(t: BasicResponse<ArrayList<VolunteerItem>>?) {
                    loadingDialog.dismiss()
                    if (HttpHandleUtils.isSuccess(t)) {
                        val list = t?.data
                        // Clearing before adding makes a repeated load replace the rows instead of
                        // appending them. A successful response with null data leaves the list
                        // empty.
                        volunteerList.clear()
                        if (list != null) {
                            volunteerList.addAll(list)
                        }
                    } else {
                        ToastUtils.show(t?.message)
                    }

                    adapter.notifyDataSetChanged()
                    updateEmptyView()
                }

                // By the RxJava Observer contract, onComplete does not follow onError, so the
                // refresh indicator and dialog must be ended here.
                override fun onError(e: Throwable?) {
                    binding.refreshLayout.finishRefresh()
                    adapter.notifyDataSetChanged()
                    loadingDialog.dismiss()
                    HttpHandleUtils.handleException(e)
                    updateEmptyView()
                }

                override fun onComplete() {
                    // On the success path this runs after onNext and stops the pull-to-refresh
                    // animation.
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * The empty view is visible exactly when the shared list has no items. GONE also removes it
     * from layout, so it takes no space beside the list.
     */
    private fun updateEmptyView() {
        if (volunteerList.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }
}
