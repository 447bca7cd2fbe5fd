/*
 * Holds a pending payment summary: cart details, the pay, total, express, discount and coupon
 * amounts, a list of CouponUse entries and the estate name.
 */
package com.example.skuo.yuezhan.entity.shop

import com.example.skuo.yuezhan.entity.coupon.CouponUse
import java.io.Serializable
import java.util.ArrayList

class PayOrderWait : Serializable {

    var details: ArrayList<CartItem>? = null

    var payAmount: Double? = null

    var totalAmount: Double? = null
    /**
     * 快递费用
     */
    var expressPrice: Double? = null
    /**
     * 优惠劵
     */
    var discounts: Double? = null
    /**
     * 优惠卷
     */
    var couponAmount: Double? = null

    /**
     * Starts as an empty list rather than null, so entries can be added without creating it first.
     * It can still be set to null.
     */
    var userCoupon: ArrayList<CouponUse>? = ArrayList()

    var estateName: String? = null
}
