/*
 * Holds the mutable coupon fields that every coupon class in this package inherits. Being
 * Serializable, all of those subclasses can be Java-serialized.
 */
package com.example.skuo.yuezhan.entity.coupon

import java.io.Serializable

open class CouponItemBase() : Serializable {
    var couponId: Int = 0
    var couponType: Int = 0
    var code: String = ""
    var name: String = ""
    var value: String = ""
    var startTime = 0.toLong()
    var endTime = 0.toLong()
    /**
     * The usedTime, count and minAmount fields are nullable, yet default to zero rather than null.
     */
    var usedTime: Long? = 0
    var count: Int? = 0
    var minAmount: Int? = 0

    var randomCode: String = ""
}
