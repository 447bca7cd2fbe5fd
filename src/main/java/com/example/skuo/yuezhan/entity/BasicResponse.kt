/*
 * Serializable envelope wrapping a nullable payload of type T with status text fields.
 */
package com.example.skuo.yuezhan.entity

import java.io.Serializable

class BasicResponse<T> : Serializable {
    var data: T? = null
    var code: String? = null
    var message: String? = null
    var details: String? = null

}
