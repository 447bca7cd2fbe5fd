/*
 * Refund request bean; orderCode, count, money and content are non-null, and image starts empty.
 */
package com.example.skuo.yuezhan.entity.shop

import java.util.ArrayList

class RefundParam {
    var skuId: Int? = null
    var orderCode = ""
    var count = 0
    var refundType: Int? = null // 退货类型 [0仅退款，1退货退款]
    var money = 0.0
    var content = ""
    var image: ArrayList<String>? = ArrayList()
}
