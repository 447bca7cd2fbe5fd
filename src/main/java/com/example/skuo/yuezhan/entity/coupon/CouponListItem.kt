/*
 * Coupon record adding a nullable Id and a goodsCoupon integer list that stays null until
 * assigned.
 */
package com.example.skuo.yuezhan.entity.coupon

import java.util.ArrayList

class CouponListItem() : CouponItemBase() {
    var Id: Int? = 0
    var goodsCoupon: ArrayList<Int>? = null

}
