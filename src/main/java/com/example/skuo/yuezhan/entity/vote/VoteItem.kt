package com.example.skuo.yuezhan.entity.vote

class VoteItem {
    var Id: Int = 0         //投票标识符
    var title: String = ""  //投票标题
    var releaseTime: Long = 0  //发布时间

    var headImg: String = ""//投票头图
    var isAnonymous: Boolean = true  //0：实名；1：匿名
    /**
     * Default 0 falls in the "all" bucket rather than any single state.
     */
    var status: Int = 0 //0：全部；1：未开始；2：投票中；3：已结束
    var participants: Int = 0
    var estateId: Int = 0   //小区ID
    var endTime: Long = 0 //投票截止时间
}
