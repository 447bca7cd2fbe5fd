/*
 * Message fields are all nullable and null until set; Serializable allows Java object
 * serialization of instances.
 */
package com.example.skuo.yuezhan.entity.message

import java.io.Serializable

class Message : Serializable {
    var Id: Int? = null
    var type: Int? = null
    var contentId: Int? = null//内容Id
    var isRead: Boolean? = null  //是否已读
    var title: String? = null
    var content: String? = null
    var creationTime: Long? = null
}
