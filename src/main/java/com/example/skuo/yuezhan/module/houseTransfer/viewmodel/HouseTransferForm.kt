/*
 * Plain mutable holder for one transfer entry: an emergency contact, a join time and two uploaded
 * images, all starting empty.
 */
package com.example.skuo.yuezhan.module.houseTransfer.viewmodel

import com.example.skuo.yuezhan.entity.common.UploadImageResult

class HouseTransferForm{
    var emergencyName: String = ""
    var emergencyPhone: String = ""
    var joinTime: String = ""
    var frontImage: UploadImageResult = UploadImageResult("","","")
    var backImage: UploadImageResult = UploadImageResult("","" , "")
}
