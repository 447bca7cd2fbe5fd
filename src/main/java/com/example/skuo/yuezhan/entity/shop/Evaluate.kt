/*
 * Single evaluation entry, of which GoodsDetail holds one, with time stored as a Long.
 */
package com.example.skuo.yuezhan.entity.shop

class Evaluate{
    var name: String? = null
    var time: Long? = null
    var Id: Int? = null
    var content: String? = null
    var headerLogo: String? = null
}
