/*
 * Hosts a paged list of rent or sell houses, with popups that filter it by city, area and price.
 * In onCreateView, a HouseDataSourceFactory is built from the shared view model's filters, its
 * paged LiveData is fed to a PostsAdapter, and the project cities are then fetched. Whenever the
 * city, room count or price changes in the view model, the factory is refreshed with the new
 * query. Refreshes are held back by the loaded flag until the first page has arrived. Tapping a
 * row opens the details screen with that house's id and the list type.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.observe
import androidx.navigation.Navigation
import androidx.paging.toLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.APIServices.EstateDealingAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.ProjectCity
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.paging.HouseDataSourceFactory
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.paging.PostsAdapter
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.popup.AreaPopup
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.popup.CityPopup
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.popup.PriceFilterPopup
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesListViewModel
import com.example.skuo.yuezhan.util.HttpHandleUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RentSellHousesListBinding3

class RentSellHousesListFragment : Fragment() {

    private lateinit var binding:RentSellHousesListBinding3
    private lateinit var adapter:PostsAdapter
    private val viewModel: RentSellHousesListViewModel by activityViewModels()
    /**
     * Id of the last tapped house, passed to the details screen.
     */
    private var selectedId = 0
    /**
     * Stays false until houseSourceData first emits, so filter changes that arrive earlier do not
     * start a refresh.
     */
    private var loaded = false
    /**
     * Kept so onDestroyView can cancel a city request that is still pending.
     */
    private var citiesDisposable: Disposable? = null

    /**
     * Looks up the tapped row in the current paged list by adapter position and ignores the second
     * argument; the list, the item and its id must all be non-null here.
     */
    private val onItemClick: (Int, Any?) -> Unit = { position, _ ->
        viewModel.houseSourceData.value!![position]!!.id!!.let { houseSourceId ->
            selectedId = houseSourceId
            val type = viewModel.type.value!!
            val bundle = Bundle().apply {
                putInt("id", selectedId)
                putInt("type", type)
            }
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_rentSellHousesListFragment_to_houseDetailsInfoFragment, bundle)
        }
    }

    private fun showTypeMenu() {
        val menu:PopupWindow = PriceFilterPopup(requireContext(), viewModel)
        // The negative y offset equal to the list's height lifts the popup from below the list up
        // to its top edge.
        menu.showAsDropDown(binding.recyclerView, 0, -binding.recyclerView.height, Gravity.TOP)
    }

    private fun showPriceMenu() {
        val menu:PopupWindow = CityPopup(requireContext(), viewModel)
        menu.showAsDropDown(binding.recyclerView, 0, -binding.recyclerView.height, Gravity.TOP)
    }

    private fun showAreaMenu() {
        val menu:PopupWindow = AreaPopup(requireContext(), viewModel)
        menu.showAsDropDown(binding.recyclerView, 0, -binding.recyclerView.height, Gravity.TOP)
    }

    private fun fetchProjectCities() {
        // Runs on the IO scheduler and delivers the result on the main thread, so it can write
        // LiveData values directly.
        RetrofitFactory.createAppApi(EstateDealingAPI::class.java).projectCity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<List<ProjectCity>>> {
                override fun onSubscribe(d: Disposable) {
                    citiesDisposable = d
                }

                override fun onNext(entity: BasicResponse<List<ProjectCity>>) {
                    // Choosing the first city changes cityData, and its observer then reloads the
                    // list for that city.
                    entity.data.also {
                        viewModel.citiesData.value = it
                        // With a null or empty list, cityData is left unchanged and the list keeps
                        // its current city code.
                        if (!it.isNullOrEmpty()) {
                            (viewModel.cityData as MutableLiveData).value = it[0]
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {

                }
            })
    }

    private fun observeViewModel() {
        viewModel.cityData.observe(viewLifecycleOwner) {
            requestHouseList()
        }

        viewModel.roomCountData.observe(viewLifecycleOwner) {
            requestHouseList()
        }

        viewModel.priceData.observe(viewLifecycleOwner) {
            requestHouseList()
        }

        viewModel.houseSourceData.observe(viewLifecycleOwner) {
            // Only the first emission counts as the first page; every later one arrives with
            // loaded already true.
            val firstPage = !loaded
            loaded = true
            // A city chosen before the first page arrived was skipped; load it now.
            if (firstPage && viewModel.cityData.value != null) {
                requestHouseList()
            }
            adapter.submitList(it) {
                // Keep the first fully visible item in place once the new list is applied
                val layout = binding.recyclerView.layoutManager as LinearLayoutManager
                // For example, if row 7 was the top fully visible row before the diff, the list
                // scrolls back to row 7; with no fully visible row, nothing moves.
                val position = layout.findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) {
                    binding.recyclerView.scrollToPosition(position)
                }
            }
        }
    }

    private fun setupViews() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.titleBar.setLeftClickListener { requireActivity().onBackPressed() }
        binding.rootLayout.setOnClickListener {
            showPriceMenu()
        }
        binding.filterLayout.setOnClickListener {
            showAreaMenu()
        }
        binding.emptyLayout.setOnClickListener {
            showTypeMenu()
        }
    }

    private fun requestHouseList() {
        // Every filter change jumps to the top, even when the reload is skipped.
        binding.recyclerView.scrollToPosition(0)
        // Reload only after the list has delivered its first page
        if (loaded) {
            // Falls back to the same code the factory starts with when no city has been chosen.
            val cityCode = viewModel.cityData.value?.code ?: "100000"

            // Always asks again for page 1 with 10 items; the price and type values must be
            // non-null.
            viewModel.dataSourceFactory.refresh(viewModel.roomCountData.value,
                viewModel.priceData.value!!.mini,
                viewModel.priceData.value!!.max,
                1,
                10,
                viewModel.type.value!!,
                cityCode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rent_sell_houses_list, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        
        // No cities are known yet, so the first query uses the fixed city code; the price and type
        // values must already be set.
        viewModel.dataSourceFactory = HouseDataSourceFactory(
            viewModel.roomCountData.value,
            viewModel.priceData.value!!.mini,
            viewModel.priceData.value!!.max,
            1, 10, viewModel.type.value!!, "100000"
        )

        // Pages hold 10 items, matching the size passed to the factory.
        viewModel.houseSourceData = viewModel.dataSourceFactory.toLiveData(10)
        adapter = PostsAdapter( onItemClick, viewModel.type.value!!)

        // LiveData sends current values to new observers, but those calls reach requestHouseList
        // while loaded is still false, so they load nothing.
        observeViewModel()
        fetchProjectCities()

        binding.setRentSellHousesList(this@RentSellHousesListFragment.viewModel)
        setupViews()

        return binding.root
    }

    override fun onDestroyView() {
        // Cancels a city request still in flight when the view goes away.
        citiesDisposable?.dispose()
        super.onDestroyView()
    }

}
