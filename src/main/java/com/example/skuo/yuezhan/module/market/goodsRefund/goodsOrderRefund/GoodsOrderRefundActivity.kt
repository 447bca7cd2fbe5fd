/*
 * Collects a refund request for one order item and submits it. The launch extras supply the refund
 * type, the item, the order code and whether an existing refund is being modified. These seed the
 * view model, whose LiveData fields the layout binds to and the watchers and observers keep in
 * step: count changes recompute the refund amount, and remark text gates the submit button.
 * Pictures come from the camera or gallery through a bottom popup, a permission round trip when
 * needed and onActivityResult, and are then compressed into cache files and appended to the image
 * list. Submitting uploads each picture in turn on the IO dispatcher, then posts the refund or
 * update request, and on success opens the refund detail screen and finishes.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund.goodsOrderRefund

import android.Manifest
import app.upload.model.UploadImageInfo
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.upload.picker.ImagePicker
import com.example.skuo.yuezhan.APIServices.CommonAPI
import com.example.skuo.yuezhan.APIServices.ShopAPI
import com.example.skuo.yuezhan.entity.BasicResponse
import com.example.skuo.yuezhan.entity.common.UploadImageResult
import com.example.skuo.yuezhan.entity.shop.OrderItem
import com.example.skuo.yuezhan.entity.shop.RefundParam
import com.example.skuo.yuezhan.entity.shop.RefundSuccess
import com.example.skuo.yuezhan.extension.toast
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.RefundDetailMainActivity
import com.example.skuo.yuezhan.util.Constant
import com.example.skuo.yuezhan.util.HttpHandleUtils
import com.example.skuo.yuezhan.util.IntRangeFilter
import com.example.skuo.yuezhan.util.MoneyCalc
import com.example.skuo.yuezhan.widget.CustomLoading
import com.jakewharton.rxbinding4.view.clicks
import net.garrobex.RetrofitFactory
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.GoodsRefundBinding
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class GoodsOrderRefundActivity : AppCompatActivity(), CoroutineScope {

  private val scope = MainScope()
  private val tag = "GoodsOrderRefundActivity"
  private lateinit var activityContext: Context
  private lateinit var binding: GoodsRefundBinding
  private lateinit var viewModel: GoodsRefundViewModel
  /**
   * Set only when the intent has extras; submitData reads it, so it must be set before any submit.
   */
  private lateinit var orderCode: String

  /**
   * Read from the "modify" extra, default false; makes submitData call orderRefundUpdate instead
   * of orderRefund.
   */
  private var isModify: Boolean = false

  /**
   * Delegating to a MainScope means a bare launch starts on the main dispatcher under a
   * SupervisorJob unless a dispatcher is passed, as submitData and addPicture do.
   */
  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext

  /**
   * Built on first use, which is the first submit; the failure paths below dismiss or cancel it so
   * the user can try again.
   */
  private val loadingDialog by lazy {
    CustomLoading.Builder(this).setMessage("正在提交").create()
  }

  /**
   * Last number handed out by nextPictureName; it starts at 0, so the first name tried is
   * temp_picture_1.jpg.
   */
  private var pictureIndex = 0

  private fun nextPictureName(): String {
    // Names cycle through 1..10, skipping any name still used by a picture in the list, so a kept
    // picture's file in the cache directory is not overwritten.
    var name: String
    // Example: pictureIndex 10 steps to 11, wraps to 1 and yields temp_picture_1.jpg; if a listed
    // entry's thumbPath ends in /temp_picture_1.jpg, the loop tries temp_picture_2.jpg next.
    do {
      pictureIndex += 1
      if (pictureIndex > 10) {
        pictureIndex = 1
      }
      name = String.format("temp_picture_%d.jpg", pictureIndex)
    } while (viewModel.uploadImgInfosData.value?.any { it.thumbPath?.endsWith("/$name") == true } == true)
    return name
  }

  /**
   * Copies the launch extras into the view model and wires the inputs; without extras none of
   * these fields is set.
   */
  private fun initViews() {
    val bundle = intent.extras
    if (bundle != null) {
      val refundType = bundle.getInt("type")
      // The item arrives as a Serializable extra, and refundNumber starts at the item's full
      // count.
      val orderItem = bundle.getSerializable("orderItem") as OrderItem
      orderCode = bundle.getString("orderCode").toString()
      isModify = bundle.getBoolean("modify", false)
      viewModel.refundType.value = refundType
      viewModel.orderItem.value = orderItem
      viewModel.refundNumber.value = orderItem.count

      // For returning goods the button starts enabled only if a remark already exists; any other
      // type starts enabled.
      if (refundType == Constant.RefundTypeEnum.RefundGoods.value) {
        viewModel.submitEnabled.value = TextUtils.isEmpty(viewModel.contentData.value).not()
      } else {
        viewModel.submitEnabled.value = true
      }
    }
    binding.titleBar.setLeftClickListener { back(it) }

    // The count input gets an IntRangeFilter built with bounds 1 and the item's count.
    binding.reasonInput.filters =
      viewModel.orderItem.value?.count?.let { IntRangeFilter(1, it) }
        ?.let { arrayOf<InputFilter>(it) }
    // The minus and plus buttons keep refundNumber within 1..count. With count 3, plus does
    // nothing at 3 and minus does nothing at 1.
    binding.leftContainer.setOnClickListener {
      val current = viewModel.refundNumber.value!!
      if (current > 1) {
        viewModel.refundNumber.value = current - 1
      }
    }
    binding.rightContainer.setOnClickListener {
      val current = viewModel.refundNumber.value!!
      if (current < viewModel.orderItem.value!!.count!!) {
        viewModel.refundNumber.value = current + 1
      }
    }
    binding.reasonInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      // Typed counts go straight into refundNumber, which triggers the money recompute; clearing
      // the field leaves the last number in place.
      override fun afterTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s).not()) {
          viewModel.refundNumber.value = s.toString().toInt()
        }
      }

    })

    binding.remarkInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      // Every edit stores the remark. For the goods type, the button stays enabled only while the
      // remark is non-empty.
      override fun afterTextChanged(s: Editable?) {
        viewModel.contentData.value = s.toString()
        viewModel.submitEnabled.value =
          s.toString().isNotEmpty() && viewModel.refundType.value == Constant.RefundTypeEnum.RefundGoods.value
      }
    })
    // throttleFirst passes the first click and drops the rest within Constant.FastClickTime
    // milliseconds, so a double tap does not start two submits.
    binding.submitButton.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
      .subscribe(Consumer {
        submitData()
      })

  }

  /**
   * Registered after initViews has already set refundNumber; LiveData hands its current value to a
   * new observer once the activity starts, so the amount is also computed for the initial count.
   */
  private fun observeViewModel() {

    viewModel.refundNumber.observe(this, androidx.lifecycle.Observer {
      // Recomputed from the item's discountsPrice and the new count on every change; it becomes
      // null when the price is missing.
      viewModel.refundMoney.value = viewModel.orderItem.value?.discountsPrice?.let { it1 ->
        MoneyCalc.adjustAmount(
          true, 0.0, it1.toDouble(), it
        )
      }
    })

    // Each event is a pair: first 0 asks to add a picture, and first 1 removes the entry at the
    // second value. The keyboard is hidden first so it does not cover the popup or the list.
    viewModel.imgOperateData.observe(this, androidx.lifecycle.Observer {
      val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(binding.remarkInput.windowToken, 0)
      when (it.first) {
        0 -> {
          Log.d(tag, "add")
          val data = viewModel.uploadImgInfosData.value
          // Entry 0 is never uploaded, because the upload loop starts at 1. Refusing at five or
          // more entries therefore caps the uploaded pictures at four.
          if ((data?.size ?: 0) > 4) {
            toast("最多4张照片")
            return@Observer
          } else {
            showPopupWindow()
          }
        }
        1 -> {
          val index = it.second
          val data = viewModel.uploadImgInfosData.value
          // Removes the entry in place, shows entry 0 again and sets the same list back so the
          // observers rerun.
          data?.run {
            if (size > 0) {
              data.removeAt(index)
            }
            data[0].hide = false
          }
          viewModel.uploadImgInfosData.value = data
        }
      }
    })

  }

  /**
   * Rebuilt on every add request; onPause and both picture results dismiss it.
   */
  private var popupWindow: PopupWindow? = null

  /**
   * Records whether the pending storage request came from the gallery choice, so
   * onRequestPermissionsResult can choose between the gallery and the camera.
   */
  private var pickFromGallery = false

  @SuppressLint("InflateParams")
  private fun showPopupWindow() {
    val view = LayoutInflater.from(activityContext)
      .inflate(R.layout.pop_put_photo_select_layout, null)
    popupWindow = PopupWindow(
      view,
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )

    popupWindow!!.animationStyle = R.style.pop_bottom_style
    // Context.getColor exists from API 23; older versions take the colour through Resources.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      popupWindow!!.setBackgroundDrawable(
        ColorDrawable(
          activityContext.getColor(
            R.color.trans_30
          )
        )
      )
    } else {
      popupWindow!!.setBackgroundDrawable(
        ColorDrawable(
          activityContext.resources.getColor(
            R.color.trans_30
          )
        )
      )
    }
    // Being focusable and outside touchable lets a tap outside the popup or the back key close it.
    popupWindow!!.isFocusable = true
    popupWindow!!.isOutsideTouchable = true
    popupWindow!!.isTouchable = true
    // Restores full window alpha whenever the popup closes.
    popupWindow!!.setOnDismissListener {
      val lp = window.attributes
      lp.alpha = 1f
      window.attributes = lp
    }
    view?.findViewById<View>(R.id.pop_cancle)?.setOnClickListener {
      popupWindow?.dismiss()
    }
    view?.findViewById<View>(R.id.take_gallery)?.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        // Without storage access, the request goes out on code 2222 with the flag set, and the
        // gallery opens later from onRequestPermissionsResult; otherwise the gallery opens now.
        if (ActivityCompat.checkSelfPermission(
            view.context,
            Manifest.permission.READ_EXTERNAL_STORAGE
          ) != PERMISSION_GRANTED
        ) {
          pickFromGallery = true
          ActivityCompat.requestPermissions(
            activityContext as Activity,
            kotlin.arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            2222
          )
        } else {
          ImagePicker.pickImage(activityContext as Activity)
        }
      }
    })
    view?.findViewById<View>(R.id.take_photo)?.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        pickFromGallery = false
        // Camera access is checked before storage, and each missing one is requested on its own
        // code, 1111 or 2222. The flag is false here, so a granted result on either code leads to
        // takePhoto.
        if (ActivityCompat.checkSelfPermission(
            view.context,
            Manifest.permission.CAMERA
          ) != PERMISSION_GRANTED
        ) {
          ActivityCompat.requestPermissions(
            activityContext as Activity,
            kotlin.arrayOf(Manifest.permission.CAMERA),
            1111
          )
        } else if (ActivityCompat.checkSelfPermission(
            view.context,
            Manifest.permission.READ_EXTERNAL_STORAGE
          ) != PERMISSION_GRANTED
        ) {
          ActivityCompat.requestPermissions(
            activityContext as Activity,
            kotlin.arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            2222
          )
        } else {
          ImagePicker.takePhoto(activityContext as Activity)
        }
      }
    })
    popupWindow?.showAtLocation(
      binding.submitButton,
      Gravity.BOTTOM, 0, 0
    )

  }

  /**
   * Shows the loading dialog, builds the request from the view model and, for returning goods,
   * uploads the pictures before sending the refund.
   */
  private fun submitData() {
    loadingDialog.show()
    // Runs on the IO dispatcher so the blocking uploads stay off the main thread; the refund
    // requests below switch to Schedulers.io themselves.
    launch(Dispatchers.IO) {
      // Fields shared by both refund types; the count and money are the values last shown on
      // screen.
      val param = RefundParam()
      param.skuId = viewModel.orderItem.value?.skuId
      param.refundType = viewModel.refundType.value
      param.orderCode = orderCode
      param.count = viewModel.refundNumber.value!!
      param.money = viewModel.refundMoney.value!!

      when (viewModel.refundType.value) {
        // Goods refunds carry the remark and the uploaded picture paths; money refunds carry
        // neither.
        Constant.RefundTypeEnum.RefundGoods.value -> {
          param.content = viewModel.contentData.value.toString()
          val imgArray = viewModel.uploadImgInfosData.value
          imgArray?.run {
            var isUploadAllImg = true
            // Uploads run one at a time from index 1, each blocking this IO thread until it ends,
            // so relativeUri is filled in before the list is read below. A failed upload clears
            // the flag, but the loop still tries the rest.
            for (i in 1 until size) {
              this[i].let {
                val file = MultipartBody.Part.createFormData(
                  "File", it.thumbPath,
                  File(it.thumbPath!!).asRequestBody(
                    "application/octet-stream".toMediaTypeOrNull()
                  )
                )
                // Uploads finish before the result flag below is checked
                RetrofitFactory.createAppApi(CommonAPI::class.java)
                  .uploadFile(1, file)
                  .blockingSubscribe(object : Observer<UploadImageResult> {
                    override fun onSubscribe(d: Disposable?) {
                    }

                    override fun onNext(t: UploadImageResult) {
                      Log.d(tag, "result $t")
                      // Stores the server's path on the list entry itself, which is where the
                      // request collects it below.
                      it.relativeUri = t.relativeUri
                    }

                    override fun onError(e: Throwable) {
                      isUploadAllImg = false
                      // Toasts need the main thread, so the error text is posted there.
                      launch(Dispatchers.Main) {
                        this@GoodsOrderRefundActivity.toast(e.toString())
                      }
                      Log.e(tag, "onError", e)
                    }

                    override fun onComplete() {
                    }

                  })
              }
            }
            // One failed upload stops the submit and cancels the dialog; the next submit uploads
            // every picture again.
            if (isUploadAllImg) {
              val newArray = ArrayList<String>()
              for (i in 1 until size) {
                // Entries without a relativeUri are skipped, so the request lists only paths the
                // server returned.
                this[i].relativeUri?.let {
                  newArray.add(
                    it
                  )
                }
              }
              param.image = newArray

              // Both endpoints get the same JSON body and handle the reply the same way.
              if (isModify) {
                RetrofitFactory.createAppApi(ShopAPI::class.java)
                  .orderRefundUpdate(HttpHandleUtils.toJsonRequestBody(param))
                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .subscribe(object : Observer<BasicResponse<RefundSuccess>> {
                    override fun onSubscribe(d: Disposable?) {
                    }

                    // On success, the activity's own intent is replaced with one for the detail
                    // screen carrying orderCode and refundCode from the reply; that screen starts
                    // and this one finishes. Otherwise the dialog closes and the server message is
                    // shown.
                    override fun onNext(t: BasicResponse<RefundSuccess>) {
                      if (HttpHandleUtils.isSuccess(t)) {
                        intent = Intent(
                          activityContext, RefundDetailMainActivity::class.java
                        )
                        t.let {
                          this@GoodsOrderRefundActivity.intent.putExtra(
                            "orderCode",
                            t.data?.orderCode
                          )
                          this@GoodsOrderRefundActivity.intent.putExtra(
                            "refundCode",
                            t.data?.refundCode
                          )
                          startActivity(this@GoodsOrderRefundActivity.intent)
                          finish()
                        }
                      } else {
                        loadingDialog.dismiss()
                        ToastUtils.show(t.message)
                      }

                    }

                    // Network or parse failures close the dialog and go to the shared handler.
                    override fun onError(e: Throwable) {
                      loadingDialog.dismiss()
                      e.printStackTrace()
                      HttpHandleUtils.handleException(e)

                    }

                    override fun onComplete() {
                    }

                  })
              } else {
                RetrofitFactory.createAppApi(ShopAPI::class.java)
                  .orderRefund(HttpHandleUtils.toJsonRequestBody(param))
                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .subscribe(object : Observer<BasicResponse<RefundSuccess>> {
                    override fun onSubscribe(d: Disposable?) {
                    }

                    override fun onNext(t: BasicResponse<RefundSuccess>) {
                      if (HttpHandleUtils.isSuccess(t)) {
                        intent = Intent(
                          activityContext, RefundDetailMainActivity::class.java
                        )
                        t.let {
                          this@GoodsOrderRefundActivity.intent.putExtra(
                            "orderCode",
                            t.data?.orderCode
                          )
                          this@GoodsOrderRefundActivity.intent.putExtra(
                            "refundCode",
                            t.data?.refundCode
                          )
                          startActivity(this@GoodsOrderRefundActivity.intent)
                          finish()
                        }
                      } else {
                        loadingDialog.dismiss()
                        ToastUtils.show(t.message)
                      }

                    }

                    override fun onError(e: Throwable) {
                      loadingDialog.dismiss()
                      e.printStackTrace()
                      HttpHandleUtils.handleException(e)

                    }

                    override fun onComplete() {
                    }

                  })
              }
            } else {
              loadingDialog.cancel()
            }
          }
        }

        // Money refunds skip the upload step and post straight away.
        Constant.RefundTypeEnum.RefundMoney.value -> {
          if (isModify) {
            RetrofitFactory.createAppApi(ShopAPI::class.java)
              .orderRefundUpdate(HttpHandleUtils.toJsonRequestBody(param)).subscribeOn(
                Schedulers.io()
              ).observeOn(AndroidSchedulers.mainThread())
              .subscribe(object : Observer<BasicResponse<RefundSuccess>> {
                override fun onSubscribe(d: Disposable?) {
                }

                // The reply is declared nullable here, so the message toast is skipped when it is
                // null.
                override fun onNext(t: BasicResponse<RefundSuccess>?) {
                  if (HttpHandleUtils.isSuccess(t)) {
                    intent = Intent(
                      activityContext, RefundDetailMainActivity::class.java
                    )
                    t?.let {
                      this@GoodsOrderRefundActivity.intent.putExtra("orderCode", t.data?.orderCode)
                      this@GoodsOrderRefundActivity.intent.putExtra(
                        "refundCode",
                        t.data?.refundCode
                      )
                      startActivity(this@GoodsOrderRefundActivity.intent)
                      finish()
                    }
                  } else {
                    loadingDialog.dismiss()
                    t?.let { ToastUtils.show(it.message) }
                  }

                }

                override fun onError(e: Throwable?) {
                  loadingDialog.dismiss()
                  e?.printStackTrace()
                  HttpHandleUtils.handleException(e)

                }

                override fun onComplete() {
                }

              })
          } else {
            RetrofitFactory.createAppApi(ShopAPI::class.java)
              .orderRefund(HttpHandleUtils.toJsonRequestBody(param)).subscribeOn(
                Schedulers.io()
              ).observeOn(AndroidSchedulers.mainThread())
              .subscribe(object : Observer<BasicResponse<RefundSuccess>> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onNext(t: BasicResponse<RefundSuccess>?) {
                  if (HttpHandleUtils.isSuccess(t)) {
                    intent = Intent(
                      activityContext, RefundDetailMainActivity::class.java
                    )
                    t?.let {
                      this@GoodsOrderRefundActivity.intent.putExtra("orderCode", t.data?.orderCode)
                      this@GoodsOrderRefundActivity.intent.putExtra(
                        "refundCode",
                        t.data?.refundCode
                      )
                      startActivity(this@GoodsOrderRefundActivity.intent)
                      finish()
                    }
                  } else {
                    loadingDialog.dismiss()
                    t?.let { ToastUtils.show(it.message) }
                  }

                }

                override fun onError(e: Throwable?) {
                  loadingDialog.dismiss()
                  e?.printStackTrace()
                  HttpHandleUtils.handleException(e)

                }

                override fun onComplete() {
                }

              })
          }
        }
      }
    }
  }

  /**
   * Bound to the title bar's left button; it acts like the system back key.
   */
  fun back(view: View?) {
    onBackPressed()
  }

  /**
   * A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled camera or gallery returns
   * without adding anything.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == 0) {
      return
    }
    var picturePath: String?
    when (requestCode) {
      ImagePicker.REQUEST_TAKE_PHOTO -> {
        // The photo is read from the fixed temp_take_photo.jpg in the cache directory. The
        // compressed copy gets a rotating name so a later photo does not replace a kept one.
        picturePath =
          ImagePicker.getCacheDirPath(activityContext) + "/" + "temp_take_photo.jpg"
        addPicture(
          picturePath,
          ImagePicker.getCacheDirPath(activityContext) + "/" + nextPictureName()
        )
        popupWindow?.dismiss()
        Log.i(tag, "onActivityResult: $picturePath")
      }
      ImagePicker.REQUEST_PICK_IMAGE -> {
        val uri = data!!.data!!
        // Gallery picks resolve the content URI to a file path; when that fails, a not-found toast
        // is shown and nothing is added.
        picturePath = ImagePicker.getFilePath(activityContext, uri)
        Log.i(tag, "onActivityResult: $picturePath")
        if (picturePath == null) {
          ToastUtils.show("没有找到图片")
        } else {
          addPicture(
            picturePath,
            ImagePicker.getCacheDirPath(activityContext) + "/" + nextPictureName()
          )
        }
        popupWindow?.dismiss()
      }
    }
  }

  /**
   * Compresses on the IO dispatcher, then updates the list on the main thread, where LiveData
   * setValue is allowed.
   */
  private fun addPicture(pictureInPath: String, pictureOutPath: String) {
    launch(Dispatchers.IO) {
      ImagePicker.compressImage(pictureInPath, pictureOutPath)
      withContext(Dispatchers.Main) {
        // A fresh list is created when none has been set yet; the same instance is mutated and
        // set back.
        val data = viewModel.uploadImgInfosData.value ?: LinkedList()
        data.add(
          UploadImageInfo(
            pictureOutPath, false
          )
        )
        // Example: a list of four entries grows to five, so entry 0 is hidden; removing an entry
        // shows it again.
        if (data.size > 4) {
          data[0].hide = true
        }
        // setValue, because this part runs on the main thread like the removal.
        viewModel.uploadImgInfosData.value = data
      }
    }
  }

  /**
   * Order matters: the view model must exist before the binding receives it and before initViews
   * writes to it, and the observers are registered after initViews.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    activityContext = this
    viewModel = ViewModelProvider(this).get(GoodsRefundViewModel::class.java)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_order_refund)
    binding.lifecycleOwner = this
    binding.setViewModel(viewModel)

    initViews()
    observeViewModel()
  }

  /**
   * Closes the dialog if it is still showing, so its window does not outlive the activity while a
   * request runs.
   */
  override fun onDestroy() {
    super.onDestroy()
    loadingDialog.dismiss()
  }

  /**
   * Dismissing here keeps the popup from staying over the screen while the camera or gallery is in
   * front.
   */
  override fun onPause() {
    super.onPause()
    popupWindow?.dismiss()
  }


  /**
   * Codes 1111 and 2222 come from the popup's requests; any other code is treated as granted.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: kotlin.Array<out String>, grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    val hasPermission: Boolean
    when (requestCode) {
      1111 -> {
        // An empty grantResults, which occurs when the request is interrupted, counts as a denial.
        if (grantResults.isEmpty() || grantResults.get(0) != PERMISSION_GRANTED) {
          hasPermission = false
          toast("缺少必要应用权限，请于设置页面手动开启权限")
        } else {
          hasPermission = true
        }
      }
      2222 -> {
        if (grantResults.isEmpty() || grantResults.get(0) != PERMISSION_GRANTED) {
          hasPermission = false
          toast("缺少必要应用权限，请于设置页面手动开启权限")
        } else {
          hasPermission = true
        }
      }
      else -> {
        hasPermission = true
      }
    }
    // A granted storage request from the gallery choice opens the picker; any other granted
    // result goes on to take a photo.
    if (hasPermission) {
      // Example: a gallery tap without storage access arrives here as 2222 with the flag true and
      // opens the gallery; a camera tap leaves the flag false, so a grant on either code takes a
      // photo.
      if (requestCode == 2222 && pickFromGallery) {
        ImagePicker.pickImage(this)
      } else {
        ImagePicker.takePhoto(this)
      }
    }
  }


}
