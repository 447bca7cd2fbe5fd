/*
 * Wraps one advertisement's content in a single nullable property.
 */
package com.example.skuo.yuezhan.entity.advertise

class AdvertiseDetail {
    var content: String? = ""
}
