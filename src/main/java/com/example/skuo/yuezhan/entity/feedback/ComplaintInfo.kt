/*
 * Carries one complaint record, its images, status and optional reply.
 */
package com.example.skuo.yuezhan.entity.feedback

import com.google.gson.annotations.SerializedName

/**
 * Gson fills id from the JSON key "Id".
 */
data class ComplaintInfo(
    @SerializedName("Id") var id: Int? = null,
    var orderId: String? = null,
    var content: String? = null,
    var images: List<String>? = null,
    var status: Int? = null,
    var creationTime: Long? = null,
    var reply: ReplyInfo? = null
)
