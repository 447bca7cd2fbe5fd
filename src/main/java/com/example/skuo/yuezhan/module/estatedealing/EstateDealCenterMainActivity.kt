/*
 * Runs a property-dealing hub screen with an advert banner, six tappable entry areas that open
 * other screens, and a list of project cards. onCreate binds the layout and then calls
 * bindListeners, which wires the clicks, configures the banner and, as its last step, starts
 * loadHomeData. loadHomeData fetches one page on an IO thread and handles the reply on the main
 * thread. It appends projects and adverts to the two lists, then refreshContent sends the advert
 * image URLs to the banner and adds one card per project. Banner page positions index straight
 * into advertises, so the two must stay in the same order.
 */
package com.example.skuo.yuezhan.module.estatedealing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.example.skuo.yuezhan.APIServices.EstateDealingAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.estatedealing.EstateDealHome
import com.example.skuo.yuezhan.entity.estatedealing.NewProject
import com.example.skuo.yuezhan.entity.home.Advertise
import com.example.skuo.yuezhan.module.estatedealing.adapter.BannerImagesAdapter
import com.example.skuo.yuezhan.module.estatedealing.newhouse.EstateDealingMainActivity
import com.example.skuo.yuezhan.module.estatedealing.parkingSpace.ParkingSpaceMainActivity
import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.RentSellHousesMainActivity
import com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish.RentCellMainActivity
import com.example.skuo.yuezhan.util.AdvertiseRouter
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.zhpan.bannerview.BannerViewPager
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.BannerHomeBinding
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils

class EstateDealCenterMainActivity : AppCompatActivity() {
    /**
     * Both values are fixed, so only the first page of up to 20 items is ever requested.
     */
    private val pageNum = 1
    private val pageSize = 20
    /**
     * Filled only by successful loads, which append to whatever is already here; nothing in this
     * class clears it.
     */
    private var newProjects = ArrayList<NewProject>()
    /**
     * Kept in the same order as the banner images, because a banner click uses the page position
     * as the index into this list.
     */
    private var advertises = ArrayList<Advertise>()
    private lateinit var binding: BannerHomeBinding
    private lateinit var mContext: Context
    /**
     * Set in bindListeners; refreshContent and onDestroy both depend on that having run first.
     */
    private lateinit var mViewPager: BannerViewPager<String>
    /**
     * Built on first use, so onDestroy's dismiss creates the dialog if it was never shown.
     */
    private val loadingDialog: CustomLoading by lazy {
        CustomLoading.Builder(this@EstateDealCenterMainActivity).create()
    }

    /**
     * Replaces the banner's whole image list, but appends cards to bottomLayout without removing
     * existing ones.
     */
    private fun refreshContent() {
        val images = ArrayList<String>()
        images.addAll(advertises.map { it.imageUrl })
        mViewPager.refreshData(images)
        for (apartment in newProjects){
            addProjectView(apartment)
        }
    }

    /**
     * The cast requires the inflated layout's root to be a ConstraintLayout, otherwise it throws.
     * The project id is stored in the view's tag and read back as an Int on click.
     */
    private fun addProjectView(item: NewProject) {
        val cardView = View.inflate(this, R.layout.item_new_orusharing_for_aestate, null)
        val contentLayout = cardView as ConstraintLayout
        contentLayout.tag = item.id
        val newHomeImg = cardView.findViewById<ImageView>(R.id.estate_new_cover)
        // A null or empty thumbnail leaves the cover without an image instead of starting a load.
        if (item.thumbnailImage.isNullOrEmpty()) {
          newHomeImg.setImageDrawable(null)
        } else {
            // Ask the image service for a 750px wide thumbnail
            Glide.with(cardView).load(item.thumbnailImage + "?x-oss-process=image/resize,w_750,m_lfit").into(newHomeImg)
        }
        val estateTitle = cardView.findViewById<TextView>(R.id.estate_new_name)
        estateTitle.text = item.name
        val estateLocationAndType = cardView.findViewById<TextView>(R.id.estate_new_additional)
        // A city of Foo and a type of Villa give "Foo Villa"; a null part appears as the text
        // "null" in the string template.
        estateLocationAndType.text = "${item.city} ${item.buildingTypeName}"
        val estatePrice = cardView.findViewById<TextView>(R.id.estate_new_price)
        estatePrice.text = item.price

        // Opens the detail screen as a new-house item with the id taken from this card's tag.
        contentLayout.setOnClickListener {
            val id = it.tag as Int
            val intent = Intent(mContext, ApartmentDetailActivity::class.java)
            intent.putExtra("type", Constant.WantingTypeEnum.NewHouse.value)
            intent.putExtra("id", id)
            startActivity(intent)
        }
        binding.bottomLayout.addView(contentLayout)
    }

    private fun bindListeners() {
        binding.titleBar.setLeftClickListener { onBackPressed() }
        // throttleFirst lets the first tap through and drops any further taps within FastClickTime
        // milliseconds, so a fast double tap opens one screen.
        binding.headerLayout.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe { EstateDealingMainActivity.start(this@EstateDealCenterMainActivity) }
        // This handler and the next open the same screen and differ only in the type extra they
        // pass: second-hand house here, tenement below.
        binding.contentLayout.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe {
                val intent = Intent(this@EstateDealCenterMainActivity, RentSellHousesMainActivity::class.java)
                intent.putExtra("type", Constant.WantingTypeEnum.SecondHandHouse.value)
                startActivity(intent)
            }
        binding.statusLayout.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe {
                val intent = Intent(this@EstateDealCenterMainActivity, RentSellHousesMainActivity::class.java)
                intent.putExtra("type", Constant.WantingTypeEnum.Tenement.value)
                startActivity(intent)
            }
        binding.footerLayout.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe {
                val intent = Intent(this@EstateDealCenterMainActivity, ParkingSpaceMainActivity::class.java)
                startActivity(intent)
            }
        // This handler and the next both open the publish screen, one for Rent and one for Sell.
        binding.cardLayout.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe {
                val intent = Intent(this@EstateDealCenterMainActivity, RentCellMainActivity::class.java)
                intent.putExtra("type", Constant.HouseOrderTypeEnum.Rent.value)
                startActivity(intent)
            }
        binding.panelLayout.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe {
                val intent = Intent(this@EstateDealCenterMainActivity, RentCellMainActivity::class.java)
                intent.putExtra("type", Constant.HouseOrderTypeEnum.Sell.value)
                startActivity(intent)
            }

        // The banner is set up and created empty here; images arrive later through refreshData in
        // refreshContent.
        mViewPager = binding.bannerPager as BannerViewPager<String>
        mViewPager.setAdapter(BannerImagesAdapter(mContext))
        mViewPager.setLifecycleRegistry(lifecycle)
        mViewPager.setIndicatorVisibility(View.GONE)
        // Position maps to advertises because refreshContent builds the image list from advertises
        // in the same order.
        mViewPager.setOnPageClickListener { view, position ->
            AdvertiseRouter.openAdvertise(mContext, advertises[position])
        }
        mViewPager.create()

        // Runs last, after mViewPager is assigned, because a successful reply calls
        // refreshContent, which uses it.
        loadHomeData()
    }


    private fun loadHomeData() {
        val storeData = UserSession.getInstance()
        val houseAuthstatus = storeData.userData.lastHouseStatus
        val estateId = houseAuthstatus?.estateId
        // With no estate id, nothing is requested and no dialog is shown, so the screen keeps only
        // its fixed entry areas.
        if(estateId != null){
            loadingDialog.show()
            RetrofitFactory.createAppApi(EstateDealingAPI::class.java).estateDealingHomeAPI(pageNum, pageSize, estateId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasicResponse<EstateDealHome>> {
                    override fun onNext(t: BasicResponse<EstateDealHome>?) {
                        // Dismissed before the success check so the dialog closes on failure
                        // replies as well; onError dismisses it too.
                        loadingDialog.dismiss()
                        if (HttpHandleUtils.isSuccess(t)) {
                            t?.data?.let { data ->
                                data.newProjectResponses?.let {
                                    newProjects.addAll(it)
                                }
                                // The banner shows only when at least one advert came back, for
                                // example it hides when the list is null or has zero items.
                                if (data.advsResponseDtos == null || data.advsResponseDtos!!.size == 0) {
                                    binding.bannerPager.visibility = View.GONE
                                }else{
                                    binding.bannerPager.visibility = View.VISIBLE
                                }
                                data.advsResponseDtos?.let {
                                    advertises.addAll(it)
                                }
                                // Runs even when both lists are empty, in which case the banner
                                // gets an empty list and no cards are added.
                                refreshContent()
                            }
                        } else
                            ToastUtils.show(t?.message)
                    }

                    override fun onSubscribe(d: Disposable?) {

                    }

                    override fun onError(e: Throwable?) {
                        loadingDialog.dismiss()
                        // Network or parsing errors arrive here instead of onNext, and their
                        // handling is passed to the shared helper.
                        HttpHandleUtils.handleException(e)
                    }

                    override fun onComplete() {

                    }

                })
        }
    }


    /**
     * Takes a View, so it can be attached directly as a click handler.
     */
    fun back(v: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_estate_deal_center_main)
        mContext = this
        bindListeners()
    }


    /**
     * Closes the dialog so it does not outlive the activity and releases the banner through its
     * own onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
        mViewPager.onDestroy()
    }
}
