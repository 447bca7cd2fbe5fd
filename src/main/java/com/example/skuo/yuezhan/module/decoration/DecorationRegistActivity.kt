/*
 * Lets a resident register a home decoration application: it loads the resident's profile and
 * identity-auth status, lets them pick or photograph one image, uploads it, and submits the
 * application. onResume triggers loadData, whose two requests fill the header and set isAuthed
 * through updateAuthView, and isAuthed then gates the upload and submit buttons. An image goes
 * from onActivityResult through copyImage (compress into a cache file) to uploadImage, whose reply
 * stores the relative URI in fitmentBody and shows the absolute one. fitmentBody is the single
 * shared request object: house and estate IDs go in on load, the image on upload, and
 * submitFitment2 sends it.
 */
package com.example.skuo.yuezhan.module.decoration

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.example.skuo.yuezhan.APIServices.CommonAPI
import com.example.skuo.yuezhan.APIServices.FitmentAPI
import com.example.skuo.yuezhan.APIServices.UsersAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.common.UploadImageResult
import com.example.skuo.yuezhan.entity.fitment.FitPersionInfo
import com.example.skuo.yuezhan.entity.fitment.FitmentBody
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.module.idcard.IdcardActivity
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import net.garrobex.RetrofitFactory
import app.upload.picker.ImagePicker
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.TitleBarLayoutBinding

class DecorationRegistActivity : AppCompatActivity(), CoroutineScope by MainScope() {



    /**
     * Assigned in onCreate; onResume runs after it, so loadData and every view update can rely on
     * it being set.
     */
    private lateinit var binding: TitleBarLayoutBinding
    private lateinit var mContext: Context


    /**
     * Written only by updateAuthView. Read by the emptyLayout, footer and submit click handlers to
     * decide whether to act or to show the identity prompt.
     */
    private var isAuthed = false // 用户是否认证
    /**
     * Holds the most recently shown picker popup so onActivityResult can dismiss it once an image
     * has been handled.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Cycles between 1 and 2 in nextTempPictureName; starts at 1, so the first generated name uses
     * 2.
     */
    private var photoIndex = 1

    /**
     * Collects houseId and estateId in loadFitPersion and fitmentImage in uploadImage or the close
     * button, and is sent as-is by submitFitment2.
     */
    private val fitmentBody = FitmentBody()
    /**
     * Shared by the auth, profile, submit and upload requests, so when checkAuth and
     * loadFitPersion run together the first reply to arrive dismisses it for both.
     */
    private val loadingDialog:CustomLoading by lazy { CustomLoading.Builder(this).create() }

    // 复制图片
    private fun copyImage(src: String, dest: String) {
        // The compressed result is written to dest, and dest (not src) is what gets uploaded.
        ImagePicker.compressImage(src, dest)
        uploadImage(dest)
    }

    // 是否前面认证
    private fun checkAuth() {
        // Auth counts as true only when the response succeeds and data is exactly true. A null
        // value, false, a failed response or a network error all leave the page unauthenticated.
        loadingDialog.show()
        RetrofitFactory.createAppApi(UsersAPI::class.java)
            .usersAuthAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<Boolean>> {
                override fun onSubscribe(d: Disposable?) {}
                override fun onError(e: Throwable?) {
                    loadingDialog.dismiss()
                    updateAuthView(false)
                   HttpHandleUtils.handleException(e)
                }

                override fun onNext(response: BasicResponse<Boolean>) {
                    loadingDialog.dismiss()
                    if ( HttpHandleUtils.isSuccess(response) ) {
                        if ( response.data != null && response.data == true ) updateAuthView(true) else updateAuthView(false)
                    } else {
                        updateAuthView(false)
                       ToastUtils.show(response.message)
                    }
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Example: photoIndex 1 becomes 2 and gives "temp_picture_2.jpg"; the next call makes it 3,
     * which wraps to 1 and gives "temp_picture_1.jpg". Successive images therefore alternate
     * between two cache files instead of overwriting one.
     */
    private fun nextTempPictureName(): String {
        photoIndex++
        if (photoIndex > 2) {
            photoIndex = 1
        }
        return String.format("temp_picture_%d.jpg", photoIndex)
    }

    // 加载用户信息
    private fun loadFitPersion() {
        val houseId = UserSession.getInstance().userData.lastHouseStatus?.houseId
        // Both IDs are written to fitmentBody even when houseId is null; only the profile request
        // is skipped in that case, and submit will send the null house ID.
        fitmentBody.houseId = houseId
        fitmentBody.estateId = UserSession.getInstance().estate.Id
        if ( houseId != null ) {
            loadingDialog.show()
            RetrofitFactory.createAppApi(FitmentAPI::class.java)
                .getFitPersion(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Observer<BasicResponse<FitPersionInfo>>{
                    override fun onSubscribe(d: Disposable?) {
                    }

                    override fun onNext(response: BasicResponse<FitPersionInfo>?) {
                        loadingDialog.dismiss()
                        if ( HttpHandleUtils.isSuccess(response) ) {
                            // A successful response with null data changes nothing on screen.
                            response?.data?.let {
                                bindFitPersionInfo(it)
                            }
                        } else {
                            ToastUtils.show(response?.message)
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


    private fun bindClickListeners() {

        binding.titleBar.setLeftClickListener{
            onBackPressed()
        }
        // 点认证
        binding.footerLayout.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe {
                // When the user is already authenticated, tapping the footer does nothing.
                if (!isAuthed) {
                    // After the identity screen closes, onResume runs loadData again, so the auth
                    // state shown here refreshes.
                    val intent =  Intent(mContext, IdcardActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("type", IdcardActivity.FromTypes.DECORATION)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

            }
        binding.emptyLayout.clicks()
            .throttleFirst(Constant.FastClickTime,TimeUnit.MILLISECONDS)
            .subscribe {
                if (!isAuthed) {
                   ToastUtils.show("请先补全身份信息")
                } else {
                    showPopupWindow()
                }
            }

        // 删除上传的图片
        binding.closeButton.clicks()
            .throttleFirst(Constant.FastClickTime,TimeUnit.MILLISECONDS)
            .subscribe{
                // Clears the uploaded image from the body and the preview. An empty path hides the
                // image box and shows the upload button again.
                fitmentBody.fitmentImage = ""
                updateUploadView("")
            }

        // 申请提交
        binding.submitButton.clicks()
            .throttleFirst(Constant.FastClickTime,TimeUnit.MILLISECONDS)
            .subscribe {
                if (!isAuthed) { //未认证
                  ToastUtils.show("请先补全身份信息")
                } else {
                   submitFitment2()
                }
            }
    }
    /**
     * Called from onResume, so both requests repeat every time the activity returns to the
     * foreground, not only on first launch.
     */
    private fun loadData() {
        loadFitPersion()
        checkAuth()
    }

    private fun updateAuthView(isAuth: Boolean) {
        // The only place isAuthed changes, so every auth result must come through here for the
        // click handlers to see it.
        isAuthed = isAuth
        if (isAuth) {
            binding.emptyText.visibility = View.GONE
            binding.arrowIcon.visibility = View.GONE
        } else {
            binding.emptyText.visibility = View.VISIBLE
            binding.arrowIcon.visibility = View.GONE
        }
    }

    private fun bindFitPersionInfo(data: FitPersionInfo) {
        binding.titleText.text = data.mobile

        // Owners get actionText; any other resident type hides it and shows the type's Chinese
        // label from Constant.RELATIONS_TYPE.getChinese instead.
        if ( data.residentType == Constant.RELATIONS_TYPE.Owner.value ) {
            binding.actionText.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.actionText.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = Constant.RELATIONS_TYPE.getChinese(data.residentType)
        }

        if (data.headerLogo.isNotEmpty()) {
            // A resize query is appended to the avatar URL. The bill drawable is the placeholder
            // while loading and the fallback for an empty URL.
            Glide.with(mContext)
                .load(data.headerLogo + "?x-oss-process=image/resize,w_104,m_lfit")
                .placeholder(R.drawable.bill)
                .into(binding.backIcon)

        } else {
            binding.backIcon.setImageResource(R.drawable.bill)
        }
    }

    private fun showPopupWindow()
    {
        // Builds a new popup on every call and replaces the field, so popupWindow always points to
        // the one currently shown.
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_id_photo2, null)
        val popupWidth = LinearLayout.LayoutParams.MATCH_PARENT
        val popupHeight = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow = PopupWindow(view, popupWidth, popupHeight)
        popupWindow?.animationStyle = R.style.AnimBottom
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.colorAlphaGray)))
        } else {
            popupWindow?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.colorAlphaGray)))
        }
        // With a background drawable set and outside touches enabled, tapping outside the popup
        // dismisses it and runs the listener below.
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isTouchable = true
        popupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                // Resets the activity window's alpha to fully opaque when the popup closes.
                val window = window
                val params = window.attributes
                params.alpha = 1f
                window.attributes = params
            }
        })
        view?.findViewById<View>(R.id.btn_cancel)?.setOnClickListener { popupWindow?.dismiss() }
        view?.findViewById<View>(R.id.btn_pick_photo)?.setOnClickListener { // 从相册获取
            // With no storage permission this only asks for it; the picker opens later from
            // onRequestPermissionsResult under code 2222.
            if (ContextCompat.checkSelfPermission(view.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2222)
            } else {
                ImagePicker.pickImage(this)
            }
        }
        view?.findViewById<View>(R.id.btn_take_photo)?.setOnClickListener {  // 拍照
            if (ContextCompat.checkSelfPermission(view.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Camera permission is checked first, then storage; each missing one is requested
                // under 1111, and the photo is taken only when both are already granted.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1111)
            } else if (ContextCompat.checkSelfPermission(view.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1111)
            } else {
                ImagePicker.takePhoto(this)
            }
        }
        // Anchored to contentLayout at the bottom with zero offsets, so it slides up from the
        // screen's lower edge using the AnimBottom style.
        popupWindow?.showAtLocation(binding.contentLayout, Gravity.BOTTOM, 0, 0)
    }

    private fun submitFitment2() {
        loadingDialog.show()
        RetrofitFactory.createAppApi(FitmentAPI::class.java)
            .submitFitment(fitmentBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<Boolean>> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                   loadingDialog.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onNext(response: BasicResponse<Boolean>?) {
                    loadingDialog.dismiss()
                    // On success the result screen opens and this activity finishes, so Back does
                    // not return to the submitted form.
                    if (HttpHandleUtils.isSuccess(response)) {
                        val intent =  Intent(mContext, ResultActivity::class.java)
                        intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.DECORATION)
                        startActivity(intent)
                        finish()
                    } else {
                       ToastUtils.show(response?.message)
                    }
                }

                override fun onComplete() {
                }

            })

    }




    private fun updateUploadView(thumbPath: String) {
        // A non-empty path swaps the upload button (emptyLayout) for the preview box (rootLayout)
        // and loads a resized copy of the image.
        if (thumbPath.isNotEmpty()) {
            binding.emptyLayout.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE

            Glide.with(this).load(thumbPath + "?x-oss-process=image/resize,w_428,m_lfit")
                .into(binding.emptyIcon)
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.GONE
        }
    }

    private fun uploadImage(thumbPath: String) {
        val file = File(thumbPath)
        val fileType = "application/octet-stream".toMediaTypeOrNull()
        val requestFile = file.asRequestBody(fileType)
        // The multipart field is named "File" and its filename is the full local path of the
        // compressed cache file.
        val filePart = MultipartBody.Part.createFormData("File", thumbPath, requestFile)

        RetrofitFactory.createAppApi(CommonAPI::class.java)
            .uploadFile(1, filePart)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UploadImageResult> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable) {
                    loadingDialog.dismiss()
                    HttpHandleUtils.handleException(e)
                }

                override fun onNext(uploadImageResult: UploadImageResult) {
                    // The relative URI is what gets submitted; the absolute URI is used only for
                    // the on-screen preview.
                    fitmentBody.fitmentImage = uploadImageResult.relativeUri
                    updateUploadView(uploadImageResult.absoluteUri)
                }

                override fun onComplete() {
                }

            })


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or capture returns early, so the popup stays open for another try.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            REQUEST_TAKE_PHOTO -> {
                // The camera result is read from a fixed file name in ImagePicker's cache
                // directory, not from the returned intent.
                val srcPath = ImagePicker.getCacheDirPath(mContext) + "/temp_take_photo.jpg"
                val packName = nextTempPictureName()
                val thumbPath = ImagePicker.getCacheDirPath(mContext) + "/" + packName
                copyImage(srcPath, thumbPath)
                popupWindow?.dismiss()
            }
            REQUEST_PICK_PHOTO -> {
                val uri = data?.data
                // The gallery result comes from the intent's URI. A missing URI or an unresolvable
                // path shows a toast and uploads nothing, but the popup is still dismissed.
                val srcPath = if (uri != null ) ImagePicker.getFilePath(mContext, uri) else null
                if (srcPath == null) {
                  ToastUtils.show("没有找到图片")
                } else {
                    val packName = nextTempPictureName()
                    val thumbPath = ImagePicker.getCacheDirPath(mContext) + "/" + packName
                    copyImage(srcPath, thumbPath)
                }
                popupWindow?.dismiss()
            }
            else -> return
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this

        binding = DataBindingUtil.setContentView(this, R.layout.activity_decoration_regist)
        binding.lifecycleOwner = this

        // 绑定点击事件
        bindClickListeners()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the loading dialog on the way out so it is not left attached to a destroyed
        // activity.
        loadingDialog.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. On approval, the action that asked for the
        // permission continues; on denial, the user is told to enable it in Settings.
        if (requestCode == 1111) {
            if (grantResults.size > 0 && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.takePhoto(this)
            } else {
                ToastUtils.show("缺少必要应用权限，请于设置页面手动开启权限")
            }
        } else if (requestCode == 2222) {
            if (grantResults.size > 0 && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.pickImage(this)
            } else {
               ToastUtils.show("缺少必要应用权限，请于设置页面手动开启权限")
            }
        }
    }


    override fun onResume() {
        super.onResume()
        loadData()
    }

    companion object {
        /**
         * These are the only request codes onActivityResult handles; results with any other code
         * are ignored.
         */
        private const val REQUEST_TAKE_PHOTO = 161
        private const val REQUEST_PICK_PHOTO = 160
    }
}
