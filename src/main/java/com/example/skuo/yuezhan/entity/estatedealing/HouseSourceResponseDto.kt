package com.example.skuo.yuezhan.entity.estatedealing

/**
 * Every property has a default, so an instance built without arguments holds no nulls. Price stays
 * text, defaulting to "0".
 */
class HouseSourceResponseDto {
    var Id:Int = 0

    /// <summary>
    /// 房屋装修
    /// </summary>
    var finishing:Int = 0

    /// <summary>
    /// 房屋面积区域
    /// </summary>
    var houseArea:Double = 0.00

    /// <summary>
    /// 房源标题
    /// </summary>
    var title:String = ""

    /// <summary>
    /// 缩略图
    /// </summary>
    var thumbnailImage:String = ""

    /// <summary>
    /// 小区名称
    /// </summary>
    var estateName:String = ""

    /// <summary>
    /// 价格
    /// </summary>
    var price:String = "0"

    /// <summary>
    /// 城市
    /// </summary>
    var city:String = ""

    /// <summary>
    /// 房间数描述 如2室1厅1卫
    /// </summary>
    var roomDescription:String = ""
}
