/*
 * One vote option, pairing its numeric ID with its name.
 */
package com.example.skuo.yuezhan.entity.vote

class VoteDetailOption {
    var optionId: Int = 0
    var optionName: String = ""
}
