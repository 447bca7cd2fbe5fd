/*
 * Request body for a house exchange, holding estate and house ids, contact details, a property
 * image string and a list of owners.
 */
package com.example.skuo.yuezhan.requestEntity.houseExchange

import java.util.ArrayList

class HouseExchangeBody {
     var estateId: Int?=null  //小区id
     var houseId: Int?=null   //房屋id
     var contactPhone: String?=null   //联系电话
     var contact: String?=null   //联系人
     var propertyImage:String?="" //物业证

     var ownerInfos:ArrayList<HouseExchangeOwner> = ArrayList()
}
