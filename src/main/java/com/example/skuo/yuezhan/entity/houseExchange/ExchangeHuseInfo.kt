/*
 * Estate and house fields default to 0 or empty; the owners list starts empty.
 */
package com.example.skuo.yuezhan.entity.houseExchange

import java.util.ArrayList

class ExchangeHuseInfo {

    var estateId:Int? = 0
    var estateName:String? =""
    var houseNumber:String? =""
    var houseId:Int? = 0
    var owners =  ArrayList<OwnerInfo>()
}
