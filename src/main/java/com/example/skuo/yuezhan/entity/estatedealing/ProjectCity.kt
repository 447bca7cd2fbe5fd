/*
 * Describes a city by code, parent code and names, all nullable.
 */
package com.example.skuo.yuezhan.entity.estatedealing

data class ProjectCity(
        var code: String?,
        var parentCode: String?,
        var mergerName: String?,
        var firstChar: String?,
        var name: String?
)
