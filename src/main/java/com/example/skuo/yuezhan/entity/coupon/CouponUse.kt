/*
 * Coupon record adding a nullable usedMoney and a goodsId that is a String, unlike the Int goodsId
 * elsewhere.
 */
package com.example.skuo.yuezhan.entity.coupon

class CouponUse : CouponItemBase() {
    var usedMoney: Double? = 0.0
    var goodsId: String? = ""
}
