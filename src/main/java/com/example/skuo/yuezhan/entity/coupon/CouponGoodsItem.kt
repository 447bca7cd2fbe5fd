/*
 * Coupon record extending the shared coupon fields with a non-null Int goodsId.
 */
package com.example.skuo.yuezhan.entity.coupon

class CouponGoodsItem() : CouponItemBase() {
    var goodsId: Int = 0
}
