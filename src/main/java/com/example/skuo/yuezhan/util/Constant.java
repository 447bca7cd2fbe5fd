/*
 * Groups the app's fixed values: a few numeric amounts reused by the throttling settings, and a
 * set of enums that each pair a constant with a numeric or short string code, most also carrying a
 * Chinese display label. Codes are read through getValue and labels through getChinese, and
 * several enums add a static getChinese(code) that scans values() to turn a stored code back into
 * its label. The enums share no state, and each lookup searches only its own constants, so a code
 * taken from one enum must not be looked up in another.
 */
package com.example.skuo.yuezhan.util;

import org.jetbrains.annotations.NotNull;

public class Constant {

    /**
     * Holds the ints 1 and 2; these fields are static but not final, so any assignment elsewhere
     * changes what every reader sees.
     */
    public static final class IntFlags {
        public static int First = 1;
        public static int Second = 2;
    }

    /**
     * Three boxed Long amounts (800, 500, 300) that the timing values below are defined from, so
     * changing one changes every alias built on it.
     */
    public static final Long DefaultAmountLarge = 800L;
    public static final Long DefaultAmountMedium = 500L;
    public static final Long DefaultAmountSmall = 300L;
    /**
     * Aliases resolve during class initialization: THROTTLE_DURATION and FastClickTime are both
     * 500, and FastClickTimeNormal is 300. They must stay below the amounts they copy, because a
     * static field cannot be read by simple name before its declaration.
     */
    public static final Long THROTTLE_DURATION = DefaultAmountMedium;
    public static final Long FastClickTime = THROTTLE_DURATION;
    public static final Long FastClickTimeNormal = DefaultAmountSmall;


    /**
     * Codes 0 and 1; the trailing comma before the semicolon is legal and adds no constant.
     */
    public enum GoodsListType {
        All(0),
        Water(1),;
        private int value;

        GoodsListType( int value ) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The numeric status is 0, 1 or 2 and matches ordinal() only because the constants are
     * declared in code order.
     */
    public enum CouponStatus {
        Unused(0),
        Used(1),
        Invalid(2);
        private int value;

        CouponStatus( int value ) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Numbered from 1, so value is ordinal() + 1 here; send and compare codes through getValue,
     * not ordinal.
     */
    public enum CouponTypes {

        FullCutCoupon(1),
        DiscountCoupon(2),
        ExchangeCoupon(3);

        private int value;

        CouponTypes( int value ) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * ShopOrder carries code 1 and FeeOrder code 2; only the number is exposed.
     */
    public enum PayWhatEnum {
        ShopOrder(1),
        FeeOrder(2);
        private int value;

        PayWhatEnum( int value ) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Keyed by a short string code instead of a number, each paired with a Chinese label.
     */
    public enum ElevatorCountEnum {

        NoElevator("None", "无电梯"),
        OneElevatorOneRoom("E1H1", "1梯1户"),
        OneElevatorTwoRoom("E1H2", "1梯2户"),
        TwoElevatorTwoRoom("E2H2", "2梯2户"),
        TwoElevatorThreeRoom("E2H3", "2梯3户"),
        TwoElevatorFourRoom("E2H4", "2梯4户");

        private final String value;
        private final String chinese;


        ElevatorCountEnum( String desp, String chinese ) {
            this.value = desp;
            this.chinese = chinese;
        }

        public String getChinese() {
            return chinese;
        }
        public String getValue(){
            return value;
        }

        /**
         * Compares each constant's code with equals, so matching is exact and case-sensitive. The
         * loop never breaks early, so with duplicate codes the last match would win. Returns null
         * for an unknown code, and also for a null code because equals(null) is false. Example:
         * getChinese("E2H3") walks all six constants and returns "2梯3户".
         */
        public static String getChinese( String code ){
            String retString = null;
            ElevatorCountEnum eces[] = ElevatorCountEnum.values();
            for( ElevatorCountEnum oe: eces){
                if( oe.value.equals( code ) ){
                    retString = oe.chinese;
                }
            }
            return retString;
        }

    }

    /**
     * Codes 1 to 4 with labels; unlike LivingHomeTypeEnum it has no static lookup by code.
     */
    public enum WantingTypeEnum {
        NewHouse(1, "新楼盘"),
        SecondHandHouse(2, "二手房"),
        Tenement(3, "租房"),
        Stall(4, "车位");

        private final int value;
        private final String chinese;

        WantingTypeEnum( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public String getChinese() {
            return chinese;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Status codes 1 to 6 in declaration order, each with a label.
     */
    public enum HouseOrderStatusTypeEnum {
        Create(1, "下单"),
        Cancel(2, "取消"),
        Accept(3, "受理"),
        UnAccept(4, "不受理"),
        Issue(5, "发布"),
        Close(6, "关闭");

        private final int value;
        private final String chinese;

        HouseOrderStatusTypeEnum( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public String getChinese() {
            return chinese;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HouseOrderTypeEnum {
        Sell(1, "有房要卖"),
        Rent(2, "有房出租");

        private final int value;
        private final String chinese;

        HouseOrderTypeEnum( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public String getChinese() {
            return chinese;
        }

        public int getValue() {
            return value;
        }
    }

    public enum LivingHomeTypeEnum {
        SelfLiving(1, "完全自理"),
        MildDependence(2, "轻度依赖"),
        ModerateDependence(3, "中度依赖"),
        NoSelfLiving(4, "不能自理");

        private final int value;
        private final String chinese;

        LivingHomeTypeEnum( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public String getChinese() {
            return chinese;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear scan comparing int codes: getChinese(2) returns "轻度依赖", while a code with no
         * constant, such as 5, returns null.
         */
        public static String getChinese( int code ) {
            String retString = null;
            LivingHomeTypeEnum lhtes[] = LivingHomeTypeEnum.values();
            for( LivingHomeTypeEnum lhte : lhtes ) {
                if( lhte.value == ( code ) ) {
                    retString = lhte.chinese;
                }
            }
            return retString;
        }

    }

    public enum GenderEnum {
        Male(1, "男"),
        Female(2, "女");

        private final int value;
        private final String chinese;

        GenderEnum( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public String getChinese() {
            return chinese;
        }

        public int getValue() {
            return value;
        }

    }


    /**
     * Other is declared last but carries code 0, so its ordinal (4) differs from its value;
     * convert with getValue and getChinese(int), never ordinal().
     */
    public enum VisitorReasonEnum {
        Friend(1, "访友"),
        Delivery(2, "送货"),
        Homemaking(3, "家政"),
        Fitment(4, "装修"),
        Other(0, "其它");

        private final int value;
        private final String chinese;

        VisitorReasonEnum( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public String getChinese() {
            return chinese;
        }

        public int getValue() {
            return value;
        }

        /**
         * getChinese(0) returns Other's label; any code outside 0 to 4 returns null.
         */
        public static String getChinese( int code ) {
            String retString = null;
            VisitorReasonEnum vres[] = VisitorReasonEnum.values();
            for( VisitorReasonEnum vre : vres ) {
                if( vre.value == code ) {
                    retString = vre.chinese;
                }
            }
            return retString;
        }

    }

    /**
     * Only the numeric code is exposed; the label field has no getter in this enum.
     */
    public enum RefundTypeEnum {
        RefundGoods(1, "退货退钱"),
        RefundMoney(2, "退钱");

        private int value;
        private String chinese;

        RefundTypeEnum( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Refund statuses run from Undefined (0) to RefundPartSuccess (7), so value equals ordinal for
     * each constant as declared.
     */
    public enum RefundStatusTypeEnum {
        Undefined(0, "未申请售后"),
        Refund(1, "待商家处理"),
        AgreeRefund(2, "确认退款"),
        RefundSuccess(3, "退款成功"),
        RefundRefuse(4, "商家拒绝"),
        CallbackRefund(5, "买家撤销"),
        RefundClose(6, "退款关闭"),
        RefundPartSuccess(7, "部分退款完成");

        private int value;
        private String chinese;

        RefundStatusTypeEnum( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public String getChinese() {
            return chinese;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns the label for codes 0 to 7 and null otherwise, e.g. getChinese(8).
         */
        public static String getChinese( int code ) {
            String retString = null;
            RefundStatusTypeEnum rstes[] = RefundStatusTypeEnum.values();
            for( RefundStatusTypeEnum rste : rstes ) {
                if( rste.value == code ) {
                    retString = rste.chinese;
                }
            }
            return retString;
        }

    }

    /**
     * Order status codes 1 to 6; only getValue is exposed, so there is no label lookup here.
     */
    public enum OrderStatusTypeEnum {
        WaitPay(1, "待支付"),
        WaitShipments(2, "待发货"),
        Shipments(3, "已发货"),
        Confirm(4, "确认收货"),
        Success(5, "已评价"),
        Close(6, "订单关闭");

        private int value;
        private String chinese;

        OrderStatusTypeEnum( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public int getValue() {
            return value;

        }
    }

    /**
     * Android is 1 and IOS is 2; only the numeric code is readable.
     */
    public enum TERMINAL_TYPE {
        Android(1, "安卓"),
        IOS(2, "苹果");

        private int value;
        private String chinese;

        TERMINAL_TYPE( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public int getValue() {
            return value;

        }
    }

    /**
     * AliPay is 1 and WechatPay is 2; only the numeric code is readable.
     */
    public enum PAY_TYPES {
        AliPay(1, "支付宝"),
        WechatPay(2, "微信支付");

        private int value;
        private String chinese;

        PAY_TYPES( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public int getValue() {
            return value;

        }
    }

    /**
     * Codes skip 5 and 6: after JiaJiaBang(4) the numbering resumes at 7, so getChinese(5) or
     * getChinese(6) returns null.
     */
    public enum SERVICE_ORDER_TYPES {
        Repair(1, "报事报修"),
        Complaint(2, "咨询建议"),
        Activity(3, "活动报名"),
        JiaJiaBang(4, "佳家邦"),
        HouseOrderSell(7, "出售委托"),
        HouseOrderRent(8, "出租委托"),

        HotSpring(9, "吾乡温泉");

        private int value;
        private String chinese;

        SERVICE_ORDER_TYPES( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public String getChinese() {
            return chinese;
        }

        public int getValue() {
            return value;
        }

        public static String getChinese( int code ) {
            String retString = null;
            SERVICE_ORDER_TYPES types[] = SERVICE_ORDER_TYPES.values();
            for( SERVICE_ORDER_TYPES type : types ) {
                if( type.value == code ) {
                    retString = type.chinese;
                }
            }
            return retString;
        }

    }

    /**
     * Shares codes 1 and 2 with SERVICE_ORDER_TYPES, but from 3 on the numbering differs
     * (JiaJiaBang is 7 here and 4 there), so codes cannot be passed between the two enums.
     */
    public enum MESSAGE_TYPES {
        Repair(1, "报事报修"),
        Complaint(2, "咨询建议"),
        PropertyFee(3, "物业缴费"),
        ParkingFee(4, "停车缴费"),
        Orders(5, "商城订单"),
        SystemNotify(6, "系统通知"),
        JiaJiaBang(7, "佳家邦"),
        AfterSale(8, "商城售后"),

        HouseOrder(9, "租售中心");

        private int value;
        private String chinese;

        MESSAGE_TYPES( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public String getChinese() {
            return chinese;
        }

        public int getValue() {
            return value;
        }

        public static String getChinese( int code ){
            String retString = null;
            MESSAGE_TYPES types[] = MESSAGE_TYPES.values();
            for( MESSAGE_TYPES type : types){
                if( type.value == code ){
                    retString = type.chinese;
                }
            }
            return retString;
        }
    }

    /**
     * Codes are sparse (1, 2, 3, 9, 10, 99), so ordinal() cannot stand in for value and
     * getChinese(4) returns null.
     */
    public enum JIAJIABANG_ORDER_STATUS {
        Pending(1, "已预约"),
        Accepted(2, "已受理"),
        Dispatched(3, "已派单"),
        Completed(9, "已完成"),
        Refused(10, "已拒绝"),
        Cancelled(99, "已取消");

        private int value;
        private String chinese;

        JIAJIABANG_ORDER_STATUS( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public String getChinese() {
            return chinese;
        }

        public int getValue() {
            return value;
        }

        public static String getChinese( int code ) {
            String retString = null;
            JIAJIABANG_ORDER_STATUS statuss[] = JIAJIABANG_ORDER_STATUS.values();
            for( JIAJIABANG_ORDER_STATUS status : statuss ) {
                if( status.value == code ) {
                    retString = status.chinese;
                }
            }
            return retString;
        }

    }

    /**
     * value is also a public final field, so it can be read directly as well as through getValue.
     */
    public enum RELATIONS_TYPE {
        Owner(1, "户主"),
        Member(2, "家属"),
        Tenant(3, "租客");

        public final int value;
        private final String chinese;

        RELATIONS_TYPE( int value, String chinese ) {
            this.value = value;
            this.chinese = chinese;
        }

        public String getChinese() {
            return chinese;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns the Chinese label instead of the constant name, so string concatenation or any
         * view that calls toString shows the label; name() and valueOf still use names such as
         * "Owner".
         */
        @NotNull
        @Override
        public String toString() {
            return this.chinese;
        }

        /**
         * Returns the label for codes 1 to 3 and null otherwise.
         */
        public static String getChinese( int code ){
            String retString = null;
            RELATIONS_TYPE types[] = RELATIONS_TYPE.values();
            for( RELATIONS_TYPE type : types){
                if( type.value == code ){
                    retString = type.chinese;
                }
            }
            return retString;
        }
    }
}
