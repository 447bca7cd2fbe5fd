/*
 * Advertisement data; only title and target may be null, imageUrl defaults empty.
 */
package com.example.skuo.yuezhan.entity.home

class Advertise {
    var Id: Int = 0
    var contentType: Int = 0
    var title: String? = null
    var imageUrl: String = ""
    var target:String?=null
}
