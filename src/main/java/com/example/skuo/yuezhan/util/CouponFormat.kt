/*
 * Turns a coupon's type, threshold and value into display text, empty for unknown types, and
 * formats money with exactly two decimals, e.g. 3.5 gives "3.50".
 */
package com.example.skuo.yuezhan.util

import java.text.DecimalFormat

/**
 * 格式化优惠券内容
 */
fun formatCouponText(couponType: Int, amount: Int, couponValue: String): String {
    return if (couponType == Constant.CouponTypes.FullCutCoupon.value) {
        "满${amount}元，减${couponValue}元"
    } else if (couponType == Constant.CouponTypes.DiscountCoupon.value) {
        "满${amount}件，${couponValue}折"
    } else {
        ""
    }
}

fun formatMoney(money: Double): String {
    val decimalFormat = DecimalFormat("0.00")
    return decimalFormat.format(money)
}
