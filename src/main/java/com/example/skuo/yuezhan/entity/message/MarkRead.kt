/*
 * Holds a nullable unread count and marked flag, null until assigned.
 */
package com.example.skuo.yuezhan.entity.message

class MarkRead {
    var unreadCount: Int? = null
    var isMarked: Boolean? = null
}
