/*
 * Staff reply shared by complaints and repairs; only content is non-nullable.
 */
package com.example.skuo.yuezhan.entity.feedback

data class ReplyInfo(
        var staffId: Int?,
        var staffName: String?,
        var content: String,
        var replyTime: Long?
)
