/*
 * Carries a summary of one new-build project, read from JSON by Gson.
 */
package com.example.skuo.yuezhan.entity.estatedealing

import com.google.gson.annotations.SerializedName

/**
 * Gson reads id from the key "Id"; name alone is non-nullable.
 */
data class NewProject(
    @SerializedName("Id")
    var id: Int?,
    var title: String?,
    var thumbnailImage: String?,
    var estateName: String?,
    var price: String?,
    var city: String?,
    var finishing: String?,
    var houseArea: String?,
    var buildingTypeName: String?,
    var name: String

)
