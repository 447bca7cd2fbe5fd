/*
 * One payment's order number, amount, address, time and title, each nullable.
 */
package com.example.skuo.yuezhan.entity.payment

data class PaymentRecord(
    var orderNumber: String?,
    var payMoney: Double?,
    var address: String?,
    var payTime: Long?,
    var title: String?
)
