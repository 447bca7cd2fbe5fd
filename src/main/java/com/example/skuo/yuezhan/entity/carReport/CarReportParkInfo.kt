/*
 * One parking slot's id and code; it implements Serializable, and CarReportCheck keeps a list of
 * these.
 */
package com.example.skuo.yuezhan.entity.carReport

import java.io.Serializable

class CarReportParkInfo : Serializable {

    /**
     * parkingId : 20472
     * parkingCode : A001
     */

    var parkingId: Int = 0

    var parkingCode: String = ""

}
