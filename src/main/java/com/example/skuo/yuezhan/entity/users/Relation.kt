/*
 * Mutable pair of an Id and a name, both null until set.
 */
package com.example.skuo.yuezhan.entity.users

class Relation {
    var Id: Int? = null
    var name: String? = null

}
