/*
 * Mutable record of one person's name, birthday, relation, health and linvingHomeType code.
 */
package com.example.skuo.yuezhan.entity.yanglao

class YanglaoItem {
    var Id : Int? = 0
    var linvingHomeType : Int = 0
    var realName : String = ""
    var birthday : String = ""
    var relation : String = ""
    var health : String = ""
}
