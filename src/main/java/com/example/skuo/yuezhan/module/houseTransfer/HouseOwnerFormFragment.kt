/*
 * Builds a form of one or more property owners, each an inflated row in infoContainer, whose data
 * lives in the activity-scoped HouseTransferModel's pictures map under a row id. Text edits and
 * card-photo uploads write into that map entry, and ownerViews keeps the matching row so callbacks
 * can find it by id. A photo goes from a popup choice to the album or camera, through
 * onActivityResult into addPicture, then upload, then updateImage for the row and side last
 * tapped. Next validates every entry before navigating, and coming back rebuilds rows from the
 * saved map.
 */
package com.example.skuo.yuezhan.module.houseTransfer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.example.skuo.yuezhan.APIServices.CommonAPI
import com.example.skuo.yuezhan.entity.common.UploadImageResult
import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferForm
import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer as RxObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import net.garrobex.RetrofitFactory
import app.upload.picker.ImagePicker
import com.hjq.toast.ToastUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.HouseTransferBinding7

/**
 * Fragment that is also its own CoroutineScope, so each bare launch call here runs in scope's
 * context and is cancelled with it in onDestroy.
 */
class HouseOwnerFormFragment : Fragment(), CoroutineScope {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: HouseTransferBinding7
    /**
     * Shared with the hosting activity, so the owner map, row counter and photo counter outlive
     * this fragment and are seen by the next step.
     */
    private val viewModel: HouseTransferModel by activityViewModels()
    private val scope = MainScope()
    /**
     * Replaced by a new window on every showPicturePopup call; onActivityResult dismisses
     * whichever one is current.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Row id of the card holder tapped last; updateImage reads it when an upload returns to decide
     * which row gets the picture.
     */
    private var pictureItemId = 0
    /**
     * Row views keyed by the same id as the pictures map; removeOwner, deleteImage and updateImage
     * look rows up here instead of searching the container.
     */
    private val ownerViews = HashMap<Int, LinearLayout>()
    /**
     * Side tapped last, true for the front of the card; set together with pictureItemId before the
     * popup opens.
     */
    private var isFrontCard = true

    /**
     * Compression and upload start on the IO dispatcher, so uploadImage is entered off the main
     * thread and posts its own UI work back to Main.
     */
    private fun addPicture(src: String, dst: String) {
        launch(Dispatchers.IO) {
            ImagePicker.compressImage(src, dst)
            uploadImage(dst)
        }
    }

    /**
     * Walks every owner entry and stops at the first problem, showing one toast and returning
     * false; true only when all entries pass. pictures.value must be non-null here or the !!
     * throws.
     */
    private fun validateOwners():Boolean{
        viewModel.pictures.value!!.apply {
            values.forEach {
                if (it.emergencyName.isEmpty()) {
                    ToastUtils.show("请填写产权人姓名")
                    return false
                } else if (it.emergencyPhone.isEmpty()||!it.emergencyPhone.matches("^1(3|4|5|6|7|8|9)\\d{9}\$".toRegex())) {
                    ToastUtils.show("请填写正确的产权人手机号码")
                    return false
                } else if (it.joinTime.isEmpty()||!it.joinTime.matches("^[1-9]\\d{5}(?:18|19|20)\\d{2}(?:0[1-9]|10|11|12)(?:0[1-9]|[1-2]\\d|30|31)\\d{3}[\\dXx]\$".toRegex())) {
                    ToastUtils.show("请填写正确的产权人证件号码")
                    return false
                } else if (it.frontImage.relativeUri.isEmpty()) {
                    ToastUtils.show("请填写上传产权人证件正面")
                    return false
                } else if (it.backImage.relativeUri.isEmpty()) {
                    ToastUtils.show("请填写上传产权人证件背面")
                    return false
                }
            }
        }
        return true
    }
    /**
     * 删除产权人证件照片
     */
    private fun deleteImage(itemId: Int, front: Boolean) {
        // Runs on Main because it changes view visibility; the map entry is reset before the views
        // so the data and the UI agree.
        launch(Dispatchers.Main) {
            if (front) {
                val view = ownerViews[itemId]
                viewModel.pictures.value?.get(itemId)?.apply {
                    // An all-empty result is the "no photo" state: renderOwners shows the shoot
                    // holder when absoluteUri is empty and validateOwners rejects an empty
                    // relativeUri.
                    frontImage = UploadImageResult("", "", "")
                }
                val shootHolder =
                    view?.findViewById<ConstraintLayout>(R.id.uploadIdcardFront)
                val imgAlbumHolder =
                    view?.findViewById<ConstraintLayout>(R.id.front_card_image_box)

                val pickedImage =
                    view?.findViewById<ImageView>(
                        R.id.front_card_image
                    )

                // Shows the tap-to-upload holder again and hides the preview box, clearing the
                // image so an old photo does not linger.
                shootHolder?.visibility = View.VISIBLE
                imgAlbumHolder?.visibility = View.GONE
                pickedImage?.setImageDrawable(null)
            } else {
                // Same steps as the front side, using the back-side ids and backImage.
                val view = ownerViews[itemId]
                viewModel.pictures.value?.get(itemId)?.apply {
                    backImage = UploadImageResult("", "", "")
                }
                val shootHolder =
                    view?.findViewById<ConstraintLayout>(R.id.uploadIdcardBack)
                val imgAlbumHolder =
                    view?.findViewById<ConstraintLayout>(R.id.back_card_image_box)

                val pickedImage =
                    view?.findViewById<ImageView>(
                        R.id.back_card_image
                    )

                shootHolder?.visibility = View.VISIBLE
                imgAlbumHolder?.visibility = View.GONE
                pickedImage?.setImageDrawable(null)
            }
        }
    }

    /**
     * temp picture名称
     */
    private fun generateTempPictureName(): String {
        // Bumps the shared counter so each picked photo gets its own cache file; the counter must
        // already hold a value, or the !! below throws.
        viewModel.tempPictureCounter.value =
            viewModel.tempPictureCounter.value?.plus(1)
        // Wraps the counter back to 1, so file names cycle; with maxPictures of 3 the names would
        // be temp_picture_1, 2, 3, then 1 again.
        if (viewModel.tempPictureCounter.value!! > viewModel.maxPictures) {
            viewModel.tempPictureCounter.value = 1
        }
        return String.format(
            "temp_picture_%d.jpg", viewModel.tempPictureCounter.value
        )
    }

    /**
     * 初始化监听器
     */
    private fun initListeners() {
        // Wires the title bar, the add-owner footer and the owner-count colour, then builds the
        // rows; it runs once per onActivityCreated.
        binding.titleBar.setLeftClickListener {
            requireActivity().onBackPressed()
        }
        binding.titleBar.setRightText("下一步")
        binding.titleBar.setRightTextClickListener {
             // Moves to the renter step only when every owner entry passes validation; otherwise
             // validateOwners has already shown the reason.
             if(validateOwners()){
                 Navigation.findNavController(binding.root).navigate(R.id.action_houseOwnerFormFragment_to_houseRenterFormFragment)
             }
        }
        // Colour follows whether any owner exists; LiveData calls this when a value is set, not
        // when entries are put into or removed from the same map in place.
        viewModel.pictures.observe(viewLifecycleOwner, Observer {
            if(it.size>0){
                binding.titleBar.setRightTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorText5
                    )
                )
            }else{
                binding.titleBar.setRightTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
            }
        })

        // throttleFirst keeps the first tap in each 300 ms window, so a quick double tap adds one
        // row instead of two.
        binding.footerContainer.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            addOwnerView()
        }

        // A non-empty map means the user came back to this step, so saved owners are redrawn; a
        // first visit starts with one blank row. pictures.value must not be null here.
        if (viewModel.pictures.value!!.size > 0) {
            renderOwners()
        } else {
            addOwnerView()
        }
    }

    /**
     * 删除产权人
     */
    private fun removeOwner(id: Int) {
        // Removes the row view, its lookup entry and its data in one go so the three stay in step;
        // the id is not reused because itemId only grows.
        binding.infoContainer.removeView(
            ownerViews[id]
        )
        ownerViews.remove(id)
        viewModel.pictures.value?.remove(id)
    }
    /**
     * 渲染已经存在的产权人信息
     */
    private fun renderOwners() {
        // Inflates one row per saved entry, fills its fields and photo previews, and attaches the
        // same listeners addOwnerView uses.
        viewModel.pictures.value?.apply {
            entries.forEach { entry ->
                val id = entry.key
                val view = View.inflate(requireContext(), R.layout.house_transfer_step6_item, null) as LinearLayout
                val deleteView = view.findViewById<TextView>(R.id.delete_owner)
                // Each interactive view carries its owner id in its tag, and every handler reads
                // the id back from the tag rather than from the loop.
                deleteView.tag = id
                deleteView.setOnClickListener {
                    // One owner must always remain, so the last row refuses deletion.
                    if (viewModel.pictures.value?.size == 1) {
                        ToastUtils.show("至少填写一名产权人")
                    } else {
                        val deleteId = it.tag as Int
                        removeOwner(deleteId)
                    }
                }

                val emergencyName = view.findViewById<EditText>(R.id.owner_name)
                // Text is restored before subscribing; textChanges emits the current text on
                // subscribe, so after the 300 ms debounce the same value is written back to the
                // entry.
                emergencyName.setText(entry.value.emergencyName)
                emergencyName.tag = id
                // debounce writes to the entry only after typing pauses for 300 ms, and observeOn
                // brings the write to the main thread.
                emergencyName.textChanges().debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        val idCard = emergencyName.tag as Int
                        viewModel.pictures.value?.get(idCard)?.apply {
                            this.emergencyName = it.toString()
                        }
                    }

                val emergencyPhone = view.findViewById<EditText>(R.id.owner_phone)
                emergencyPhone.setText(entry.value.emergencyPhone)
                emergencyPhone.tag = id
                emergencyPhone.textChanges().debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        val idCard = emergencyPhone.tag as Int
                        viewModel.pictures.value?.get(idCard)?.apply {
                            this.emergencyPhone = it.toString()
                        }
                    }

                val joinTime = view.findViewById<EditText>(R.id.owner_idcard)
                joinTime.setText(entry.value.joinTime)
                joinTime.tag = id
                joinTime.textChanges().debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        val idCard = joinTime.tag as Int
                        viewModel.pictures.value?.get(idCard)?.apply {
                            this.joinTime = it.toString()
                        }
                    }

                val shootIdCardFront = view.findViewById<ConstraintLayout>(R.id.uploadIdcardFront)
                shootIdCardFront.tag = id
                // Hides the keyboard, records which row and side asked for a photo, then opens the
                // source chooser; updateImage later relies on these two fields.
                shootIdCardFront.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    pictureItemId = shootIdCardFront.tag as Int
                    isFrontCard = true
                    showPicturePopup()
                }

                val deleteIdCardFront = view.findViewById<ImageButton>(R.id.front_card_image_delete)
                deleteIdCardFront.tag = id
                deleteIdCardFront.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                    val deleteId = deleteIdCardFront.tag as Int
                    deleteImage(deleteId, true)
                }

                val imgAlbumHolder = view.findViewById<ConstraintLayout>(R.id.front_card_image_box)
                val pickedImageFront = view.findViewById<ImageView>(R.id.front_card_image)

                // A saved absoluteUri decides the initial state: with a photo the preview box
                // shows and the upload holder hides, and the reverse when it is empty.
                shootIdCardFront.visibility = if (entry.value.frontImage.absoluteUri.isNotEmpty()) View.GONE else View.VISIBLE
                imgAlbumHolder.visibility = if (entry.value.frontImage.absoluteUri.isNotEmpty()) View.VISIBLE else View.GONE
                if (entry.value.frontImage.absoluteUri.isNotEmpty()) {
                    // Appends a resize query asking for a width of 750 before loading the preview.
                    Glide.with(requireContext()).load(entry.value.frontImage.absoluteUri+"?x-oss-process=image/resize,w_750,m_lfit")
                        .into(pickedImageFront)
                }

                val shootIdCardBack = view.findViewById<ConstraintLayout>(R.id.uploadIdcardBack)
                shootIdCardBack.tag = id
                // Same as the front holder but with isFrontCard false, so the upload lands in
                // backImage.
                shootIdCardBack.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    pictureItemId = shootIdCardBack.tag as Int
                    isFrontCard = false
                    showPicturePopup()
                }

                val deleteIdCardBack =
                    view.findViewById<ImageButton>(R.id.back_card_image_delete)
                deleteIdCardBack.tag = id
                deleteIdCardBack.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                    val deleteId = deleteIdCardBack.tag as Int
                    deleteImage(deleteId, false)
                }
                val imgAlbumHolderBack =
                    view.findViewById<ConstraintLayout>(R.id.back_card_image_box)
                val pickedImageBack =
                    view.findViewById<ImageView>(R.id.back_card_image)
                // Back-side state mirrors the front: preview when backImage has an absoluteUri,
                // upload holder otherwise.
                shootIdCardBack.visibility = if (entry.value.backImage.absoluteUri.isNotEmpty()) View.GONE else View.VISIBLE
                imgAlbumHolderBack.visibility = if (entry.value.backImage.absoluteUri.isNotEmpty()) View.VISIBLE else View.GONE
                if (entry.value.backImage.absoluteUri.isNotEmpty()) {
                    Glide.with(requireContext()).load(entry.value.backImage.absoluteUri+"?x-oss-process=image/resize,w_750,m_lfit")
                        .into(pickedImageBack)
                }

                // Registered in ownerViews before being added, so later lookups by id find this
                // row.
                ownerViews[id] = view
                binding.infoContainer.addView(view)
            }
        }
    }


    /**
     * 显示图片弹框
     */
    private fun showPicturePopup() {
        // Builds a fresh bottom popup offering camera, album or cancel; the source buttons check
        // permissions first and otherwise start the picker, whose result comes back in
        // onActivityResult.
        val mContext = requireContext()
        val contentView: View? =
            LayoutInflater.from(mContext).inflate(R.layout.popup_picture_picker, null)
        popupWindow = PopupWindow(contentView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        popupWindow!!.animationStyle = R.style.PopupAnimationDown
        // Context.getColor exists from API 23; older versions fall back to the resources call.
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow!!.setBackgroundDrawable(ColorDrawable(mContext.getColor(R.color.white_alpha)))
        } else {
            popupWindow!!.setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(R.color.white_alpha)))
        }
        // Focusable and outside-touchable let a touch outside or the back key dismiss the popup.
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isTouchable = true
        // On dismiss the window alpha is set back to fully opaque.
        popupWindow!!.setOnDismissListener {
            val lp = requireActivity().window.attributes
            lp.alpha = 1.0f
            requireActivity().window.attributes = lp
        }
        contentView?.apply {
            contentView.findViewById<View>(R.id.take_picture_cancel_btn).setOnClickListener {
                popupWindow?.dismiss()
            }
            contentView.findViewById<View>(R.id.take_picture_album_btn).setOnClickListener {
                // Album needs storage read permission; request code 2222 makes
                // onRequestPermissionsResult open the album once it is granted.
                if (ContextCompat.checkSelfPermission(
                        contentView.context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        2222
                    )
                } else {
                    ImagePicker.pickImageFromFragment(this@HouseOwnerFormFragment)
                }
            }
            contentView.findViewById<View>(R.id.take_picture_photo_btn).setOnClickListener {
                // Camera asks for camera permission first and then storage; both requests use code
                // 1111, so either grant leads onRequestPermissionsResult to open the camera.
                if (ContextCompat.checkSelfPermission(
                        contentView.context,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        1111
                    )
                } else if (ContextCompat.checkSelfPermission(
                        contentView.context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        1111
                    )
                } else {
                    ImagePicker.takePhotoFromFragment(requireActivity(),this@HouseOwnerFormFragment)
                }
            }
        }
        // Shown at the bottom of listContainer.
        if (popupWindow != null)
            popupWindow?.showAtLocation(
                binding.listContainer,
                Gravity.BOTTOM,
                0,
                0
            )
    }


    /**
     * 上传完成更新图片
     */
    private fun updateImage(uploadImageResult: UploadImageResult) {
        // Switches to Main because onNext may arrive on a network thread; it also hides the
        // loading dialog shown by uploadImage.
        launch(Dispatchers.Main) {
            loading.hide()
            // The row and side come from pictureItemId and isFrontCard as they stand when the
            // result arrives, that is, from the holder tapped last.
            if (isFrontCard) {
                val pickedFrontImage =
                    ownerViews[this@HouseOwnerFormFragment.pictureItemId]?.findViewById<ImageView>(
                        R.id.front_card_image
                    )

                viewModel.pictures.value?.get(pictureItemId)?.apply {
                    // A copy of the server result is stored so the entry does not share the
                    // instance passed in.
                    frontImage = uploadImageResult.copy()
                }
                val shootHolderFront =
                    ownerViews[this@HouseOwnerFormFragment.pictureItemId]?.findViewById<ConstraintLayout>(
                        R.id.uploadIdcardFront
                    )

                val imgAlbumHolderFront =
                    ownerViews[this@HouseOwnerFormFragment.pictureItemId]?.findViewById<ConstraintLayout>(
                        R.id.front_card_image_box
                    )

                // Swaps the upload holder for the preview box, as renderOwners does for a saved
                // photo.
                shootHolderFront?.visibility = View.GONE
                imgAlbumHolderFront?.visibility = View.VISIBLE
                pickedFrontImage?.let {
                    Glide.with(requireContext()).load(uploadImageResult.absoluteUri+"?x-oss-process=image/resize,w_750,m_lfit")
                        .into(it)
                }
            } else {
                val pickedBackImage =
                    ownerViews[this@HouseOwnerFormFragment.pictureItemId]?.findViewById<ImageView>(
                        R.id.back_card_image
                    )

                // Back-side counterpart: stores the result in backImage and shows the back
                // preview.
                viewModel.pictures.value?.get(pictureItemId)?.apply {
                    backImage = uploadImageResult.copy()
                }
                val shootHolderBack =
                    ownerViews[this@HouseOwnerFormFragment.pictureItemId]?.findViewById<ConstraintLayout>(
                        R.id.uploadIdcardBack
                    )

                val imgAlbumHolderBack =
                    ownerViews[this@HouseOwnerFormFragment.pictureItemId]?.findViewById<ConstraintLayout>(
                        R.id.back_card_image_box
                    )

                shootHolderBack?.visibility = View.GONE
                imgAlbumHolderBack?.visibility = View.VISIBLE
                pickedBackImage?.let {
                    Glide.with(requireContext()).load(uploadImageResult.absoluteUri+"?x-oss-process=image/resize,w_750,m_lfit")
                        .into(it)
                }
            }
        }
    }
    /**
     * Built on first use from the current context; uploadImage shows it, and updateImage or the
     * error path hides it.
     */
    private val loading: CustomLoading by lazy {
        CustomLoading.Builder(requireContext()).create()
    }
    /**
     * 上传产权人证件照片
     */
    private fun uploadImage(thumbPath: String) {
        // The dialog is shown on Main while the request is built on the calling thread, which is
        // IO when reached from addPicture.
        launch(Dispatchers.Main) {
            loading.show()
        }
        val file = File(thumbPath)
        val fileReqBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())

        // Sent as a multipart form field named "File", with the full local path as the file name
        // and a generic binary content type.
        val part = MultipartBody.Part.createFormData("File", thumbPath, fileReqBody)
        RetrofitFactory.createAppApi(CommonAPI::class.java)
            .uploadFile(1, part)
            .subscribe(object : RxObserver<UploadImageResult> {
                override fun onComplete() {
                }

                // Each emitted result goes to updateImage, which applies it to the row and side
                // last tapped.
                override fun onNext(result: UploadImageResult) {
                    updateImage(result)
                }

                override fun onSubscribe(d: Disposable) {
                }

                // On failure the dialog is closed and the error handed to HttpHandleUtils, leaving
                // the row's photo state unchanged.
                override fun onError(e: Throwable) {
                    launch(Dispatchers.Main) {
                        loading.hide()
                        HttpHandleUtils.handleException(e)
                    }
                }
            })
    }
    /**
     * 增加产权人
     */
    private fun addOwnerView() {
        // Appends one blank owner row with the same listeners as renderOwners, then adds an empty
        // entry to the map under the row's id.
        val view = View.inflate(this@HouseOwnerFormFragment.requireContext(), R.layout.house_transfer_step6_item, null) as LinearLayout
        // Takes the next id from the shared counter, starting at 1 when unset; with itemId at 3
        // this row gets id 3 and the counter becomes 4.
        val id =  viewModel.itemId.value ?: 1
        val deleteView = view.findViewById<TextView>(R.id.delete_owner)
        deleteView.tag = id
        deleteView.setOnClickListener {
            // Keeps at least one owner, as in renderOwners.
            if (viewModel.pictures.value?.size == 1) {
                ToastUtils.show("至少填写一名产权人")
            } else {
                val deleteId = it.tag as Int
                removeOwner(deleteId)
            }
        }

        val emergencyName = view.findViewById<EditText>(R.id.owner_name)
        emergencyName.tag = id
        // Debounced like restored rows; no text is preset here, so the first emission is the empty
        // initial text.
        emergencyName.textChanges().debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                val idCard = emergencyName.tag as Int
                viewModel.pictures.value?.get(idCard)?.apply {
                    this.emergencyName = it.toString()
                }
            }

        val emergencyPhone = view.findViewById<EditText>(R.id.owner_phone)
        emergencyPhone.tag = id
        emergencyPhone.textChanges().debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                val idCard = emergencyPhone.tag as Int
                viewModel.pictures.value?.get(idCard)?.apply {
                    this.emergencyPhone = it.toString()
                }
            }

        val joinTime = view.findViewById<EditText>(R.id.owner_idcard)
        joinTime.tag = id
        joinTime.textChanges().debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                val idCard = joinTime.tag as Int
                viewModel.pictures.value?.get(idCard)?.apply {
                    this.joinTime = it.toString()
                }
            }

        val shootIdCardFront = view.findViewById<ConstraintLayout>(R.id.uploadIdcardFront)
        shootIdCardFront.tag = id
        // Records the row and front side before opening the chooser, for updateImage to use later.
        shootIdCardFront.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            KeyboardUtils.hideSoftInput(requireActivity())
            pictureItemId = shootIdCardFront.tag as Int
            isFrontCard = true
            showPicturePopup()
        }

        val deleteIdCardFront = view.findViewById<ImageButton>(R.id.front_card_image_delete)
        deleteIdCardFront.tag = id
        deleteIdCardFront.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            val deleteId = deleteIdCardFront.tag as Int
            deleteImage(deleteId, true)
        }

        val shootIdCardBack = view.findViewById<ConstraintLayout>(R.id.uploadIdcardBack)
        shootIdCardBack.tag = id
        // Back-side holder: same flow with isFrontCard false.
        shootIdCardBack.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            KeyboardUtils.hideSoftInput(requireActivity())
            pictureItemId = shootIdCardBack.tag as Int
            isFrontCard = false
            showPicturePopup()
        }

        val deleteIdCardBack = view.findViewById<ImageButton>(R.id.back_card_image_delete)
        deleteIdCardBack.tag = id
        deleteIdCardBack.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            val deleteId = deleteIdCardBack.tag as Int
            deleteImage(deleteId, false)
        }

        // The view is registered and shown before the data entry exists; the text handlers use ?.
        // on the entry, so an early emission finds none and writes nothing.
        ownerViews[id] = view
        binding.infoContainer.addView(view)

        val houseTransferModel=HouseTransferForm()
        // A new empty form is stored under the row id, and the counter moves past it so the next
        // row gets a fresh id.
        viewModel.pictures.value?.put(id,houseTransferModel)
        viewModel.itemId.value = id+1
    }
    /**
     * Delegates to scope, so cancelling scope stops every coroutine launched from this fragment.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Listeners are set here, after onCreateView, because initListeners needs binding and
     * viewLifecycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initListeners()
    }

    /**
     * Handles the picker's return: a cancelled result returns at once and leaves the popup open;
     * otherwise the chosen or captured image is copied under a rotating cache name and uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        val context = requireContext()
        when (requestCode) {
            // picked from the album
            ImagePicker.REQUEST_PICK_IMAGE -> {
                var selectedImagePath: String? = null
                // An album result gives a content Uri that ImagePicker resolves to a file path; a
                // missing Intent, Uri or path ends in a toast and no upload.
                if (data != null) {
                    val filePathUri = data.data
                    if (filePathUri != null) {
                        selectedImagePath =
                            ImagePicker.getFilePath(context, filePathUri)
                    }
                }
                if (selectedImagePath == null) {
                    ToastUtils.show("没有找到图片")
                } else {
                    addPicture(selectedImagePath, ImagePicker.getCacheDirPath(context) + "/" + generateTempPictureName())
                }
                popupWindow?.dismiss()
            }
            // taken with the camera
            ImagePicker.REQUEST_TAKE_PHOTO -> {
                //将临时照片拷贝到真实文件
                addPicture(ImagePicker.getCacheDirPath(context) + "/temp_take_photo.jpg", ImagePicker.getCacheDirPath(context) + "/" + generateTempPictureName())
                // The camera writes to a fixed temp_take_photo.jpg in the cache dir, which is
                // compressed into the next rotating file name so a later shot does not overwrite
                // it.
                popupWindow?.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated through data binding with the shared view model, and the view lifecycle owner
        // lets bound LiveData update the layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_owner_form, container, false)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling scope stops pending compress, upload and UI coroutines so none touch this
        // fragment after it is destroyed.
        scope.cancel()
        loading.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        // Also dismissed on detach; this reads the lazy field, so the dialog is created here if it
        // was never shown.
        loading.dismiss()
    }

    /**
     * Matches the request codes from showPicturePopup: 1111 continues to the camera, 2222 to the
     * album, and a denial shows a toast asking the user to enable the permission in settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1111) {
            // Only the first grant result is checked, as each request asks for a single
            // permission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.takePhotoFromFragment(requireActivity(), this)
            } else {
                ToastUtils.show("缺少必要应用权限，请于设置页面手动开启权限")
            }
        } else if (requestCode == 2222) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.pickImageFromFragment(this)
            } else {
                ToastUtils.show("缺少必要应用权限，请于设置页面手动开启权限")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs each resume under the houseownerinfo tag.
        Log.d("houseownerinfo","onresume")
    }
}
