/*
 * Gathers the input for paying a new order: CartItem details, discount and express money, estate
 * and house ids, name, mobile and address, pay and terminal types, count, total and a coupon flag.
 */
package com.example.skuo.yuezhan.entity.shop

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field except isUseCoupon is nullable and starts null. isUseCoupon is an inferred Boolean
 * that starts false.
 */
class OrderPayParam : Serializable{
    /**
     * 多件商品明细
     */
    var details: ArrayList<CartItem>? = null

    /**
     * 优惠券
     */
    var doscounts: Double? = null

    /**
     * 运费
     */
    var expressMoney: Double? = null

    /**
     * 小区id
     */
    var estateId: Int? = null

    /**
     * 支付方式
     */
    var payType: Int? = null

    /**
     * 支付终端
     */
    var terminalType: Int? = null

    /**
     * 数量
     */
    var count: Int? = null

    /**
     * 地址
     */
    var address: String? = null

    /**
     * 总金额
     */
    var totalAmount: Double? = null

    /**
     * 房屋id
     */
    var houseId: Int? = null

    /**
     * 手机号
     */
    var mobile: String? = null

    /**
     * 真实姓名
     */
    var realName: String? = null

    /**
     * 是否使用优惠劵
     */
    var isUseCoupon = false

}
