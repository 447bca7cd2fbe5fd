/*
 * Wraps a nullable list of CartItem rows, and the list starts as null.
 */
package com.example.skuo.yuezhan.entity.shop

import java.util.ArrayList

class CartToWaitParam {
    var payInfo: ArrayList<CartItem>? = null
}
