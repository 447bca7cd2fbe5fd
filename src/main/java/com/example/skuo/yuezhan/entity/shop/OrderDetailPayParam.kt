/*
 * Names an existing order by its code, plus the chosen pay type and terminal type. All three start
 * null.
 */
package com.example.skuo.yuezhan.entity.shop

import java.io.Serializable

class OrderDetailPayParam : Serializable{

    /**
     * 订单编号
     */
    var orderCode: String? = null

    /**
     * 支付方式
     */
    var payType: Int? = null

    /**
     * 支付终端
     */
    var terminalType: Int? = null

}
