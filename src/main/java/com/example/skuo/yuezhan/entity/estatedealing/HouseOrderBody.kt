/*
 * Mutable order request; only price is nullable and starts as null, while the others default to
 * zero or empty strings.
 */
package com.example.skuo.yuezhan.entity.estatedealing

class HouseOrderBody {
    var orderType: Int = 0
    var price: Double? = null
    var estateName: String = ""
    var address: String = ""

    var detailHouseInfo: String = ""
    var contact: String = ""
    var mobile: String = ""
}
