/*
 * Holds the refund form's state as lazily created LiveData and turns image-grid callbacks into
 * operation codes. uploadImgCallback writes a Pair of code and position into imgOperateData for an
 * observer to act on.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund.goodsOrderRefund

import androidx.lifecycle.MutableLiveData
import app.upload.model.UploadImageInfo
import androidx.lifecycle.ViewModel
import com.example.skuo.yuezhan.entity.shop.OrderItem
import java.util.LinkedList

class GoodsRefundViewModel : ViewModel() {
    val refundType by lazy { MutableLiveData<Int>()}
    val orderItem by lazy { MutableLiveData<OrderItem>()}
    val refundNumber by lazy { MutableLiveData<Int>(0)}
    val refundMoney by lazy { MutableLiveData<Double>(0.0)}
    val contentData by lazy { MutableLiveData<String>("")}
    val submitEnabled by lazy { MutableLiveData<Boolean>(true) }
    val imgOperateData by lazy { MutableLiveData<Pair<Int, Int>>() } // first: 0->首项添加或查看， 1->移除, 2->其他项添加或查看
    val uploadImgInfosData by lazy {
        // Starts as a LinkedList holding one all-default entry, whose first flag is true.
        MutableLiveData<MutableList<UploadImageInfo>>(LinkedList<UploadImageInfo>(listOf(UploadImageInfo())))
    }

    /**
     * Null or an unmatched operation string leaves imgOperateData unchanged.
     */
    val uploadImgCallback: (Int, Any?) -> Unit = { position, operate ->
        when (operate as String?) {
            "remove" -> imgOperateData.value = Pair(1, position)
            "add_or_view" -> {
                // Position 3 posts Pair(2, 3), while position 0 posts Pair(0, 0).
                if (position > 0) {
                    imgOperateData.value = Pair(2, position)
                } else {
                    imgOperateData.value = Pair(0, position)
                }
            }
        }
    }
}
