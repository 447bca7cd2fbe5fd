package com.example.skuo.yuezhan.entity.estatedealing

import com.google.gson.annotations.SerializedName

/**
 * 二手房-房源
 */
data class HouseSource(
        /**
         * 编号
         */
        @SerializedName("Id")
        var id: Int?,
        /**
         * 标题
         */
        var title: String?,
        var thumbnailImage: String?,
        var estateName: String?,
        var price: String?,
        var city: String?,
        /**
         * 装修
         */
        var finishing: String?,
        var houseArea: String?,
        var roomDescription: String?
)
