/*
 * Lets the user review every item of an order in one list, attach up to four uploaded photos per
 * item, and send all reviews in one request. The order code and items come from the launching
 * intent and become one CommentForm row each in the view model's commentData; every callback edits
 * that list in place, posts it again and redraws the adapter. Tapping a row's upload button
 * records the row and opens a bottom popup. The picked or taken image returns through
 * onActivityResult, or through onRequestPermissionsResult once permission is granted, is
 * compressed on the IO dispatcher and uploaded, and the returned URIs are appended to the recorded
 * row. The action button maps the rows to CommentParamItem entries and posts them; Rx
 * subscriptions and coroutines both end in onDestroy.
 */
package com.example.skuo.yuezhan.module.market.goodsComment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.skuo.yuezhan.APIServices.CommonAPI
import com.example.skuo.yuezhan.APIServices.ShopAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.common.UploadImageResult
import com.example.skuo.yuezhan.entity.shop.CommentParam
import com.example.skuo.yuezhan.entity.shop.CommentParamItem
import com.example.skuo.yuezhan.entity.shop.OrderItem
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomLoading
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.upload.picker.ImagePicker
import net.garrobex.RetrofitFactory
import com.hjq.toast.ToastUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RecyclerPageBinding
import java.io.File
import kotlin.coroutines.CoroutineContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The activity is its own CoroutineScope backed by MainScope, so a bare launch runs on the main
 * dispatcher unless another dispatcher is passed, and cancelling scope in onDestroy ends every
 * job.
 */
class CommentAllGoodsActivity : AppCompatActivity(), CoroutineScope {

    private lateinit var binding: RecyclerPageBinding
    private lateinit var viewModel: CommentViewModel
    private lateinit var adapter: GoodsCommentAdapter
    private var popupWindow: PopupWindow? = null
    /**
     * Index of the row whose upload button was last accepted; addPicture copies it before starting
     * the compression and upload.
     */
    private var selectedPosition = 0
    private lateinit var mContext: Context

    //region照片计数
    private var pictureLimit = 0
    private var pictureCounter = 0
    //endregion

    //region 协程
    private val scope = MainScope()
    /**
     * Collects the Rx subscriptions from submitComment and uploadImage so that onDestroy can
     * dispose all of them in one call.
     */
    private val disposables = CompositeDisposable()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    //endregion

    //region 加载进度条
    private val loading: CustomLoading by lazy {
        val builder = CustomLoading.Builder(this)
        builder.setMessage("正在提交")
        builder.create()
    }
    //endregion

    private fun addPicture(src: String, dst: String) {
        // Compression runs on the IO dispatcher and finishes before the upload reads dst. The row
        // is taken now, so a row picked meanwhile does not receive this picture.
        val position = selectedPosition
        launch(Dispatchers.IO) {
            ImagePicker.compressImage(src, dst)
            uploadImage(dst, position)
        }
    }

    /**
     * Cycles the name through 1..pictureLimit, so the cache holds at most pictureLimit compressed
     * copies. With two goods the limit is 20, and the 21st picture is written again as
     * temp_picture_1.jpg. With a limit of 0 the name is always temp_picture_1.jpg.
     */
    private fun nextPictureName(): String {
        pictureCounter++
        if (pictureCounter > pictureLimit) {
            pictureCounter = 1
        }
        return String.format("temp_picture_%d.jpg", pictureCounter)
    }

    private fun loadOrderData() {
        val extras = intent.extras
        // The intent must carry orderCode as a String and goods as a list of OrderItem; either
        // cast throws if its extra is missing or of another type.
        val orderCode = extras?.get("orderCode") as String
        val goodsList = extras.get("goods") as ArrayList<OrderItem>

        // Allows ten temp file names per item for nextPictureName.
        pictureLimit = goodsList.size * 10
        if (goodsList.size > 0) {
            val commentFormList = ArrayList<CommentForm>()
            goodsList.forEach { orderItem ->
                val commentForm = CommentForm()
                commentForm.goodsName = orderCode
                commentForm.orderNo = orderItem.title
                commentForm.serviceScore = orderItem.goodsId
                commentForm.score = orderItem.skuId
                commentForm.averageScore = orderItem.price
                commentForm.content = orderItem.skuName
                commentForm.shopReply = orderItem.imagePath
                commentForm.rating = orderItem.count
                commentFormList.add(commentForm)
            }
            viewModel.commentData.value = commentFormList
        }

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager

        adapter = GoodsCommentAdapter(this, viewModel.commentData.value!!)
        adapter.setCallback(object : GoodsCommentAdapter.GoodsCommentCallback {
            override fun onContentChanged(position: Int, content: String) {
                // The row is changed in place, and the same list is posted again before the whole
                // list is redrawn.
                val tempList = viewModel.commentData.value!!
                tempList[position].reviewText = content
                viewModel.commentData.postValue(tempList)
                adapter.notifyDataSetChanged()
            }

            override fun onUploadClick(position: Int) {
                val pictures = viewModel.commentData.value!![position].pictures
                // A row already holding four pictures gets a toast instead of the popup; a row
                // whose pictures list is null passes this check.
                if (pictures != null && pictures.size == 4) {
                    ToastUtils.show("最多4张照片")
                } else {
                    selectedPosition = position
                    showPopupWindow()
                }
            }

            override fun onImageRemoved(position: Int, innerPosition: Int) {
                val tempList = viewModel.commentData.value!!
                tempList[position].pictures?.removeAt(innerPosition)
                viewModel.commentData.postValue(tempList)
                adapter.notifyDataSetChanged()
            }

        })
        binding.recyclerView.adapter = adapter
        binding.actionButton.setOnClickListener {
            submitComment()
        }
    }

    private fun initToolbar() {
        binding.titleBar.setLeftClickListener {
            onBackPressed()
        }
    }

    //region 底部弹出菜单启动
    private fun showPopupWindow() {
        val contentView =
            LayoutInflater.from(mContext).inflate(R.layout.layout_image_selector, null)

        // A new popup is built on each call, and popupWindow keeps only the latest, which is the
        // one that onActivityResult dismisses. Being focusable and outside-touchable, it closes on
        // a tap outside it.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            animationStyle = R.style.PopupWindowAnimation
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setBackgroundDrawable(ColorDrawable(mContext.getColor(R.color.colorTransparent)))
            } else {
                setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(R.color.colorTransparent)))
            }
            isFocusable = true
            isOutsideTouchable = true
            isTouchable = true
            setOnDismissListener {
                // Sets the activity window back to full opacity whenever the popup closes.
                val params = window.attributes
                params.alpha = 1f
                window.attributes = params
            }
        }

        if (contentView != null) {
            //icon_click_outside
            contentView.findViewById<View>(R.id.iconClickOutside).setOnClickListener {
                popupWindow?.dismiss()
            }

            //读取相册
            contentView.findViewById<View>(R.id.btnImagePicker).setOnClickListener {
                if (ContextCompat.checkSelfPermission(contentView.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 2222 is matched in onRequestPermissionsResult, which opens the
                    // gallery once the permission is granted.
                    ActivityCompat.requestPermissions(mContext as Activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2222)
                } else {
                    ImagePicker.pickImage(mContext as Activity)
                }
            }

            //启动相机
            contentView.findViewById<View>(R.id.btnTakePhoto).setOnClickListener {
                // Camera permission is asked first and storage second, one request at a time. Both
                // use 1111, which onRequestPermissionsResult matches to taking a photo.
                if (ContextCompat.checkSelfPermission(contentView.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext as Activity, arrayOf(Manifest.permission.CAMERA), 1111)
                } else if (ContextCompat.checkSelfPermission(contentView.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext as Activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1111)
                } else {
                    ImagePicker.takePhoto(mContext as Activity)
                }
            }
        }

        // Shown at the bottom of the window that holds the action button.
        popupWindow?.showAtLocation(binding.actionButton, Gravity.BOTTOM, 0, 0)
    }


    //endregion

    private fun submitComment() {
        // Each row becomes one CommentParamItem carrying the relative URIs of its uploaded
        // pictures; a row whose pictures list is null sends a null image list.
        val commentList = viewModel.commentData.value!!
        val commentParam = CommentParam()
        commentList.forEach { commentForm ->
            val commentParamItem = CommentParamItem()
            commentParamItem.orderCode = commentForm.goodsName
            commentParamItem.goodsId = commentForm.serviceScore
            commentParamItem.skuId = commentForm.score
            commentParamItem.content = commentForm.reviewText
            commentParamItem.image = commentForm.pictures?.map { it.relativeUri }
            commentParam.envaluteInfo.add(commentParamItem)
        }

        // The request runs on the IO scheduler and its results arrive on the main thread, so the
        // toast, finish and startActivity calls below run on the UI thread.
        RetrofitFactory.createAppApi(ShopAPI::class.java).orderEvaluateList(HttpHandleUtils.toJsonRequestBody(commentParam))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasicResponse<Boolean>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable?) {
                    d?.let { disposables.add(it) }
                }

                override fun onNext(t: BasicResponse<Boolean>?) {
                    // On success this screen finishes and the result screen opens with
                    // GOODS_COMMENT; otherwise the server message is shown, and nothing is shown
                    // when the response itself is null.
                    if (HttpHandleUtils.isSuccess(t)) {
                        ToastUtils.show("评价成功")
                        finish()
                        val intent = Intent(mContext, ResultActivity::class.java)
                            .putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.GOODS_COMMENT)
                        startActivity(intent)
                    } else {
                        t?.let {
                            ToastUtils.show(t.message)
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    HttpHandleUtils.handleException(e)
                }
            })
    }

    private fun uploadImage(filePath: String, position: Int) {
        val file = File(filePath)
        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        // The file goes in the multipart field File, with the full local path as its file name.
        val body = MultipartBody.Part.createFormData("File", filePath, requestFile)
        // No scheduler is set, and the caller runs in an IO coroutine, so these callbacks may
        // arrive off the main thread; that is why onNext uses postValue and runOnUiThread, and
        // onError launches on Dispatchers.Main.
        RetrofitFactory.createAppApi(CommonAPI::class.java).uploadFile(1, body)
            .subscribe(object : Observer<UploadImageResult> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable?) {
                    d?.let { disposables.add(it) }
                }

                override fun onNext(uploadImageResult: UploadImageResult) {
                    val tempList = viewModel.commentData.value!!
                    // The picture is added to the row that was selected when it was picked. If
                    // that row's pictures list is null, nothing is added.
                    tempList[position].pictures?.add(UploadImage(uploadImageResult.absoluteUri, uploadImageResult.relativeUri))
                    viewModel.commentData.postValue(tempList)
                    runOnUiThread {
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onError(e: Throwable) {
                    launch(Dispatchers.Main) {
                        HttpHandleUtils.handleException(e)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 0 is Activity.RESULT_CANCELED, so a cancelled pick or photo adds nothing and leaves the
        // popup open.
        if (resultCode == 0) {
            return
        }
        when (requestCode) {
            ImagePicker.REQUEST_PICK_IMAGE -> {
                // The gallery Uri is turned into a file path; when no path is found, a toast is
                // shown and no upload starts.
                val filePath = ImagePicker.getFilePath(mContext, intent!!.data!!)
                if (filePath != null) {
                    addPicture(filePath, "${ImagePicker.getCacheDirPath(mContext)}/${nextPictureName()}")
                } else {
                    ToastUtils.show("没有找到图片")
                }
                popupWindow?.dismiss()
            }

            ImagePicker.REQUEST_TAKE_PHOTO -> {
                // The camera output is read from the fixed file temp_take_photo.jpg in the cache
                // directory and compressed into a new rotating name.
                val filePath = "${ImagePicker.getCacheDirPath(mContext)}/temp_take_photo.jpg"
                addPicture(filePath, "${ImagePicker.getCacheDirPath(mContext)}/${nextPictureName()}")
                popupWindow?.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_all_goods)
        mContext = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_all_goods)
        viewModel = ViewModelProvider(this).get(CommentViewModel::class.java)
        initToolbar()
        loadOrderData()

    }

    /**
     * Disposing cancels pending submit and upload subscriptions, and cancelling the scope stops
     * any compression job still running.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        scope.cancel()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is read, since each request asks for one permission; code
        // 1111 leads to the camera, code 2222 to the gallery, and a denial shows a toast pointing
        // to the settings page.
        if (requestCode == 1111){
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ImagePicker.takePhoto(this)
            else {
                ToastUtils.show("缺少必要应用权限，请于设置页面手动开启权限")
            }
        }else if (requestCode == 2222) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ImagePicker.pickImage(this)
            else {
                ToastUtils.show("缺少必要应用权限，请于设置页面手动开启权限")
            }
        }
    }
}
