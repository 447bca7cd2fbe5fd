/*
 * Serializable holder for one nullable houseId, which stays null until assigned.
 */
package com.example.skuo.yuezhan.entity.zhikong

import java.io.Serializable

class CheckHouse : Serializable {
    var houseId : Int? = null//	int32	需要核查的房屋ID
}
