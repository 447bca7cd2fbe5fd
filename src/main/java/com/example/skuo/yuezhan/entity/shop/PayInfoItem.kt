/*
 * Describes one product line shown for payment: product and spec ids and names, image, estate,
 * coupon id, quantity and price.
 */
package com.example.skuo.yuezhan.entity.shop

/**
 * This class is not Serializable. Count is a non-null Int starting at 0, price starts at 0.0, and
 * every other field starts null.
 */
class PayInfoItem {

    /**
     * 商品列表id
     */
    var Id: Int? = null

    /**
     * 商品图片
     */
    var imagePath: String? = null

    /**
     * 小区id
     */
    var estateId: Int? = null

    /**
     * 小区名称
     */
    var estateName: String? = null

    /**
     * 优惠劵id
     */
    var couponId: Int? = null
    /**
     * 商品名称
     */
    var title: String? = null
    /**
     * 规格
     */
    var skuName: String? = null
    /**
     * 购买数量
     */
    var count: Int = 0

    /**
     * 商品id
     */
    var goodsId: Int? = null

    /**
     * 规格类型(购买商品)
     */
    var skuId: Int? = null

    /**
     * 商品价格
     */
    var price: Double? = 0.0
}
