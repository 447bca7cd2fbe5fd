/*
 * Questionnaire fields plus recordId, number and submitTime, all mutable and defaulting to zero or
 * empty strings.
 */
package com.example.skuo.yuezhan.entity.questionnaire

class QuestionnaireRecordItem {
    var Id = 0
    var endTime: Long = 0
    var estateId = 0
    var number = 0
    var participants = 0
    var recordId = 0
    var releaseTime: Long = 0
    var startTime: Long = 0
    var status = 0
    var submitTime: Long = 0
    var title = ""
    var describe = ""

}
