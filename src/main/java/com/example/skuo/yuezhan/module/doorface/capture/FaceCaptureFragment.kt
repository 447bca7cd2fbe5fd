/*
 * Shows a front-camera preview and, on a throttled button press, saves a photo to the app cache,
 * uploads it as a multipart file, then submits the returned relative URI with the current house's
 * estate and house IDs as a door-face registration. Data moves from takePhoto to onImageSaved,
 * then uploadImage, then viewModel.uploadResult, then submitData, and finally to ResultActivity on
 * success. The camera is started from onActivityCreated when permission is already held, after a
 * granted permission request, or on resume. A loading dialog is shown at capture and dismissed on
 * most outcomes. Rx subscriptions from the uploads and coroutines are cancelled in onDestroy.
 */
package com.example.skuo.yuezhan.module.doorface.capture

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.PathUtils
import com.example.skuo.yuezhan.APIServices.AccessControlAPI
import com.example.skuo.yuezhan.APIServices.CommonAPI
import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.accesscontrol.DoorFaceParam
import com.example.skuo.yuezhan.entity.common.UploadImageResult
import com.example.skuo.yuezhan.module.Result.ResultActivity
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.ResultEnum
import com.example.skuo.yuezhan.widget.CustomDialog
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import org.brarivio.happyvalley.R
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garrobex.RetrofitFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.brarivio.happyvalley.binding.CameraPreviewBinding

/**
 * Implements CoroutineScope by delegating to a MainScope, so the bare launch calls below run on
 * the main dispatcher and stop once onDestroy cancels that scope.
 */
class FaceCaptureFragment : Fragment(), CoroutineScope {

    private lateinit var viewModel: FaceCaptureViewModel
    private lateinit var binding: CameraPreviewBinding
    /**
     * Stays null until the provider listener in startCamera runs, and takePhoto aborts while it is
     * null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Created in onActivityCreated and shut down in both onDestroy and onDetach; calling shutdown
     * twice has no further effect.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Set only when permission was already held at onActivityCreated, not after a grant through
     * the dialog, so onResume restarts the camera only in that first case.
     */
    private var permissionGranted = false

    private val scope: CoroutineScope = MainScope()
    private val disposables = CompositeDisposable()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Lazy, so requireContext is not called until the dialog is first used; the dismiss in
     * onDestroy or onDetach creates it if it was never shown.
     */
    private val loadingDialog: CustomLoading by lazy {  CustomLoading.Builder(requireContext()).create() }

    /**
     * Shared negative-button listener that only closes the dialog.
     */
    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Uses an app_name subfolder of the first external media directory, created with mkdirs, and
     * falls back to filesDir when there is no media directory or the folder does not exist
     * afterwards.
     */
    private fun getOutputDirectory(context: Context): File {
        val appContext = context.applicationContext
        val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
            File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
    }

    /**
     * True only when every entry of REQUIRED_PERMISSIONS is granted; with the current array, that
     * means just CAMERA.
     */
    private val hasCameraPermission get() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The provider future resolves asynchronously, and its listener runs on the main executor.
     * unbindAll comes before bindToLifecycle so that repeated calls from onResume replace the use
     * cases instead of adding more. A binding failure is only logged, which leaves imageCapture
     * set even though the camera is not bound.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }
            imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            try {
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            } catch (e: Exception) {
                Log.e("CameraXBasic", "Use case binding failed", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Reads the upload result from the view model rather than taking a parameter. Without an
     * active house or an upload result, it hides the loading dialog and sends nothing.
     */
    private fun submitData() {
        val activeHouseInfo = UserSession.getInstance()?.userData?.lastHouseStatus
        val uploadImageInfo = viewModel.uploadResult.value
        if (activeHouseInfo == null || uploadImageInfo == null) {
            launch(Dispatchers.Main) {
                loadingDialog.dismiss()
            }
            return
        }

        // The !! operators throw if the house status has a null estateId or houseId.
        val param = DoorFaceParam(activeHouseInfo.estateId!!, activeHouseInfo.houseId!!, true, uploadImageInfo.relativeUri)
        RetrofitFactory.createAppApi(AccessControlAPI::class.java).uploadDoorFaceAPI(param).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Observer<BasicResponse<Boolean>> {
            override fun onSubscribe(d: Disposable?) { d?.let { disposables.add(it) } }

            // The response can arrive after the fragment is gone, so isAdded guards requireContext
            // and requireActivity. On success, the host activity is replaced by ResultActivity
            // with the FACE_UPLOAD type. Any other response shows its message as a toast.
            override fun onNext(res: BasicResponse<Boolean>?) {
                launch(Dispatchers.Main) {
                    loadingDialog.dismiss()
                }
                if (HttpHandleUtils.isSuccess(res)) {
                    if (isAdded) {
                        val intent = Intent(requireContext(),
                            ResultActivity::class.java)
                        intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.FACE_UPLOAD)
                        startActivity(intent)
                        requireActivity().finish()
                    }
                } else {
                    ToastUtils.show(res?.message)
                }
            }

            override fun onError(e: Throwable?) {
                launch(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    HttpHandleUtils.handleException(e)
                }
            }

            override fun onComplete() {}

        })
    }

    private fun takePhoto() {
        launch(Dispatchers.Main) {
            loadingDialog.show()
        }
        // Both launches are posted to the main dispatcher in order, so this dismiss runs after the
        // show queued above.
        val imageCapture = imageCapture ?: run {
            launch(Dispatchers.Main) {
                loadingDialog.dismiss()
            }
            return
        }
        // The file name is the current time in milliseconds, for example 1700000000000.jpg, so
        // successive captures do not overwrite each other.
        val photoFile = File(PathUtils.getInternalAppCachePath(), "${System.currentTimeMillis()}.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    launch(Dispatchers.Main) {
                        loadingDialog.dismiss()
                    }
                    Log.e("CameraXBasic", "Photo capture failed: ${exc.message}", exc)
                }

                // Runs on the main executor. The URI path equals photoFile's path. When that path
                // is null, no upload starts and the loading dialog stays visible.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val savedUri = Uri.fromFile(photoFile)
                    Log.d("CameraXBasic", "拍照成功，保存路径: $savedUri")
                    val path = savedUri.path
                    if (path != null) {
                        uploadImage(path)
                    }
                }
            })
    }

    private fun uploadImage(thumbPath: String) {
        val file = File(thumbPath)
        val requestFile: RequestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        // The form field is named File, and its filename is the full local path.
        val body = MultipartBody.Part.createFormData("File", thumbPath, requestFile)
        RetrofitFactory.createAppApi(CommonAPI::class.java).uploadFile(1, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UploadImageResult> {
                override fun onSubscribe(d: Disposable?) { d?.let { disposables.add(it) } }
                override fun onNext(uploadImageResult: UploadImageResult) {
                    // Stored before submitData runs, because submitData reads the value back from
                    // the view model.
                    viewModel.uploadResult.value = uploadImageResult
                    launch(Dispatchers.Main) {
                        submitData()
                    }
                }

                override fun onError(e: Throwable) {
                    HttpHandleUtils.handleException(e)
                    launch(Dispatchers.Main) {
                        loadingDialog.dismiss()
                    }
                }

                override fun onComplete() {}

            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (hasCameraPermission) {
            permissionGranted = true
            startCamera()
        } else {
            // The request code 1111 must match the check in onRequestPermissionsResult.
            requestPermissions(REQUIRED_PERMISSIONS, 1111)
        }

        // The returned directory is not used; photos are written to the internal cache path in
        // takePhoto.
        getOutputDirectory(requireContext())
        cameraExecutor = Executors.newSingleThreadExecutor()
        binding.titleBar.setLeftClickListener {
            requireActivity().onBackPressed()
        }

        // throttleFirst ignores clicks that come within Constant.FastClickTime milliseconds of the
        // last accepted click, so a double tap starts only one capture.
        binding.actionButton.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS).subscribe {
            takePhoto()
        }

        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.color_10103c)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CameraPreviewBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(FaceCaptureViewModel::class.java)
        return binding.root
    }

    /**
     * Disposing the subscriptions and then cancelling the scope stops pending network callbacks
     * and queued launches from touching the destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        loadingDialog.dismiss()
        disposables.dispose()
        scope.cancel()
    }

    /**
     * The camera executor is shut down here as well, so it is already closed if onDestroy runs
     * afterwards.
     */
    override fun onDetach() {
        super.onDetach()
        cameraExecutor.shutdown()
        loadingDialog.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1111) {
            // An empty array, which Android delivers when the request is interrupted, is treated
            // as not granted.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                startCamera()
            } else {
                // When permission is refused, a dialog offers to request it again with the same
                // code 1111 or to simply close.
                val builder = CustomDialog.Builder(requireContext())
                builder.setTitle("权限申请")
                builder.setMessage("拍照需要允许权限, 是否再次开启?")
                builder.setPositiveButtonText("申请权限")
                builder.setPositiveButton(DialogInterface.OnClickListener { dialogInterface, i ->
                    requestPermissions(REQUIRED_PERMISSIONS, 1111)
                    dialogInterface.dismiss()
                })
                builder.setNegativeButton(DismissDialogListener)
                builder.create()
            }
        }
    }

    /**
     * Starts the camera again on each resume, but only when permission was confirmed in
     * onActivityCreated.
     */
    override fun onResume() {
        super.onResume()
        if (permissionGranted) {
            startCamera()
        }
    }

    companion object {
        /**
         * The camera permission is the only one that hasCameraPermission checks and that
         * requestPermissions asks for.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
