/*
 * Mutable record of one volunteer sign-up. Every field has a default, so it can be built empty and
 * filled in later.
 */
package com.example.skuo.yuezhan.entity.volunteer

class VolunteerApplyItem {
    var Id: Int = 0
    var integral: Int = 0
    var signUpTime: Long = 0
    var signupEndTime: Long = 0
    var startTime: Long = 0
    var status: Int = 0//0->已报名 1->已签到
    var volunteerId: Int = 0
    var volunteeringId: Int = 0
    var volunteeringTitle: String = ""
    var content: String = ""
    var signUpCode: String = "" //签到码
}
