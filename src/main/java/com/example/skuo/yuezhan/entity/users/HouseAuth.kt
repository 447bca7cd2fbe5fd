/*
 * Plain holder of a house id, mobile number, code and resident type, all required at construction.
 */
package com.example.skuo.yuezhan.entity.users

class HouseAuth(
    var houseId: Int,

    /**
     * 住户业主的手机号码
     */
    var mobile: String,

    var code: String,

    var residentType: Int
)
