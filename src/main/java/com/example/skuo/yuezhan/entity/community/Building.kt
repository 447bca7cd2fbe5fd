/*
 * Serializable id-and-name pair for a building; both fields are nullable and default to null.
 */
package com.example.skuo.yuezhan.entity.community

import java.io.Serializable

class Building : Serializable {
    var Id: Int? = null
    var name: String? = null

}
