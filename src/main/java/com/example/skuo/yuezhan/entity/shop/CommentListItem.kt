/*
 * Comment row with time as a nullable Long, text fields starting empty and an image list that is
 * never null.
 */
package com.example.skuo.yuezhan.entity.shop

import java.util.ArrayList

class CommentListItem {
    var Id: Int? = null
    var time: Long? = null
    var content: String? = ""
    var image: ArrayList<String> = ArrayList()
    //用户头像、名称
    var headerLogo: String? = ""
    var name: String? = ""
}
