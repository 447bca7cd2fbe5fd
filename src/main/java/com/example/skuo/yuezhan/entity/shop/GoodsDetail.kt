/*
 * Detail holder that ties together images, Sku options, one Evaluate and two coupon lists from the
 * coupon package.
 */
package com.example.skuo.yuezhan.entity.shop

import com.example.skuo.yuezhan.entity.coupon.CouponCartItem
import com.example.skuo.yuezhan.entity.coupon.CouponGoodsItem

import java.util.ArrayList

class GoodsDetail {
    var Id: Int? = null
    var title: String? = null
    /**
     * This count is kept as a String defaulting to "0", unlike the Int shopCount below.
     */
    var shopCarCount: String = "0"
    var shopName: String? = null
    var estateId : Int? = null
    var goodsImages: ArrayList<String>? = null
    var expressPrice: String? = null
    var safeguard: String? = null
    var skus: ArrayList<Sku>? = null
    var description:String? = null
    var estateName: String? = null
    var estateImage: String? = null
    var evaluate : Evaluate? = null
    var evaluateCount: Int = 0
    var isMyself: Boolean = false
    var shopCount: Int = 0
    /**
     * Price and expressPrice are Strings here, while CartItem keeps price as a Double.
     */
    var price: String? = null
    /**
     * Both coupon lists start empty but are nullable, so readers still need null checks.
     */
    var goodsCoupon: ArrayList<CouponGoodsItem>? = ArrayList()
    var userCoupon: ArrayList<CouponCartItem>? = ArrayList()
}
