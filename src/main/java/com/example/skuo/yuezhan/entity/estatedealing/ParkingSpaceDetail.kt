/*
 * Mutable full details of one parking space; every field starts at zero, false, an empty string or
 * an empty list.
 */
package com.example.skuo.yuezhan.entity.estatedealing

class ParkingSpaceDetail{
    var id:Int = 0
    var isApply:Boolean = false
    var title:String =""
    var city:String? = ""
    var parkingTypeName:String? = ""
    var price:Double? = 0.0
    var position:String? = ""
    var thumbnailImage:String? = ""
    var sizeTypeName:String? = ""
    var mainImage:ArrayList<String>? = ArrayList()
    var description:String? = ""
    var estateName:String? = ""
    /**
     * Each entry pairs a title with a link, unlike mainImage's bare strings.
     */
    var sourceImages:ArrayList<ParkImage>? = ArrayList()
}
