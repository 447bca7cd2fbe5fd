/*
 * Holds booked orders with a total count. getServiceOrderExs returns the
 * NeighborhoodServiceOrderExs field, which starts as an empty list rather than null.
 */
package com.example.skuo.yuezhan.Entity.Keeping;

import java.util.ArrayList;

/*
Housekeeping  个人 -> 已约订单
 */

public class ServiceOrderList {
    public int getTotalCount() {
        return TotalCount;
    }

    public ArrayList<ServiceOrder> getServiceOrderExs() {
        return NeighborhoodServiceOrderExs;
    }

    private int TotalCount;

    private ArrayList<ServiceOrder> NeighborhoodServiceOrderExs=new ArrayList<ServiceOrder>();
}
