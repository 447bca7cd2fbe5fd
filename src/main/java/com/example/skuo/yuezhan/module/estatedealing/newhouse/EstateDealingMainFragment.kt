/*
 * Shows a list of new-house projects and reruns the project search whenever the city, room-count
 * or price filter in the shared view model changes. onCreate builds the view model and adapter,
 * registers the observers, then fetches the city list; the first city returned is written to
 * cityData, and that write triggers a search. Searches only refresh once the first projects list
 * has arrived, which dataLoaded tracks. Three popups edit filters on the same view model, and
 * tapping a row opens the detail screen with that project's id.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.APIServices.EstateDealingAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.ProjectCity
import com.example.skuo.yuezhan.module.estatedealing.newhouse.paging.PostsAdapter
import com.example.skuo.yuezhan.module.estatedealing.newhouse.popup.AreaFilterPopup
import com.example.skuo.yuezhan.module.estatedealing.newhouse.popup.CityFilterPopup
import com.example.skuo.yuezhan.module.estatedealing.newhouse.popup.PriceFilterPopup
import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.EstateDealingViewModel
import com.example.skuo.yuezhan.util.HttpHandleUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import net.garrobex.RetrofitFactory
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.EstateDealingBinding3

/**
 * Lists new projects and opens popups that filter them.
 */
class EstateDealingMainFragment : Fragment() {

    private lateinit var viewModel: EstateDealingViewModel
    private lateinit var binding: EstateDealingBinding3

    private lateinit var adapter: PostsAdapter
    /**
     * Stays false until the projects observer first fires; while it is false, searchProjects only
     * scrolls and sends no request.
     */
    private var dataLoaded = false
    /**
     * Holds the id of the last tapped project, which is also passed on as the "id" navigation
     * argument.
     */
    private var projectId: Int = 0
    private var citiesDisposable: Disposable? = null

    /**
     * Looks up the tapped row by its position in the current projects list and ignores the second
     * argument. It requires both the list entry and its id to be non-null.
     */
    private val onItemClick = { position:Int , _:Any? ->
        Log.d("new_projects", "index $position tag $tag")
        val entity = viewModel.projects.value!![position]!!
        projectId = entity.id!!
        val bundle = Bundle()
        bundle.putInt("id", projectId)
        Navigation.findNavController(binding.root)
            .navigate(R.id.action_mainFragment_to_projectDetailFragment, bundle)
    }

    private fun loadProjectCities() {
        val api = RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
        api.projectCity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<List<ProjectCity>>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable?) {
                    // Kept so onDestroy can cancel a request that is still running when the
                    // fragment goes away.
                    citiesDisposable = d
                }

                override fun onNext(entity: BasicResponse<List<ProjectCity>>) {
                    val data = entity.data
                    Log.d("new_projects", "data $data")
                    // The full list is published even when it is null or empty. Only a non-empty
                    // list also selects its first entry as the current city.
                    viewModel.citiesData.value = data
                    if (!data.isNullOrEmpty()) {
                        (viewModel.cityData as MutableLiveData<ProjectCity>).value = data[0]
                    }
                }

                override fun onError(e: Throwable) {
                    HttpHandleUtils.handleException(e)
                    Log.e("new_projects", "onError", e)
                }
            })
    }

    private fun observeViewModel() {
        // The three filter observers all funnel into searchProjects. They use the fragment
        // lifecycle, so they deliver only once the fragment is started, which is after
        // onCreateView has set binding.
        viewModel.cityData.observe(this) {
            searchProjects()
        }

        viewModel.liveRoomCountData.observe(this) {
            searchProjects()
        }

        viewModel.priceData.observe(this) {
            searchProjects()
        }

        viewModel.projects.observe(this) {
            val firstPage = !dataLoaded
            dataLoaded = true
            // A city chosen before the first page arrived was skipped; search it now.
            if (firstPage && viewModel.cityData.value != null) {
                searchProjects()
            }
            // The callback runs after the new list is applied and scrolls to the first fully
            // visible row. If no row is fully visible, the position stays as it is.
            adapter.submitList(it) {
                //restore the position
                val layoutManager = binding.listView.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) {
                    binding.listView.scrollToPosition(position)
                }
            }
        }
    }

    private fun setupViews() {
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(this.requireContext())

        binding.container.setOnClickListener { showRegionPopup() }
        binding.selectors.setOnClickListener { showPricePopup() }
        binding.containerProgressbar.setOnClickListener { showSortPopup() }
    }

    private fun searchProjects() {
        Log.d("new_projects", "search")
        binding.listView.scrollToPosition(0)
        if (dataLoaded) {
            // When no city has been chosen yet, the fixed code "100000" is sent instead. Price
            // bounds are read with !!, so priceData must hold a value before any search runs once
            // dataLoaded is true.
            val cityCode = viewModel.cityData.value?.code ?: "100000"
            viewModel.searchParams.refresh(
                viewModel.liveRoomCountData.value,
                viewModel.priceData.value!!.mini,
                viewModel.priceData.value!!.max,
                1,
                10,
                cityCode
            )
        }
    }

    private fun showRegionPopup() {
        val popup = CityFilterPopup(this.requireContext(), viewModel)
        // The y offset is the negative list height, so a list 800 px tall gives -800. This moves
        // the popup up from below the list to the list's top edge.
        popup.showAsDropDown(binding.listView, 0, -binding.listView.height, Gravity.TOP)
    }

    private fun showPricePopup() {
        val popup = AreaFilterPopup(this.requireContext(), viewModel)
        popup.showAsDropDown(binding.listView, 0, -binding.listView.height, Gravity.TOP)
    }

    private fun showSortPopup() {
        val popup = PriceFilterPopup(this.requireContext(), viewModel)
        popup.showAsDropDown(binding.listView, 0, -binding.listView.height, Gravity.TOP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model and adapter must exist before observeViewModel, because its observers use
        // both. loadProjectCities comes last so that its city result is already observed.
        viewModel = ViewModelProvider(this).get(EstateDealingViewModel::class.java)
        adapter = PostsAdapter(onItemClick)
        observeViewModel()
        loadProjectCities()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_estate_dealing_main, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setEstateDealingViewModel(viewModel)
        setupViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        // Cancels any pending city request before the fragment is destroyed and drops the
        // reference.
        citiesDisposable?.dispose()
        citiesDisposable = null
        super.onDestroy()
    }
}
