/*
 * Mutable refund row holding count, codes, status, prices and product text; unlike RefundDetail,
 * it is not Serializable.
 */
package com.example.skuo.yuezhan.entity.shop

class RefundItem {
    var count: Int? = 0
    var orderCode: String? = null
    var refundStatusType: Int? = 0
    var refundCode: String? = null
    var refundType: Int? = null
    var unitPrice: Double? = 0.0
    var discountsPrice: Double? = 0.0
    var imagePath: String? = null
    var title: String? = null
    var skuName: String? = null
}
