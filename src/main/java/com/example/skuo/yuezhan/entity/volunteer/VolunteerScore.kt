/*
 * Mutable entry for one integral change of a volunteer, with the amounts, time, type code and
 * notes.
 */
package com.example.skuo.yuezhan.entity.volunteer

class VolunteerScore {
    var Id: Int = 0
    var allIntegral: Int = 0
    var handleIntegral: Int = 0
    var handleTime: Long = 0
    var handleType: Int = 0 //0->下放积分 1->积分兑换 2->废置积分
    var volunteerId: Int = 0
    var handleInfo: String = ""
    var remark: String = ""
}
