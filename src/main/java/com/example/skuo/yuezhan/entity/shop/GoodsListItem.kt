/*
 * Summary row for a goods list, where price is a nullable String.
 */
package com.example.skuo.yuezhan.entity.shop

class GoodsListItem {
    var price: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var Id: Int? = null
}
