/*
 * Serializable holder of one house's naming fields, where houseId defaults to 0 and every other
 * field stays null until set.
 */
package com.example.skuo.yuezhan.entity.users

import java.io.Serializable

class HouseResident : Serializable {

    var houseId: Int = 0
    var estateName: String? = null
    var groupName: String? = null
    var houseName: String? = null
    var buildingName: String? = null
    var cellName: String? = null
    var residentType: Int? = null
}
