/*
 * Carries one repair order through its lifecycle: a status, plus creation, handling, finish,
 * acceptance and cancellation times, and an optional reply.
 */
package com.example.skuo.yuezhan.entity.feedback

import com.google.gson.annotations.SerializedName

/**
 * Gson maps id to the key "Id" and cancelTime to the key "cancellTime"; every property defaults to
 * null.
 */
data class RepairInfo( @SerializedName("Id") var id: Int? = null,
                       var orderId: String? = null,
                       var content: String? = null,
                       var images: List<String>? = null,
                       var status: Int? = null,
                       var creationTime: Long? = null,
                       var handleTime: Long? = null,
                       var finishTime: Long? = null,
                       var acceptanceTime: Long? = null,
                       @SerializedName("cancellTime") var cancelTime: Long? = null,
                       var reply: ReplyInfo? = null)
