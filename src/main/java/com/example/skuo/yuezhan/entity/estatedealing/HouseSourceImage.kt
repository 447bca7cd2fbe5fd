package com.example.skuo.yuezhan.entity.estatedealing

/**
 * 二手房源图片
 */
data class HouseSourceImage(
        var title: String?,
        var link: String?
)
