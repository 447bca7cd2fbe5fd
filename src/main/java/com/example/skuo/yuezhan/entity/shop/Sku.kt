/*
 * Holds an id, name, price and discount price, each starting null.
 */
package com.example.skuo.yuezhan.entity.shop

class Sku {
    var skuId: Int? = null
    var discountPrice: Double? = null
    var price: Double? = null
    var name: String? = null
}
