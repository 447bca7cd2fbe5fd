/*
 * Pairs one access-control device record with two separate selection flags, and the class
 * implements `Serializable`.
 */
package com.example.skuo.yuezhan.module.OpenDoor

import com.example.skuo.yuezhan.entity.accesscontrol.AcDevData
import java.io.Serializable

class AcDevState :Serializable {
    var data : AcDevData? = AcDevData()
    var selected_real_state = false
    var selected_show_state = false
}
