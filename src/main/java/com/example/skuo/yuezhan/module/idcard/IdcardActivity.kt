/*
 * Screen for submitting a real name, an ID number and photos of both card sides. Tapping an upload
 * area records the side in isFrontSide and opens a popup whose items hand control to ImagePicker.
 * The result returns through onActivityResult, is compressed and uploaded on an IO coroutine, and
 * the returned URIs are written into IdcardModel's LiveData on the main thread. Observers on that
 * LiveData swap placeholders for previews and recolor the submit text. Submitting validates every
 * field, asks for confirmation, posts idCardParam and navigates by FromTypes.
 */
package com.example.skuo.yuezhan.module.idcard

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.example.skuo.yuezhan.APIServices.CommonAPI
import com.example.skuo.yuezhan.APIServices.FitmentAPI
import com.example.skuo.yuezhan.APIServices.UsersAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.common.UploadImageResult
import com.example.skuo.yuezhan.entity.fitment.FitPersionInfo
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.module.volunteer.apply.VolunteerApplyActivity
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomDialog
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import com.hjq.toast.ToastUtils
import app.upload.picker.ImagePicker
import net.garrobex.RetrofitFactory
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.IdcardBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Coroutines launched here run on the main thread unless a dispatcher is given, and cancel() in
 * onDestroy cancels all of them.
 */
class IdcardActivity : AppCompatActivity() , CoroutineScope by MainScope()  {
    private lateinit var binding: IdcardBinding
    private lateinit var viewModel: IdcardModel
    private lateinit var context: Context
    /**
     * Recreated on every showPopupWindow call; onActivityResult dismisses whichever one is
     * current.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Counter behind nextPictureName; it starts at 0, so the first name uses 1.
     */
    private var pictureIndex = 0
    /**
     * Which card side the next upload result is written to: true for front, false for back.
     */
    private var  isFrontSide = true

    /**
     * Created on first use; shown before each request and dismissed in both onNext and onError.
     */
    private val loadingDialog: CustomLoading  by lazy { CustomLoading.Builder(this).create() }

    /**
     * Default until initViews replaces it with the value from the intent.
     */
    private var fromType : FromTypes = FromTypes.USERINFO

    private fun addPicture(cameraPicturePath: String?, destination: String?) {
        // Snapshot of the side, taken on the main thread before the IO work, so a later tap that
        // flips isFrontSide cannot redirect this upload.
        val frontSide = isFrontSide
        launch(Dispatchers.IO) {
            // A null or empty path is skipped silently: nothing is compressed or uploaded and no
            // message is shown.
            if (cameraPicturePath != null && !cameraPicturePath.isEmpty() &&
                destination != null && !destination.isEmpty()
            ) {
                // The upload sends the destination file, so compressImage must finish writing it
                // first; both run in order on the same IO coroutine.
                ImagePicker.compressImage(cameraPicturePath, destination)
                uploadImage(destination, frontSide)
            }
        }
    }

    // 在两个临时文件名之间轮换
    private fun nextPictureName(): String {
        // Trace: index 0 becomes 1 and gives temp_picture_1.jpg, then 2, then 3 resets to 1, so
        // two consecutive picks write different files.
        pictureIndex++
        if (pictureIndex > 2) {
            pictureIndex = 1
        }
        return String.format("temp_picture_%d.jpg", pictureIndex)
    }

    private fun loadFitPersion(){
        // Nothing is requested and no dialog is shown when the user has no lastHouseStatus or
        // houseId.
        val model = UserSession.getInstance().userData
        val houseId = model.lastHouseStatus?.houseId
        if(houseId != null){
            loadingDialog.show()
            RetrofitFactory
                .createAppApi(FitmentAPI::class.java).getFitPersion(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasicResponse<FitPersionInfo>> {
                    override fun onSubscribe(d: Disposable?) {
                    }
                    override fun onNext(t: BasicResponse<FitPersionInfo>?) {
                        loadingDialog.dismiss()
                        // Views are filled only on success with non-null data; a failed response
                        // shows the server message instead.
                        if (HttpHandleUtils.isSuccess(t)) {
                            t?.data?.let {
                                fillFitPersionInfo(it)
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

    private fun initViews() {
        val bundle = intent.extras
        // The launching intent must carry a FromTypes under "type". The cast is non-null, so
        // without it initViews throws before any view is wired.
        fromType = bundle?.getSerializable("type") as IdcardActivity.FromTypes
        loadFitPersion()
        binding.titleBar.setLeftClickListener {
            onBackPressed()
        }
        // VOLUNTEER continues to the volunteer application, so its button reads "next". Every other
        // entry point finishes here.
        val titleStr = when(fromType){
            FromTypes.VOLUNTEER -> "下一步"
            else -> "确定"
        }
        binding.titleBar.setRightText(titleStr)
        binding.titleBar.setRightTextClickListener {
            // Checks run in this order and stop at the first failure, each with its own toast:
            // model present, real name, ID number, front image, back image.
            if( viewModel.idCardParam.value == null){
                ToastUtils.show("请填写信息")
                return@setRightTextClickListener
            }
            viewModel.idCardParam.value!!.let {
                if(it.realName.isEmpty()){
                    ToastUtils.show(R.string.warn_real_name)
                    return@setRightTextClickListener
                }
            }

            viewModel.idCardParam.value!!.let {
                if(it.idCardNo.isEmpty()){
                    ToastUtils.show(R.string.warn_id_card_number)
                    return@setRightTextClickListener
                }
            }

            // An image counts as uploaded by its relativeUri, which the scan and camera buttons
            // reset to empty.
            if (viewModel.frontImage.value == null || viewModel.frontImage.value!!.relativeUri.isEmpty()) {
                ToastUtils.show("请上传证件正面")
                return@setRightTextClickListener
            }
            if (viewModel.backImage.value == null || viewModel.backImage.value!!.relativeUri.isEmpty()) {
                ToastUtils.show("请上传证件背面")
                return@setRightTextClickListener
            }

            // Nothing is submitted until the positive button is pressed; the negative button only
            // closes the dialog.
            val builder = CustomDialog.Builder(this)
            builder.setTitle("确认操作")
            builder.setMessage("身份信息一经上传不可修改")
            builder.setPositiveButton(object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    submitIdCard()
                }
            })
            builder.setNegativeButton(DismissDialogListener)
            builder.create()
        }

        // throttleFirst ignores further taps within Constant.FastClickTime milliseconds of the
        // first, so a double tap opens one popup.
        binding.idNumberLayout.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe() {
                // The side must be recorded before the picker opens. addPicture reads this flag
                // when the picked image arrives, not when the upload answers.
                isFrontSide = true
                showPopupWindow()
            }

        binding.nameLayout.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe() {
                // Same flow as the front side, but for the back.
                isFrontSide = false
                showPopupWindow()
            }

        binding.scanButton.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe() {
                // Hides the keyboard for both text fields, then clears the front image. The empty
                // result empties frontImage and frontIDCard, so the observers restore the upload
                // placeholder and submission is refused until a new photo is uploaded.
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.idNumberEdit.windowToken, 0)
                imm.hideSoftInputFromWindow(binding.nameEdit.windowToken, 0)
                isFrontSide = true
                updateUploadResult(UploadImageResult("", "", ""))
            }

        binding.cameraButton.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe() {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.idNumberEdit.windowToken, 0)
                imm.hideSoftInputFromWindow(binding.nameEdit.windowToken, 0)
                // Same reset for the back side; isFrontSide stays false afterwards.
                isFrontSide = false
                updateUploadResult(UploadImageResult("", "", ""))
            }

        viewModel.idCardParam.observe(this) {
            // The text turns red only when all four fields are non-empty. The color is only a
            // hint, because the click handler repeats its own checks.
            if (!it.idCardNo.isEmpty() && !it.realName.isEmpty() && !it.contraryIDCrad.isEmpty()  && !it.frontIDCard.isEmpty()) {
                binding.titleBar.setRightTextColor(ContextCompat.getColor(context, R.color.text_red))
            } else {
                binding.titleBar.setRightTextColor(ContextCompat.getColor(context, R.color.text_a0a0a0))
            }
        }

        viewModel.frontImage.observe(this) {
            // An empty absoluteUri, as set by the reset buttons, shows idNumberLayout again and
            // hides backLayout. Otherwise the preview is shown and loaded with a resize query
            // suffix.
            if (it.absoluteUri.isEmpty()) {
                binding.backLayout.visibility = View.GONE
                binding.idNumberLayout.visibility = View.VISIBLE
            } else {
                binding.backLayout.visibility = View.VISIBLE
                binding.idNumberLayout.visibility = View.GONE
                Glide.with(this).load(it.absoluteUri + "?x-oss-process=image/resize,w_600,m_lfit").into(binding.avatarImage)
            }
        }

        viewModel.backImage.observe(this) {
            // Mirrors the front observer, toggling frontLayout and nameLayout and loading into
            // backImage.
            if (it.absoluteUri.isEmpty()) {
                binding.frontLayout.visibility = View.GONE
                binding.nameLayout.visibility = View.VISIBLE
            } else {
                binding.frontLayout.visibility = View.VISIBLE
                binding.nameLayout.visibility = View.GONE
                Glide.with(this).load(it.absoluteUri + "?x-oss-process=image/resize,w_600,m_lfit").into(binding.backImage)
            }
        }
    }

    private fun fillFitPersionInfo(data :FitPersionInfo){
        viewModel.phone.value = data.mobile
        // time is taken as seconds and scaled to milliseconds: a value of 1 becomes 1000 ms before
        // formatting.
        viewModel.joinTime.value = TimeUtils.millis2String(data.time * 1000, "yyyy年MM月dd日")
        // An owner gets nameLabel and a fixed title. Any other residentType shows genderLabel,
        // with the title RELATIONS_TYPE.getChinese maps from that type.
        if(data.residentType == Constant.RELATIONS_TYPE.Owner.value){
            binding.nameLabel.visibility = View.VISIBLE
            binding.genderLabel.visibility = View.GONE
            viewModel.title.value = "产权人"
        }else{
            binding.nameLabel.visibility = View.GONE
            binding.genderLabel.visibility = View.VISIBLE
            viewModel.title.value = Constant.RELATIONS_TYPE.getChinese(data.residentType)
        }

        // An empty headerLogo sets the default cover directly, so Glide is never given a URL that
        // is only the resize suffix.
        if(data.headerLogo.isNotEmpty()){
            Glide.with(context).load(data.headerLogo + "?x-oss-process=image/resize,w_104,m_lfit")
                .placeholder(R.drawable.default_cover)
                .into(binding.frontImage)
        }else{
            binding.frontImage.setImageResource(R.drawable.default_cover)
        }
    }

    private fun showPopupWindow() {
        // Inflated with a null parent, so the PopupWindow size below, full width and content
        // height, defines its layout.
        val contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_menu_window,
                null
        )
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.animationStyle = R.style.MymPopupWindow
        // Context.getColor(int) exists from API 23; older releases fall back to
        // Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow!!.setBackgroundDrawable(ColorDrawable(context.getColor(R.color.text_black)))
        } else {
            popupWindow!!.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.text_black)))
        }
        // Focusable plus outside-touchable lets a tap outside the popup or the back key close it.
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isTouchable = true

        // Restores full window opacity on every dismissal, whether by cancel, outside tap or
        // onActivityResult.
        popupWindow!!.setOnDismissListener(PopupWindow.OnDismissListener {
            val lp = window.attributes
            lp.alpha = 1f
            window.attributes = lp
        })

        if (contentView != null) {
            contentView.findViewById<View>(R.id.popup_menu_cancel)!!
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            popupWindow?.dismiss()
                        }
                    })
            // The listeners get this activity, so permission answers and picker results return to
            // onRequestPermissionsResult and onActivityResult here.
            contentView.findViewById<View>(R.id.popup_menu_photo_album)!!
                    .setOnClickListener(GalleryPermissionClickListener(contentView, this))
            contentView.findViewById<View>(R.id.popup_menu_take_photo)!!
                    .setOnClickListener(CameraPermissionClickListener(contentView, this))
        }
        // contentLayout supplies the window; Gravity.BOTTOM with zero offsets places the popup at
        // the bottom of the screen.
        popupWindow?.showAtLocation(binding.contentLayout, Gravity.BOTTOM, 0, 0)
    }

    // 上传身份信息
    private fun submitIdCard() {
        loadingDialog.show()
        // Sends the model as it stands after validation; its frontIDCard and contraryIDCrad hold
        // the relative URIs written by updateUploadResult.
        val model = viewModel.idCardParam.value
        RetrofitFactory
            .createAppApi(UsersAPI::class.java)
            .userIdCardAPI(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<Boolean>> {
                override fun onSubscribe(d: Disposable?) {
                }
                override fun onNext(t: BasicResponse<Boolean>?) {
                    loadingDialog.dismiss()
                    if (HttpHandleUtils.isSuccess(t)) {
                        // VOLUNTEER continues to VolunteerApplyActivity; every other type shows
                        // ResultActivity with ResultEnum.ID_CARD. Either way this screen finishes,
                        // so back does not return to a submitted form.
                        when(fromType){
                            FromTypes.VOLUNTEER -> {
                                val intent = Intent(context, VolunteerApplyActivity::class.java)
                                startActivity(intent)
                            } else ->{
                                val intent = Intent(context, ResultActivity::class.java)
                                intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.ID_CARD)
                                startActivity(intent)
                            }
                        }
                        finish()
                    } else {
                        // On failure the screen stays open with its data, so the user can retry.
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


    // 更新图片地址
    private fun updateUploadResult(uploadImageResult: UploadImageResult) {
        // Reads isFrontSide at call time, so results that arrive asynchronously go through the
        // two-argument overload instead.
        if (isFrontSide) {
            viewModel.frontImage.value = uploadImageResult
            val idCard = viewModel.idCardParam.value
            idCard?.frontIDCard = uploadImageResult.relativeUri
            // Reassigning the same object still notifies observers, which is what rechecks the
            // submit color. With a null model the value stays null and no field is written.
            viewModel.idCardParam.value = idCard
        } else {
            viewModel.backImage.value = uploadImageResult
            val idCard = viewModel.idCardParam.value
            idCard?.contraryIDCrad = uploadImageResult.relativeUri
            viewModel.idCardParam.value = idCard
        }
    }

    private fun updateUploadResult(uploadImageResult: UploadImageResult, frontSide: Boolean) {
        // Swaps in the captured side, writes, then restores the current selection, so an upload
        // that lands late does not change which side the next pick targets.
        val current = isFrontSide
        isFrontSide = frontSide
        updateUploadResult(uploadImageResult)
        isFrontSide = current
    }

    // 上传图片
    private fun uploadImage(thumbPath: String, frontSide: Boolean) {
        val file = File(thumbPath)
        val requestBody: RequestBody =
            file.asRequestBody("application/octet-stream".toMediaType())
        // The form field is named "File" and carries the full local path as its file name.
        val part = MultipartBody.Part.createFormData("File", thumbPath, requestBody)
        // No schedulers are set on this chain, so the callbacks below move their work to the main
        // thread themselves.
        RetrofitFactory
            .createAppApi(CommonAPI::class.java)
            .uploadFile(1, part)
            .subscribe(object : Observer<UploadImageResult> {
                override fun onSubscribe(d: Disposable?) {}

                override fun onNext(uploadImageResult: UploadImageResult) {
                    // Like onError, this arrives on the IO coroutine; the LiveData is set on the main thread.
                    launch(Dispatchers.Main) { updateUploadResult(uploadImageResult, frontSide) }
                }

                override fun onError(e: Throwable) {
                    // Errors are also reported on the main thread; the side keeps whatever image
                    // it had before.
                    launch(Dispatchers.Main) {
                        HttpHandleUtils.handleException(e)
                    }
                }
                override fun onComplete() {}
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or shot returns early and leaves the popup open.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            ImagePicker.REQUEST_PICK_IMAGE -> {
                // A picked content URI is resolved to a file path; if that fails, a toast is shown
                // and nothing is uploaded.
                val path = data?.data?.let { ImagePicker.getFilePath(context, it) }
                if(path == null) {
                    ToastUtils.show("没有找到图片")
                }else{
                    // The compressed copy goes to the next rotating cache name.
                    addPicture(path, ImagePicker.getCacheDirPath(context) + "/" + nextPictureName())
                }
                popupWindow?.dismiss()
            }
            ImagePicker.REQUEST_TAKE_PHOTO -> {
                // The camera shot is read from a fixed name in the picker's cache directory, and
                // the compressed copy gets a rotating name distinct from it.
                val cameraPath = ImagePicker.getCacheDirPath(context) + "/" + "temp_take_photo.jpg"
                val destination = ImagePicker.getCacheDirPath(context) + "/" + nextPictureName()
                addPicture(cameraPath, destination)
                popupWindow?.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context must be set before initViews, because the observers, the popup and
        // fillFitPersionInfo use it.
        context = this
        binding = IdcardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(IdcardModel::class.java)
        binding.setIdcardModel(viewModel)
        // Lets the layout's bindings observe IdcardModel's LiveData under this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
        // Cancels the MainScope, dropping pending compress-and-upload coroutines and any
        // main-thread updates they would post.
        cancel()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // CameraPermissionClickListener sends 1111, and both listeners send 2222 for storage. Only
        // the first grant result is read, since each request asks for one permission.
        if (requestCode == 1111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.takePhoto(this)
            } else {
                ToastUtils.show("缺少必要应用权限，请于设置页面手动开启权限")
            }
        } else if (requestCode == 2222) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.pickImage(this)
            } else {
                ToastUtils.show("缺少必要应用权限，请于设置页面手动开启权限")
            }
        }
    }

    /**
     * Only VOLUNTEER changes behaviour here, in the right-button text and the success destination;
     * the other values act alike.
     */
    enum class FromTypes {
        USERINFO,
        DECORATION,
        FACE,
        VOLUNTEER,
    }
}
