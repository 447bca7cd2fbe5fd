/*
 * Plain mutable carport record with non-null defaults: zero for the numbers and empty strings for
 * the text fields.
 */
package com.example.skuo.yuezhan.entity.estatedealing

class CarportForSaleResponseDto {
    var Id: Int = 0
    var price: Double = 0.0
    var title: String = ""
    var city: String = ""
    var parkingTypeName: String = ""
    var position: String = ""
    var thumbnailImage: String = ""
}
