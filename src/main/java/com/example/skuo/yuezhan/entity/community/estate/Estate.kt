/*
 * Serializable, nullable id-and-name pair for one estate, listed inside EstateCity.
 */
package com.example.skuo.yuezhan.entity.community.estate

import java.io.Serializable

class Estate : Serializable {
    var Id: Int? = null
    var name: String? = null
}
