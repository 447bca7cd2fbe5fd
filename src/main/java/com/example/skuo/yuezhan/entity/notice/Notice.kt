/*
 * Holds one notice; Id defaults to zero and every other field to null.
 */
package com.example.skuo.yuezhan.entity.notice

class Notice {
    var creationTime: Long? = null
    var description: String? = null
    var thumbnail: String? = null
    var image: String? = null
    var title: String? = null
    var Id: Int = 0
}
