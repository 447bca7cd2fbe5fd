/*
 * Groups four nullable lists: house sources, new projects, carports and advertisements. Each
 * starts as an empty list rather than null, though any of them may later be set to null.
 */
package com.example.skuo.yuezhan.entity.estatedealing

import com.example.skuo.yuezhan.entity.home.Advertise

import java.util.ArrayList

class EstateDealHome {
    var houseSourceResponses: ArrayList<HouseSourceResponseDto>? = ArrayList()
    var newProjectResponses: ArrayList<NewProject>? = ArrayList()
    var carportForSaleResponses: ArrayList<CarportForSaleResponseDto>? = ArrayList()
    var advsResponseDtos: ArrayList<Advertise>? = ArrayList()
}
