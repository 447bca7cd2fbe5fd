/*
 * Booking details with Long-typed times, unlike BookBody's String bookTime; both lists are
 * non-null and start empty.
 */
package com.example.skuo.yuezhan.entity.hotspring

import java.util.ArrayList

class BookDetailInfo {
    var bookId: Int? = null
    var status: Int? = null
    var actionTime: Long? = null
    var bookType: Int? = null
    var bookTime: Long? = null
    var accompanyUserCounts: Int? = null
    var address: String? = null
    /**
     * Defaults to an empty string, unlike the other string fields.
     */
    var bookUser: String? = ""
    var bookMobile: String? = null
    var bookCode: String? = null
    var applyAgainTime: ArrayList<Long> = arrayListOf()
    var accompanyUsers: ArrayList<AccompanyUsers> = arrayListOf()

}
