/*
 * Resolves which binding class to construct for an inflated layout of this package, and turns view
 * tags and BR ids back into layout ids and property names. A call to the single-view getDataBinder
 * first converts the resource id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then divides that id by 50 to choose one of two switch methods, where the root view's tag must
 * match one exact string before a binding is built. getLayoutId runs the other way, from a tag
 * string through the lazily built LayoutTagIdMap to a resource id. All tables are static and
 * filled once in static initializers, so instances hold no state of their own.
 */
package org.brarivio.happyvalley;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.brarivio.happyvalley.binding.PaymentPackBinding;
import org.brarivio.happyvalley.binding.RefundActionBinding;
import org.brarivio.happyvalley.binding.PlateKeyboardBinding;
import org.brarivio.happyvalley.binding.HouseTransferBinding2;
import org.brarivio.happyvalley.binding.RepairRecordBinding2;
import org.brarivio.happyvalley.binding.TitledListBinding;
import org.brarivio.happyvalley.binding.PaymentRecordBinding;
import org.brarivio.happyvalley.binding.GoodsRefundDetailBinding;
import org.brarivio.happyvalley.binding.VolunteerApplyItemBinding;
import org.brarivio.happyvalley.binding.TabPagerBinding;
import org.brarivio.happyvalley.binding.RecordListBinding;
import org.brarivio.happyvalley.binding.RefreshListBinding4;
import org.brarivio.happyvalley.binding.TitledRefreshListBinding;
import org.brarivio.happyvalley.binding.PaymentItemBinding;
import org.brarivio.happyvalley.binding.VolunteerItemBinding2;
import org.brarivio.happyvalley.binding.TitleBarButtonBinding2;
import org.brarivio.happyvalley.binding.TitleBarBindingImpl;
import org.brarivio.happyvalley.binding.WebViewTitleBarBindingImpl;
import org.brarivio.happyvalley.binding.ApplyInputBindingImpl;
import org.brarivio.happyvalley.binding.RepairDetailBinding;
import org.brarivio.happyvalley.binding.QuestionnaireItemBinding2;
import org.brarivio.happyvalley.binding.ComplaintDetailBinding2;
import org.brarivio.happyvalley.binding.NestedScrollBinding2;
import org.brarivio.happyvalley.binding.RepairSubmitBinding2;
import org.brarivio.happyvalley.binding.TabViewPagerBinding;
import org.brarivio.happyvalley.binding.VolunteerDetailBinding2;
import org.brarivio.happyvalley.binding.PaymentItemBinding3;
import org.brarivio.happyvalley.binding.FragmentContainerBinding5;
import org.brarivio.happyvalley.binding.QuestionnaireItemBinding3;
import org.brarivio.happyvalley.binding.ComplaintBinding2;
import org.brarivio.happyvalley.binding.ParkingSpaceDetailBindingImpl;
import org.brarivio.happyvalley.binding.ScrollTextBindingImpl;
import org.brarivio.happyvalley.binding.RecyclerBindingImpl;
import org.brarivio.happyvalley.binding.RefreshListBindingImpl;
import org.brarivio.happyvalley.binding.EstateDealingBinding2;
import org.brarivio.happyvalley.binding.IdcardBindingImpl;
import org.brarivio.happyvalley.binding.VolunteerScoreBinding2;
import org.brarivio.happyvalley.binding.RecyclerListBinding;
import org.brarivio.happyvalley.binding.TitledListBinding2;
import org.brarivio.happyvalley.binding.OrderDetailBinding2;
import org.brarivio.happyvalley.binding.RentSellHousesListBinding2;
import org.brarivio.happyvalley.binding.VoteItemBinding2;
import org.brarivio.happyvalley.binding.EstateCityBinding;
import org.brarivio.happyvalley.binding.FeePackBinding;
import org.brarivio.happyvalley.binding.TabPagerBinding3;
import org.brarivio.happyvalley.binding.RefreshRecyclerBinding3;
import org.brarivio.happyvalley.binding.ProjectDetailBinding;
import org.brarivio.happyvalley.binding.VoteRecordItemBinding;
import org.brarivio.happyvalley.binding.TitleBarItemBinding;
import org.brarivio.happyvalley.binding.PaymentRecordListBinding;
import org.brarivio.happyvalley.binding.RecyclerTitleBinding2;
import org.brarivio.happyvalley.binding.RentCellDetailBinding2;
import org.brarivio.happyvalley.binding.RefreshListBinding7;
import org.brarivio.happyvalley.binding.HouseSourceItemBinding2;
import org.brarivio.happyvalley.binding.VoteResultItemBindingImpl;
import org.brarivio.happyvalley.binding.FeeBindingImpl;
import org.brarivio.happyvalley.binding.RefundDetailBindingImpl;
import org.brarivio.happyvalley.binding.HouseDetailBinding2;
import org.brarivio.happyvalley.binding.RentCellBinding2;
import org.brarivio.happyvalley.binding.RefreshListBinding8;
import org.brarivio.happyvalley.binding.HouseSourceItemBinding3;
import org.brarivio.happyvalley.binding.VisitorFormBinding;
import org.brarivio.happyvalley.binding.MessageItemBinding2;
import org.brarivio.happyvalley.binding.FeeDetailBinding;
import org.brarivio.happyvalley.binding.ListPageBinding;
import org.brarivio.happyvalley.binding.TitleEmptyListBinding;
import org.brarivio.happyvalley.binding.RefreshEmptyBinding;
import org.brarivio.happyvalley.binding.ProjectItemBinding2;
import org.brarivio.happyvalley.binding.RefreshListBinding11;
import org.brarivio.happyvalley.binding.HomeBinding;
import org.brarivio.happyvalley.binding.CameraBinding;
import org.brarivio.happyvalley.binding.HouseTransferBinding4;
import org.brarivio.happyvalley.binding.HouseDetailBinding3;
import org.brarivio.happyvalley.binding.OldCareFormBinding2;
import org.brarivio.happyvalley.binding.PaymentDetailBindingImpl;
import org.brarivio.happyvalley.binding.VisitorShareBindingImpl;
import org.brarivio.happyvalley.binding.ApartmentDetailBinding2;
import org.brarivio.happyvalley.binding.HouseTransferBinding6;
import org.brarivio.happyvalley.binding.RentSellHousesListBinding4;
import org.brarivio.happyvalley.binding.FloorPlanItemBinding;
import org.brarivio.happyvalley.binding.ActivityTitleBinding;
import org.brarivio.happyvalley.binding.WebViewTitleBinding;
import org.brarivio.happyvalley.binding.FeeItemBinding;
import org.brarivio.happyvalley.binding.KeyboardInputBinding;
import org.brarivio.happyvalley.binding.HouseTransferBinding8;
import org.brarivio.happyvalley.binding.FragmentRepairDetailBinding;

/**
 * Maps this package's layout resources to their binding classes. Four parallel tables must agree:
 * the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, the case blocks in the two group methods, and
 * LayoutTagIdMap. When one is missed, the result is either a silent null from getDataBinder() or an
 * IllegalArgumentException at inflation time, depending on which one is missing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal ids are 1-based because 0 is SparseIntArray's "absent" value. They are only used as
     * switch labels and as the input to the group division in getDataBinder(), and they are never exposed
     * outside this class. Renumbering is therefore safe as long as every id stays positive and
     * unique, and the 50-per-group split is kept consistent.
     */
    private static final int LAYOUT_ACTIVITYAPARTMENTDETAIL = 1;

    /**
     * Each LAYOUT_ value is a literal assigned to a static final int, which makes it a
     * compile-time constant. That is what lets the group methods use it as a case label. If two
     * constants that appear as labels in the same switch had equal values, the class would not
     * compile, so a collision inside one group shows up at build time rather than at run time.
     */
    private static final int LAYOUT_ACTIVITYCOMMENTALLGOODS = 2;

    private static final int LAYOUT_ACTIVITYCOUPON = 3;

    private static final int LAYOUT_ACTIVITYCOUPONGOODSLIST = 4;

    private static final int LAYOUT_ACTIVITYDECORATIONREGIST = 5;

    private static final int LAYOUT_ACTIVITYESTATEDEALCENTERMAIN = 6;

    private static final int LAYOUT_ACTIVITYGOODSORDERREFUND = 7;

    private static final int LAYOUT_ACTIVITYHOUSETRANSFER = 8;

    private static final int LAYOUT_ACTIVITYIDCARD = 9;

    private static final int LAYOUT_ACTIVITYMSGDETAIL = 10;

    private static final int LAYOUT_ACTIVITYOLDCAREFORM = 11;

    private static final int LAYOUT_ACTIVITYPAYMIDDLE = 12;

    private static final int LAYOUT_ACTIVITYQUESTIONNAIRELIST = 13;

    private static final int LAYOUT_ACTIVITYQUESTIONNAIRERECORDLIST = 14;

    private static final int LAYOUT_ACTIVITYRAINBOWSCHOOLDETAIL = 15;

    private static final int LAYOUT_ACTIVITYRAINBOWSCHOOLLIST = 16;

    private static final int LAYOUT_ACTIVITYRENTCELLDETAIL = 17;

    private static final int LAYOUT_ACTIVITYRENTCELLMAIN = 18;

    private static final int LAYOUT_ACTIVITYRENTSELLORDERS = 19;

    private static final int LAYOUT_ACTIVITYRICHTEXTPAGEADVERTISE = 20;

    private static final int LAYOUT_ACTIVITYVOLUNTEERAPPLY = 21;

    private static final int LAYOUT_ACTIVITYVOLUNTEERDETAIL = 22;

    private static final int LAYOUT_ACTIVITYVOLUNTEERLIST = 23;

    private static final int LAYOUT_ACTIVITYVOLUNTEERORDERDETAIL = 24;

    private static final int LAYOUT_ACTIVITYVOLUNTEERORDERLIST = 25;

    private static final int LAYOUT_ACTIVITYVOLUNTEERSCORE = 26;

    private static final int LAYOUT_ACTIVITYVOTELIST = 27;

    private static final int LAYOUT_ACTIVITYVOTERECORDLIST = 28;

    /**
     * The ADAPTER ids start at 29, directly after the last ACTIVITY id, 28. Nothing reads the
     * prefix of a name. Routing depends only on the numeric value.
     */
    private static final int LAYOUT_ADAPTERFEELIST = 29;

    private static final int LAYOUT_ADAPTERITEMUPLOADIMGREFUND = 30;

    private static final int LAYOUT_ADAPTERITEMVOLUNTEERAPPLY = 31;

    private static final int LAYOUT_ADAPTERITEMVOLUNTEERLIST = 32;

    private static final int LAYOUT_ADAPTERQUESTIONNAIREITEM = 33;

    private static final int LAYOUT_ADAPTERQUESTIONNAIRERECORD = 34;

    private static final int LAYOUT_ADAPTERVOLUNTEERSCOREITEM = 35;

    private static final int LAYOUT_ADAPTERVOTELIST = 36;

    private static final int LAYOUT_ADAPTERVOTERECORD = 37;

    private static final int LAYOUT_ADAPTERVOTERECORDDETAIL = 38;

    private static final int LAYOUT_FACECAPTUREFRAGMENT = 39;

    private static final int LAYOUT_FRAGMENTAPARTMENTDETAIL = 40;

    private static final int LAYOUT_FRAGMENTCARPERSONAL = 41;

    private static final int LAYOUT_FRAGMENTCARPUBLIC = 42;

    private static final int LAYOUT_FRAGMENTCARREGISTER = 43;

    private static final int LAYOUT_FRAGMENTCARREGISTERTIP = 44;

    private static final int LAYOUT_FRAGMENTCOMLPAINTDETAIL = 45;

    private static final int LAYOUT_FRAGMENTCOMPLAINT = 46;

    private static final int LAYOUT_FRAGMENTCOUPONLIST = 47;

    private static final int LAYOUT_FRAGMENTESTATEDEALINGMAIN = 48;

    /**
     * Id 49 is routed to the first group because (49 - 1) / 50 is 0 in integer division.
     */
    private static final int LAYOUT_FRAGMENTFACETIP = 49;

    /**
     * This constant is the last id handled by getBindingForFirstGroup, and the next one, 51, is
     * the first handled by getBindingForSecondGroup. The ids follow the alphabetical order of the
     * layout names. If a layout is inserted into the middle of this list and everything after it
     * is renumbered, the entries on either side of the 50 boundary change group. Their case blocks
     * must then move to the other group method, or getDataBinder() returns null for them.
     */
    private static final int LAYOUT_FRAGMENTFEEFIRST = 50;

    /**
     * For 51, (51 - 1) / 50 equals 1, so this constant and every later one up to 87 must have its
     * case block in getBindingForSecondGroup.
     */
    private static final int LAYOUT_FRAGMENTFEELIST = 51;

    private static final int LAYOUT_FRAGMENTHOUSEEMERGENCY = 52;

    private static final int LAYOUT_FRAGMENTHOUSEINFO = 53;

    private static final int LAYOUT_FRAGMENTHOUSEOWNERFORM = 54;

    private static final int LAYOUT_FRAGMENTHOUSEPROPERTYINFO = 55;

    private static final int LAYOUT_FRAGMENTOLDCARELIST = 56;

    private static final int LAYOUT_FRAGMENTOLDCARETIP = 57;

    private static final int LAYOUT_FRAGMENTORDINARYOWNER = 58;

    private static final int LAYOUT_FRAGMENTPARKINGSPACEDETAIL = 59;

    private static final int LAYOUT_FRAGMENTPARKINGSPACELIST = 60;

    private static final int LAYOUT_FRAGMENTPAYMODE = 61;

    private static final int LAYOUT_FRAGMENTPAYMENTRECORD = 62;

    private static final int LAYOUT_FRAGMENTREFUNDDETAIL = 63;

    private static final int LAYOUT_FRAGMENTREFUNDLOG = 64;

    private static final int LAYOUT_FRAGMENTRENTSELLHOUSESDETAIL = 65;

    private static final int LAYOUT_FRAGMENTRENTSELLHOUSESLIST = 66;

    private static final int LAYOUT_FRAGMENTREPAIRDETAIL = 67;

    private static final int LAYOUT_FRAGMENTREPAIRRECORD = 68;

    private static final int LAYOUT_FRAGMENTSCHOOLTYPELIST = 69;

    private static final int LAYOUT_FRAGMENTSUBMITREPAIR = 70;

    private static final int LAYOUT_FRAGMENTWELFAREOWNER = 71;

    /**
     * Ids 72 to 82 cover the item_ layouts. Each is above 50, so all of them are handled by
     * getBindingForSecondGroup.
     */
    private static final int LAYOUT_ITEMAPARTMENT = 72;

    private static final int LAYOUT_ITEMAPARTMENTRENT = 73;

    private static final int LAYOUT_ITEMAPARTMENTSECOND = 74;

    private static final int LAYOUT_ITEMCITYFILTER = 75;

    private static final int LAYOUT_ITEMFEELIST = 76;

    private static final int LAYOUT_ITEMFLOORPLANS = 77;

    private static final int LAYOUT_ITEMLIVEROOMCOUNTFILTER = 78;

    private static final int LAYOUT_ITEMPAYMENTRECORD = 79;

    private static final int LAYOUT_ITEMREPAIRIMG = 80;

    private static final int LAYOUT_ITEMREPAIRRECORD = 81;

    private static final int LAYOUT_ITEMUPLOADIMG = 82;

    private static final int LAYOUT_POPUPFILTER = 83;

    private static final int LAYOUT_POPUPFILTERRENTSELL = 84;

    private static final int LAYOUT_VISITORGENERATEFRAGMENT = 85;

    private static final int LAYOUT_VISITORLISTFRAGMENT = 86;

    /**
     * 87 is both the highest id and the number of layouts, and the capacities given to
     * INTERNAL_LAYOUT_ID_LOOKUP and TAG_TO_ID_MAP equal it. Those capacities are only starting
     * sizes, so an 88th entry would still fit because both containers grow when needed.
     */
    private static final int LAYOUT_VISITORSHAREFRAGMENT = 87;

    /**
     * Keys are R.layout resource ids and values are the internal ids above. SparseIntArray keeps
     * its keys sorted and finds them by binary search. Its get(int) with no default argument
     * returns 0 for any key it does not hold, which getDataBinder treats as an unknown layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(87);

    static {
        // The static block runs once during class initialization, before any getDataBinder call
        // can read the table. Insertion order has no effect because SparseIntArray places each key
        // in sorted position on put. If two layouts ever shared a resource id, the later put would
        // replace the earlier internal id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_apartment_detail, LAYOUT_ACTIVITYAPARTMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_comment_all_goods, LAYOUT_ACTIVITYCOMMENTALLGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_coupon_goods_list, LAYOUT_ACTIVITYCOUPONGOODSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_decoration_regist, LAYOUT_ACTIVITYDECORATIONREGIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_estate_deal_center_main, LAYOUT_ACTIVITYESTATEDEALCENTERMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_goods_order_refund, LAYOUT_ACTIVITYGOODSORDERREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_house_transfer, LAYOUT_ACTIVITYHOUSETRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_idcard, LAYOUT_ACTIVITYIDCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_old_care_form, LAYOUT_ACTIVITYOLDCAREFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_pay_middle, LAYOUT_ACTIVITYPAYMIDDLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_questionnaire_list, LAYOUT_ACTIVITYQUESTIONNAIRELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_questionnaire_record_list, LAYOUT_ACTIVITYQUESTIONNAIRERECORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_rainbow_school_detail, LAYOUT_ACTIVITYRAINBOWSCHOOLDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_rainbow_school_list, LAYOUT_ACTIVITYRAINBOWSCHOOLLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_rent_cell_detail, LAYOUT_ACTIVITYRENTCELLDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_rent_cell_main, LAYOUT_ACTIVITYRENTCELLMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_rent_sell_orders, LAYOUT_ACTIVITYRENTSELLORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_rich_text_page_advertise, LAYOUT_ACTIVITYRICHTEXTPAGEADVERTISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_volunteer_apply, LAYOUT_ACTIVITYVOLUNTEERAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_volunteer_detail, LAYOUT_ACTIVITYVOLUNTEERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_volunteer_list, LAYOUT_ACTIVITYVOLUNTEERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_volunteer_order_detail, LAYOUT_ACTIVITYVOLUNTEERORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_volunteer_order_list, LAYOUT_ACTIVITYVOLUNTEERORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_volunteer_score, LAYOUT_ACTIVITYVOLUNTEERSCORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_vote_list, LAYOUT_ACTIVITYVOTELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.activity_vote_record_list, LAYOUT_ACTIVITYVOTERECORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.adapter_fee_list, LAYOUT_ADAPTERFEELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.adapter_item_upload_img_refund, LAYOUT_ADAPTERITEMUPLOADIMGREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.adapter_item_volunteer_apply, LAYOUT_ADAPTERITEMVOLUNTEERAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.adapter_item_volunteer_list, LAYOUT_ADAPTERITEMVOLUNTEERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.adapter_questionnaire_item, LAYOUT_ADAPTERQUESTIONNAIREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.adapter_questionnaire_record, LAYOUT_ADAPTERQUESTIONNAIRERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.adapter_volunteer_score_item, LAYOUT_ADAPTERVOLUNTEERSCOREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.adapter_vote_list, LAYOUT_ADAPTERVOTELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.adapter_vote_record, LAYOUT_ADAPTERVOTERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.adapter_voterecord_detail, LAYOUT_ADAPTERVOTERECORDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.face_capture_fragment, LAYOUT_FACECAPTUREFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_apartment_detail, LAYOUT_FRAGMENTAPARTMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_car_personal, LAYOUT_FRAGMENTCARPERSONAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_car_public, LAYOUT_FRAGMENTCARPUBLIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_car_register, LAYOUT_FRAGMENTCARREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_car_register_tip, LAYOUT_FRAGMENTCARREGISTERTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_comlpaint_detail, LAYOUT_FRAGMENTCOMLPAINTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_complaint, LAYOUT_FRAGMENTCOMPLAINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_estate_dealing_main, LAYOUT_FRAGMENTESTATEDEALINGMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_face_tip, LAYOUT_FRAGMENTFACETIP);
        // fragment_fee_first maps to 50, the largest id whose case lives in
        // getBindingForFirstGroup. fragment_fee_list, on the next line, maps to 51 and lives in
        // the second group.
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_fee_first, LAYOUT_FRAGMENTFEEFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_fee_list, LAYOUT_FRAGMENTFEELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_house_emergency, LAYOUT_FRAGMENTHOUSEEMERGENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_house_info, LAYOUT_FRAGMENTHOUSEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_house_owner_form, LAYOUT_FRAGMENTHOUSEOWNERFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_house_property_info, LAYOUT_FRAGMENTHOUSEPROPERTYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_old_care_list, LAYOUT_FRAGMENTOLDCARELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_old_care_tip, LAYOUT_FRAGMENTOLDCARETIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_ordinary_owner, LAYOUT_FRAGMENTORDINARYOWNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_parking_space_detail, LAYOUT_FRAGMENTPARKINGSPACEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_parking_space_list, LAYOUT_FRAGMENTPARKINGSPACELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_pay_mode, LAYOUT_FRAGMENTPAYMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_payment_record, LAYOUT_FRAGMENTPAYMENTRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_refund_detail, LAYOUT_FRAGMENTREFUNDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_refund_log, LAYOUT_FRAGMENTREFUNDLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_rent_sell_houses_detail, LAYOUT_FRAGMENTRENTSELLHOUSESDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_rent_sell_houses_list, LAYOUT_FRAGMENTRENTSELLHOUSESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_repair_detail, LAYOUT_FRAGMENTREPAIRDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_repair_record, LAYOUT_FRAGMENTREPAIRRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_school_type_list, LAYOUT_FRAGMENTSCHOOLTYPELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_submit_repair, LAYOUT_FRAGMENTSUBMITREPAIR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.fragment_welfare_owner, LAYOUT_FRAGMENTWELFAREOWNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.item_apartment, LAYOUT_ITEMAPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.item_apartment_rent, LAYOUT_ITEMAPARTMENTRENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.item_apartment_second, LAYOUT_ITEMAPARTMENTSECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.item_city_filter, LAYOUT_ITEMCITYFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.item_fee_list, LAYOUT_ITEMFEELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.item_floor_plans, LAYOUT_ITEMFLOORPLANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.item_live_room_count_filter, LAYOUT_ITEMLIVEROOMCOUNTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.item_payment_record, LAYOUT_ITEMPAYMENTRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.item_repair_img, LAYOUT_ITEMREPAIRIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.item_repair_record, LAYOUT_ITEMREPAIRRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.item_upload_img, LAYOUT_ITEMUPLOADIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.popup_filter, LAYOUT_POPUPFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.popup_filter_rent_sell, LAYOUT_POPUPFILTERRENTSELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.visitor_generate_fragment, LAYOUT_VISITORGENERATEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.visitor_list_fragment, LAYOUT_VISITORLISTFRAGMENT);
        // This is the 87th put, so the table holds one entry per LAYOUT_ constant and one per case
        // block across the two group methods.
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.brarivio.happyvalley.R.layout.visitor_share_fragment, LAYOUT_VISITORSHAREFRAGMENT);
    }

    /**
     * Builds the binding for internal ids 1 to 50. Each case checks that the root view's tag is
     * exactly the string for that layout, then constructs the paired binding class with the given
     * component and view. Any other tag throws. The only caller is getDataBinder, which has
     * already resolved internalId and rejected a null tag.
     */
    private final ViewDataBinding getBindingForFirstGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // Each case body sits in its own braces, which gives it a separate scope. The body
            // either returns or throws, so control never falls through into the next case.
            case  LAYOUT_ACTIVITYAPARTMENTDETAIL: {
                // The literal goes on the left of equals, so the comparison cannot itself throw
                // even if the tag were null. getDataBinder() has already ruled that case out.
                if ("layout/activity_apartment_detail_0".equals(tag)) {
                    // FragmentContainerBinding2 carries its full package name because, unlike the
                    // other binding classes built here, it has no import at the top of the file.
                    return new org.brarivio.happyvalley.binding.FragmentContainerBinding2(component, view);
                }
                // A known layout id whose view carries a different tag ends here, for example a
                // view inflated from another layout. String concatenation renders the tag through
                // String.valueOf, so the message shows the value that was actually found.
                throw new IllegalArgumentException("The tag for activity_apartment_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCOMMENTALLGOODS: {
                if ("layout/activity_comment_all_goods_0".equals(tag)) {
                    return new RecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_comment_all_goods is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCOUPON: {
                if ("layout/activity_coupon_0".equals(tag)) {
                    return new TabPagerBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCOUPONGOODSLIST: {
                if ("layout/activity_coupon_goods_list_0".equals(tag)) {
                    return new RecyclerTitleBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_coupon_goods_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDECORATIONREGIST: {
                if ("layout/activity_decoration_regist_0".equals(tag)) {
                    // The class built for each tag is fixed only by these case blocks.
                    // activity_decoration_regist, for instance, yields HouseDetailBinding2. Across
                    // all 87 cases, no binding class is constructed by more than one case.
                    return new HouseDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_decoration_regist is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYESTATEDEALCENTERMAIN: {
                if ("layout/activity_estate_deal_center_main_0".equals(tag)) {
                    return new HomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_estate_deal_center_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGOODSORDERREFUND: {
                if ("layout/activity_goods_order_refund_0".equals(tag)) {
                    return new GoodsRefundDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_goods_order_refund is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHOUSETRANSFER: {
                if ("layout/activity_house_transfer_0".equals(tag)) {
                    return new FragmentContainerBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_house_transfer is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYIDCARD: {
                if ("layout/activity_idcard_0".equals(tag)) {
                    return new IdcardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_idcard is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMSGDETAIL: {
                if ("layout/activity_msg_detail_0".equals(tag)) {
                    return new MessageItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOLDCAREFORM: {
                if ("layout/activity_old_care_form_0".equals(tag)) {
                    return new OldCareFormBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_old_care_form is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAYMIDDLE: {
                if ("layout/activity_pay_middle_0".equals(tag)) {
                    return new ActivityTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_middle is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYQUESTIONNAIRELIST: {
                if ("layout/activity_questionnaire_list_0".equals(tag)) {
                    return new TitledListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_questionnaire_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYQUESTIONNAIRERECORDLIST: {
                if ("layout/activity_questionnaire_record_list_0".equals(tag)) {
                    return new TitledRefreshListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_questionnaire_record_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRAINBOWSCHOOLDETAIL: {
                if ("layout/activity_rainbow_school_detail_0".equals(tag)) {
                    return new WebViewTitleBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rainbow_school_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRAINBOWSCHOOLLIST: {
                if ("layout/activity_rainbow_school_list_0".equals(tag)) {
                    return new TabViewPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rainbow_school_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRENTCELLDETAIL: {
                if ("layout/activity_rent_cell_detail_0".equals(tag)) {
                    return new RentCellDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rent_cell_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRENTCELLMAIN: {
                if ("layout/activity_rent_cell_main_0".equals(tag)) {
                    return new RentCellBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rent_cell_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRENTSELLORDERS: {
                if ("layout/activity_rent_sell_orders_0".equals(tag)) {
                    return new TitleEmptyListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rent_sell_orders is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRICHTEXTPAGEADVERTISE: {
                if ("layout/activity_rich_text_page_advertise_0".equals(tag)) {
                    return new WebViewTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rich_text_page_advertise is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVOLUNTEERAPPLY: {
                if ("layout/activity_volunteer_apply_0".equals(tag)) {
                    return new ApplyInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_volunteer_apply is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVOLUNTEERDETAIL: {
                if ("layout/activity_volunteer_detail_0".equals(tag)) {
                    return new VolunteerDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_volunteer_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVOLUNTEERLIST: {
                if ("layout/activity_volunteer_list_0".equals(tag)) {
                    // Several list layouts have their own binding classes: RefreshListBindingImpl
                    // here, and RefreshListBinding7 and RefreshListBinding8 a few cases below.
                    // None of these is shared, so each tag leads to exactly one constructor.
                    return new RefreshListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_volunteer_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVOLUNTEERORDERDETAIL: {
                if ("layout/activity_volunteer_order_detail_0".equals(tag)) {
                    return new OrderDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_volunteer_order_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVOLUNTEERORDERLIST: {
                if ("layout/activity_volunteer_order_list_0".equals(tag)) {
                    return new RefreshRecyclerBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_volunteer_order_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVOLUNTEERSCORE: {
                if ("layout/activity_volunteer_score_0".equals(tag)) {
                    return new RefreshListBinding7(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_volunteer_score is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVOTELIST: {
                if ("layout/activity_vote_list_0".equals(tag)) {
                    return new RefreshListBinding8(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vote_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVOTERECORDLIST: {
                if ("layout/activity_vote_record_list_0".equals(tag)) {
                    return new RefreshEmptyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vote_record_list is invalid. Received: " + tag);
            }
            // adapter_fee_list (id 29) and item_fee_list (id 76) are different layouts. This one
            // builds FeeItemBinding, while the other builds PaymentDetailBindingImpl in the second
            // group.
            case  LAYOUT_ADAPTERFEELIST: {
                if ("layout/adapter_fee_list_0".equals(tag)) {
                    return new FeeItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_fee_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERITEMUPLOADIMGREFUND: {
                if ("layout/adapter_item_upload_img_refund_0".equals(tag)) {
                    return new RefundActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_upload_img_refund is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERITEMVOLUNTEERAPPLY: {
                if ("layout/adapter_item_volunteer_apply_0".equals(tag)) {
                    return new VolunteerApplyItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_volunteer_apply is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERITEMVOLUNTEERLIST: {
                if ("layout/adapter_item_volunteer_list_0".equals(tag)) {
                    return new VolunteerItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_volunteer_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERQUESTIONNAIREITEM: {
                if ("layout/adapter_questionnaire_item_0".equals(tag)) {
                    return new QuestionnaireItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_questionnaire_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERQUESTIONNAIRERECORD: {
                if ("layout/adapter_questionnaire_record_0".equals(tag)) {
                    return new QuestionnaireItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_questionnaire_record is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERVOLUNTEERSCOREITEM: {
                if ("layout/adapter_volunteer_score_item_0".equals(tag)) {
                    return new VolunteerScoreBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_volunteer_score_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERVOTELIST: {
                if ("layout/adapter_vote_list_0".equals(tag)) {
                    return new VoteItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_vote_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERVOTERECORD: {
                if ("layout/adapter_vote_record_0".equals(tag)) {
                    return new VoteRecordItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_vote_record is invalid. Received: " + tag);
            }
            // The tag string copies the layout name exactly, so there is no underscore between
            // vote and record here. Unlike adapter_vote_record two cases up, TAG_TO_ID_MAP must
            // use the same spelling for this key.
            case  LAYOUT_ADAPTERVOTERECORDDETAIL: {
                if ("layout/adapter_voterecord_detail_0".equals(tag)) {
                    return new VoteResultItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_voterecord_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FACECAPTUREFRAGMENT: {
                if ("layout/face_capture_fragment_0".equals(tag)) {
                    return new CameraBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for face_capture_fragment is invalid. Received: " + tag);
            }
            // fragment_apartment_detail (id 40) and activity_apartment_detail (id 1) are separate
            // layouts with separate tags and separate binding classes. A view from one, passed
            // with the other's resource id, fails the tag check and throws.
            case  LAYOUT_FRAGMENTAPARTMENTDETAIL: {
                if ("layout/fragment_apartment_detail_0".equals(tag)) {
                    return new ApartmentDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_apartment_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCARPERSONAL: {
                if ("layout/fragment_car_personal_0".equals(tag)) {
                    return new KeyboardInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_car_personal is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCARPUBLIC: {
                if ("layout/fragment_car_public_0".equals(tag)) {
                    return new PlateKeyboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_car_public is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCARREGISTER: {
                if ("layout/fragment_car_register_0".equals(tag)) {
                    return new TabPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_car_register is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCARREGISTERTIP: {
                if ("layout/fragment_car_register_tip_0".equals(tag)) {
                    return new TitleBarButtonBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_car_register_tip is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOMLPAINTDETAIL: {
                if ("layout/fragment_comlpaint_detail_0".equals(tag)) {
                    return new ComplaintDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_comlpaint_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOMPLAINT: {
                if ("layout/fragment_complaint_0".equals(tag)) {
                    return new ComplaintBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_complaint is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOUPONLIST: {
                if ("layout/fragment_coupon_list_0".equals(tag)) {
                    return new RecyclerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTESTATEDEALINGMAIN: {
                if ("layout/fragment_estate_dealing_main_0".equals(tag)) {
                    return new EstateCityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_estate_dealing_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFACETIP: {
                if ("layout/fragment_face_tip_0".equals(tag)) {
                    return new TitleBarItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_face_tip is invalid. Received: " + tag);
            }
            // Id 50 is the last label in this group. Because (50 - 1) / 50 is 0, getDataBinder
            // sends it here and not to the second group.
            case  LAYOUT_FRAGMENTFEEFIRST: {
                if ("layout/fragment_fee_first_0".equals(tag)) {
                    return new FeeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fee_first is invalid. Received: " + tag);
            }
        }
        // Reached only when internalId is not one of this group's case labels. With the current
        // numbering, getDataBinder() sends only ids 1..50 here, and all of them have cases.
        return null;
    }

    /**
     * Builds the binding for internal ids 51 to 87, using the same check-the-tag-then-construct
     * pattern as getBindingForFirstGroup. Neither method holds more than 50 cases. The method that
     * holds a given case is decided only by its id, through the division in getDataBinder.
     */
    private final ViewDataBinding getBindingForSecondGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // Id 51 is the first case of this group, reached because (51 - 1) / 50 is 1.
            case  LAYOUT_FRAGMENTFEELIST: {
                if ("layout/fragment_fee_list_0".equals(tag)) {
                    return new FeeDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fee_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOUSEEMERGENCY: {
                if ("layout/fragment_house_emergency_0".equals(tag)) {
                    return new HouseTransferBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_house_emergency is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOUSEINFO: {
                if ("layout/fragment_house_info_0".equals(tag)) {
                    return new HouseTransferBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_house_info is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOUSEOWNERFORM: {
                if ("layout/fragment_house_owner_form_0".equals(tag)) {
                    return new HouseTransferBinding8(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_house_owner_form is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOUSEPROPERTYINFO: {
                if ("layout/fragment_house_property_info_0".equals(tag)) {
                    // The four house_ fragments build HouseTransferBinding4, 6, 8 and 2, in that
                    // order. The number in a class name does not follow the internal id, so each
                    // pairing must be read from its case.
                    return new HouseTransferBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_house_property_info is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTOLDCARELIST: {
                if ("layout/fragment_old_care_list_0".equals(tag)) {
                    return new RecordListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_old_care_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTOLDCARETIP: {
                if ("layout/fragment_old_care_tip_0".equals(tag)) {
                    return new TitleBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_old_care_tip is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTORDINARYOWNER: {
                if ("layout/fragment_ordinary_owner_0".equals(tag)) {
                    return new NestedScrollBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ordinary_owner is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPARKINGSPACEDETAIL: {
                if ("layout/fragment_parking_space_detail_0".equals(tag)) {
                    return new ParkingSpaceDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_parking_space_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPARKINGSPACELIST: {
                if ("layout/fragment_parking_space_list_0".equals(tag)) {
                    return new TitledListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_parking_space_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPAYMODE: {
                if ("layout/fragment_pay_mode_0".equals(tag)) {
                    return new FeePackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pay_mode is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPAYMENTRECORD: {
                if ("layout/fragment_payment_record_0".equals(tag)) {
                    return new PaymentRecordListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_record is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREFUNDDETAIL: {
                if ("layout/fragment_refund_detail_0".equals(tag)) {
                    return new RefundDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refund_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREFUNDLOG: {
                if ("layout/fragment_refund_log_0".equals(tag)) {
                    return new ListPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refund_log is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRENTSELLHOUSESDETAIL: {
                if ("layout/fragment_rent_sell_houses_detail_0".equals(tag)) {
                    return new HouseDetailBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rent_sell_houses_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRENTSELLHOUSESLIST: {
                if ("layout/fragment_rent_sell_houses_list_0".equals(tag)) {
                    return new RentSellHousesListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rent_sell_houses_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREPAIRDETAIL: {
                if ("layout/fragment_repair_detail_0".equals(tag)) {
                    // fragment_repair_detail builds FragmentRepairDetailBinding, while
                    // item_repair_record, further down, builds RepairDetailBinding. These are
                    // different classes, and each is tied to its own tag.
                    return new FragmentRepairDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_repair_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREPAIRRECORD: {
                if ("layout/fragment_repair_record_0".equals(tag)) {
                    return new RepairRecordBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_repair_record is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSCHOOLTYPELIST: {
                if ("layout/fragment_school_type_list_0".equals(tag)) {
                    return new RefreshListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_school_type_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSUBMITREPAIR: {
                if ("layout/fragment_submit_repair_0".equals(tag)) {
                    return new RepairSubmitBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_submit_repair is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWELFAREOWNER: {
                if ("layout/fragment_welfare_owner_0".equals(tag)) {
                    return new ScrollTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_welfare_owner is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMAPARTMENT: {
                if ("layout/item_apartment_0".equals(tag)) {
                    return new ProjectDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_apartment is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMAPARTMENTRENT: {
                if ("layout/item_apartment_rent_0".equals(tag)) {
                    return new HouseSourceItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_apartment_rent is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMAPARTMENTSECOND: {
                if ("layout/item_apartment_second_0".equals(tag)) {
                    return new HouseSourceItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_apartment_second is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCITYFILTER: {
                if ("layout/item_city_filter_0".equals(tag)) {
                    return new ProjectItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_city_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFEELIST: {
                if ("layout/item_fee_list_0".equals(tag)) {
                    return new PaymentDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fee_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFLOORPLANS: {
                if ("layout/item_floor_plans_0".equals(tag)) {
                    return new FloorPlanItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_floor_plans is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLIVEROOMCOUNTFILTER: {
                if ("layout/item_live_room_count_filter_0".equals(tag)) {
                    return new PaymentPackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_live_room_count_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPAYMENTRECORD: {
                if ("layout/item_payment_record_0".equals(tag)) {
                    return new PaymentRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_payment_record is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMREPAIRIMG: {
                if ("layout/item_repair_img_0".equals(tag)) {
                    return new PaymentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_repair_img is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMREPAIRRECORD: {
                if ("layout/item_repair_record_0".equals(tag)) {
                    return new RepairDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_repair_record is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUPLOADIMG: {
                if ("layout/item_upload_img_0".equals(tag)) {
                    // item_upload_img (id 82) and adapter_item_upload_img_refund (id 30) fall in
                    // different groups. They build PaymentItemBinding3 and RefundActionBinding
                    // respectively.
                    return new PaymentItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_upload_img is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPFILTER: {
                if ("layout/popup_filter_0".equals(tag)) {
                    return new EstateDealingBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPFILTERRENTSELL: {
                if ("layout/popup_filter_rent_sell_0".equals(tag)) {
                    return new RentSellHousesListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_filter_rent_sell is invalid. Received: " + tag);
            }
            case  LAYOUT_VISITORGENERATEFRAGMENT: {
                if ("layout/visitor_generate_fragment_0".equals(tag)) {
                    return new VisitorFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for visitor_generate_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_VISITORLISTFRAGMENT: {
                if ("layout/visitor_list_fragment_0".equals(tag)) {
                    return new RefreshListBinding11(component, view);
                }
                throw new IllegalArgumentException("The tag for visitor_list_fragment is invalid. Received: " + tag);
            }
            // Id 87 is the highest label in the class. An id of 101 or above would divide to group
            // 2, which has no branch in getDataBinder. Reaching that range therefore needs a third
            // group method and a matching case in that switch.
            case  LAYOUT_VISITORSHAREFRAGMENT: {
                if ("layout/visitor_share_fragment_0".equals(tag)) {
                    return new VisitorShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for visitor_share_fragment is invalid. Received: " + tag);
            }
        }
        // Reached only for an internalId without a case in this group. With ids capped at 87, getDataBinder()
        // sends none here today. An id between 88 and 100 added without a case would end here.
        return null;
    }

    /**
     * Lists further mappers to be consulted alongside this one for layouts that are not in these
     * tables. The list is built anew on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The 3 is only the starting size of the backing array. The list ends up holding a single
        // element.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // This is the mapper from the androidx data binding baseAdapters package. A fresh instance
        // is created on each call rather than shared.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Single-root path: resource id, then internal id, then group, then tag check, then a new
     * binding. It returns null for any layoutId these tables do not hold and throws
     * RuntimeException when a known layout's root has no tag. A tag that is present but wrong
     * makes the group method throw IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a resource id missing from the table, such as a layout handled by another mapper,
        // get returns 0. The check below then skips straight to the final return null.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(internalId > 0) {
            // The tag is read only after the layout is known, so views of other layouts are never
            // required to carry one in this method.
            Object tag = view.getTag();
            if(tag == null) {
                // A known layout without a tag counts as an error, not as an unknown layout. It
                // throws a plain RuntimeException, unlike the IllegalArgumentException used when a
                // tag is present but wrong.
                throw new RuntimeException("view must have a tag");
            }
            // Integer division puts ids 1 to 50 in group 0 and 51 to 100 in group 1. For example,
            // (1 - 1) / 50 = 0, (50 - 1) / 50 = 0, (51 - 1) / 50 = 1 and (87 - 1) / 50 = 1.
            // Subtracting 1 first is what keeps 50 in group 0. Without it, 50 / 50 = 1 would send
            // id 50 to the second group, which has no case for it.
            switch((internalId - 1) / 50) {
                case 0: {
                    return getBindingForFirstGroup(component, view, internalId, tag);
                }
                case 1: {
                    return getBindingForSecondGroup(component, view, internalId, tag);
                }
            }
        }
        // Reached for an unknown layoutId, or for a group number with no case. The current ids 1
        // to 87 never produce such a group number.
        return null;
    }

    /**
     * Multi-root path. It looks the layout up and checks the first view's tag by the same rules as
     * the single-view overload, but it builds no binding for any layout in these tables.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array returns null before any lookup, so view[0] below always exists.
        if(view == null || view.length == 0) {
            return null;
        }
        // This is the same table lookup as in the single-view overload. An unknown layout returns
        // null without reading any tag.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(internalId <= 0) {
            return null;
        }
        // Only the first view's tag is checked; no binding is created here
        Object tag = view[0].getTag();
        // The method returns null afterwards either way, but a known layout whose first view has
        // no tag still throws here.
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every layout in this table is handled as single-root by getDataBinder(). This path returns null even
        // when the first view carries a valid tag, so callers get no binding from here for these
        // layouts.
        return null;
    }

    /**
     * Maps a root view's tag string back to its R.layout id, the reverse of the check the group
     * methods make. The returned id can be passed to getDataBinder, where it goes through
     * INTERNAL_LAYOUT_ID_LOOKUP again.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning before the map lookup means a null tag never touches LayoutTagIdMap, so it
        // cannot trigger that class's initialization.
        if (tag == null) {
            return 0;
        }
        // The first read of TAG_TO_ID_MAP runs LayoutTagIdMap's static block. Later calls are
        // plain HashMap lookups on the exact tag string. For example, layout/fragment_fee_list_0
        // gives R.layout.fragment_fee_list, and a tag differing by one character gives null.
        Integer tmpVal = LayoutTagIdMap.TAG_TO_ID_MAP.get(tag);
        // The null check comes before unboxing because returning a null Integer as int would throw
        // NullPointerException. A tag that is not in the map returns 0, the same "not found" value
        // that SparseIntArray uses in both getDataBinder methods.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a BR id into the property name registered for it in InnerBrLookup; for example,
     * BR.viewModel gives viewModel. An id that was never registered gives null, because
     * SparseArray.get returns null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Reading sKeys here is what first initializes InnerBrLookup, so the 12 names are stored
        // only once this method has been called.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder for the BR id to name table. Because it is a separate nested class, its static block
     * runs on the first read of sKeys, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * The starting capacity of 12 matches the 12 puts below. Keys are the int values of the BR
         * fields, so if two BR fields shared a value, only the later name would remain.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            // _all is registered like any other property name, so convertBrIdToString(BR._all)
            // returns _all.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.handler, "handler");
            sKeys.put(BR.data, "data");
            sKeys.put(BR.feeViewModel, "feeViewModel");
            sKeys.put(BR.enabled, "enabled");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.message, "message");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.rank, "rank");
            sKeys.put(BR.total, "total");
            sKeys.put(BR.totalPrice, "totalPrice");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Nested holder class. By Java's class initialization rules, its static block runs only when
     * TAG_TO_ID_MAP is first read. In this file that read happens only in getLayoutId() with a non-null tag,
     * so the 87-entry map is never built for code that only calls getDataBinder.
     */
    private static class LayoutTagIdMap {

        /**
         * Keys are view tag strings, and values are R.layout ids, not the internal LAYOUT_ ids.
         * With a starting capacity of 87, HashMap rounds its table up to 128 buckets. At the
         * default load factor of 0.75, it resizes only after 96 entries, so the 87 puts here never
         * cause a resize.
         */
        static final HashMap<String, Integer> TAG_TO_ID_MAP = new HashMap<String, Integer>(87);

        static {
            // Every key here must be the same string that the matching case in the group methods
            // compares against. For example, "layout/activity_apartment_detail_0" appears both
            // here and in the LAYOUT_ACTIVITYAPARTMENTDETAIL case. If the two disagree, getLayoutId() maps a
            // tag to a layout that getDataBinder() then rejects with IllegalArgumentException. A key added
            // twice would silently keep only the last value put.
            TAG_TO_ID_MAP.put("layout/activity_apartment_detail_0", org.brarivio.happyvalley.R.layout.activity_apartment_detail);
            // Entries follow the same alphabetical order as the LAYOUT_ constants and
            // INTERNAL_LAYOUT_ID_LOOKUP. Order has no effect on a HashMap, but it lets each key be
            // compared line by line with the other tables.
            TAG_TO_ID_MAP.put("layout/activity_comment_all_goods_0", org.brarivio.happyvalley.R.layout.activity_comment_all_goods);
            TAG_TO_ID_MAP.put("layout/activity_coupon_0", org.brarivio.happyvalley.R.layout.activity_coupon);
            TAG_TO_ID_MAP.put("layout/activity_coupon_goods_list_0", org.brarivio.happyvalley.R.layout.activity_coupon_goods_list);
            TAG_TO_ID_MAP.put("layout/activity_decoration_regist_0", org.brarivio.happyvalley.R.layout.activity_decoration_regist);
            TAG_TO_ID_MAP.put("layout/activity_estate_deal_center_main_0", org.brarivio.happyvalley.R.layout.activity_estate_deal_center_main);
            TAG_TO_ID_MAP.put("layout/activity_goods_order_refund_0", org.brarivio.happyvalley.R.layout.activity_goods_order_refund);
            TAG_TO_ID_MAP.put("layout/activity_house_transfer_0", org.brarivio.happyvalley.R.layout.activity_house_transfer);
            TAG_TO_ID_MAP.put("layout/activity_idcard_0", org.brarivio.happyvalley.R.layout.activity_idcard);
            TAG_TO_ID_MAP.put("layout/activity_msg_detail_0", org.brarivio.happyvalley.R.layout.activity_msg_detail);
            TAG_TO_ID_MAP.put("layout/activity_old_care_form_0", org.brarivio.happyvalley.R.layout.activity_old_care_form);
            TAG_TO_ID_MAP.put("layout/activity_pay_middle_0", org.brarivio.happyvalley.R.layout.activity_pay_middle);
            TAG_TO_ID_MAP.put("layout/activity_questionnaire_list_0", org.brarivio.happyvalley.R.layout.activity_questionnaire_list);
            TAG_TO_ID_MAP.put("layout/activity_questionnaire_record_list_0", org.brarivio.happyvalley.R.layout.activity_questionnaire_record_list);
            TAG_TO_ID_MAP.put("layout/activity_rainbow_school_detail_0", org.brarivio.happyvalley.R.layout.activity_rainbow_school_detail);
            TAG_TO_ID_MAP.put("layout/activity_rainbow_school_list_0", org.brarivio.happyvalley.R.layout.activity_rainbow_school_list);
            TAG_TO_ID_MAP.put("layout/activity_rent_cell_detail_0", org.brarivio.happyvalley.R.layout.activity_rent_cell_detail);
            TAG_TO_ID_MAP.put("layout/activity_rent_cell_main_0", org.brarivio.happyvalley.R.layout.activity_rent_cell_main);
            TAG_TO_ID_MAP.put("layout/activity_rent_sell_orders_0", org.brarivio.happyvalley.R.layout.activity_rent_sell_orders);
            TAG_TO_ID_MAP.put("layout/activity_rich_text_page_advertise_0", org.brarivio.happyvalley.R.layout.activity_rich_text_page_advertise);
            TAG_TO_ID_MAP.put("layout/activity_volunteer_apply_0", org.brarivio.happyvalley.R.layout.activity_volunteer_apply);
            TAG_TO_ID_MAP.put("layout/activity_volunteer_detail_0", org.brarivio.happyvalley.R.layout.activity_volunteer_detail);
            TAG_TO_ID_MAP.put("layout/activity_volunteer_list_0", org.brarivio.happyvalley.R.layout.activity_volunteer_list);
            TAG_TO_ID_MAP.put("layout/activity_volunteer_order_detail_0", org.brarivio.happyvalley.R.layout.activity_volunteer_order_detail);
            TAG_TO_ID_MAP.put("layout/activity_volunteer_order_list_0", org.brarivio.happyvalley.R.layout.activity_volunteer_order_list);
            TAG_TO_ID_MAP.put("layout/activity_volunteer_score_0", org.brarivio.happyvalley.R.layout.activity_volunteer_score);
            TAG_TO_ID_MAP.put("layout/activity_vote_list_0", org.brarivio.happyvalley.R.layout.activity_vote_list);
            TAG_TO_ID_MAP.put("layout/activity_vote_record_list_0", org.brarivio.happyvalley.R.layout.activity_vote_record_list);
            TAG_TO_ID_MAP.put("layout/adapter_fee_list_0", org.brarivio.happyvalley.R.layout.adapter_fee_list);
            TAG_TO_ID_MAP.put("layout/adapter_item_upload_img_refund_0", org.brarivio.happyvalley.R.layout.adapter_item_upload_img_refund);
            TAG_TO_ID_MAP.put("layout/adapter_item_volunteer_apply_0", org.brarivio.happyvalley.R.layout.adapter_item_volunteer_apply);
            TAG_TO_ID_MAP.put("layout/adapter_item_volunteer_list_0", org.brarivio.happyvalley.R.layout.adapter_item_volunteer_list);
            TAG_TO_ID_MAP.put("layout/adapter_questionnaire_item_0", org.brarivio.happyvalley.R.layout.adapter_questionnaire_item);
            TAG_TO_ID_MAP.put("layout/adapter_questionnaire_record_0", org.brarivio.happyvalley.R.layout.adapter_questionnaire_record);
            TAG_TO_ID_MAP.put("layout/adapter_volunteer_score_item_0", org.brarivio.happyvalley.R.layout.adapter_volunteer_score_item);
            TAG_TO_ID_MAP.put("layout/adapter_vote_list_0", org.brarivio.happyvalley.R.layout.adapter_vote_list);
            TAG_TO_ID_MAP.put("layout/adapter_vote_record_0", org.brarivio.happyvalley.R.layout.adapter_vote_record);
            TAG_TO_ID_MAP.put("layout/adapter_voterecord_detail_0", org.brarivio.happyvalley.R.layout.adapter_voterecord_detail);
            TAG_TO_ID_MAP.put("layout/face_capture_fragment_0", org.brarivio.happyvalley.R.layout.face_capture_fragment);
            TAG_TO_ID_MAP.put("layout/fragment_apartment_detail_0", org.brarivio.happyvalley.R.layout.fragment_apartment_detail);
            TAG_TO_ID_MAP.put("layout/fragment_car_personal_0", org.brarivio.happyvalley.R.layout.fragment_car_personal);
            TAG_TO_ID_MAP.put("layout/fragment_car_public_0", org.brarivio.happyvalley.R.layout.fragment_car_public);
            TAG_TO_ID_MAP.put("layout/fragment_car_register_0", org.brarivio.happyvalley.R.layout.fragment_car_register);
            TAG_TO_ID_MAP.put("layout/fragment_car_register_tip_0", org.brarivio.happyvalley.R.layout.fragment_car_register_tip);
            TAG_TO_ID_MAP.put("layout/fragment_comlpaint_detail_0", org.brarivio.happyvalley.R.layout.fragment_comlpaint_detail);
            TAG_TO_ID_MAP.put("layout/fragment_complaint_0", org.brarivio.happyvalley.R.layout.fragment_complaint);
            TAG_TO_ID_MAP.put("layout/fragment_coupon_list_0", org.brarivio.happyvalley.R.layout.fragment_coupon_list);
            TAG_TO_ID_MAP.put("layout/fragment_estate_dealing_main_0", org.brarivio.happyvalley.R.layout.fragment_estate_dealing_main);
            TAG_TO_ID_MAP.put("layout/fragment_face_tip_0", org.brarivio.happyvalley.R.layout.fragment_face_tip);
            // fragment_fee_first and fragment_fee_list sit on either side of the 50/51 split in
            // the group methods. This map has no grouping: both are looked up in the same HashMap.
            TAG_TO_ID_MAP.put("layout/fragment_fee_first_0", org.brarivio.happyvalley.R.layout.fragment_fee_first);
            TAG_TO_ID_MAP.put("layout/fragment_fee_list_0", org.brarivio.happyvalley.R.layout.fragment_fee_list);
            TAG_TO_ID_MAP.put("layout/fragment_house_emergency_0", org.brarivio.happyvalley.R.layout.fragment_house_emergency);
            TAG_TO_ID_MAP.put("layout/fragment_house_info_0", org.brarivio.happyvalley.R.layout.fragment_house_info);
            TAG_TO_ID_MAP.put("layout/fragment_house_owner_form_0", org.brarivio.happyvalley.R.layout.fragment_house_owner_form);
            TAG_TO_ID_MAP.put("layout/fragment_house_property_info_0", org.brarivio.happyvalley.R.layout.fragment_house_property_info);
            TAG_TO_ID_MAP.put("layout/fragment_old_care_list_0", org.brarivio.happyvalley.R.layout.fragment_old_care_list);
            TAG_TO_ID_MAP.put("layout/fragment_old_care_tip_0", org.brarivio.happyvalley.R.layout.fragment_old_care_tip);
            TAG_TO_ID_MAP.put("layout/fragment_ordinary_owner_0", org.brarivio.happyvalley.R.layout.fragment_ordinary_owner);
            TAG_TO_ID_MAP.put("layout/fragment_parking_space_detail_0", org.brarivio.happyvalley.R.layout.fragment_parking_space_detail);
            TAG_TO_ID_MAP.put("layout/fragment_parking_space_list_0", org.brarivio.happyvalley.R.layout.fragment_parking_space_list);
            TAG_TO_ID_MAP.put("layout/fragment_pay_mode_0", org.brarivio.happyvalley.R.layout.fragment_pay_mode);
            TAG_TO_ID_MAP.put("layout/fragment_payment_record_0", org.brarivio.happyvalley.R.layout.fragment_payment_record);
            TAG_TO_ID_MAP.put("layout/fragment_refund_detail_0", org.brarivio.happyvalley.R.layout.fragment_refund_detail);
            TAG_TO_ID_MAP.put("layout/fragment_refund_log_0", org.brarivio.happyvalley.R.layout.fragment_refund_log);
            TAG_TO_ID_MAP.put("layout/fragment_rent_sell_houses_detail_0", org.brarivio.happyvalley.R.layout.fragment_rent_sell_houses_detail);
            TAG_TO_ID_MAP.put("layout/fragment_rent_sell_houses_list_0", org.brarivio.happyvalley.R.layout.fragment_rent_sell_houses_list);
            TAG_TO_ID_MAP.put("layout/fragment_repair_detail_0", org.brarivio.happyvalley.R.layout.fragment_repair_detail);
            TAG_TO_ID_MAP.put("layout/fragment_repair_record_0", org.brarivio.happyvalley.R.layout.fragment_repair_record);
            TAG_TO_ID_MAP.put("layout/fragment_school_type_list_0", org.brarivio.happyvalley.R.layout.fragment_school_type_list);
            TAG_TO_ID_MAP.put("layout/fragment_submit_repair_0", org.brarivio.happyvalley.R.layout.fragment_submit_repair);
            TAG_TO_ID_MAP.put("layout/fragment_welfare_owner_0", org.brarivio.happyvalley.R.layout.fragment_welfare_owner);
            TAG_TO_ID_MAP.put("layout/item_apartment_0", org.brarivio.happyvalley.R.layout.item_apartment);
            TAG_TO_ID_MAP.put("layout/item_apartment_rent_0", org.brarivio.happyvalley.R.layout.item_apartment_rent);
            TAG_TO_ID_MAP.put("layout/item_apartment_second_0", org.brarivio.happyvalley.R.layout.item_apartment_second);
            TAG_TO_ID_MAP.put("layout/item_city_filter_0", org.brarivio.happyvalley.R.layout.item_city_filter);
            TAG_TO_ID_MAP.put("layout/item_fee_list_0", org.brarivio.happyvalley.R.layout.item_fee_list);
            TAG_TO_ID_MAP.put("layout/item_floor_plans_0", org.brarivio.happyvalley.R.layout.item_floor_plans);
            TAG_TO_ID_MAP.put("layout/item_live_room_count_filter_0", org.brarivio.happyvalley.R.layout.item_live_room_count_filter);
            TAG_TO_ID_MAP.put("layout/item_payment_record_0", org.brarivio.happyvalley.R.layout.item_payment_record);
            TAG_TO_ID_MAP.put("layout/item_repair_img_0", org.brarivio.happyvalley.R.layout.item_repair_img);
            TAG_TO_ID_MAP.put("layout/item_repair_record_0", org.brarivio.happyvalley.R.layout.item_repair_record);
            TAG_TO_ID_MAP.put("layout/item_upload_img_0", org.brarivio.happyvalley.R.layout.item_upload_img);
            TAG_TO_ID_MAP.put("layout/popup_filter_0", org.brarivio.happyvalley.R.layout.popup_filter);
            TAG_TO_ID_MAP.put("layout/popup_filter_rent_sell_0", org.brarivio.happyvalley.R.layout.popup_filter_rent_sell);
            TAG_TO_ID_MAP.put("layout/visitor_generate_fragment_0", org.brarivio.happyvalley.R.layout.visitor_generate_fragment);
            TAG_TO_ID_MAP.put("layout/visitor_list_fragment_0", org.brarivio.happyvalley.R.layout.visitor_list_fragment);
            // The 87th entry, so the map holds one key per case block. A tag not listed here makes
            // getLayoutId return 0.
            TAG_TO_ID_MAP.put("layout/visitor_share_fragment_0", org.brarivio.happyvalley.R.layout.visitor_share_fragment);
        }
    }
}
