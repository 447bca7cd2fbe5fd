/*
 * Mutable order detail record in which all fields are non-null: the six time fields are Long
 * values defaulting to zero, and every string defaults to empty.
 */
package com.example.skuo.yuezhan.entity.estatedealing

class HouseOrderDetail {
    var id: Int = 0
    var price: Double = 0.0
    var orderType: Int = 0
    var statusType: Int = 0
    var createTime: Long = 0
    var handleTime: Long = 0
    var finishTime: Long = 0
    var closeTime: Long = 0
    var cancelTime: Long = 0
    var rejectTime: Long = 0

    /**
     * orderId is a String, kept separately from the Int id above.
     */
    var orderId: String = ""
    var detailHouseInfo: String = ""
    var estateName: String = ""
    var orderTypeName: String = ""
    var statusTypeName: String = ""
    var icon: String = ""
}
