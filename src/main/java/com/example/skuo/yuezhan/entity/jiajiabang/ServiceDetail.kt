/*
 * Service detail with provider and class ids, image, name, content and optional AllowLimit
 * ordering rules.
 */
package com.example.skuo.yuezhan.entity.jiajiabang

class ServiceDetail {


    var providerId:Int? = null
    var image: String? = null
    var serviceClassId:Int? = null
    var name:String? = null
    //详情
    var content: String? = null
    var allowLimit: AllowLimit? = null
}
