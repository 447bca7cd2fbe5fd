/*
 * Coupon record extending the shared coupon fields with a nullable Id and an Int goodsId.
 */
package com.example.skuo.yuezhan.entity.coupon

class CouponCartItem : CouponItemBase() {
    var Id: Int? = 0
    var goodsId: Int = 0
}
