/*
 * Owner entry with a non-null real name and mobile, both empty by default.
 */
package com.example.skuo.yuezhan.entity.houseExchange

class OwnerInfo {

    var realName:String = ""
    var mobile:String = ""
}
