/*
 * Nullable Id, name and icon fields describe one service type.
 */
package com.example.skuo.yuezhan.entity.jiajiabang

/**
 * 家家帮服务类型实体类
 */
class ServiceType {

    var Id:Int? = null
    //服务类型名称
    var name:String? = null
    var icon:String? = null
}
