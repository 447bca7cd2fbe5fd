/*
 * Discount settings; companionsNumber starts 0, the other nullable fields start null.
 */
package com.example.skuo.yuezhan.entity.hotspring

class Deduction {
    var companionsNumber: Int? = 0
    var discountDay: Int? = null
    var nomalDeduction: String? = null
    var usageNotice: String? = null
    var userType: Int? = null
}
