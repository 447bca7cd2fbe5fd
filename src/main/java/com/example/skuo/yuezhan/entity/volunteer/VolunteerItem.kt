/*
 * Mutable description of one volunteering activity: its place, contacts, integral, participant
 * count, and release, sign-up and run times. Its defaults are zero, an empty string or false.
 */
package com.example.skuo.yuezhan.entity.volunteer

class VolunteerItem {
    var Id: Int = 0
    var address: String = ""
    var contacts: String = ""
    var content: String = ""
    var endTime: Long = 0
    var headerImage: String = ""
    var integral: Int = 0
    var participants: Int = 0
    var releaseTime: Long = 0
    var signUpEndTime: Long = 0
    var signUpStartTime: Long = 0
    var startTime: Long = 0
    var tel: String = ""
    var title: String = ""
    var isSignup: Boolean = false //是否已报名
}
