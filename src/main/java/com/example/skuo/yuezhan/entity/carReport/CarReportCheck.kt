/*
 * Result of a car-report check: two parking flags plus a list of parks.
 */
package com.example.skuo.yuezhan.entity.carReport

class CarReportCheck {

    /**
     * haveCarPark : false
     * isPublicPark : false
     * parkInfo : []
     */

    var haveCarPark: Boolean = false

    var isPublicPark: Boolean = false


    /**
     * Non-null and empty by default, so callers can iterate it without a null check.
     */
    var parkInfo: ArrayList<CarReportParkInfo> = ArrayList<CarReportParkInfo>()

}
