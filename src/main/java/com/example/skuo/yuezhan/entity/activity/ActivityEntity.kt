/*
 * Mutable holder for one activity's details, place, image and time range.
 */
package com.example.skuo.yuezhan.entity.activity

class ActivityEntity {
    var Id: Int = 0
    var title: String? = null
    var details: String? = null
    var startTime: Long = 0
    var endTime: Long = 0
    var address: String? = null
    /**
     * Null means the state was never set, which is distinct from false.
     */
    var finished: Boolean? = null
    var image: String? = null
}
