/*
 * Mutable service order record in which every field is nullable and starts as null, except images,
 * which starts as an empty list, and accompanyUsers, a non-null list that starts empty.
 */
package com.example.skuo.yuezhan.entity.serviceorder

import com.example.skuo.yuezhan.entity.hotspring.AccompanyUsers

class ServiceOrder {
    var Id: Int? = null
    var accompanyUserCount: Int? = null
    var actionTime: Long? = null
    var bookCode: String? = null
    var bookTime: Long? = null
    var bookType: Int? = null
    var content: String? = null
    var creationTime: Long? = null
    var images: List<String>? = emptyList()
    var detailHouseInfo: String? = null
    var estateName: String? = null
    var icon: String? = null
    var serviceName: String? = null
    var serviceTime: Long? = null
    var status: Int? = null
    var orderId: String? = null
    var orderType: Int? = null
    /**
     * Its type is non-null, so callers can add entries without a null check.
     */
    var accompanyUsers:ArrayList<AccompanyUsers> = ArrayList()
}
