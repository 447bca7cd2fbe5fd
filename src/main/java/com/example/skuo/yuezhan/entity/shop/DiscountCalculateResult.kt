/*
 * Holds three amounts as nullable Doubles starting at 0.0, plus coupon and CartItem lists that
 * start empty but may be set to null.
 */
package com.example.skuo.yuezhan.entity.shop

import com.example.skuo.yuezhan.entity.coupon.CouponUse

import java.util.ArrayList

class DiscountCalculateResult{
    var totalAmount: Double? = 0.0
    var couponAmount: Double? = 0.0
    var payMoneyAmount: Double? = 0.0
    var userCoupon : ArrayList<CouponUse>? = ArrayList()
    var goods: ArrayList<CartItem>? = ArrayList()
}
