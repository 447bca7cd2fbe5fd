/*
 * Visitor fields start at ids 0, sexType 1, empty strings and a null reasonType.
 */
package com.example.skuo.yuezhan.entity.visitor

class VisitorAddBody {

    var houseId: Int = 0
    var estateId: Int = 0
    var reasonType: Int? = null
    var userName: String = ""
    var sexType: Int = 1
    var carNum: String = ""
}
