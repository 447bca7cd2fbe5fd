/*
 * Mutable holder of an Id and name, defaulting to zero and empty.
 */
package com.example.skuo.yuezhan.entity.school

class SchoolType {
    var Id = 0
    var name = ""
}
