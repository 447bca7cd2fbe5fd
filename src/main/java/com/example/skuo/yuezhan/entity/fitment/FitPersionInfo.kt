/*
 * Mutable person data with non-null defaults; isAuth starts true.
 */
package com.example.skuo.yuezhan.entity.fitment

class FitPersionInfo {
    var residentType: Int = 0
    var headerLogo: String = ""
    var mobile: String = ""
    var isAuth: Boolean = true
    var time: Long = 0
}
