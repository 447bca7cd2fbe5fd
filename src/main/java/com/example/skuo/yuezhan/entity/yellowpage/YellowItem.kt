/*
 * Mutable record whose seven fields all start as null until filled: Id, name, image, phone,
 * typeId, typeName and remark.
 */
package com.example.skuo.yuezhan.entity.yellowpage

class YellowItem {
    var Id : Int? = null
    var name : String? = null
    var image : String? = null
    var phone : String? = null
    var typeId : Int? = null
    var typeName : String? = null
    var remark : String? = null
}
