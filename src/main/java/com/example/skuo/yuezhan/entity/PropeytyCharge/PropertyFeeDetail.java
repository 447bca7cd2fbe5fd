/*
 * Mutable bean describing one property fee bill: location names and codes for the house, payer and
 * payment period, a pay status, a callback address, payment info text, and a nested
 * PropertyChargesRecordBean carrying the full charge row. It does no calculation or validation;
 * every accessor reads or writes one field. Unset fields keep Java defaults: null for String and
 * Object, 0 for PayStatus, and inside the nested record 0, 0.0 or false. Several members are typed
 * Object, so their contents are whatever the caller stored and must be type-checked before
 * casting.
 */
package com.example.skuo.yuezhan.Entity.PropeytyCharge;

public class PropertyFeeDetail {

    private String EstateName;
    private String GroupName;
    /**
     * BuildingCode is Object while HouseCode is String, so a caller must not assume both codes
     * share a type.
     */
    private Object BuildingCode;
    private String BuildingName;
    private String HouseCode;
    /**
     * PaymentUserName and the two PaymentTime fields are untyped; their getters return the stored
     * reference unchanged, so a value set as a String comes back as a String and a cast to another
     * type throws ClassCastException.
     */
    private Object PaymentUserName;
    private Object PaymentTimeStart;
    private Object PaymentTimeEnd;
    /**
     * PayStatus is a primitive int, so an unset status reads as 0 and cannot be told apart from a
     * status explicitly set to 0.
     */
    private int PayStatus;
    private Object address;
    /**
     * Holds a reference, not a copy: edits made through the object returned by
     * getPropertyChargesRecord change this detail too. It is null until set, so callers must check
     * it before reading fee fields.
     */
    private PropertyChargesRecordBean PropertyChargesRecord;
    /**
     * call_back_url keeps its snake_case spelling, and its accessors follow it as getCall_back_url
     * and setCall_back_url.
     */
    private String call_back_url;
    private String PaymentInfo;

    public String getPaymentInfo() {
        return PaymentInfo;
    }

    public void setPaymentInfo(String paymentInfo) {
        PaymentInfo = paymentInfo;
    }

    public PropertyChargesRecordBean getPropertyChargesRecord() {
        return PropertyChargesRecord;
    }

    public String getCall_back_url() {
        return call_back_url;
    }

    public void setCall_back_url(String call_back_url) {
        this.call_back_url = call_back_url;
    }

    /**
     * Stores the given record as is; passing null clears it.
     */
    public void setPropertyChargesRecord(PropertyChargesRecordBean PropertyChargesRecord) {
        this.PropertyChargesRecord = PropertyChargesRecord;
    }

    public String getEstateName() {
        return EstateName;
    }

    public void setEstateName(String EstateName) {
        this.EstateName = EstateName;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public Object getBuildingCode() {
        return BuildingCode;
    }

    public void setBuildingCode(Object BuildingCode) {
        this.BuildingCode = BuildingCode;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String BuildingName) {
        this.BuildingName = BuildingName;
    }

    public String getHouseCode() {
        return HouseCode;
    }

    public void setHouseCode(String HouseCode) {
        this.HouseCode = HouseCode;
    }

    public Object getPaymentUserName() {
        return PaymentUserName;
    }

    public void setPaymentUserName(Object PaymentUserName) {
        this.PaymentUserName = PaymentUserName;
    }

    public Object getPaymentTimeStart() {
        return PaymentTimeStart;
    }

    public void setPaymentTimeStart(Object PaymentTimeStart) {
        this.PaymentTimeStart = PaymentTimeStart;
    }

    public Object getPaymentTimeEnd() {
        return PaymentTimeEnd;
    }

    public void setPaymentTimeEnd(Object PaymentTimeEnd) {
        this.PaymentTimeEnd = PaymentTimeEnd;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    /**
     * One charge row with IDs for property, estate, group, building and house, the fee, period
     * strings, payment, invoice and audit fields. Every member is a plain field with a getter and
     * setter; nothing here derives one field from another.
     */
    public static class PropertyChargesRecordBean {
        private int ID;
        private String Code;
        private int Type;
        /**
         * Fee is stored directly and is not computed from HouseArea, UnitPrice or the other price
         * fields, so changing those leaves Fee unchanged. As a double it carries binary rounding:
         * 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double Fee;
        /**
         * Start and end times are kept as strings and never parsed here, so any format the caller
         * supplies is accepted.
         */
        private String PropertyChargesStartTime;
        private int PropertyID;
        private int EstateID;
        private int GroupID;
        private int BuildingID;
        private int HouseID;
        private Object PaymentTime;
        private int PaymentUserID;
        private Object AlipayCode;
        /**
         * The boolean getters are named isIsInvoice and isIsvalid, built from the field names;
         * both read false until set.
         */
        private boolean IsInvoice;
        private String InvoiceTitle;
        private String CreateTime;
        private int CreateUserID;
        private String ModeifyTime;
        private int ModeifyUserID;
        private boolean Isvalid;
        private String PropertyChargesEndTime;
        /**
         * These three values have the same names as the fields of PropertyCharge but are separate
         * storage; setting one object does not update the other.
         */
        private double HouseArea;
        private double UnitPrice;
        private double ZhaoMingFeiPrice;
        private int Parkings;
        /**
         * ZhaoMingFeiMoney is stored on its own and is not recomputed from ZhaoMingFeiPrice; for
         * example, setting the price to 2.0 and the area to 100.0 leaves it at whatever was last
         * set, 0.0 by default.
         */
        private double ZhaoMingFeiMoney;
        private Object PayType;
        private int Status;
        /**
         * CellID is Object, though the other IDs in this row are int, so it can be null where they
         * read 0.
         */
        private Object CellID;
        /**
         * Building, Building1, Estate, House and Property hold untyped references; they start null
         * and are returned exactly as stored.
         */
        private Object Building;
        private Object Building1;
        private Object Estate;
        private Object House;
        private Object Property;
        /**
         * ObjectState is a plain int with no range check; any value, including negatives, is kept.
         */
        private int ObjectState;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public double getFee() {
            return Fee;
        }

        public void setFee(double Fee) {
            this.Fee = Fee;
        }

        public String getPropertyChargesStartTime() {
            return PropertyChargesStartTime;
        }

        public void setPropertyChargesStartTime(String PropertyChargesStartTime) {
            this.PropertyChargesStartTime = PropertyChargesStartTime;
        }

        public int getPropertyID() {
            return PropertyID;
        }

        public void setPropertyID(int PropertyID) {
            this.PropertyID = PropertyID;
        }

        public int getEstateID() {
            return EstateID;
        }

        public void setEstateID(int EstateID) {
            this.EstateID = EstateID;
        }

        public int getGroupID() {
            return GroupID;
        }

        public void setGroupID(int GroupID) {
            this.GroupID = GroupID;
        }

        public int getBuildingID() {
            return BuildingID;
        }

        public void setBuildingID(int BuildingID) {
            this.BuildingID = BuildingID;
        }

        public int getHouseID() {
            return HouseID;
        }

        public void setHouseID(int HouseID) {
            this.HouseID = HouseID;
        }

        public Object getPaymentTime() {
            return PaymentTime;
        }

        public void setPaymentTime(Object PaymentTime) {
            this.PaymentTime = PaymentTime;
        }

        public int getPaymentUserID() {
            return PaymentUserID;
        }

        public void setPaymentUserID(int PaymentUserID) {
            this.PaymentUserID = PaymentUserID;
        }

        public Object getAlipayCode() {
            return AlipayCode;
        }

        public void setAlipayCode(Object AlipayCode) {
            this.AlipayCode = AlipayCode;
        }

        public boolean isIsInvoice() {
            return IsInvoice;
        }

        public void setIsInvoice(boolean IsInvoice) {
            this.IsInvoice = IsInvoice;
        }

        public String getInvoiceTitle() {
            return InvoiceTitle;
        }

        public void setInvoiceTitle(String InvoiceTitle) {
            this.InvoiceTitle = InvoiceTitle;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getCreateUserID() {
            return CreateUserID;
        }

        public void setCreateUserID(int CreateUserID) {
            this.CreateUserID = CreateUserID;
        }

        public String getModeifyTime() {
            return ModeifyTime;
        }

        public void setModeifyTime(String ModeifyTime) {
            this.ModeifyTime = ModeifyTime;
        }

        public int getModeifyUserID() {
            return ModeifyUserID;
        }

        public void setModeifyUserID(int ModeifyUserID) {
            this.ModeifyUserID = ModeifyUserID;
        }

        public boolean isIsvalid() {
            return Isvalid;
        }

        public void setIsvalid(boolean Isvalid) {
            this.Isvalid = Isvalid;
        }

        public String getPropertyChargesEndTime() {
            return PropertyChargesEndTime;
        }

        public void setPropertyChargesEndTime(String PropertyChargesEndTime) {
            this.PropertyChargesEndTime = PropertyChargesEndTime;
        }

        public double getHouseArea() {
            return HouseArea;
        }

        public void setHouseArea(double HouseArea) {
            this.HouseArea = HouseArea;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(double UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public double getZhaoMingFeiPrice() {
            return ZhaoMingFeiPrice;
        }

        public void setZhaoMingFeiPrice(double ZhaoMingFeiPrice) {
            this.ZhaoMingFeiPrice = ZhaoMingFeiPrice;
        }

        public int getParkings() {
            return Parkings;
        }

        public void setParkings(int Parkings) {
            this.Parkings = Parkings;
        }

        public double getZhaoMingFeiMoney() {
            return ZhaoMingFeiMoney;
        }

        public void setZhaoMingFeiMoney(double ZhaoMingFeiMoney) {
            this.ZhaoMingFeiMoney = ZhaoMingFeiMoney;
        }

        public Object getPayType() {
            return PayType;
        }

        public void setPayType(Object PayType) {
            this.PayType = PayType;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public Object getCellID() {
            return CellID;
        }

        public void setCellID(Object CellID) {
            this.CellID = CellID;
        }

        public Object getBuilding() {
            return Building;
        }

        public void setBuilding(Object Building) {
            this.Building = Building;
        }

        public Object getBuilding1() {
            return Building1;
        }

        public void setBuilding1(Object Building1) {
            this.Building1 = Building1;
        }

        public Object getEstate() {
            return Estate;
        }

        public void setEstate(Object Estate) {
            this.Estate = Estate;
        }

        public Object getHouse() {
            return House;
        }

        public void setHouse(Object House) {
            this.House = House;
        }

        public Object getProperty() {
            return Property;
        }

        public void setProperty(Object Property) {
            this.Property = Property;
        }

        public int getObjectState() {
            return ObjectState;
        }

        public void setObjectState(int ObjectState) {
            this.ObjectState = ObjectState;
        }
    }
}
