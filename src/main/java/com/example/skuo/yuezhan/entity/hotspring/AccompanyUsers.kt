/*
 * One companion's name and id code, with optional detail and book ids.
 */
package com.example.skuo.yuezhan.entity.hotspring

class AccompanyUsers{
    var accompanyUserName: String = ""
    var accompanyUserIdCode: String = ""
    var detailId: Int? = null
    var bookId: Int? = null
}
