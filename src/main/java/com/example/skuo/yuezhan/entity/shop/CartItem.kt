/*
 * Serializable cart row that other shop types reuse: both the cart-to-wait list and the discount
 * result hold lists of CartItem.
 */
package com.example.skuo.yuezhan.entity.shop

import java.io.Serializable

class CartItem : Serializable{
    var selected: Boolean = false
    var goodsId: Int? = null
    var Id: Int? = null
    var skuId: Int? = null
    var imagePath: String? = null
    var title: String? = null
    var skuName: String? = null
    var count: Int = 0
    var price: Double? =  0.0
    var estateId: Int? = null
    var estateName: String? = null
}
