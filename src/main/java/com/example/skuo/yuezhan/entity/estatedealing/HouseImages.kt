/*
 * Data class pairing a nullable title with a nullable link string.
 */
package com.example.skuo.yuezhan.entity.estatedealing

data class HouseImages(var title: String?, var link: String?)
