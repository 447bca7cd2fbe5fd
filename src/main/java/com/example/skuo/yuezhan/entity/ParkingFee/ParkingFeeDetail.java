/*
 * Holds one parking fee record together with a parking type name, a callback URL string and a
 * payment info string. The nested ParkingFeeRecordBean keeps the record's own fields: ids, code,
 * car number, fee, duration, invoice data, timestamps, status and several Object-typed values. The
 * outer fields and the nested record are set separately, so nothing ties ParkingTypeName to the
 * record's int ParkingType. Both classes are mutable holders with no validation; unset references
 * read as null, ints as 0 and booleans as false.
 */
package com.example.skuo.yuezhan.Entity.ParkingFee;

public class ParkingFeeDetail {

    /**
     * Free text that is not checked against ParkingFeeRecord's ParkingType code.
     */
    private String ParkingTypeName;
    /**
     * Null until setParkingFeeRecord runs, so readers should check it before reaching into the
     * record.
     */
    private ParkingFeeRecordBean ParkingFeeRecord;
    /**
     * Lower-case, underscored name, unlike the other fields; the accessors follow it as
     * getCall_back_url and setCall_back_url.
     */
    private String call_back_url;
    /**
     * Plain String, stored and returned unchanged.
     */
    private String PaymentInfo;

    public String getPaymentInfo() {
        return PaymentInfo;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment still reaches the
     * field with no this qualifier.
     */
    public void setPaymentInfo(String paymentInfo) {
        PaymentInfo = paymentInfo;
    }

    public ParkingFeeRecordBean getParkingFeeRecord() {
        return ParkingFeeRecord;
    }

    public void setParkingFeeRecord(ParkingFeeRecordBean ParkingFeeRecord) {
        this.ParkingFeeRecord = ParkingFeeRecord;
    }

    public String getCall_back_url() {
        return call_back_url;
    }

    public void setCall_back_url(String call_back_url) {
        this.call_back_url = call_back_url;
    }

    public String getParkingTypeName() {
        return ParkingTypeName;
    }

    public void setParkingTypeName(String ParkingTypeName) {
        this.ParkingTypeName = ParkingTypeName;
    }

    /**
     * Mutable holder for one record; a few of its fields are strongly typed, and the rest are
     * Object and need casting.
     */
    public static class ParkingFeeRecordBean {

        private int ID;
        private String Code;
        private String CarNumber;
        /**
         * An int here, whereas ParkingFee.DataBean and ParkingFeeList.DataBean hold ParkingType as
         * a String.
         */
        private int ParkingType;
        /**
         * A double, so decimal amounts are approximate in binary.
         */
        private double Fee;
        /**
         * An int with no unit or range enforced here.
         */
        private int Duration;
        private int EstateID;
        /**
         * Typed Object while CreateTime is a String, so readers must check its runtime type before
         * using it as a time.
         */
        private Object PaymentTime;
        /**
         * Object-typed and null until set.
         */
        private Object AlipayCode;
        /**
         * Starts in lower case, unlike its neighbours; the accessors are still getPaymentUserID
         * and setPaymentUserID.
         */
        private int paymentUserID;
        /**
         * Primitive boolean that reads false until set, so no separate unknown state exists.
         */
        private boolean IsInvoice;
        /**
         * Free text with no link enforced to IsInvoice; it may be set while IsInvoice is false.
         */
        private String InvoiceTitle;//这个是发票名
        /**
         * Plain String with no format check.
         */
        private String CreateTime;
        private int CreateUserID;
        /**
         * Spelled ModeifyTime, and its accessors keep that spelling, so a rename must change the
         * field and both methods together.
         */
        private Object ModeifyTime;
        /**
         * Object rather than int, unlike CreateUserID, so it can hold null.
         */
        private Object ModeifyUserID;
        /**
         * Primitive boolean with a lower-case v, which gives the accessors isIsvalid and
         * setIsvalid.
         */
        private boolean Isvalid;
        /**
         * Object here but double in ParkingFee.DataBean; copying between them needs an explicit
         * conversion.
         */
        private Object ZhaoMingFei;
        /**
         * Object-typed with no fixed set of values.
         */
        private Object PayType;
        /**
         * Unchecked int that defaults to 0.
         */
        private int Status;
        /**
         * Typed Object, so no fields are reachable without a cast.
         */
        private Object Estate;
        /**
         * Object-typed, the same as Estate.
         */
        private Object ParkingFeeSet;
        /**
         * Plain int; 0 when never set.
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

        public String getCarNumber() {
            return CarNumber;
        }

        public void setCarNumber(String CarNumber) {
            this.CarNumber = CarNumber;
        }

        public int getParkingType() {
            return ParkingType;
        }

        public void setParkingType(int ParkingType) {
            this.ParkingType = ParkingType;
        }

        public double getFee() {
            return Fee;
        }

        public void setFee(double Fee) {
            this.Fee = Fee;
        }

        public int getDuration() {
            return Duration;
        }

        public void setDuration(int Duration) {
            this.Duration = Duration;
        }

        public int getEstateID() {
            return EstateID;
        }

        public void setEstateID(int EstateID) {
            this.EstateID = EstateID;
        }

        public Object getPaymentTime() {
            return PaymentTime;
        }

        public void setPaymentTime(Object PaymentTime) {
            this.PaymentTime = PaymentTime;
        }

        public Object getAlipayCode() {
            return AlipayCode;
        }

        public void setAlipayCode(Object AlipayCode) {
            this.AlipayCode = AlipayCode;
        }

        public int getPaymentUserID() {
            return paymentUserID;
        }

        public void setPaymentUserID(int paymentUserID) {
            this.paymentUserID = paymentUserID;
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

        public Object getModeifyTime() {
            return ModeifyTime;
        }

        public void setModeifyTime(Object ModeifyTime) {
            this.ModeifyTime = ModeifyTime;
        }

        public Object getModeifyUserID() {
            return ModeifyUserID;
        }

        public void setModeifyUserID(Object ModeifyUserID) {
            this.ModeifyUserID = ModeifyUserID;
        }

        public boolean isIsvalid() {
            return Isvalid;
        }

        public void setIsvalid(boolean Isvalid) {
            this.Isvalid = Isvalid;
        }

        public Object getZhaoMingFei() {
            return ZhaoMingFei;
        }

        public void setZhaoMingFei(Object ZhaoMingFei) {
            this.ZhaoMingFei = ZhaoMingFei;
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

        public Object getEstate() {
            return Estate;
        }

        public void setEstate(Object Estate) {
            this.Estate = Estate;
        }

        public Object getParkingFeeSet() {
            return ParkingFeeSet;
        }

        public void setParkingFeeSet(Object ParkingFeeSet) {
            this.ParkingFeeSet = ParkingFeeSet;
        }

        public int getObjectState() {
            return ObjectState;
        }

        public void setObjectState(int ObjectState) {
            this.ObjectState = ObjectState;
        }
    }
}
