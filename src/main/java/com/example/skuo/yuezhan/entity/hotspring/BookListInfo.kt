/*
 * Booking summary; bookTime and accompanyUserCount start at 0, bookCode empty, other nullable
 * fields null.
 */
package com.example.skuo.yuezhan.entity.hotspring

import java.util.ArrayList

class BookListInfo {
    var bookTime: Long? = 0
    var actionTime: Long? = null
    var bookType: Int? = null
    var accompanyUserCount: Int? = 0
    var Id: Int? = null
    var accompanyUsers: ArrayList<AccompanyUsers> = arrayListOf()
    var bookCode: String? = ""
    var status: Int? = null
}
