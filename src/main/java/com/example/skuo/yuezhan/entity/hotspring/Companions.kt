/*
 * Named companion with a card id and a checked flag starting false.
 */
package com.example.skuo.yuezhan.entity.hotspring

class Companions {
    var name: String? = null
    var cardId: String? = null
    var checked: Boolean? = false
}
