/*
 * Serializable pairing of a cell and a house, each given by a nullable id and name.
 */
package com.example.skuo.yuezhan.entity.community

import java.io.Serializable

class CellHouse : Serializable {
    var cellId: Int? = null
    var cellName: String? = null
    var houseId: Int? = null
    var houseName: String? = null
}
