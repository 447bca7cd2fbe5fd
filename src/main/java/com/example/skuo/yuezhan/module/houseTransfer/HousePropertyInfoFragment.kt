/*
 * Screen for attaching a property certificate photo: the user picks an image from the gallery or
 * takes one, and the result is compressed into the cache directory, uploaded as multipart, and
 * stored as an ImageUri in the activity-scoped HouseTransferModel. A LiveData observer on that
 * image swaps the placeholder for the loaded picture, and the title bar's next action moves on
 * only once a relative URI exists. Camera and storage permissions are requested in a chain, with
 * request codes 1111 and 2222; the pendingTakePhoto flag tells the 2222 result whether to open the
 * camera or the gallery. Coroutines come from MainScope and are cancelled in onDestroy.
 */
package com.example.skuo.yuezhan.module.houseTransfer

import android.Manifest
import android.app.Activity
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import app.upload.picker.ImagePicker
import com.bumptech.glide.Glide
import com.example.skuo.yuezhan.APIServices.CommonAPI
import com.example.skuo.yuezhan.entity.common.UploadImageResult
import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel
import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.ImageUri
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garrobex.RetrofitFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.HouseTransferBinding

/**
 * Delegating CoroutineScope to MainScope lets the class call launch directly, with main-thread
 * coroutines by default, until cancel() in onDestroy stops them all.
 */
class HousePropertyInfoFragment: Fragment(), CoroutineScope by MainScope() {

    private lateinit var binding: HouseTransferBinding
    private var popupWindow: PopupWindow? = null
    /**
     * Set before a storage-permission request with code 2222, so the result handler knows whether
     * that request began from the take-photo button (true) or the gallery button (false).
     */
    private var pendingTakePhoto = false
    private val viewModel: HouseTransferModel by activityViewModels()

    /**
     * Lazy, so the dialog is built with requireContext() only when first used; the dismiss calls
     * in onDestroy and onDetach also touch it.
     */
    private val loadingDialog by lazy {
        CustomLoading.Builder(requireContext()).create()
    }

    /**
     * Compression and upload both run on the IO dispatcher, so uploadImage starts off the main
     * thread and must switch to Dispatchers.Main for any dialog work.
     */
    private fun copyPicture(sourcePath: String, targetPath: String) {
        launch(Dispatchers.IO) {
            ImagePicker.compressImage(sourcePath, targetPath)
            uploadImage(targetPath)
        }
    }

    // cycles the temp file index, wrapping back to 1 after maxPictures
    private fun nextPictureName(): String {
        // For example, with maxPictures 3 and a counter of 3, next becomes 4, which exceeds 3, so
        // the counter resets to 1 and the name is temp_picture_1.jpg; at most maxPictures cache
        // file names are ever reused.
        val next = viewModel.tempPictureCounter.value?.plus(1)
        viewModel.tempPictureCounter.value = next
        if (viewModel.tempPictureCounter.value!! > viewModel.maxPictures) {
            viewModel.tempPictureCounter.value = 1
        }
        return String.format("temp_picture_%d.jpg", viewModel.tempPictureCounter.value)
    }

    private fun showPhotoPopup() {
        val context = requireContext()
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_photo_selection, null)
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        this.popupWindow = popupWindow

        // popup window animation
        popupWindow.animationStyle = R.style.MenuAnimationFade

        // Context.getColor exists from API 23; older devices fall back to the Resources variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow.setBackgroundDrawable(ColorDrawable(context.getColor(R.color.translateWhite)))
        } else {
            popupWindow.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.translateWhite)))
        }

        // Focusable plus outside-touchable lets a tap outside the popup or the back key dismiss
        // it, which also fires the dismiss listener below.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true

        // restore full window brightness when the popup closes
        popupWindow.setOnDismissListener {
            with(requireActivity()) {
                val lp = window.attributes
                lp.alpha = 1f
                window.attributes = lp
            }
        }

        // Each listener gets the popup's content view only to read a Context; the fragment is
        // passed twice, once to request permissions and set pendingTakePhoto, and once as the
        // target that receives the picker result in onActivityResult.
        contentView?.run {
            findViewById<View>(R.id.cancel_button).setOnClickListener {
                this@HousePropertyInfoFragment.popupWindow?.dismiss()
            }

            // gallery onclick
            findViewById<View>(R.id.photo_btn).setOnClickListener(
                GalleryClickListener(this, this@HousePropertyInfoFragment, this@HousePropertyInfoFragment)
            )

            // take photo onclick
            findViewById<View>(R.id.take_photo_btn).setOnClickListener(
                PhotoSourceClickListener(this, this@HousePropertyInfoFragment, this@HousePropertyInfoFragment)
            )
        }

        // Anchored to contentLayout's window and pinned to the bottom edge with no offset.
        this.popupWindow?.showAtLocation(binding.contentLayout, Gravity.BOTTOM, 0, 0)
    }

    private fun uploadImage(filePath: String) {
        // Posted to the main dispatcher because this method is called from the IO coroutine in
        // copyPicture.
        launch(Dispatchers.Main) {
            loadingDialog.show()
        }

        val requestFile = File(filePath).asRequestBody("application/octet-stream".toMediaTypeOrNull())
        // The multipart field is named "File" and the full local path is sent as the file name.
        val part = MultipartBody.Part.createFormData("File", filePath, requestFile)

        val service = RetrofitFactory.createAppApi(CommonAPI::class.java)
        service.uploadFile(1, part).subscribe(object : Observer<UploadImageResult> {
            override fun onComplete() {  }

            override fun onSubscribe(d: Disposable?) {
            }

            override fun onNext(uploadImageResult: UploadImageResult) {
                launch(Dispatchers.Main) {
                    loadingDialog.dismiss()
                }
                // postValue rather than setValue, since this callback may run off the main thread;
                // the observer in onActivityCreated then refreshes the view.
                viewModel.propertyImage.postValue(ImageUri(uploadImageResult.absoluteUri, uploadImageResult.relativeUri))
            }

            // Failures only close the dialog and pass the exception to HttpHandleUtils on the main
            // thread; propertyImage keeps its previous value.
            override fun onError(e: Throwable) {
                launch(Dispatchers.Main) {
                    loadingDialog.dismiss()

                    HttpHandleUtils.handleException(e)
                }
            }

        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.titleBar.setLeftClickListener(View.OnClickListener {
            requireActivity().onBackPressed()
        })

        binding.titleBar.setRightText("下一步")
        // Moving on requires a non-empty relativeUri, the part returned by the server. Until the
        // upload succeeds, the user gets a toast asking for the certificate photo.
        binding.titleBar.setRightTextClickListener {
            if (viewModel.propertyImage.value?.relativeUri.isNullOrEmpty()) {
                ToastUtils.show("请上传房产证照片")
                return@setRightTextClickListener
            }

            Navigation.findNavController(binding.root).navigate(R.id.action_propertyInfoFragment_to_houseSellerInfoFragment)
        }

        // throttleFirst keeps only the first tap in each Constant.FastClickTime window, so a quick
        // double tap opens one popup, not two.
        binding.containerLayout.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe {
                showPhotoPopup()
            }

        // An empty absoluteUri counts as no image: the view is cleared, the placeholder comes
        // back, and the next action turns the accent color. A non-empty one loads through Glide
        // and uses the primary color.
        viewModel.propertyImage.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it.absoluteUri.isNotEmpty()) {
                Glide.with(requireContext())
                    .load(it.absoluteUri)
                    .into(binding.imageView)
                binding.titleBar.setRightTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                binding.imageView.visibility = View.VISIBLE
                binding.containerLayout.visibility = View.GONE
            } else {
                binding.titleBar.setRightTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                binding.imageView.setImageDrawable(null)
                binding.imageView.visibility = View.GONE
                binding.containerLayout.visibility = View.VISIBLE
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an explicit cancel stops here; any other result code goes on to the request-code
        // checks.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        val context = requireContext()
        when (requestCode) {
            // The gallery result's URI is resolved to a file path. If there is no data, no URI, or
            // no path, a toast says no image was found; otherwise the file is compressed into the
            // cache under the next rotating name.
            ImagePicker.REQUEST_PICK_IMAGE -> {
                var sourcePath: String? = null
                data?.run {
                    val uri = this.data
                    uri?.let {
                        sourcePath = ImagePicker.getFilePath(context, it)
                    }
                }
                if (sourcePath == null) {
                    ToastUtils.show("没有找到图片")
                } else {
                    copyPicture(sourcePath!!, ImagePicker.getCacheDirPath(context) + "/" + nextPictureName())
                }

                popupWindow?.dismiss()
            }

            // The camera result carries no path here, so the fixed temp_take_photo.jpg in the
            // cache directory is used as the source. It is compressed into a rotating name, so the
            // fixed file can be reused for the next shot.
            ImagePicker.REQUEST_TAKE_PHOTO -> {
                copyPicture(ImagePicker.getCacheDirPath(requireContext()) + "/" + "temp_take_photo.jpg",
                    ImagePicker.getCacheDirPath(requireContext()) + "/" + nextPictureName())

                popupWindow?.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding uses the view lifecycle owner, so LiveData bindings stop when the view is
        // destroyed even though the fragment itself may live on.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_property_info, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(viewModel)

        return binding.root
    }

    /**
     * cancel() ends every coroutine launched from this scope, including pending IO compressions
     * and main-thread dialog calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
        cancel()
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1111 is the camera grant. If storage is still missing, it chains into request 2222
        // with pendingTakePhoto set; otherwise the camera opens at once. A denied or empty result
        // shows a toast asking the user to enable the permission in settings.
        if (requestCode == 1111) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    pendingTakePhoto = true
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2222)
                } else {
                    ImagePicker.takePhotoFromFragment(requireActivity(), this)
                }
            } else {
                ToastUtils.show("缺少必要应用权限，请于设置页面手动开启权限")
            }
        } else if (requestCode == 2222) {
            // Code 2222 is the storage grant. pendingTakePhoto decides whether the camera or the
            // gallery opens next.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                if (pendingTakePhoto) {
                    ImagePicker.takePhotoFromFragment(requireActivity(), this)
                } else {
                    ImagePicker.pickImageFromFragment(this)
                }
            } else {
                ToastUtils.show("缺少必要应用权限，请于设置页面手动开启权限")
            }
        }
    }

    /**
     * Gallery path: it needs only read-storage permission and clears pendingTakePhoto, so a
     * granted 2222 result opens the picker instead of the camera.
     */
    private class GalleryClickListener(
        private val anchor: View,
        private val fragment: HousePropertyInfoFragment,
        private val owner: HousePropertyInfoFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val context = anchor.context
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                fragment.pendingTakePhoto = false
                fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2222)
            } else {
                ImagePicker.pickImageFromFragment(owner);
            }
        }

    }

    /**
     * Camera path: it checks the camera permission first, then storage. When storage is missing it
     * sets pendingTakePhoto, so the granted 2222 result resumes with the camera. Both permissions
     * must be granted before takePhotoFromFragment is called.
     */
    private class PhotoSourceClickListener(
        private val anchor: View,
        private val fragment: HousePropertyInfoFragment,
        private val owner: HousePropertyInfoFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val context = anchor.context
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                fragment.pendingTakePhoto = true
                fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2222)
            } else {
                ImagePicker.takePhotoFromFragment(fragment.requireActivity(), owner)
            }
        }
    }

}
