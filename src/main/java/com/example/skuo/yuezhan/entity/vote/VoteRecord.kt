/*
 * Mutable record of a vote choice with its vote ID, title, count and time.
 */
package com.example.skuo.yuezhan.entity.vote

class VoteRecord {
    var record: String = ""
    var voteId : Int = 0
    var title : String = ""
    var count : Int = 0
    var choiceTime : Long = 0

}
