/*
 * Serializable device record; Gson reads id from the JSON key Id, and type defaults to 1.
 */
package com.example.skuo.yuezhan.entity.accesscontrol

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AcDevData : Serializable {
    @SerializedName("Id")
    var id: Int = 0
    var type: Int = 1
    var name: String? = null
    var bluetooth: String? = null
}
