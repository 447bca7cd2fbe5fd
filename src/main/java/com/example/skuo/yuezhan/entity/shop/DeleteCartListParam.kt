/*
 * Carries a list of integer cart ids, which is null until assigned.
 */
package com.example.skuo.yuezhan.entity.shop

import java.util.ArrayList

class DeleteCartListParam{
    var shopCarId: ArrayList<Int>? = null
}
