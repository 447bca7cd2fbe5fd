/*
 * Holds payment parameters as strings; package needs backtick escaping since it is a Kotlin
 * keyword.
 */
package com.example.skuo.yuezhan.entity

class WechatPayParam {
    var appid = ""
    var partnerid = ""
    var prepayid = ""
    var noncestr = ""
    var `package` = ""
    var timestamp = ""
    var paySign = ""
}
