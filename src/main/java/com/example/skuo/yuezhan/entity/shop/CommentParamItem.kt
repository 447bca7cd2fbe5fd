/*
 * One comment entry keyed by sku, goods and order code, where content starts empty and image is a
 * nullable list.
 */
package com.example.skuo.yuezhan.entity.shop

import java.util.ArrayList

class CommentParamItem {
    var skuId : Int? = null
    var goodsId : Int? = null
    var orderCode : String? = null
    var content: String? = ""
    var image: List<String>? = ArrayList()
}
