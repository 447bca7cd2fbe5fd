/*
 * Feedback form whose text and photo list live in ComplaintViewModel. imgOperateData events either
 * open a popup to take or pick a photo, or remove a photo. The host must forward activity results
 * and permission results to the two public handlers, which compress the chosen image and append it
 * to the list. Submitting uploads each photo in turn, posts the text with the returned paths, and
 * on success navigates on with the new record's id.
 */
package com.example.skuo.yuezhan.module.feedback.complaint

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.upload.model.UploadImageInfo
import app.upload.picker.ImagePicker
import com.example.skuo.yuezhan.APIServices.CommonAPI
import com.example.skuo.yuezhan.APIServices.FeedbackAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.feedback.SubmitBody
import com.example.skuo.yuezhan.extension.toastFragment
import com.example.skuo.yuezhan.module.feedback.complaint.viewmodel.ComplaintViewModel
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garrobex.RetrofitFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.ComplaintBinding
import java.io.File

/**
 * 咨询建议表单：文字内容加最多4张图片。Slot 0 of the image list is the add tile; photos follow it.
 */
class ComplaintFragment : Fragment() {
    private lateinit var viewModel: ComplaintViewModel
    private lateinit var binding: ComplaintBinding
    private var popupWindow: PopupWindow? = null
    /**
     * Numbers the compressed cache files. It cycles 1 to 10, so the file names complaint_picture_1
     * to complaint_picture_10 are reused instead of new ones piling up; an eleventh picture, for
     * example, goes back to 1.
     */
    private var pictureIndex = 0

    /**
     * Built lazily because requireContext only works once the fragment is attached. The same
     * dialog is shown and dismissed for every submit.
     */
    private val loadingDialog by lazy {
        CustomLoading.Builder(requireContext()).setMessage("正在提交").create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ComplaintViewModel::class.java)
        // first: 0 adds, 1 removes the photo at second.
        viewModel.imgOperateData.observe(this) {
            val pictures = viewModel.uploadImgInfosData.value ?: return@observe
            when (it.first) {
                // The list holds the add tile plus the photos, so a size above 4 means four photos
                // are already there. For example, tile plus 4 photos gives size 5, which shows the
                // toast instead of the popup.
                0 -> if (pictures.size > 4) toastFragment("最多4张照片") else showPopup()
                1 -> {
                    pictures.removeAt(it.second)
                    // Any removal leaves at most three photos, so the add tile is shown again.
                    // Assigning the same list back notifies the observers of uploadImgInfosData.
                    pictures[0].hide = false
                    viewModel.uploadImgInfosData.value = pictures
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complaint, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.submitButton.setOnClickListener { submitComplaint() }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause stops the popup from outliving the screen it is anchored to.
        popupWindow?.dismiss()
    }

    @SuppressLint("InflateParams")
    private fun showPopup() {
        val root = LayoutInflater.from(context).inflate(R.layout.popup_window, null)
        // The popup is focusable, so an outside tap or back closes it. It is created anew on each
        // add request, replacing the one held in popupWindow.
        popupWindow = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        root.findViewById<View>(R.id.popup_window_dismiss).setOnClickListener { popupWindow?.dismiss() }
        root.findViewById<View>(R.id.popup_window_select).setOnClickListener { requestOrRun(Manifest.permission.READ_EXTERNAL_STORAGE, 2222) }
        root.findViewById<View>(R.id.popup_window_take).setOnClickListener { requestOrRun(Manifest.permission.CAMERA, 1111) }
        popupWindow?.showAtLocation(binding.submitButton, Gravity.BOTTOM, 0, 0)
    }

    /** Opens the camera (1111) or the album (2222) once the permission is granted, else asks for it. */
    private fun requestOrRun(permission: String, requestCode: Int) {
        // When the permission is missing, the answer comes through handleRequestPermissionsResult,
        // which calls back here with the same code. Once granted, the else branches open the
        // camera or the album.
        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(permission), requestCode)
        } else if (requestCode == 1111) {
            ImagePicker.takePhoto(requireActivity())
        } else {
            ImagePicker.pickImage(requireActivity())
        }
    }

    /** Results of the album (160) and the camera (161), passed on by ComplaintActivity. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val cacheDir = ImagePicker.getCacheDirPath(requireContext())
        val path = when (requestCode) {
            // The album returns a content Uri, which ImagePicker turns into a file path; a null
            // intent or an unresolvable Uri leaves path null. The camera writes to a fixed cache
            // file, so data is not needed. Other request codes return before the popup is
            // dismissed.
            ImagePicker.REQUEST_PICK_IMAGE -> data?.data?.let { ImagePicker.getFilePath(requireContext(), it) }
            ImagePicker.REQUEST_TAKE_PHOTO -> "$cacheDir/temp_take_photo.jpg"
            else -> return
        }
        popupWindow?.dismiss()
        if (path == null) {
            toastFragment("没有找到图片")
            return
        }
        if (++pictureIndex > 10) pictureIndex = 1
        val compressPath = "$cacheDir/complaint_picture_$pictureIndex.jpg"
        ImagePicker.compressImage(path, compressPath)
        val pictures = viewModel.uploadImgInfosData.value ?: return
        pictures.add(UploadImageInfo(compressPath, false))
        // Slot 0 plus four photos: the add tile hides.
        if (pictures.size > 4) pictures[0].hide = true
        viewModel.uploadImgInfosData.value = pictures
    }

    fun handleRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the two codes that requestOrRun uses are handled. Index 0 is read because each
        // request asks for exactly one permission.
        if (requestCode != 1111 && requestCode != 2222) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestOrRun(permissions[0], requestCode)
        } else {
            toastFragment("缺少必要应用权限，请于设置页面手动开启权限")
        }
    }

    /** Uploads the photos one by one, then submits the text with their relative paths. */
    private fun submitComplaint() {
        // Without an estate nothing is submitted and the loading dialog is never shown.
        val estateId = UserSession.getInstance().estate?.Id ?: return
        // drop(1) removes the add tile at slot 0. With no photos, toList yields an empty list and
        // the text is submitted with no images.
        val photos = viewModel.uploadImgInfosData.value.orEmpty().drop(1)
        loadingDialog.show()
        // concatMap runs the uploads one at a time in list order, so the returned paths line up
        // with the photos. A failed upload sends the whole chain to the error handler and nothing
        // is submitted.
        Observable.fromIterable(photos)
            .concatMap { info ->
                val file = File(info.thumbPath!!)
                val part = MultipartBody.Part.createFormData("File", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
                RetrofitFactory.createAppApi(CommonAPI::class.java).uploadFile(1, part).map { it.relativeUri }
            }
            .toList()
            .flatMapObservable { uris ->
                val body = SubmitBody().apply {
                    content = viewModel.contentData.value
                    images = ArrayList<String?>(uris)
                }
                RetrofitFactory.createAppApi(FeedbackAPI::class.java).submitComplaint(estateId, body)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loadingDialog.dismiss()
                if (HttpHandleUtils.isSuccess(response)) {
                    val args = Bundle().apply { putInt("id", response.data!!.id!!) }
                    Navigation.findNavController(binding.root).navigate(R.id.action_complaint_to_submit_ok, args)
                } else {
                    toastFragment(response.message)
                }
            }, { e ->
                loadingDialog.dismiss()
                Log.e("complaint_tag", "onError", e)
                HttpHandleUtils.handleException(e)
            })
    }
}
