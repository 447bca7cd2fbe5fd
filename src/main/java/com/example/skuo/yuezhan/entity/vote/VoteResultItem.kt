/*
 * One option's result: its name, a count and a proportion stored as text.
 */
package com.example.skuo.yuezhan.entity.vote

class VoteResultItem {
    var optionName: String = ""
    var proportion: String = ""
    var count: Int = 0
}
