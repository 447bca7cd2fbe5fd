/*
 * Mutable pair of an Id and estateId, both defaulting to zero.
 */
package com.example.skuo.yuezhan.entity.school

class SchoolApplyBody {
    var Id = 0
    var estateId = 0
}
