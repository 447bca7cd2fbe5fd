/*
 * Holds the absolute and relative URI of one picked image, both empty by default.
 */
package com.example.skuo.yuezhan.module.market.goodsComment

data class UploadImage(
    val absoluteUri: String = "",
    val relativeUri: String = ""
)
