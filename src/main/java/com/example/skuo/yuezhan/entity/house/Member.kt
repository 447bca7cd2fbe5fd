/*
 * Nullable person record: mobile, real name, resident type, creation time.
 */
package com.example.skuo.yuezhan.entity.house

class  Member {

    var  Id:Int? = null
    var creationTime:Long? = null
    var mobile:String? = null
    var realName: String? = null
    var residentType:Int? = null
}
