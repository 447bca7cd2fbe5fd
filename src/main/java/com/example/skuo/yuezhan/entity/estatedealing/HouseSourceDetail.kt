package com.example.skuo.yuezhan.entity.estatedealing

import com.google.gson.annotations.SerializedName

/**
 * 二手房源详情
 */
data class HouseSourceDetail(
        /**
         * 编号
         */
        @SerializedName("Id")
        var id: Int,
        var title: String?,
        var thumbnailImage: String?,
        var estateName: String?,
        var price: String?,
        var city: String?,
        var finishing: String?,
        var houseArea: String?,
        var roomDescription: String?,
        /**
         * 楼盘图片
         */
        var mainImage: List<String>?,
        /**
         * 二手房描述
         */
        var description: String?,
        /**
         * 建成年代
         */
        var buildYear: String?,
        /**
         * 电梯
         */
        var elevatorCount: String = "0",
        /**
         * 楼层位置类型名
         */
        var floorPositionTypeName: String?,
        /**
         * 建筑类型名
         */
        var buildingTypeName: String?,
        /**
         * 总楼层
         */
        var floorTotal: Int?,
        /**
         * 房源图片
         */
        var houseImages: List<HouseSourceImage>?,
        /**
         * 用户是否已关注:false-否 true-是
         */
        var isWanting: Boolean
)
