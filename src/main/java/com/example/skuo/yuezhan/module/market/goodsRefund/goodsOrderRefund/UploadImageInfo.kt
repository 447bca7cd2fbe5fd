package com.example.skuo.yuezhan.module.market.goodsRefund.goodsOrderRefund

/**
 * The seed entry in GoodsRefundViewModel uses all defaults: fisrt true.
 */
data class UploadImageInfo(
    val thumbPath: String? = null,
    val fisrt: Boolean = true,
    var relativeUri: String? = null,
    var hide: Boolean = false
)
