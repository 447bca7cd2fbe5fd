/*
 * Holds one owner's name, mobile, ID number and two ID-card fields, each defaulting to empty text.
 */
package com.example.skuo.yuezhan.requestEntity.houseExchange

class HouseExchangeOwner {
    var realName: String = ""
    var mobile: String = ""
    var iDCard: String = ""
    var frontIDCard: String = ""
    var contraryIDCrad: String = ""
}
