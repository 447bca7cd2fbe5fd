/*
 * Summary fields for one parking space, all non-null, defaulting to zero or an empty string.
 */
package com.example.skuo.yuezhan.entity.estatedealing

class ParkingSpaceItem{
    var id:Int = 0
    var price:Double = 0.0
    var title:String =""
    var city:String =""
    var parkingTypeName:String=""
    var position:String=""
    var thumbnailImage:String=""
}
