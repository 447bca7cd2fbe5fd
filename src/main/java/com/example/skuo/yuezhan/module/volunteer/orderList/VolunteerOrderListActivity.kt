/*
 * Shows a list of volunteer application records fetched from the server, with a title bar button
 * that opens the score screen and a tap on any row that opens its detail screen. onCreate inflates
 * the layout and calls initViews, which wires the title bar, refresh layout and RecyclerView and
 * then starts the first load. loadHistory runs the request off the main thread, refills the shared
 * applyItems list on the main thread, notifies the adapter and switches between the list and the
 * empty view. Returning from another activity through onActivityResult triggers the same reload.
 */
package com.example.skuo.yuezhan.module.volunteer.orderList

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.skuo.yuezhan.APIServices.VolunteeringAPI
import org.brarivio.happyvalley.R
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.volunteer.VolunteerApplyItem
import com.example.skuo.yuezhan.module.volunteer.orderDetail.VolunteerOrderDetailActivity
import com.example.skuo.yuezhan.module.volunteer.score.VolunteerScoreActivity
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.example.skuo.yuezhan.widget.ItemSpacingDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.brarivio.happyvalley.binding.ProjectListFragmentBinding
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

//volunteer history list
class VolunteerOrderListActivity : AppCompatActivity() {

    private lateinit var binding: ProjectListFragmentBinding
    private lateinit var adapter: VolunteerOrderListAdapter

    /**
     * The adapter holds this same list instance, so it is only cleared and refilled in place;
     * assigning a new list here would leave the adapter showing stale rows.
     */
    private val applyItems = ArrayList<VolunteerApplyItem>()

    private val loadingLazy: CustomLoading by lazy {
        CustomLoading.Builder(this@VolunteerOrderListActivity).create()
    }

    private fun initViews() {


        binding.titleBar.setLeftClickListener {
            onBackPressed()
        }

        binding.titleBar.setRightTextClickListener {
            startActivity(Intent(this, VolunteerScoreActivity::class.java))
        }

        // Pull-to-refresh gestures are turned off, so the listener below only matters if refresh
        // is enabled or started elsewhere.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener {
            // The list is emptied before reloading, so a failed reload leaves nothing from the
            // previous result on screen.
            applyItems.clear()
            loadHistory()
        }


        binding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.recyclerView.addItemDecoration (
            ItemSpacingDecoration(24f, 0f, 0f, 0f, 24f, 24f))

        adapter = VolunteerOrderListAdapter(applyItems)
        adapter.setOnItemClickListener(object :VolunteerOrderListAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                val intent = Intent(this@VolunteerOrderListActivity, VolunteerOrderDetailActivity::class.java)
                // The position comes from the adapter at bind time, and the detail screen receives
                // that item's Id under the "id" key.
                intent.putExtra("id", applyItems[position].Id)
                startActivity(intent)
            }
        })

        binding.recyclerView.adapter = adapter

        loadHistory()
    }

    private fun loadHistory(){

        loadingLazy.show()


        // The request runs on the io scheduler and results are delivered on the main thread, so
        // applyItems and the views are only touched from the UI thread.
        RetrofitFactory.createAppApi(VolunteeringAPI::class.java)
            .volunteerHistroyListAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<ArrayList<VolunteerApplyItem>>> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onNext(response: BasicResponse<ArrayList<VolunteerApplyItem>>?) {

                    loadingLazy.dismiss()
                    // The list is cleared before the success check, so an unsuccessful response
                    // ends with an empty list and the empty view showing.
                    applyItems.clear()

                    if (HttpHandleUtils.isSuccess(response)) {

                        // A null body or null data adds nothing, which leaves the list empty.
                        response?.data?.apply {
                            applyItems.addAll(this)
                        }


                    } else {
                        ToastUtils.show(response?.message)
                    }

                    adapter.notifyDataSetChanged()
                    updateEmptyView()
                }

                // Errors do not clear the list, so whatever rows were already loaded stay visible
                // while the empty view is recomputed.
                override fun onError(e: Throwable?) {
                    loadingLazy.dismiss()
                    HttpHandleUtils.handleException(e)

                    adapter.notifyDataSetChanged()
                    updateEmptyView()
                }

                // Ends the refresh indicator once the stream finishes normally after onNext.
                override fun onComplete() {
                    binding.refreshLayout.finishRefresh()
                }

            })


    }


    /**
     * The empty view and the list are shown mutually exclusively, for example with 0 items
     * emptyData is visible and the RecyclerView is gone.
     */
    private fun updateEmptyView(){
        if (applyItems.size == 0){
            binding.emptyData.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else{
            binding.emptyData.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Reloads on every return, whatever the requestCode or resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        loadHistory()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_order_list)
        binding.lifecycleOwner = this

        initViews()

    }

    override fun onDestroy() {
        super.onDestroy()
        loadingLazy.dismiss()
    }
}
