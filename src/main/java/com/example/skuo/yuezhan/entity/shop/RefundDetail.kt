/*
 * Mutable, Java-serializable refund record; most fields default to zero or empty text, but skuId,
 * applyTime, dataTime, refundContent, refundImage and logs start null.
 */
package com.example.skuo.yuezhan.entity.shop

import java.io.Serializable
import java.util.ArrayList

class RefundDetail : Serializable {
    var skuId: Int? = null
    var refundAmount: Double = 0.toDouble()
    var refundStatusType: Int? = 0
    var orderCode: String? = ""
    var orderStatusType: Int? = 0
    var refundType: Int? = 0
    var time: Double? = 0.0
    var imagePath: String? = ""
    var title: String? = ""
    var skuName: String? = ""
    var unitPrice: Double? = 0.0
    var count: Int? = 0
    var refundCode: String? = ""
    var applyTime: Long? = null
    var refundContent: String? = null //退货协商 退货原因
    var estateTel: String? = ""
    var dataTime: Long? = null
    var discountsPrice: Double? = 0.0
    var refundImage: ArrayList<String>? = null
    /**
     * RefundLogs is itself Serializable, so serializing this object can include the log list.
     */
    var logs: ArrayList<RefundLogs>? = null
}
