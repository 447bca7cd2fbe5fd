/*
 * Feedback record filled by Gson; all fields nullable, default null.
 */
package com.example.skuo.yuezhan.entity.feedback

import com.google.gson.annotations.SerializedName

data class SubmitResult(
    @SerializedName("Id")
    var id: Int? = null,
    var orderId  : String? = null,
    var content: String? = null,
    var images: List<String>? = null,
    var status: Int? = null,
    var creationTime: String? = null
)
