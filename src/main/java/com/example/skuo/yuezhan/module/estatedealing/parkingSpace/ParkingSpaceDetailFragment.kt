/*
 * Shows the details of one parking space and lets the user register interest in it. onCreate reads
 * the space id from the arguments that newInstance stores. onCreateView inflates the data-bound
 * layout, attaches the view model and calls initViews. initViews sets up the title bar, the
 * debounced action button and the image banner, then starts loadDetail. loadDetail fetches the
 * detail on an IO thread, publishes it to the view model, fills the banner and passes the HTML
 * description to renderDescription. submitWanting posts a request built from the space id and the
 * session user, and on success opens the result screen.
 */
package com.example.skuo.yuezhan.module.estatedealing.parkingSpace

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ThreadUtils
import com.example.skuo.yuezhan.APIServices.EstateDealingAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.ParkingSpaceDetail
import com.example.skuo.yuezhan.entity.estatedealing.Wanting
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.module.estatedealing.adapter.BannerImagesAdapter
import com.example.skuo.yuezhan.module.estatedealing.adapter.BannerIndicatorView
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import com.zhpan.bannerview.BannerViewPager
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.ParkingSpaceDetailBinding
import java.util.concurrent.TimeUnit

/**
 * A simple [Fragment] subclass showing the details of a parking space.
 */
class ParkingSpaceDetailFragment : Fragment() {
    /**
     * Parking space id, read in onCreate from the "id" argument. It stays 0 when no arguments were
     * set, and it is sent with both the detail request and the submit request.
     */
    private var spaceId: Int = 0

    /**
     * Handle to the submit request only, kept so that onDestroy can dispose it. The detail request
     * keeps no handle.
     */
    private var submitDisposable: Disposable? = null

    private lateinit var binding: ParkingSpaceDetailBinding
    private lateinit var viewModel: ParkingSpaceDetailViewModel
    private lateinit var mViewPager: BannerViewPager<String>
    /**
     * Built on first use from requireContext(), so the fragment must be attached by then. Both
     * onDestroy and onDetach dismiss it.
     */
    private val loading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    /**
     * Parses the HTML with Jsoup and forces every img tag to full width with automatic height, so
     * pictures fit the web view. It then loads the rewritten markup on the UI thread. Any
     * exception is printed and the description stays blank.
     */
    private fun renderDescription(textRaw: String) {
        try {
            val jsoupDoc: Document = Jsoup.parse(textRaw)
            //Set width and height for all images in HTML
            val elements: Elements = jsoupDoc.getElementsByTag("img")
            for (element: Element in elements) {
                element.attr("width", "100%").attr("height", "auto")
            }
            val htmlString: String = jsoupDoc.toString()

            //Run in main thread
            ThreadUtils.runOnUiThread(Runnable {
                // Relative links and image paths in the description resolve against this base URL.
                binding.webView.loadDataWithBaseURL("https://app.example/", htmlString, "text/html", "utf-8", null)
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initViews() {
        binding.titleBar.setLeftClickListener(View.OnClickListener {
            requireActivity().onBackPressed()
        })

        // debounce emits a click only after no other click arrives for Constant.FastClickTime
        // milliseconds, so a burst of taps sends one submission. It emits on a background
        // scheduler, so the event is moved back to the main thread before the dialog and network
        // calls.
        binding.actionButton.clicks().debounce(Constant.FastClickTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe{
            submitWanting()
        }

        // The banner is configured and created here, before loadDetail runs, so that create(it) in
        // the response handler only has to supply the image list.
        mViewPager = binding.bannerPager as BannerViewPager<String>
        mViewPager.setAdapter(BannerImagesAdapter(requireContext()))
        mViewPager.setLifecycleRegistry(lifecycle)
            .setOffScreenPageLimit(4)
            .setIndicatorView(BannerIndicatorView(requireContext()))
            .create()

        loadDetail()
    }

    private fun loadDetail() {
        loading.show()
        RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
            .carportsDetailAPI(spaceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<ParkingSpaceDetail>> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onNext(response: BasicResponse<ParkingSpaceDetail>?) {
                    // Dismissing first closes the dialog for both the success and the failure
                    // branches.
                    loading.dismiss()
                    if(HttpHandleUtils.isSuccess(response)) {
                        // A successful response with null data leaves the screen empty and shows
                        // no message.
                        if (response?.data != null) {
                            val data = response.data
                            // Setting value directly is valid because observeOn delivers on the
                            // main thread. The bound views then update through the lifecycle owner
                            // set in onCreateView.
                            viewModel.detailData.value = data

                            data?.mainImage?.let {
                                mViewPager.create(it)
                            }

                            data?.description?.let {
                                renderDescription(it)
                            }
                        }
                    } else {
                        ToastUtils.show(response?.message)
                    }
                }

                override fun onError(e: Throwable?) {
                    loading.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Sends a Wanting body of type Stall that carries the space id and the mobile number and real
     * name of the current session user.
     */
    private fun submitWanting() {
        loading.show()
        val service = RetrofitFactory.createAppApi(EstateDealingAPI::class.java)

        val body = Wanting(Constant.WantingTypeEnum.Stall.value,
            spaceId,
            UserSession.getInstance().userData.mobile,
            UserSession.getInstance().userData.realName)
        service.wanting(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<Any>> {
                override fun onSubscribe(d: Disposable?) {
                    submitDisposable = d
                }

                override fun onNext(response: BasicResponse<Any>) {
                    loading.dismiss()
                    if(HttpHandleUtils.isSuccess(response)) {
                        // On success this opens ResultActivity with PARKING_SUBMIT as its type. It
                        // then finishes the hosting activity, so pressing back does not return to
                        // this detail screen.
                        val intent = Intent(requireContext(), ResultActivity::class.java)
                        intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.PARKING_SUBMIT)
                        startActivity(intent)
                        requireActivity().finish()
                    } else {
                        ToastUtils.show(response.message)
                    }
                }

                override fun onError(e: Throwable?) {
                    loading.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onComplete() {

                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 if the bundle has no "id" key.
        arguments?.let {
            spaceId = it.getInt("id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parking_space_detail, container, false)
        // The binding needs a lifecycle owner so that layout expressions observe detailData and
        // refresh when it changes.
        binding.lifecycleOwner = this

        viewModel = ViewModelProvider(this).get(ParkingSpaceDetailViewModel::class.java)
        binding.setViewModel(viewModel)

        initViews()

        return binding.root
    }

    /**
     * Both teardown callbacks dismiss the dialog and release the banner. They assume onCreateView
     * has already run, because mViewPager is lateinit.
     */
    override fun onDestroy() {
        super.onDestroy()
        submitDisposable?.dispose()
        loading.dismiss()
        mViewPager.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        loading.dismiss()
        mViewPager.onDestroy()
    }

    companion object {
        /**
         * Creates a new instance of this fragment for the parking space with the given id.
         *
         * @param id Id of the parking space.
         * @return A new instance of fragment ParkingSpaceDetailFragment.
         */
        @JvmStatic
        fun newInstance(id: Int) =
            ParkingSpaceDetailFragment().apply {
                // The key "id" must match the key that onCreate reads.
                arguments = Bundle().apply {
                    putInt("id", id)
                }
            }
    }
}
