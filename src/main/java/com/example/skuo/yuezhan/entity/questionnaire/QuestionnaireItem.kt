/*
 * Mutable holder for one questionnaire's fields, each defaulting to zero or an empty string.
 */
package com.example.skuo.yuezhan.entity.questionnaire

class QuestionnaireItem {
    var Id = 0
    var endTime: Long = 0
    var estateId = 0
    var participants = 0
    var releaseTime: Long = 0
    var startTime: Long = 0
    var status = 0
    var title = ""
    var describe = ""
    var headImg = ""
}
