/*
 * One titled payment amount; Gson reads JSON key Id into id.
 */
package com.example.skuo.yuezhan.entity.payment

import com.google.gson.annotations.SerializedName

data class OrderDetail(
    @SerializedName("Id")
    var id: Int,
    var title: String,
    var payMoney: Double
)
