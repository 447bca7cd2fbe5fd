/*
 * Shows the details of one house listing, either a rental or a second-hand sale, and lets the user
 * send a wanting request for it. newInstance puts the id and type into the arguments. onCreateView
 * copies them into houseId and the shared view model's wantingType, then initViews builds the
 * banner and calls loadHouseDetail, which chooses the detail endpoint by that type. A successful
 * response is written to viewModel.detailData, whose observer fills in the price and title text,
 * while the same callback fills the image banner and passes the description HTML to renderHtml.
 * The throttled action button sends a Wanting request and, on success, opens ResultActivity and
 * finishes the host activity.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentSellHouses

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.example.skuo.yuezhan.APIServices.EstateDealingAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.HouseSourceDetail
import com.example.skuo.yuezhan.entity.estatedealing.Wanting
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.module.estatedealing.adapter.BannerImagesAdapter
import com.example.skuo.yuezhan.module.estatedealing.adapter.BannerIndicatorView
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesDetailViewModel
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.Constant.ElevatorCountEnum
import com.example.skuo.yuezhan.util.Constant.WantingTypeEnum
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomLoading
import com.zhpan.bannerview.BannerViewPager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RentSellDetailBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class RentSellHousesDetailFragment : Fragment() {
    /**
     * Stays 0 until onCreateView reads the "id" argument; both the detail request and the Wanting
     * request send this value.
     */
    private var houseId = 0
    /**
     * Kept so onDestroy can dispose an in-flight wanting request; only submitWanting sets it, so
     * the detail requests are not tracked here.
     */
    private var submitDisposable: Disposable? = null
    /**
     * Scoped to the host activity, so detailData and wantingType are shared with anything else
     * that uses the same activity's view model; the layout is bound to it in onCreateView.
     */
    private val viewModel: RentSellHousesDetailViewModel by activityViewModels()
    private lateinit var mViewPager: BannerViewPager<String>
    private lateinit var binding: RentSellDetailBinding
    /**
     * Lazy because requireContext only works once the fragment is attached; the first show() in
     * loadHouseDetail creates it, which happens after attachment.
     */
    private val loadingDialog by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int, type: Int) = RentSellHousesDetailFragment().apply {
            // The keys "id" and "type" must match the getInt calls in onCreateView; a missing key
            // reads back as 0.
            arguments = Bundle().apply {
                putInt("id", id)
                putInt("type", type)
            }
        }
    }

    // Stretches images in the description HTML to the page width before showing it.
    private fun renderHtml(textRaw: String) {
        // A parse or load failure is only printed, so the WebView then stays without a
        // description.
        try {
            val doc = org.jsoup.Jsoup.parse(textRaw)
            val elements = doc.select("img")
            for (element in elements) {
                element.attr("width", "100%")
                element.attr("height", "auto")
            }
            val raw = doc.toString()
            // Posts the WebView load to the UI thread, because WebView must be used from the main
            // thread; the https base URL is what relative links and image paths in the HTML
            // resolve against.
            ThreadUtils.runOnUiThread(Runnable {
                binding.webView.loadDataWithBaseURL(
                    "https://app.example/",
                    raw,
                    "text/html",
                    "utf-8",
                    null
                )
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeHouseDetail() {
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // even if the fragment itself lives on.
        viewModel.detailData.observe(viewLifecycleOwner, object : Observer<HouseSourceDetail> {
            override fun onChanged(t: HouseSourceDetail) {
                // wantingType is read when the data arrives, not when the observer is registered,
                // so the order in onCreateView still gives it the argument value. Any other type
                // leaves priceText unchanged.
                when (viewModel.wantingType.value) {
                    WantingTypeEnum.SecondHandHouse.value -> {
                        // Total price = unit price * area, shown in units of 10,000
                        val price = BigDecimal(t.price).multiply(BigDecimal(t.houseArea))
                        // Dividing with only a rounding mode keeps the scale of the product, and
                        // String.format then shows one decimal. For example, price 15000 and area
                        // 100 give 1,500,000, then 150, shown as "150.0万".
                        val decimal = price.divide(BigDecimal(10000), RoundingMode.HALF_EVEN)
                        binding.priceText.text = "${String.format("%.1f", decimal)}万"
                    }
                    WantingTypeEnum.Tenement.value -> {
                        binding.priceText.text = "${t.price}元/月"
                    }
                }
                // titleText shows whatever ElevatorCountEnum.getChinese returns for the elevator
                // count, not a listing title.
                binding.titleText.text = ElevatorCountEnum.getChinese(t.elevatorCount)
            }

        })
    }

    private fun initViews() {
        binding.titleBar.setLeftClickListener { requireActivity().onBackPressed() }
        // throttleFirst passes the first click and drops any further clicks for
        // Constant.FastClickTime milliseconds, so a double tap sends only one request.
        binding.actionButton.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
                override fun accept(t: Unit) {
                    submitWanting()
                }
            })
        // Unchecked cast to the String element type; BannerImagesAdapter and refreshData both work
        // on the image URL list from mainImage.
        mViewPager = (binding.bannerPager as BannerViewPager<String>).apply {
            setAdapter(BannerImagesAdapter(requireContext()))
            // Giving the banner the fragment lifecycle lets it tie its own behaviour to that
            // lifecycle.
            setLifecycleRegistry(this@RentSellHousesDetailFragment.lifecycle)
            setOffScreenPageLimit(4)
            setIndicatorView(BannerIndicatorView(requireContext()))
            create()
        }
        // Must run after houseId and wantingType are set; onCreateView reads the arguments before
        // calling initViews for this reason.
        loadHouseDetail()
    }

    private fun loadHouseDetail() {
        loadingDialog.show()
        // Only one of this branch and the Tenement branch below matches a given type. Any other
        // type shows the dialog but sends no request.
        if (viewModel.wantingType.value == WantingTypeEnum.SecondHandHouse.value) {
            RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
                .houseSourceDetailSecondAPI(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.rxjava3.core.Observer<BasicResponse<HouseSourceDetail>> {
                    override fun onSubscribe(d: Disposable?) {

                    }

                    // Runs on the main thread because of observeOn. The dialog is dismissed before
                    // the result is checked, so it closes on both success and business failure.
                    override fun onNext(t: BasicResponse<HouseSourceDetail>?) {
                        loadingDialog.dismiss()
                        if (HttpHandleUtils.isSuccess(t)) {
                            val data = t?.data
                            // Setting the value triggers observeHouseDetail's observer, which
                            // fills in the price and title.
                            viewModel.detailData.value = data
                            // The banner is shown only when the image list is present and
                            // non-empty; null and empty both hide it.
                            if (data?.mainImage != null) {
                                // The !! is needed because mainImage cannot be smart-cast here,
                                // even though it was just checked for null.
                                if (data.mainImage!!.size != 0) {
                                    binding.bannerPager.visibility = View.VISIBLE
                                } else {
                                    binding.bannerPager.visibility = View.GONE
                                }
                            } else {
                                binding.bannerPager.visibility = View.GONE
                            }
                            data?.mainImage?.let {
                                mViewPager.refreshData(it)
                            }
                            data?.description?.let {
                                renderHtml(it)
                            }
                        } else {
                            ToastUtils.show(t?.message)
                        }
                    }

                    // Network or parse errors also dismiss the dialog, then go to the shared
                    // handler.
                    override fun onError(e: Throwable?) {
                        loadingDialog.dismiss()
                        HttpHandleUtils.handleException(e)
                    }

                    override fun onComplete() {

                    }
                })
        }


        // The Tenement type uses houseSourceDetailSaleAPI; the callbacks are the same as in the
        // second-hand branch above.
        if (viewModel.wantingType.value == WantingTypeEnum.Tenement.value) {
            RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
                .houseSourceDetailSaleAPI(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.rxjava3.core.Observer<BasicResponse<HouseSourceDetail>> {
                    override fun onSubscribe(d: Disposable?) {

                    }

                    override fun onNext(t: BasicResponse<HouseSourceDetail>?) {
                        loadingDialog.dismiss()
                        if (HttpHandleUtils.isSuccess(t)) {
                            val data = t?.data
                            viewModel.detailData.value = data
                            if (data?.mainImage != null) {
                                if (data.mainImage!!.size != 0) {
                                    binding.bannerPager.visibility = View.VISIBLE
                                } else {
                                    binding.bannerPager.visibility = View.GONE
                                }
                            } else {
                                binding.bannerPager.visibility = View.GONE
                            }
                            data?.mainImage?.let {
                                mViewPager.refreshData(it)
                            }
                            data?.description?.let {
                                renderHtml(it)
                            }
                        } else {
                            ToastUtils.show(t?.message)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        loadingDialog.dismiss()
                        HttpHandleUtils.handleException(e)
                    }

                    override fun onComplete() {

                    }
                })
        }

    }

    /**
     * Shows the dialog, posts the wanting request and, on success, leaves the screen through
     * ResultActivity.
     */
    private fun submitWanting() {
        loadingDialog.show()
        RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
            .wanting(viewModel.wantingType.value?.let {
                Wanting(
                    it, houseId,
                    UserSession.getInstance().userData.mobile, UserSession.getInstance().userData.realName
                )
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<BasicResponse<Any>> {
                override fun onSubscribe(d: Disposable?) {
                    submitDisposable = d
                }

                override fun onNext(t: BasicResponse<Any>) {
                    loadingDialog.dismiss()
                    if (HttpHandleUtils.isSuccess(t)) {
                        val intent = Intent(requireContext(), ResultActivity::class.java)
                        // The result screen type follows the wanting type; for any other value the
                        // intent has no EXTRA_TYPE.
                        when (viewModel.wantingType.value) {
                            WantingTypeEnum.Tenement.value -> {
                                intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.RENT_HOUSE_SUBMIT)
                            }
                            WantingTypeEnum.SecondHandHouse.value -> {
                                intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.SECOND_HOUSE_SUBMIT)
                            }
                        }
                        startActivity(intent)
                        // Finishing the host activity closes the detail screen, so pressing back
                        // from the result screen does not return to it.
                        requireActivity().finish()
                    } else {
                        ToastUtils.show(t.message)
                    }
                }

                override fun onError(e: Throwable?) {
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
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_rent_sell_houses_detail,
            container,
            false
        )
        // Lets the binding observe LiveData from the bound view model with this fragment as owner.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        // Registered before the requests start, so the first detailData value is not missed.
        observeHouseDetail()
        arguments?.let {
            houseId = it.getInt("id")
            // This must happen before initViews, because loadHouseDetail chooses its endpoint from
            // this value and uses houseId.
            viewModel.wantingType.setValue(it.getInt("type"))
        }
        initViews()
        return binding.root
    }

    /**
     * Disposing submitDisposable cancels the result handling, so a late reply cannot call
     * startActivity after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        submitDisposable?.dispose()
        loadingDialog.dismiss()
        mViewPager.onDestroy()
    }

    /**
     * Dismisses the dialog and tears down the banner here as well, the same calls onDestroy makes.
     */
    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
        mViewPager.onDestroy()
    }
}
