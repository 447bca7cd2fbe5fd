/*
 * Mutable holder of an Id and projectName, defaulting to zero and empty.
 */
package com.example.skuo.yuezhan.entity.school

class SchoolProject {
    var Id = 0
    var projectName = ""
}
