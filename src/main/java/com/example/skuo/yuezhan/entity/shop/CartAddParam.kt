/*
 * Mutable holder that pairs goods, estate and sku ids with a count, which starts at 0.
 */
package com.example.skuo.yuezhan.entity.shop

class CartAddParam{
    var goodsId: Int? = null
    var estateId: Int? = null
    var skuId: Int? = null
    var count: Int = 0
}
