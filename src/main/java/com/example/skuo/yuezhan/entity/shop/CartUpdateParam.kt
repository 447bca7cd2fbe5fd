/*
 * Holds sku, goods and count starting at 0, while Id and oldSkuId start null.
 */
package com.example.skuo.yuezhan.entity.shop

class CartUpdateParam{
    var skuId: Int? = 0
    var goodsId: Int? = 0
    var count: Int? = 0
    var Id : Int? = null
    var oldSkuId: Int? = null
}
