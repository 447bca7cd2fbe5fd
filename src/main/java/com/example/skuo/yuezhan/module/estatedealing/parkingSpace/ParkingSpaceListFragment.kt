/*
 * Shows a paged list of parking spaces for the estate in the user's last house status, with
 * pull-to-refresh, load-more, and tap-to-open by item id. The `items` list is shared with the
 * adapter, so changes made here appear once the adapter is notified. Which gesture ran sets
 * `refreshing`. `fetchCarports` reads that flag to decide whether to show the loading dialog,
 * which indicator to finish, and whether to roll `page` back. `setupViews` needs `binding` to be
 * inflated first.
 */
package com.example.skuo.yuezhan.module.estatedealing.parkingSpace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.skuo.yuezhan.APIServices.EstateDealingAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.ParkingSpaceItem
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RecyclerRefreshBinding2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class ParkingSpaceListFragment : Fragment() {
    private lateinit var binding: RecyclerRefreshBinding2
    private lateinit var adapter: ParkingSpaceAdapter
    /**
     * The same instance is handed to the adapter, so it is changed in place and never reassigned.
     */
    private var items = ArrayList<ParkingSpaceItem>()
    /**
     * One-based page index. Load-more increments it before the request, and failure or an empty
     * page decrements it. Example: page 2 is shown, load-more asks for 3, 3 comes back empty, page
     * returns to 2, and the next load-more asks for 3 again.
     */
    private var page = 1
    private val pageSize = 15
    /**
     * Starts true so the first load shows the dialog and ends with finishRefresh.
     */
    private var refreshing = true
    /**
     * Lazy, so requireContext is only called on first use, when the fragment is attached.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    private fun setupViews() {
        adapter = ParkingSpaceAdapter(requireContext(), items)
        adapter.callback = object : ParkingSpaceAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                // The tapped item's id is passed to the entry screen under the key "id".
                bundle.putInt("id", items[position].id)

                //进入车位信息
                Navigation.findNavController(binding.root).navigate(R.id.action_parkingSpaceListFragment_to_parkingSpaceEntryFragment, bundle)
            }

        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        binding.titleBar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requireActivity().onBackPressed()
            }
        })
        // Resets to page 1 and clears the rows at once, so stale entries are gone before the new
        // request returns.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshing = true
            page = 1

            items.clear()
            adapter.notifyDataSetChanged()
            fetchCarports()
        }

        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            refreshing = false

            page++
            fetchCarports()
        }

        //1 加载车位
        items.clear()
        // First load: `refreshing` is still true and `page` is 1.
        fetchCarports()
    }

    private fun fetchCarports() {
        if (refreshing) {
            loadingDialog.show()
        }

        // Without an estate id no request is sent. The indicator is stopped, and for load-more the
        // page increment is undone.
        val houseStatus = UserSession.getInstance().userData.lastHouseStatus
        val estateId = houseStatus?.estateId
        if (estateId == null) {
            if (refreshing) {
                loadingDialog.dismiss()
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
                page--
            }
            return
        }
        val api = RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
        // The request runs on the IO scheduler and the results arrive on the main thread, so the
        // callbacks below can touch views.
        api.carportsSearchAPI(page, pageSize, estateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasicResponse<ArrayList<ParkingSpaceItem>>> {
                    override fun onSubscribe(d: Disposable?) {

                    }

                    override fun onNext(response: BasicResponse<ArrayList<ParkingSpaceItem>>?) {
                        if (refreshing) {
                            loadingDialog.dismiss()
                        }
                        if (HttpHandleUtils.isSuccess(response)) {
                            val data = response?.data
                            // For load-more, null or empty data means there is no further page, so
                            // the page number is rolled back. For refresh, the already cleared
                            // list simply stays empty.
                            if (data == null) {
                                if (!refreshing) {
                                    page--
                                }
                            } else if (data.size == 0) {
                                if (!refreshing) {
                                    page--
                                }
                            } else {
                                // Appends the new page after the rows already shown.
                                items.addAll(data)
                            }
                        } else {
                            // An unsuccessful response shows its server message as a toast.
                            val msg = response?.message
                            ToastUtils.show(msg)
                            if (!refreshing) {
                                page--
                            }
                        }
                        if (refreshing) {
                            binding.refreshLayout.finishRefresh()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                        adapter.notifyDataSetChanged()
                    }

                    // A transport or parsing error finishes the matching indicator and, for
                    // load-more, rolls the page back. It dismisses the dialog whichever gesture
                    // ran, then passes the error to HttpHandleUtils.handleException.
                    override fun onError(e: Throwable?) {
                        if (refreshing) {
                            binding.refreshLayout.finishRefresh()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                            page--
                        }
                        adapter.notifyDataSetChanged()
                        loadingDialog.dismiss()
                        HttpHandleUtils.handleException(e)


                    }

                    override fun onComplete() {

                    }

                })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupViews, which reads the recycler, title bar and
        // refresh layout from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parking_space_list, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        setupViews()
        return binding.root
    }

    /**
     * Dismisses the loading dialog as the fragment goes away.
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
