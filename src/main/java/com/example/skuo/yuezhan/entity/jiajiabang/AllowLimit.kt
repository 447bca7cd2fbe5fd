/*
 * Start and end time strings bound ordering; maxCount defaults to 0.
 */
package com.example.skuo.yuezhan.entity.jiajiabang

class AllowLimit {

//    允许下单的开始时间（比如服务时间是8-17点，允许下单是早上10点-中午12点）
    var startTime:String? = null
//    允许下单的结束时间
    var endTime:String? = null
//    允许下单次数
    var maxCount:Int = 0
}
