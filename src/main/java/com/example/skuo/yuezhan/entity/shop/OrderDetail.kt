/*
 * Holds one order's full detail as mutable properties, with its items as a list of OrderItem.
 * Being Serializable, and holding only Serializable values, the whole object can be written with
 * Java serialization. Names, ids and times start null. Money fields and the three status codes
 * start at 0.
 */
package com.example.skuo.yuezhan.entity.shop

import java.io.Serializable
import java.util.ArrayList

class OrderDetail : Serializable{

    /**
     * 地址
     */
    var address: String? = null
    /**
     * 时间
     */
    var createTime: Long? = null
    /**
     * 子订单
     */
    var details: ArrayList<OrderItem>? = null

    /**
     * Name of the estate whose phone number is held in estateTel. It starts null.
     */
    var estateName: String? = null

    /**
     * 小区电话
     */
    var estateTel: String? = null

    /**
     * 商品id
     */
    var goodsId: Int? = null

    /**
     * 手机号
     */
    var mobile: String? = null

    /**
     * 支付时间
     */
    var payTime: Long? = null

    /**
     * 真实姓名
     */
    var realName: String? = null

    /**
     * 发货时间
     */
    var shipmentsTime: Long? = null

    /**
     * 收货时间
     */
    var successTime: Long? = null

    /**
     * 待收货时间
     */
    var waitTakeTime: Double? = null
    /**
     * 待支付时间
     */
    var waitTime: Double? = null

    /**
     * 运费
     */
    var expressPrice: Double? = 0.0

    /**
     * 优惠劵
     */
    var discounts: Double?= 0.0
    /**
     * 总价
     */
    var totalAmount: Double? = 0.0


    /**
     * These three status codes start at 0 rather than null. Their values are plain Int codes whose
     * meaning is set elsewhere.
     */
    var payStatusType: Int? = 0
    var orderStatusType: Int? = 0
    var refundStatusType: Int? = 0
    /**
     * A Double that starts at 0.0. It is separate from waitTime and waitTakeTime, which start
     * null.
     */
    var wait: Double? = 0.0
}
