/*
 * Describes one housekeeping package by id, area range, duration and remark, and renders it as a
 * two-line label.
 */
package com.example.skuo.yuezhan.Entity.Keeping;

/*
Keeping 上 ,服务类套餐
 */

public class HousekeepingSet {
    public int ID;
    public int AreaFrom;
    public int AreaTo;
    public int Duration;
    public String Remark;

    @Override
    public String toString() {
        // Builds the label from Duration, AreaFrom and AreaTo. For Duration 2, AreaFrom 50 and
        // AreaTo 80, the result is 2小时, then CRLF, then 50-80平方.
        DisplayMsg="%d小时\r\n %d-%d平方";
        DisplayMsg=String.format(DisplayMsg,Duration,AreaFrom,AreaTo);
        return DisplayMsg;
    }
    public int GetID(){
        return ID;
    }
    /**
     * Returns the same text as toString and rebuilds it on every call.
     */
    public  String GetValue(){
        DisplayMsg="%d小时\r\n %d-%d平方";
        DisplayMsg=String.format(DisplayMsg,Duration,AreaFrom,AreaTo);
        return DisplayMsg;
    }

    /**
     * Holds only the last label built; each formatter overwrites it rather than caching it.
     */
    private String DisplayMsg;
}
