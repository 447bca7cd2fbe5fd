/*
 * Holds an Id, order code and refund code, each starting null.
 */
package com.example.skuo.yuezhan.entity.shop

class RefundSuccess {
    var Id: Int? = null
    var orderCode: String? = null
    var refundCode: String? = null
}
