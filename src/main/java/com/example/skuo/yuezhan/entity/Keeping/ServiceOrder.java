/*
 * One booked housekeeping order: id, appointment time, price, duration, and integer status and
 * payment-status codes, all public fields.
 */
package com.example.skuo.yuezhan.Entity.Keeping;

import java.util.Date;

/*
Housekeeping  个人 -> 已约订单 类
 */

public class ServiceOrder {
    public int ID;
    public Date AppointmentTime;
    public float Price;
    public int Status;
    public int Duration;
    public int PayStatus;
}
