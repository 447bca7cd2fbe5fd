/*
 * Holds one news entry; contentType and Id default to zero, and every other field defaults to
 * null.
 */
package com.example.skuo.yuezhan.entity.news

class NewsItem {
    var contentType: Int = 0
    var image: String? = null
    var title: String? = null
    var target: String? = null
    var source: String? = null
    var summary: String? = null
    var Id: Int = 0
    //部分可能为空
    var className: String? = null


}
