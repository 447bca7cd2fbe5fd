/*
 * Holds one image as a nullable title and link pair.
 */
package com.example.skuo.yuezhan.entity.estatedealing

data class ParkImage(
        var title: String?,
        var link: String?
)
