/*
 * Mutable set of user ID, job, description and address fields.
 */
package com.example.skuo.yuezhan.entity.volunteer

class VolunteerSignParam {
    var userId: Int = 0
    var job: String = ""
    var describe: String = ""
    var address: String = ""
}
