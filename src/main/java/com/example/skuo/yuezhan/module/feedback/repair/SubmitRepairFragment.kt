/*
 * Collects a repair description and photos, uploads each photo, then submits the repair with the
 * returned relative URIs and opens its detail screen. The photo list lives in the view model's
 * uploadImgInfosData as a LinkedList whose slot 0 holds an entry without a photo path. addPicture
 * appends to it, delete events remove from it, and every loop over photos starts at index 1.
 * Photos come in through a popup that requests camera or storage permission and then opens the
 * picker or camera. The results return through the public onPhotoActivityResult and
 * onPermissionsResult, which are called from outside the fragment. Coroutines run in a MainScope
 * that onDestroy cancels, and onCreate must create the view model before onCreateView binds it.
 */
package com.example.skuo.yuezhan.module.feedback.repair

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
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
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.example.skuo.yuezhan.APIServices.CommonAPI
import com.example.skuo.yuezhan.APIServices.FeedbackAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.common.UploadImageResult
import com.example.skuo.yuezhan.entity.feedback.SubmitBody
import com.example.skuo.yuezhan.entity.feedback.SubmitResult
import com.example.skuo.yuezhan.extension.toastFragment
import com.example.skuo.yuezhan.module.feedback.repair.viewmodel.SubmitViewModel
import com.example.skuo.yuezhan.util.JsonUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.umeng.analytics.MobclickAgent

import app.upload.model.UploadImageInfo
import app.upload.picker.ImagePicker
import net.garrobex.RetrofitFactory
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.RepairSubmitBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File
import java.util.LinkedList

import kotlin.coroutines.CoroutineContext

/**
 * 提交报修页面
 */
class SubmitRepairFragment : Fragment(), CoroutineScope {
    /**
     * Holds the photo list, the description text and photo-operation events; it is created in
     * onCreate, and any earlier access throws.
     */
    private lateinit var viewModel: SubmitViewModel
    private lateinit var binding: RepairSubmitBinding
    /**
     * Counter behind nextPictureName; it stays within 1..10 once a name has been produced.
     */
    private var pictureIndex = 0
    /**
     * The most recently shown popup, kept so that onPause and the result handlers can dismiss it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Tells onPermissionsResult whether the storage request (2222) was made on the way to taking a
     * photo, so a grant opens the camera instead of the picker.
     */
    private var takePhotoAfterPermission = false

    /**
     * MainScope uses the main dispatcher, so a plain launch in this class runs on the UI thread
     * unless a dispatcher is given.
     */
    private val coroutineScope = MainScope()

    //进度条
    private val loadingDialog by lazy {
        // Built on first use in submitRepair; requireContext throws if the fragment is detached at
        // that moment.
        val builder = CustomLoading.Builder(requireContext())
        builder.setMessage("正在提交订单")
        builder.create()
    }

    /**
     * Delegates to coroutineScope so that every launch here is cancelled together with it in
     * onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Sends the analytics event only when both the user and lastHouseStatus are non-null.
     */
    private fun reportRepairEvent() {
        val user = UserSession.getInstance().getUserData()
        user?.let {
            val houseStatus = user.lastHouseStatus
            houseStatus?.let {
                // Estate and house are separated by spaces, while group, building and cell are
                // joined directly: for example "A", "1", "2", "3", "101" gives "A 123 101".
                val address = houseStatus.estateName + " " +
                        houseStatus.groupName +
                        houseStatus.buildingName +
                        houseStatus.cellName + " " +
                        houseStatus.houseName

                // Values are nullable because the mobile number may be null.
                val params: MutableMap<String, String?> = HashMap()
                params["mobile"] = user.mobile
                params["address"] = address
                params["estate"] = houseStatus.estateName
                Log.e("埋点---->", "报事报修:" + JsonUtils.toJson(params))
                MobclickAgent.onEvent(activity, "event_repair", params)
            }
        }
    }

    /**
     * Compresses on the IO dispatcher, then updates the list and publishes it on the main thread.
     * Slot 0 is the entry resetPhotos creates with a null path, so a size above
     * 4 means four photos have been added, and slot 0 is then hidden.
     */
    private fun addPicture(path: String, compressPath: String) {
        launch {
            withContext(Dispatchers.IO) { ImagePicker.compressImage(path, compressPath) }
            //重组添加图片
            val imgInfos = viewModel.uploadImgInfosData.value ?: LinkedList()
            val newImgInfo = UploadImageInfo(compressPath, false)
            imgInfos.add(newImgInfo)
            if (imgInfos.size > 4) {
                //隐藏最左侧图片
                imgInfos[0].hide = true
            }
            // Setting the same mutated list again still notifies observers, because
            // LiveData.setValue dispatches without comparing values.
            viewModel.uploadImgInfosData.value = imgInfos
        }
    }

    /**
     * Called after a successful submission; it leaves only the pathless slot-0 entry and clears
     * the description.
     */
    private fun resetPhotos() {
        viewModel.uploadImgInfosData.value = LinkedList<UploadImageInfo>(listOf(UploadImageInfo(null, true)))
        viewModel.contentData.value = ""
    }

    /**
     * Pre-increments and wraps, so names cycle temp_picture_1.jpg through temp_picture_10.jpg;
     * from 10 the index becomes 11, which is reset to 1.
     */
    private fun nextPictureName(): String {
        if (++pictureIndex > 10) pictureIndex = 1
        return String.format("temp_picture_%d.jpg", pictureIndex)
    }

    /**
     * 观察图片操作事件
     * 仅处理添加和删除事件
     */
    private fun observePhotoEvents() {
        // Registered in onCreate, so the fragment itself is the owner, not the view lifecycle.
        // first is the operation code and second the list index. Hiding the keyboard reads
        // binding, which exists only once onCreateView has run.
        viewModel.imgOperateData.observe(this@SubmitRepairFragment, androidx.lifecycle.Observer {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.contentEdit.windowToken, 0)
            when (it.first) {
                0 -> {
                    Log.d("repair_tag", "add")
                    val pictures = viewModel.uploadImgInfosData.value
                    pictures?.let {
                        // A size above 4 means slot 0 plus four photos, so further adds are
                        // refused.
                        if (it.size > 4) {
                            toastFragment("最多4张照片")
                            return@Observer
                        }
                    }
                    showPopup()
                }
                1 -> {
                    // For example, with five entries, deleting index 2 leaves four, and slot 0 is
                    // shown again because there is room for another photo.
                    val index = it.second
                    val pictures = viewModel.uploadImgInfosData.value
                    pictures?.let {
                        if (it.size > 0) {
                            it.removeAt(index)
                        }
                        it[0].hide = false //显示最左侧图片
                    }
                    viewModel.uploadImgInfosData.value = pictures
                }
            }
        })
    }

    private fun bindClickListeners() {
        // The hint text opens the repair list screen.
        binding.hintText.setOnClickListener { v ->
            Navigation.findNavController(binding.root).navigate(R.id.action_submit_to_repairList)
        }

        binding.submitButton.setOnClickListener { v ->
            submitRepair()
        }
    }

    /***
     * 显示底部操作按钮
     */
    @SuppressLint("InflateParams")
    private fun showPopup() {
        // Inflated with no parent, hence the lint suppression; each call builds a new popup and
        // replaces the stored reference.
        val root = LayoutInflater.from(context).inflate(R.layout.popup_window, null)
        popupWindow = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.animationStyle = R.style.popup_window_anim
        // Context.getColor needs API 23, so older devices use the Resources overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val black = requireContext().getColor(R.color.black)
            popupWindow!!.setBackgroundDrawable(ColorDrawable(black))
        } else {
            val black = requireContext().resources.getColor(R.color.black)
            popupWindow!!.setBackgroundDrawable(ColorDrawable(black))
        }
        // Focusable and outside-touchable together let a tap outside the popup dismiss it.
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isTouchable = true
        // On dismiss, the window alpha is restored to fully opaque.
        popupWindow!!.setOnDismissListener {
            val lp: WindowManager.LayoutParams = requireActivity().window.attributes
            lp.alpha = 1f
            requireActivity().window.attributes = lp
        }
        root?.let {
            root.findViewById<View>(R.id.popup_window_dismiss).setOnClickListener { popupWindow?.dismiss() }
            //选择图片
            root.findViewById<View>(R.id.popup_window_select).setOnClickListener {
                // Cleared so that a later grant of the storage permission opens the picker.
                takePhotoAfterPermission = false
                if (ContextCompat.checkSelfPermission(root.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 读取文件的权限未被允许，需要申请
                    ActivityCompat.requestPermissions(requireActivity(),
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        2222)
                } else {
                    ImagePicker.pickImage(requireActivity())
                }
            }
            //拍照
            root.findViewById<View>(R.id.popup_window_take).setOnClickListener {
                // The camera permission is checked first; if only storage is missing, the flag is
                // set so the storage grant goes on to take the photo.
                if (ContextCompat.checkSelfPermission(root.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 使用摄像头的权限未被允许，需要申请
                    ActivityCompat.requestPermissions(requireActivity(),
                        arrayOf(Manifest.permission.CAMERA),
                        1111)
                } else if (ContextCompat.checkSelfPermission(root.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    takePhotoAfterPermission = true
                    // 读取文件的权限未被允许，需要申请
                    ActivityCompat.requestPermissions(requireActivity(),
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        2222)
                } else {
                    ImagePicker.takePhoto(requireActivity())
                }
            }
        }
        // Anchored to the submit button's window and pinned to the bottom of the screen.
        popupWindow?.showAtLocation(binding.submitButton, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The dialog and the analytics event run on the main thread before the IO coroutine starts.
     */
    private fun submitRepair() {
        loadingDialog.show()
        reportRepairEvent()
        // Photos upload one after another on the IO thread. blockingSubscribe waits for each
        // upload, so every relativeUri is set before the body is built. An error clears
        // uploadSuccess, but the remaining photos are still uploaded.
        launch(Dispatchers.IO) {
            val uploadInfos = viewModel.uploadImgInfosData.value
            uploadInfos?.let {
                var uploadSuccess = true
                //上传图片
                for (index in 1 until it.size) {
                    val uploadInfo = uploadInfos[index]
                    // Slots from 1 onward hold the compressed path set by addPicture. The form
                    // field is named "File", and the full path is sent as the filename.
                    val requestBody: RequestBody = File(uploadInfo.thumbPath!!).asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    val filePart: MultipartBody.Part =
                        MultipartBody.Part.createFormData("File", uploadInfo.thumbPath, requestBody)
                    val single = RetrofitFactory.createAppApi(CommonAPI::class.java).uploadFile(1, filePart)
                    single.blockingSubscribe(object : Observer<UploadImageResult> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(result: UploadImageResult) {
                            Log.d("repair_tag", "result $result")
                            uploadInfo.relativeUri = result.relativeUri
                        }

                        override fun onError(e: Throwable) {
                            uploadSuccess = false
                            // Toasts need the main thread, so the error message is posted there
                            // from the IO thread.
                            launch(Dispatchers.Main) {
                                this@SubmitRepairFragment.toastFragment(e.toString())
                            }
                            Log.e("repair_tag", "onError", e)
                        }

                        override fun onComplete() {}
                    })
                }

                //上传订单
                if (uploadSuccess) {
                    val submitBody = SubmitBody().apply {
                        content = viewModel.contentData.value
                        // Relative URIs are added in list order from index 1; skipping index 0
                        // leaves out the pathless entry, and the hide flag is not read.
                        if (images == null) images = ArrayList<String?>()
                        images?.let { list ->
                            //移除隐藏的图片
                            for (i in 1 until uploadInfos.size) {
                                list.add(uploadInfos[i].relativeUri)
                            }
                        }
                    }
                    Log.d("repair_tag", "" + UserSession.getInstance().getEstate().Id!!)
                    // Results are observed on the main thread, so the callbacks can touch views
                    // and navigation.
                    RetrofitFactory.createAppApi(FeedbackAPI::class.java).submitRepair(UserSession.getInstance().getEstate().Id!!, submitBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<BasicResponse<SubmitResult>> {
                            override fun onSubscribe(d: Disposable) {}

                            // On success the form is reset and the dialog closed, then the detail
                            // screen is opened with the new id under the "id" key.
                            override fun onNext(submitBaseEntity: BasicResponse<SubmitResult>) {
                                val result = submitBaseEntity.data
                                Log.d("repair_tag", "submit $result")
                                resetPhotos()
                                loadingDialog.cancel()
                                val args = Bundle()
                                args.putInt("id", result!!.id!!)
                                Navigation.findNavController(binding.root).navigate(R.id.action_submit_to_repairDetailFragment, args)
                            }

                            override fun onError(e: Throwable) {
                                this@SubmitRepairFragment.toastFragment(e.toString())
                                loadingDialog.cancel()
                                Log.e("repair_tag", "onError", e)
                            }

                            override fun onComplete() {}
                        })
                } else {
                    loadingDialog.cancel()
                }
            }
        }
    }

    /**
     * The view model is scoped to the fragment, and the observer is added here once per fragment
     * instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this@SubmitRepairFragment).get(SubmitViewModel::class.java)
        observePhotoEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_submit_repair, container, false)
        binding.setViewModel(viewModel)
        // Using the view lifecycle stops bound LiveData updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        bindClickListeners()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here keeps the popup from staying on screen after the fragment leaves the
        // foreground.
        popupWindow?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending compressions and submissions started through launch.
        coroutineScope.cancel()
    }

    /**
     * 处理相册选图(160)与拍照(161)的返回结果
     */
    @Suppress("UNUSED_PARAMETER")
    fun onPhotoActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not read; request codes other than the two handled here are ignored.
        val path: String?
        when (requestCode) {
            ImagePicker.REQUEST_PICK_IMAGE -> {
                // The picked image's URI is converted to a file path; a null path means no usable
                // image was found.
                val uri = data!!.data
                path = ImagePicker.getFilePath(requireContext(), uri!!)
                Log.i("repair_tag", "onActivityResult: $path")
                //相册未选中照片
                if (path == null) {
                    Toast.makeText(requireContext(), "没有找到图片", Toast.LENGTH_SHORT).show()
                } else {
                    val compressPath = ImagePicker.getCacheDirPath(requireContext()) + "/" + nextPictureName()
                    addPicture(path, compressPath)
                }
                popupWindow?.dismiss()
            }
            ImagePicker.REQUEST_TAKE_PHOTO -> {
                // The camera result is read from a fixed cache file, while its compressed copy
                // gets a rotating name so that earlier photos are not overwritten.
                path = ImagePicker.getCacheDirPath(requireContext()) + "/temp_take_photo.jpg"
                val compressPath = ImagePicker.getCacheDirPath(requireContext()) + "/" + nextPictureName()
                addPicture(path, compressPath)
                popupWindow?.dismiss()
                Log.i("repair_tag", "onActivityResult: $path")
            }
        }
    }

    /**
     * 处理相机(1111)与读取存储(2222)权限的申请结果
     */
    fun onPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Each request asks for a single permission, so only the first grant result is checked.
        if (requestCode == 1111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.takePhoto(requireActivity())
            } else {
                toastFragment("缺少必要应用权限，请于设置页面手动开启权限")
            }
        } else if (requestCode == 2222) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (takePhotoAfterPermission) ImagePicker.takePhoto(requireActivity())
                else ImagePicker.pickImage(requireActivity())
            } else {
                toastFragment("缺少必要应用权限，请于设置页面手动开启权限")
            }
        }
    }
}
