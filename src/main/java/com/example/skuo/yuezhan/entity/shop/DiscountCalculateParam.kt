/*
 * Wraps CartUpdateParam entries in a non-null list that starts empty.
 */
package com.example.skuo.yuezhan.entity.shop

import java.util.ArrayList

class DiscountCalculateParam {
    var shopCar: ArrayList<CartUpdateParam> = ArrayList()
}
