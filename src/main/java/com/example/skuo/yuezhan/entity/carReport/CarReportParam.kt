/*
 * Parameter holder for a car report; all six fields are non-null and default to 0 or an empty
 * string.
 */
package com.example.skuo.yuezhan.entity.carReport

class CarReportParam {

    /**
     * isPublic : 1
     * isNev : 0
     * estateId : 4389
     * carNumber : 湘A11111
     * parkingId : 0
     * parkingCode :
     */

    var isPublic: Int = 0

    /**
     * An Int flag, like isPublic, rather than a Boolean.
     */
    var isNev: Int = 0

    var estateId: Int = 0

    var carNumber: String = ""

    var parkingId: Int = 0

    var parkingCode: String = ""

}
