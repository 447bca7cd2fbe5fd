/*
 * Mutable record of one resident's house, identity, contact and status fields; every field is
 * nullable and starts as null, so readers must handle absent values.
 */
package com.example.skuo.yuezhan.entity.users

class Resident {

    var Id: Int? = null
    var houseId: Int? = null
    var residentType: Int? = null
    var sex: Int? = null
    var userinfoId: Int? = null
    var realName: String? = null
    var idCardNo: String? = null
    var dateOfBirth: String? = null
    var mobile: String? = null
    var isHouseholder: Boolean? = null
    var userAddress: String? = null
    var accountId: Int? = null
    var useOff: Boolean? = null


}
