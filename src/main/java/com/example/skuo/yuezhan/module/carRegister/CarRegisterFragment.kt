/*
 * Loads the user's car-report status and then shows two tabs in a ViewPager2, one for a private
 * space and one for a public space. onActivityCreated calls loadCarData, which reads estateId and
 * houseId from the session's last house and fetches a CarReportCheck. Only a successful response
 * with data stores carData and calls initViews, which installs the pager adapter and the tab
 * titles. If the house data is missing, the request fails or the data is null, the pager gets no
 * adapter and stays empty. The pending request is disposed in onDestroyView.
 */
package com.example.skuo.yuezhan.module.carRegister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.skuo.yuezhan.APIServices.CarReportAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.carReport.CarReportCheck
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding4.view.clicks
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.MainTabsBinding

class CarRegisterFragment : Fragment() {

    private lateinit var binding: MainTabsBinding
    /**
     * Indexed by pager position: 0 is the private tab and 1 the public tab. TabLayoutMediator
     * reads parkingTypes[position], so the array must be at least as long as getItemCount.
     */
    private val parkingTypes = arrayOf("私家车位", "公共车位")
    /**
     * Assigned only in onNext, just before initViews installs the adapter, so createFragment never
     * reads it unset.
     */
    private lateinit var carData: CarReportCheck
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }
    private var carDataDisposable: Disposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        loadCarData()
    }

    private fun loadCarData() {
        // Shown after the null checks below, so an early return leaves no dialog showing.
        val session = UserSession.getInstance()
        // Any missing id ends the load quietly, with no toast and no tabs.
        val houseStatus = session.userData.lastHouseStatus ?: return

        val estateId = houseStatus.estateId ?: return
        val houseId = houseStatus.houseId ?: return
        loadingDialog.show()

        RetrofitFactory.createAppApi(CarReportAPI::class.java)
            .getCarReportAPI(estateId, houseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<CarReportCheck>> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable?) {
                    loadingDialog.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onNext(response: BasicResponse<CarReportCheck>?) {
                    loadingDialog.dismiss()
                    if (HttpHandleUtils.isSuccess(response)) {
                        // A success response without data returns here, leaving the pager without
                        // an adapter.
                        val data = response?.data ?: return
                        carData = data
                        initViews()
                    } else {
                        ToastUtils.show(response?.message)
                    }
                }

                override fun onSubscribe(d: Disposable?) {
                    carDataDisposable = d
                }

            })
    }

    private fun initViews() {
        binding.imageView.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe {
                requireActivity().onBackPressed()
            }

        // Passing this fragment ties the child pages to its child fragment manager and lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        // Position 0 gets the private-space page, built from haveCarPark and
                        // parkInfo.
                        CarPersonalFragment.newInstance(carData.haveCarPark, carData.parkInfo)
                    }
                    else -> {
                        // isPublicPark becomes CarPublicFragment's argument and decides whether
                        // that page shows the plate keyboard or the other layout.
                        CarPublicFragment.newInstance(carData.isPublicPark)
                    }
                }
            }
        }

        // attach links the tabs to the pager so that selecting a tab and swiping stay in step,
        // with titles taken from parkingTypes.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.text = parkingTypes[position]
        }.attach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_register, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Disposed before the view goes away, so a late response cannot call initViews on a
        // destroyed binding.
        carDataDisposable?.dispose()
        carDataDisposable = null
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
    }


}
