package com.example.skuo.yuezhan.entity.shop

import java.io.Serializable

/**
 * Serializable because RefundDetail keeps a list of these and serializes them along with itself.
 */
class RefundLogs : Serializable {
    var time: Long? = null
    /*退货状态 [0 - 等待卖家同意退货 1-等待买家退货 2-等待存在调解 3-等待卖家确认收货 4-将在两天后退款 5-将在一天后退款 6-拒绝退货 7-将在1天后退款至余额 8-将在2天后退款至余额 9-将在1天后退款至原卡 10-将在2天后退款至原卡 11-商家同意仅退款 12-商家不同意仅退款 13-待商家同意 14-商家不同意 15-商家同意仅退款 16-拒绝仅退款 17-退款到账 18-平台同意退款 19-平台拒绝退款 20-退款成功]*/
    var refundStatusType: Int? = 0
    var refundType: Int? = 1
    var title: String? = ""
    var mark: String? = ""
}
