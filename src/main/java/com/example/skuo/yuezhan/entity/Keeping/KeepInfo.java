package com.example.skuo.yuezhan.Entity.Keeping;

/*
Keeping 上 ,一项家政服务（类型、单价、说明）；预约提交后服务器以它的 ID 回报新订单号
 */

public class KeepInfo {
    public int ID;
    public String Name;
    public float Price;
    public String Remark;

    /**
     * The service spinner shows this text.
     */
    @Override
    public String toString() {
        return Name;
    }
    public int GetID(){
        return ID;
    }
    public int getID(){
        return ID;
    }
    public float GetPrice(){
        return Price;
    }
    public String GetRemark(){
        return Remark;
    }
}
