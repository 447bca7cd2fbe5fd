/*
 * Describes one line of an order: product, spec, quantity, prices, status codes and coupon
 * amounts. It is Serializable so it can travel inside OrderDetail's details list.
 */
package com.example.skuo.yuezhan.entity.shop

import java.io.Serializable

/**
 * Id, refundCode, goodsId, imagePath, payStatusType, skuId, skuName and title start null. Count,
 * the prices, the coupon fields and the order and refund status start at 0, so unset values read
 * as 0.
 */
class OrderItem : Serializable{

    /**
     * 子订单号
     */
    var Id: Int? = null

    /**
     * 子订单编号
     */
    var refundCode: String? = null

    /**
     * 商品id
     */
    var goodsId: Int? = null

    /**
     * 商品图片
     */
    var imagePath: String? = null

    /**
     * 支付状态
     */
    var payStatusType: Int? = null

    /**
     * 规格类型id
     */
    var skuId: Int? = null

    /**
     * 规格类型
     */
    var skuName: String? = null

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 数量
     */
    var count: Int?= 0

    /**
     * 价格
     */
    var price: Double? = 0.0
    /**
     * 订单状态
     */
    var orderStatusType: Int? = 0
    /**
     * 退款状态
     */
    var refundStatusType: Int? = 0
    /**
     * 优惠劵价格
     */
    var couponAmount: Double? = 0.0
    /**
     * 优惠劵id
     */
    var couponId: Int?= 0
    /**
     * 最终价格
     */
    var payMoney: Double? = 0.0
    /**
     * 优惠券价格
     */
    var discountsPrice: Double? = 0.0
}
