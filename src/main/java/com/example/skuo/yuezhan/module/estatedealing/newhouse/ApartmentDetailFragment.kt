/*
 * Shows one new-house project. The fragment reads the project id from its arguments, fetches the
 * project on an IO thread and pushes the result into ApartmentDetailViewModel, the image banner
 * and a WebView. Order matters: onCreate sets up the view model and id, and onCreateView binds the
 * layout and calls setupViews, which must create the banner before loadProjectInfo refreshes it.
 * Both network calls register their Disposable in one CompositeDisposable that onDestroy clears.
 * The action button posts a wanting request for the current user and, on success, opens
 * ResultActivity and finishes the host activity.
 */
package com.example.skuo.yuezhan.module.estatedealing.newhouse

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ThreadUtils
import com.example.skuo.yuezhan.APIServices.EstateDealingAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.NewProjectInfo
import com.example.skuo.yuezhan.entity.estatedealing.Wanting
import com.example.skuo.yuezhan.extension.toastFragment
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.module.estatedealing.adapter.BannerImagesAdapter
import com.example.skuo.yuezhan.module.estatedealing.adapter.BannerIndicatorView
import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.ApartmentDetailViewModel
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomLoading
import com.example.skuo.yuezhan.widget.ImageDialog
import com.jakewharton.rxbinding4.view.clicks
import com.zhpan.bannerview.BannerViewPager

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit


import net.garrobex.RetrofitFactory

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.brarivio.happyvalley.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ApartmentDetailFragment : Fragment() {

    companion object {
        /**
         * Stores the project id under the "id" key, which onCreate reads back; a fragment built
         * without arguments keeps estateId at 0.
         */
        @JvmStatic
        fun newInstance(id: Int) =
                ApartmentDetailFragment().apply {
                    arguments = Bundle().apply {
                        putInt("id", id)
                    }
                }
    }

    private lateinit var viewModel: ApartmentDetailViewModel
    private lateinit var binding: org.brarivio.happyvalley.binding.ApartmentDetailBinding
    /**
     * Assigned only in setupViews. loadProjectInfo, onDestroy and onDetach all use it, so they
     * rely on the view having been created first.
     */
    private lateinit var viewPager: BannerViewPager<String>
    private var estateId: Int = 0
    /**
     * Holds the network subscriptions so that onDestroy can cancel any call still in flight and
     * stop its callbacks.
     */
    private val disposables = CompositeDisposable()

    /**
     * Built on first use with requireContext, so it must first be touched while the fragment is
     * attached.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    private fun getLoading(): CustomLoading {
        return loadingDialog
    }

    /**
     * Sets every img tag in the description HTML to width 100% and height auto so pictures scale
     * to the WebView width, then loads the whole re-serialised document. Any exception thrown
     * while parsing is printed and swallowed, which leaves the WebView as it was.
     */
    private fun renderDescription(textRaw: String) {

        try {

            val text = textRaw

            val doc = Jsoup.parse(text)
            val images = doc.select("img")

            for (img: Element in images) {
                img.attr("width", "100%")
                img.attr("height", "auto")
            }

            // Jsoup serialises the full document, so a fragment of body HTML comes back wrapped in
            // html, head and body tags.
            val html = doc.toString()

            ThreadUtils.runOnUiThread(Runnable {
                // The base URL gives relative links and image paths in the description something
                // to resolve against.
                binding.webView.loadDataWithBaseURL("https://app.example/", html, "text/html", "utf-8", null)
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the loading dialog, fetches the project for estateId on an IO thread and handles the
     * response on the main thread. Both onNext and onError dismiss the dialog.
     */
    private fun loadProjectInfo() {
        getLoading().show()

        RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
                .getProjectInfo(estateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasicResponse<NewProjectInfo>> {
                    override fun onSubscribe(d: Disposable?) {
                        d?.let { disposables.add(it) }
                    }

                    // A null data field still sets detailData to null in the view model, but it
                    // leaves the banner, the WebView and the room text untouched.
                    override fun onNext(entity: BasicResponse<NewProjectInfo>) {
                        val data = entity.data
                        getLoading().dismiss()

                        Log.d("new_projects", "data " + data)
                        viewModel.detailData.value = data

                        // mainImage holds comma-separated URLs, one banner page each:
                        // "a.jpg,b.jpg" gives two pages.
                        data?.let { detailData ->
                            viewPager.refreshData(detailData.mainImage?.split(","))
                            detailData.description?.let { desc ->
                                renderDescription(desc)
                            }
                            // Commas in floorPlan become slashes, so "A,B,C" shows as "A/B/C";
                            // null and empty both give an empty string.
                            viewModel.roomDescriptionData.setValue(
                                    detailData.floorPlan?.let {
                                        if (it.isEmpty()) {
                                            ""
                                        } else {
                                            it.replace(",", "/")
                                        }
                                    } ?: ""
                            )

                        }
                    }

                    // Errors go to the shared HTTP handler, and the view model keeps whatever it
                    // held before.
                    override fun onError(e: Throwable) {
                        getLoading().dismiss()
                        HttpHandleUtils.handleException(e)
                        Log.e("new_projects", "onError", e)
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Opens an ImageDialog whenever openImgData changes: a bitmap is shown as is, and a null value
     * shows the error drawable instead. The fragment itself is the owner, so the observer lives
     * from onCreate to onDestroy rather than only for the view's lifetime.
     */
    private fun observeImage() {
        viewModel.openImgData.observe(this, androidx.lifecycle.Observer { bitmap ->
            if (bitmap != null) {
                ImageDialog(
                        requireContext(),
                        BitmapDrawable(resources, bitmap)
                ).show()
            } else {
                ImageDialog(
                        requireContext(),
                        ResourcesCompat.getDrawable(resources, R.drawable.error, null)!!
                ).show()
            }

        })
    }

    /**
     * Configures the banner, wires both buttons and starts the first load. It runs from
     * onCreateView, so each recreation of the view repeats the load.
     */
    private fun setupViews() {

        // Start banner view
        viewPager = binding.bannerView as BannerViewPager<String>
        viewPager.setAdapter(BannerImagesAdapter(requireContext()))
        viewPager.setLifecycleRegistry(lifecycle)
        viewPager.setOffScreenPageLimit(4)
        viewPager.setIndicatorView(BannerIndicatorView(requireContext()))
        viewPager.create()


        // throttleFirst lets only the first click through in each window of Constant.FastClickTime
        // milliseconds, so a double tap triggers a single back press.
        binding.backButton.clicks()
                .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
                .subscribe {
                    requireActivity().onBackPressed()
                }

        // Sends a wanting request of the new-house type for estateId, with the signed-in user's
        // mobile and real name. Throttling keeps a fast double tap from sending it twice within
        // one window.
        binding.actionButton.clicks()
                .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
                .subscribe {

                    RetrofitFactory.createAppApi(EstateDealingAPI::class.java)
                            .wanting(
                                    Wanting(
                                            Constant.WantingTypeEnum.NewHouse.value,
                                            relatedId = estateId,
                                            mobile = UserSession.getInstance().userData.mobile,
                                            realName = UserSession.getInstance().userData.realName
                                    )
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<BasicResponse<Any>> {
                                override fun onSubscribe(d: Disposable?) {
                                    d?.let { disposables.add(it) }
                                }

                                override fun onNext(entity: BasicResponse<Any>) {
                                    Log.d("new_projects", "entity " + entity)

                                    // Only code "0" counts as success; any other code shows the
                                    // server's message and keeps the user on this page.
                                    if (entity.code == "0") {
                                        val intent = Intent(requireContext(), ResultActivity::class.java)
                                        intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.NEW_HOUSE)
                                        startActivity(intent)
                                        // Because the host activity is finished, backing out of
                                        // ResultActivity does not return to this detail page.
                                        requireActivity().finish()
                                    } else {
                                        this@ApartmentDetailFragment.toastFragment(entity.message)
                                    }

                                }

                                // Unlike loadProjectInfo, this path shows no loading dialog, so
                                // nothing needs dismissing.
                                override fun onError(e: Throwable) {
                                    HttpHandleUtils.handleException(e)
                                    Log.e("new_projects", "onError", e)
                                }

                                override fun onComplete() {
                                }
                            })
                }

        loadProjectInfo()

    }

    /**
     * The image observer is registered here rather than in onCreateView, so it is added once per
     * fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(ApartmentDetailViewModel::class.java)

        observeImage()

        arguments?.let {
            // A Bundle without an Int under "id" makes this cast throw; with no arguments at all,
            // estateId stays 0.
            estateId = it.get("id") as Int
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment


        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_apartment_detail, container, false)

        // Lets the bound layout follow LiveData in the view model for as long as the view exists.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setApartmentDetail(viewModel)

        setupViews()

        return binding.root
    }

    /**
     * Cancels pending requests, hides the dialog and releases the banner.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        getLoading().dismiss()
        viewPager.onDestroy()
    }

    /**
     * onDetach runs after onDestroy, so the dialog is dismissed and the banner released a second
     * time here.
     */
    override fun onDetach() {
        super.onDetach()
        getLoading().dismiss()
        viewPager.onDestroy()
    }
}
