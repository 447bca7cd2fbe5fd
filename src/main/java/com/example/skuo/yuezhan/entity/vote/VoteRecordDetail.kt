/*
 * Per-vote result summary with ID, title, choice type, deadline and option statistics.
 */
package com.example.skuo.yuezhan.entity.vote

import java.util.ArrayList

class VoteRecordDetail {
    var choiceType: Int = 0 //0：单选；1：多选
    var endTime: Long = 0   //投票的截至时间
    /**
     * Declared nullable, but it starts as an empty list.
     */
    var resultStatistic:ArrayList<VoteResultItem>? = ArrayList()

    var voteId: Int = 0   //投票ID
    var title: String = ""    //投票标题
}
