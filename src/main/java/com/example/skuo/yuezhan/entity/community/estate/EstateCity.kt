/*
 * Groups a city's estates under its name and code.
 */
package com.example.skuo.yuezhan.entity.community.estate

class EstateCity {
    /**
     * cityName : 宁乡市
     * cityCode : 520503
     * estates : [{"name":"阳光城","id":135}]
     */

    var cityName: String? = null

    /**
     * Held as a String, not a number.
     */
    var cityCode: String? = null

    /**
     * Null until set, unlike the empty-list default in CarReportCheck.
     */
    var estates: ArrayList<Estate>? = null
}
