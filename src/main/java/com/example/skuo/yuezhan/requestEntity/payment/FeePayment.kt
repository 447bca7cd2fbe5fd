/*
 * A Serializable payment request whose Gson keys for id and payForType are "Id" and "payforType";
 * the three type codes default to 1.
 */
package com.example.skuo.yuezhan.requestEntity.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.LinkedList

class FeePayment : Serializable {
    @SerializedName("Id")
    var id: Int? = null
    var totalAmount: String? = null//总计
    var orderDetails: MutableList<PayOrderDetail> = LinkedList()
    var payType: Int = 1
    @SerializedName("payforType")
    var payForType: Int = 1
    var terminalType: Int = 1
}
