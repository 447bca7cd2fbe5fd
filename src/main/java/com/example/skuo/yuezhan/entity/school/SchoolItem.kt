/*
 * Mutable school record; several text fields are nullable while name stays non-null, and project
 * starts as an empty list.
 */
package com.example.skuo.yuezhan.entity.school

class SchoolItem {
    var Id = 0
    var isApply = false
    var banner: String? = ""
    var name: String = ""
    var project: ArrayList<SchoolProject> = ArrayList()
    var description: String? = ""
    var descImage: String? = ""
    var contact: String? = ""
    var mobile: String? = ""
}
