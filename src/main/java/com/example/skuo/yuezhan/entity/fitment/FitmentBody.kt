/*
 * Nullable house and estate ids plus a non-null image string.
 */
package com.example.skuo.yuezhan.entity.fitment

class FitmentBody {
    var houseId: Int? = null
    var estateId: Int? = null
    var fitmentImage: String = ""
}
