/*
 * Serializable record that places one house within its estate, group, cell and building, each as a
 * nullable id and name; enableSmart defaults to false.
 */
package com.example.skuo.yuezhan.entity.house

import java.io.Serializable

class House : Serializable {

    var houseId: Int? = null
    //房号
    var houseName: String? = null
    //楼号
    var buildingId: Int? = null
    var buildingName: String? = null
    //单元号
    var cellId: Int? = null
    var cellName: String? = null
    //楼栋(弄堂)号
    var groupId: Int? = null
    var groupName: String? = null
    //小区号
    var estateId: Int? = null
    var estateName: String? = null
    var enableSmart: Boolean = false
}
