/*
 * Groups a fee total for an estate, house, address and year with its order detail lines; Gson
 * reads JSON key Id into id.
 */
package com.example.skuo.yuezhan.entity.payment

import com.google.gson.annotations.SerializedName

data class FeeList(
    @SerializedName("Id")
    var id: Int? = null,
    var estateId: Int? = null,
    var houseId: Int? = null,
    var address: String? = null,
    var totalAmount: Double? = null,
    var year: Int? = null,
    var orderDetails: List<OrderDetail>? = null
)
