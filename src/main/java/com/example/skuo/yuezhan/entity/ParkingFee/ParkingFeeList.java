/*
 * Models a fee listing as a lower-case total plus a lower-case data list of DataBean rows. Each
 * row holds an id, code, car number, parking type name, double fee, int duration, payment and end
 * times as strings, an invoice flag with its title, and an int status. All fields are stored as
 * given, with no parsing or checks.
 */
package com.example.skuo.yuezhan.Entity.ParkingFee;

import java.util.List;

public class ParkingFeeList {

    /**
     * Kept apart from data and not compared with its size.
     */
    private int total;
    /**
     * Null until setData runs; the getter returns the stored list itself.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int ID;
        private String Code;
        private String CarNumber;
        /**
         * A String name here, unlike the int ParkingType code in ParkingFeeDetail's record.
         */
        private String ParkingType;
        /**
         * A double, so decimal fees are approximate in binary.
         */
        private double Fee;
        /**
         * An int with no unit enforced here.
         */
        private int Duration;
        /**
         * A String here, while the detail record stores PaymentTime as Object.
         */
        private String PaymentTime;
        /**
         * Free text with no check that it falls after PaymentTime.
         */
        private String EndTime;
        /**
         * Primitive boolean, false by default.
         */
        private boolean IsInvoice;
        /**
         * An unchecked int code.
         */
        private int Status;
        /**
         * Can be set whatever IsInvoice holds; nothing links the two.
         */
        private String InvoiceTitle;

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

        public String getParkingType() {
            return ParkingType;
        }

        public void setParkingType(String ParkingType) {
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

        public String getPaymentTime() {
            return PaymentTime;
        }

        public void setPaymentTime(String PaymentTime) {
            this.PaymentTime = PaymentTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public boolean isIsInvoice() {
            return IsInvoice;
        }

        public void setIsInvoice(boolean IsInvoice) {
            this.IsInvoice = IsInvoice;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getInvoiceTitle() {
            return InvoiceTitle;
        }

        public void setInvoiceTitle(String InvoiceTitle) {
            this.InvoiceTitle = InvoiceTitle;
        }
    }
}
