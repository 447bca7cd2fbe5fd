/*
 * Mutable vote detail holding its timing, status, limits, anonymity flag and a list of options.
 */
package com.example.skuo.yuezhan.entity.vote

class VoteDetail {
    /*二次封装*/
    var choiceStatus: Boolean = true    //投票方式：true:单选，false：多选
    var Id: Int = 0
    var choiceType: Int = 0             //0：单选；1：多选
    var endTime: Long = 0
    var estateId: Int = 0
    var headImg: String = ""
    var isAnonymous: Boolean = false    //0：实名；1：匿名
    var numberLimit: Int = 0
    var participants: Int = 0
    var content: String = ""
    var releaseTime: Long = 0
    var startTime: Long = 0
    var status: Int = 0
    var title: String = ""
    /**
     * Starts as an empty mutable list, so callers can add options without a null check.
     */
    var options = arrayListOf<VoteDetailOption>()

}
