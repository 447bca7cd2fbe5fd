/*
 * Serializable module entry; only name, url and imageUrl may be null, permission defaults false.
 */
package com.example.skuo.yuezhan.entity.home

import java.io.Serializable

class Module :Serializable{
    var id: Int = 0
    var name: String? = null
    var active: Int = 0
    var type: Int = 0
    var url:String?=null
    var imageUrl: String? = null
    var permission: Boolean = false
}
