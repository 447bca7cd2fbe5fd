/*
 * One Serializable payment line with the Gson key "Id". The OrderDetail constructor copies id and
 * title and stores payMoney via toString(), while the no-argument constructor leaves every field
 * null.
 */
package com.example.skuo.yuezhan.requestEntity.payment

import com.example.skuo.yuezhan.entity.payment.OrderDetail
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PayOrderDetail : Serializable {
    @SerializedName("Id")
    var id: Int? = null
    var title: String? = null
    var payMoney: String? = null // 支付金额

    constructor() : super()
    constructor(detail: OrderDetail) {
        this.id = detail.id
        this.title = detail.title
        this.payMoney = detail.payMoney.toString()
    }
}
