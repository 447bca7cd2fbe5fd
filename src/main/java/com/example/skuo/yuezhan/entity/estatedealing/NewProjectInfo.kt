/*
 * Carries the detail view of one new-build project, read from JSON by Gson, adding to the summary
 * fields an area range, an address, a description, an intent flag, and floor-plan and image lists.
 */
package com.example.skuo.yuezhan.entity.estatedealing

import com.google.gson.annotations.SerializedName

/**
 * Unlike NewProject, id, isWanting and floorPlan are non-nullable here.
 */
data class NewProjectInfo(
    @SerializedName("Id")
    var id: Int,
    var title: String?,
    var thumbnailImage: String?,
    var estateName: String?,
    var price: String?,
    var city: String?,
    var finishing: String?,
    var houseArea: String?,
    var buildingTypeName: String?,
    var saleTypeName: String?,
    var minHouseArea: Double?,
    var maxHouseArea: Double?,

    var address: String?,
       var description: String?,
    var mainImage: String?,
    /// <summary>
    /// 是否意向房源
    /// </summary>
    var isWanting: Boolean,

    /// <summary>
    /// 户型
    /// </summary>
    var floorPlan: String,
    /// <summary>
    /// 户型图片
    /// </summary>
    var floorPlans: List<FloorPlans>?,

    /// <summary>
    /// 楼盘图片
    /// </summary>
    var houseImages: List<HouseImages>?,
    var name:String?

)
