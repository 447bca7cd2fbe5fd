/*
 * Both helpers take timestamps in seconds and multiply by 1000 for millisecond clock and Date use;
 * a time equal to now counts as not expired.
 */
package com.example.skuo.yuezhan.util

import android.annotation.SuppressLint
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 是否过期
 *
 * @param time 过期时间戳，秒级
 */
fun isExpired(time: Long): Boolean {
    return TimeUtils.getNowMills() - time * 1000 > 0L
}

/**
 * 格式化日期, 秒级
 */
@SuppressLint("SimpleDateFormat")
fun formatTimestamp(format: String, time: Long): String {
    return SimpleDateFormat(format).format(Date(time * 1000))
}
