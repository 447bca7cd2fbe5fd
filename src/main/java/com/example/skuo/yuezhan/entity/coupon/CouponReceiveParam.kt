/*
 * Holds four Int ids, all required by the constructor and mutable afterward.
 */
package com.example.skuo.yuezhan.entity.coupon

class CouponReceiveParam(var estateId: Int, var couponId: Int, var goodsId: Int,var houseId: Int){

}
