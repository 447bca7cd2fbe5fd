/*
 * Serializable, nullable id-and-name pair for a group, shaped like Building and Estate.
 */
package com.example.skuo.yuezhan.entity.community

import java.io.Serializable

class Group : Serializable {
    var Id: Int? = null

    var name: String? = null
}
