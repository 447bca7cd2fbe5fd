/*
 * Summarises one order for a list: its code, estate name and phone, item count, total and status
 * codes, with its items held in detail.
 */
package com.example.skuo.yuezhan.entity.shop

import java.util.ArrayList

/**
 * Unlike OrderDetail, this class is not Serializable. Count, orderStatusType, refundStatusType and
 * totalAmount are non-null and start at 0. PayStatusType stays nullable.
 */
class OrderListItem {
    /**
     * 订单下列表
     */
    var detail: ArrayList<OrderItem>? = null
    /**
     * 数量
     */
    var count: Int = 0
    /**
     * 小区名称
     */
    var estateName: String?= null
    /**
     * 小区电话
     */
    var estateTel: String?= null
    /**
     * 订单编号
     */
    var orderCode: String? = null
    /**
     * 订单状态
     */
    var orderStatusType: Int = 0
    /**
     * 支付状态
     */
    var payStatusType: Int?= null
    /**
     * 退款状态
     */
    var refundStatusType: Int = 0
    /**
     * 总价
     */
    var totalAmount: Double = 0.0
}
