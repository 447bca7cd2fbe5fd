/*
 * Mutable volunteer profile with user, contact, ID-card and job fields, each starting at zero or
 * an empty string.
 */
package com.example.skuo.yuezhan.entity.volunteer

class VolunteerData {
    var Id: Int = 0
    var integral: Int = 0
    var status: Int = 0 //1->申请志愿者 2->审批成功 3->审批失败
    var userId: Int = 0
    var userName: String = ""
    var userPhone: String = ""
    var frontIDCard: String = ""
    var contraryIDCrad: String = ""
    var job: String = ""
    var describe: String = ""
}
