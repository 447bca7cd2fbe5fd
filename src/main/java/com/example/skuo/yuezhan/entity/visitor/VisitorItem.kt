/*
 * Serializable visitor record whose every field is non-null with a default of 0 or an empty
 * string, so a value that is never set reads as 0 or "" rather than null.
 */
package com.example.skuo.yuezhan.entity.visitor

import java.io.Serializable

/**
 * 访客信息
 */
class VisitorItem : Serializable {

    var Id: Int = 0
    var tenantId: Int = 0
    var houseId: Int = 0
    var estateId: Int = 0
    var accountId: Int = 0
    var userName: String = ""
    var code: String = ""
    var sexType: Int = 0
    var carNum: String = ""
    var auditType: Int = 0
    var reasonType: Int = 0
    var startTime: Long = 0
    var outTime: Long = 0
    var reasonName: String = ""
    var address: String = ""
    var sharePath: String = ""
}
