package com.example.skuo.yuezhan.module.payment.newpack.feeitem

import com.example.skuo.yuezhan.entity.payment.OrderDetail

/**
 * Pairs an OrderDetail with a private selected flag; as data class properties, both count in
 * equals and hashCode.
 */
data class FeeItem(private var selected:Boolean,
                    var detail:OrderDetail) {
}
