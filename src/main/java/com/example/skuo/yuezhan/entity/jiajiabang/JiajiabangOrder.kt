package com.example.skuo.yuezhan.entity.jiajiabang

/**
 * status defaults to 0, which the list below gives as a new order.
 */
class JiajiabangOrder {
    //订单id
    var Id:Int? = null
    //下单时间
    var creationTime:Long? = null
//    0.新单 1.已接单 2.已派单 3.已开工 4.已完工 5.财务审核 6.财务结算 7.运营结算
    var status:Int = 0
    var icon:String? = null
    //服务类型名称
    var serviceName: String? = null
    //服务时间
    var serviceTime:Long? = null

    var orderId:String? = null

}
