/*
 * Booking data with optional scalars; bookTime defaults to an empty string and accompanyUsers to
 * an empty, non-null list.
 */
package com.example.skuo.yuezhan.entity.hotspring

import java.util.ArrayList

 class BookBody {
     var houseId: Int? = null
     var accompanyNum: Int? = null
     var address: String? = null
     var mobile: String? = null
     var bookType: Int? = null
     var bookTime: String? = ""
     var accompanyUsers: ArrayList<AccompanyUsers> = arrayListOf()
}
