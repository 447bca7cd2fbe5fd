/*
 * Serializable user profile in which sex defaults to 0, authorized and isAuth to false, and the
 * rest to null; serializing fails if a non-null lastHouseStatus is not itself Serializable.
 */
package com.example.skuo.yuezhan.entity.users

import com.example.skuo.yuezhan.entity.house.House
import java.io.Serializable

class UserData : Serializable {
    var sex: Int=0
    var nickName: String?=null
    var avatar: String?=null
    var authorized: Boolean = false
    var lastHouseStatus: House? = null
    /**
     * 是否实名 true为实名 false为未实名
     */
    var isAuth: Boolean = false
    var realName: String?=null
    var mobile: String?=null
    /**
     * 身份证号码
     */
    var idCardNo: String? = null
    /**
     * Builds a one-line Details(...) string from every field except isAuth, and null fields print
     * as null.
     */
    override fun toString(): String {
        return "Details(nickName=$nickName, avatar=$avatar, authorized=$authorized, lastHouseStatus=$lastHouseStatus, realName=$realName, mobile=$mobile, idCardNo=$idCardNo, sex=$sex)"
    }

}
