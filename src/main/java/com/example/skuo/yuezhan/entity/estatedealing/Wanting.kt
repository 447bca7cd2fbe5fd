/*
 * Pairs an integer type and related id with a nullable mobile and real name.
 */
package com.example.skuo.yuezhan.entity.estatedealing

data class Wanting(
    var wantingType:Int,
    var relatedId:Int,
    var mobile:String?,
    var realName:String?
)
