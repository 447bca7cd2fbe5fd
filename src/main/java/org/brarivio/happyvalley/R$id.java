/*
 * Holds 1851 named int constants and nothing else; no method reads or changes them, so the class
 * carries no behaviour, shared state or call order. Each field is a compile-time constant. The
 * values climb by exactly one from each field to the next, from 0x7f090000 on ALT to 0x7f09073a on
 * zxing_viewfinder_view. The fields follow the order String.compareTo gives their names: digits
 * before capitals, capitals before the underscore, and the underscore before lowercase letters. So
 * a field's value is 0x7f090000 plus its zero-based position in that order.
 */
package org.brarivio.happyvalley;

/**
 * Declared final, and its only constructor is private, so no code outside can subclass or
 * instantiate it; all access is static, as in R$id.ALT. Every field is a static final int with a
 * constant initializer, so javac copies the number into each class that reads it. A class compiled
 * against an older value keeps that old number until it is recompiled too.
 */
public final class R$id {
  /**
   * ALT is position 0 in the name order, so it takes the base 0x7f090000 with a low half of zero.
   * Every field shares the upper half 0x7f09 and differs only in the low 16 bits, which top out at
   * 0x073a.
   */
  public static final int ALT = 0x7f090000;

  /**
   * BOTTOM_END precedes BOTTOM_START because 'E' (0x45) is below 'S' (0x53) at the first differing
   * character, giving 0x7f090001 and 0x7f090002 in that order.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * CTRL sorts ahead of ConstraintLayout77 because the second characters compare as 'T' (0x54)
   * against 'o' (0x6f). Capitals rank below every lowercase letter, which is why the all-caps
   * names cluster at the very start.
   */
  public static final int CTRL = 0x7f090003;

  /**
   * This is distinct from constraintLayout (0x7f090150) because Java identifiers are
   * case-sensitive. The capital C puts it among the first 30 values, at 0x7f090004. Picking the
   * wrong spelling still compiles and silently yields a different number.
   */
  public static final int ConstraintLayout77 = 0x7f090004;

  /**
   * As a constant variable, this field and every other one here can serve as a case label in a
   * switch over an int. Two labels taken from this class never clash, because no two fields share
   * a value.
   */
  public static final int FUNCTION = 0x7f090005;

  /**
   * FixedBehind comes after FUNCTION because 'U' (0x55) is below 'i' (0x69). It differs from
   * FixedFront at the sixth character, 'B' against 'F', so Behind takes 0x7f090006 and Front
   * 0x7f090007.
   */
  public static final int FixedBehind = 0x7f090006;

  public static final int FixedFront = 0x7f090007;

  /**
   * LB and LT sit at 0x7f090008 and 0x7f090009, split by 'B' below 'T'. RB and RT land at
   * 0x7f090012 and 0x7f090013, after the M, N and P names.
   */
  public static final int LB = 0x7f090008;

  public static final int LT = 0x7f090009;

  public static final int META = 0x7f09000a;

  public static final int MatchLayout = 0x7f09000b;

  /**
   * This follows MatchLayout because at the fourth character 'c' (0x63) is below 'e' (0x65). The
   * four MaterialRefreshLayout_ fields then run from 0x7f09000c to 0x7f09000f in the order
   * activityList, goodslist, shoppingcar, shouye; 'p' below 'u' puts shoppingcar before shouye.
   */
  public static final int MaterialRefreshLayout_activityList = 0x7f09000c;

  public static final int MaterialRefreshLayout_goodslist = 0x7f09000d;

  public static final int MaterialRefreshLayout_shoppingcar = 0x7f09000e;

  public static final int MaterialRefreshLayout_shouye = 0x7f09000f;

  /**
   * NO_DEBUG precedes Phone simply because 'N' is below 'P'. The underscore only decides order
   * when two names share a prefix, as the SHOW_ fields further down show.
   */
  public static final int NO_DEBUG = 0x7f090010;

  /**
   * Capitalised Phone is 0x7f090011, whereas lowercase phone is 0x7f090447. They are two separate
   * constants and are not interchangeable.
   */
  public static final int Phone = 0x7f090011;

  public static final int RB = 0x7f090012;

  public static final int RT = 0x7f090013;

  /**
   * SHIFT sorts before the SHOW_ names because 'I' (0x49) is below 'O' (0x4f) at the third
   * character.
   */
  public static final int SHIFT = 0x7f090014;

  /**
   * The three SHOW_ fields share the prefix SHOW_ and are ordered by their suffixes ALL, PATH and
   * PROGRESS. PATH precedes PROGRESS because 'A' is below 'R' at the second suffix character,
   * giving 0x7f090015, 0x7f090016 and 0x7f090017.
   */
  public static final int SHOW_ALL = 0x7f090015;

  public static final int SHOW_PATH = 0x7f090016;

  public static final int SHOW_PROGRESS = 0x7f090017;

  /**
   * SYM (0x7f090018) falls before Scale because 'Y' (0x59) is below 'c' (0x63). An all-caps name
   * can therefore precede a mixed-case name that starts with the same letter.
   */
  public static final int SYM = 0x7f090018;

  /**
   * Scale at 0x7f090019 and lowercase scale at 0x7f0904fa are separate fields. Their gap of 0x4e1,
   * or 1249, means 1248 other names sort between them.
   */
  public static final int Scale = 0x7f090019;

  public static final int TOP_END = 0x7f09001a;

  /**
   * TOP_END and TOP_START repeat the END-before-START order of the BOTTOM_ pair, at 0x7f09001a and
   * 0x7f09001b.
   */
  public static final int TOP_START = 0x7f09001b;

  /**
   * Translate comes after TOP_START because 'O' (0x4f) is below 'r' (0x72) at the second
   * character.
   */
  public static final int Translate = 0x7f09001c;

  /**
   * This is the last name that starts with a capital letter, at 0x7f09001d. Since the values start
   * at 0x7f090000, exactly 0x1e, or 30, such names exist, and the next field takes 0x7f09001e.
   */
  public static final int ViewSearch = 0x7f09001d;

  /**
   * This is the first lowercase-initial name, and every later name also starts lowercase. The run
   * ends at 0x7f09073a, so 0x73a minus 0x1e plus 1 gives 1821 lowercase-initial fields; 30 plus
   * 1821 matches the 1851 total.
   */
  public static final int about = 0x7f09001e;

  public static final int accelerate = 0x7f09001f;

  /**
   * accept_imageView, accept_textView and accept_time_textView share the prefix accept_ and split
   * at 'i' against 't'. accept_textView precedes accept_time_textView because 'e' is below 'i', so
   * the three hold 0x7f090020, 0x7f090021 and 0x7f090022.
   */
  public static final int accept_imageView = 0x7f090020;

  public static final int accept_textView = 0x7f090021;

  public static final int accept_time_textView = 0x7f090022;

  /**
   * This sorts ahead of every accessibility_custom_action_ field because, after the shared
   * accessibility_ prefix, 'a' is below 'c'. That places it at 0x7f090023, one before the custom
   * block begins at 0x7f090024.
   */
  public static final int accessibility_action_clickable_span = 0x7f090023;

  /**
   * The accessibility_custom_action_ fields cover suffixes 0 to 31 and occupy the 32 consecutive
   * values 0x7f090024 through 0x7f090043. They are in text order, not numeric order, so a value
   * cannot be found by adding the suffix to 0x7f090024.
   */
  public static final int accessibility_custom_action_0 = 0x7f090024;

  public static final int accessibility_custom_action_1 = 0x7f090025;

  /**
   * _10 directly follows _1 because the names compare as text: _1 is a prefix of _10, so _1 comes
   * first and then _10 to _19, all ahead of _2. This puts _10 at 0x7f090026, not at 0x7f09002e as
   * numeric order would.
   */
  public static final int accessibility_custom_action_10 = 0x7f090026;

  public static final int accessibility_custom_action_11 = 0x7f090027;

  public static final int accessibility_custom_action_12 = 0x7f090028;

  public static final int accessibility_custom_action_13 = 0x7f090029;

  public static final int accessibility_custom_action_14 = 0x7f09002a;

  public static final int accessibility_custom_action_15 = 0x7f09002b;

  public static final int accessibility_custom_action_16 = 0x7f09002c;

  public static final int accessibility_custom_action_17 = 0x7f09002d;

  public static final int accessibility_custom_action_18 = 0x7f09002e;

  public static final int accessibility_custom_action_19 = 0x7f09002f;

  /**
   * Within the block, _0, _1 and the ten names _10 to _19 make 12 entries ahead of this one. Its
   * value is therefore 0x7f090024 + 12 = 0x7f090030.
   */
  public static final int accessibility_custom_action_2 = 0x7f090030;

  /**
   * _20 directly follows _2 at 0x7f090031 because _2 is its prefix. The run _20 to _29 then fills
   * 0x7f090031 through 0x7f09003a.
   */
  public static final int accessibility_custom_action_20 = 0x7f090031;

  public static final int accessibility_custom_action_21 = 0x7f090032;

  public static final int accessibility_custom_action_22 = 0x7f090033;

  public static final int accessibility_custom_action_23 = 0x7f090034;

  public static final int accessibility_custom_action_24 = 0x7f090035;

  public static final int accessibility_custom_action_25 = 0x7f090036;

  public static final int accessibility_custom_action_26 = 0x7f090037;

  public static final int accessibility_custom_action_27 = 0x7f090038;

  public static final int accessibility_custom_action_28 = 0x7f090039;

  public static final int accessibility_custom_action_29 = 0x7f09003a;

  /**
   * _3 comes after _2 and the ten _2x names, so its value is 0x7f090030 + 1 + 10 = 0x7f09003b. The
   * _3 group holds only _3, _30 and _31 because the block ends at 31.
   */
  public static final int accessibility_custom_action_3 = 0x7f09003b;

  public static final int accessibility_custom_action_30 = 0x7f09003c;

  public static final int accessibility_custom_action_31 = 0x7f09003d;

  /**
   * From _4 to _9 no two-digit names follow, so these six take consecutive values 0x7f09003e to
   * 0x7f090043. Here, and only here, value minus 0x7f09003a equals the suffix; for _4 that is 0x3e
   * - 0x3a = 4.
   */
  public static final int accessibility_custom_action_4 = 0x7f09003e;

  public static final int accessibility_custom_action_5 = 0x7f09003f;

  public static final int accessibility_custom_action_6 = 0x7f090040;

  public static final int accessibility_custom_action_7 = 0x7f090041;

  public static final int accessibility_custom_action_8 = 0x7f090042;

  /**
   * This is the highest value of the block, 0x7f090043. Code that walks suffixes 0 to 31 has to
   * name each field, because no single offset maps suffix to value across the whole range.
   */
  public static final int accessibility_custom_action_9 = 0x7f090043;

  /**
   * The digit '0' (0x30) ranks below every letter and below the underscore. So action0 opens the
   * action-prefixed run at 0x7f090044, ahead of actionDetail and action_bar.
   */
  public static final int action0 = 0x7f090044;

  public static final int actionDetail = 0x7f090045;

  public static final int actionSelect = 0x7f090046;

  /**
   * The underscore (0x5f) sits between the capitals and the lowercase letters. So action_bar
   * (0x7f090047) follows actionSelect but precedes actionbarLayoutId, and every action_ name falls
   * between those two.
   */
  public static final int action_bar = 0x7f090047;

  public static final int action_bar_activity_content = 0x7f090048;

  public static final int action_bar_container = 0x7f090049;

  public static final int action_bar_root = 0x7f09004a;

  public static final int action_bar_spinner = 0x7f09004b;

  public static final int action_bar_subtitle = 0x7f09004c;

  public static final int action_bar_title = 0x7f09004d;

  public static final int action_cancel = 0x7f09004e;

  /**
   * A long compound name is an ordinary identifier; its length has no bearing on its value. The
   * value comes only from its sort position, here 0x7f09004f, between action_cancel and
   * action_complaint_to_submit_ok.
   */
  public static final int action_carRegisterTipFragment_to_carRegisterFragment = 0x7f09004f;

  public static final int action_complaint_to_submit_ok = 0x7f090050;

  public static final int action_container = 0x7f090051;

  public static final int action_context_bar = 0x7f090052;

  public static final int action_divider = 0x7f090053;

  public static final int action_faceTipFragment_to_faceCaptureFragment = 0x7f090054;

  public static final int action_feeListFragment_to_firstFragment = 0x7f090055;

  public static final int action_feeListFragment_to_paymentRecordFragment = 0x7f090056;

  public static final int action_houseInfoFragment_to_housePropertyInfoFragment = 0x7f090057;

  public static final int action_houseOwnerInfoFragment_to_houseEmergencyFragment = 0x7f090058;

  public static final int action_housePropertyInfoFragment_to_houseOwnerInfoFragment = 0x7f090059;

  public static final int action_image = 0x7f09005a;

  public static final int action_list = 0x7f09005b;

  public static final int action_menu_divider = 0x7f09005c;

  public static final int action_menu_presenter = 0x7f09005d;

  public static final int action_mode_bar = 0x7f09005e;

  /**
   * action_mode_bar is a prefix of this name, so the pair take 0x7f09005e and 0x7f09005f in that
   * order, with action_mode_close_button after them at 0x7f090060.
   */
  public static final int action_mode_bar_stub = 0x7f09005f;

  public static final int action_mode_close_button = 0x7f090060;

  public static final int action_new_project_to_apartment_detail = 0x7f090061;

  public static final int action_oldCareTipFragment_to_oldCareListFragment = 0x7f090062;

  public static final int action_parkingSpcaceListFragment_to_parkingSpaceDetailFragment = 0x7f090063;

  public static final int action_refundDetailFragment_to_refundLogFragment = 0x7f090064;

  public static final int action_rentSellHousesListFragment_to_rentSellHousesDetailFragment = 0x7f090065;

  public static final int action_repairList_to_repairDetail = 0x7f090066;

  public static final int action_submit_ok_to_complaint_detail = 0x7f090067;

  public static final int action_submit_to_repairDetailFragment = 0x7f090068;

  public static final int action_submit_to_repairList = 0x7f090069;

  public static final int action_text = 0x7f09006a;

  public static final int action_visitorGenerateFragment_to_visitorListFragment = 0x7f09006b;

  public static final int action_visitorGenerateFragment_to_visitorShareFragment = 0x7f09006c;

  /**
   * The lowercase 'b' after "action" puts this after every action_ field. Its value 0x7f09006d is
   * 0x7f090047 plus 38, the count of names from action_bar to
   * action_visitorGenerateFragment_to_visitorShareFragment.
   */
  public static final int actionbarLayoutId = 0x7f09006d;

  /**
   * actions follows actionbarLayoutId because 'b' is below 's'. actionsheet_item comes right after
   * actions, since a name that is a prefix of another always sorts first.
   */
  public static final int actions = 0x7f09006e;

  public static final int actionsheet_item = 0x7f09006f;

  public static final int activityCover = 0x7f090070;

  public static final int activityEnd = 0x7f090071;

  public static final int activityMore = 0x7f090072;

  public static final int activityParticipant = 0x7f090073;

  public static final int activityTime = 0x7f090074;

  public static final int activityTitle = 0x7f090075;

  /**
   * The activity_ names come after activityCover through activityTitle because every capital in
   * those camel-case names is below '_'. activity_about_yuezhan therefore opens the underscored
   * group at 0x7f090076.
   */
  public static final int activity_about_yuezhan = 0x7f090076;

  public static final int activity_box = 0x7f090077;

  public static final int activity_chooser_view_content = 0x7f090078;

  public static final int activity_comment_list = 0x7f090079;

  public static final int activity_commit_goods_order = 0x7f09007a;

  public static final int activity_goods_detail = 0x7f09007b;

  public static final int activity_goods_order_detail = 0x7f09007c;

  public static final int activity_goods_order_refund = 0x7f09007d;

  public static final int activity_goods_refund = 0x7f09007e;

  public static final int activity_idcard = 0x7f09007f;

  public static final int activity_personal_info = 0x7f090080;

  public static final int activity_request_permission = 0x7f090081;

  public static final int activity_shopping_car = 0x7f090082;

  public static final int activity_web_view = 0x7f090083;

  /**
   * add is a prefix of addHouseBox, addMore and addPropertyInfo, so it takes the lowest of those
   * values, 0x7f090084. add_linkage_btn comes after the camel-case forms for the same underscore
   * reason.
   */
  public static final int add = 0x7f090084;

  public static final int addHouseBox = 0x7f090085;

  public static final int addMore = 0x7f090086;

  public static final int addPropertyInfo = 0x7f090087;

  public static final int add_linkage_btn = 0x7f090088;

  public static final int add_scene_icon = 0x7f090089;

  public static final int add_scene_mode_tip = 0x7f09008a;

  public static final int add_scene_name = 0x7f09008b;

  public static final int add_scene_time = 0x7f09008c;

  public static final int additional_textView = 0x7f09008d;

  public static final int address = 0x7f09008e;

  public static final int addressMore = 0x7f09008f;

  public static final int address_select = 0x7f090090;

  public static final int address_textView = 0x7f090091;

  /**
   * The digit inside after4phone is compared as the character '4', not as a number. The same holds
   * for before7phone at 0x7f0900c4.
   */
  public static final int after4phone = 0x7f090092;

  /**
   * agreeCheck is a prefix of agreeCheckImg, giving 0x7f090093 and 0x7f090094. alertTitle follows
   * because 'l' is below 'r' at the second character.
   */
  public static final int agreeCheck = 0x7f090093;

  public static final int agreeCheckImg = 0x7f090094;

  public static final int alertTitle = 0x7f090095;

  public static final int aliPayButton = 0x7f090096;

  public static final int alignBounds = 0x7f090097;

  public static final int alignMargins = 0x7f090098;

  public static final int aligned = 0x7f090099;

  public static final int alipay_imageButton = 0x7f09009a;

  public static final int all = 0x7f09009b;

  public static final int allServiceRecycler = 0x7f09009c;

  public static final int always = 0x7f09009d;

  public static final int amount_textView = 0x7f09009e;

  public static final int animateToEnd = 0x7f09009f;

  public static final int animateToStart = 0x7f0900a0;

  public static final int apartment_detail = 0x7f0900a1;

  public static final int appbar = 0x7f0900a2;

  public static final int applyDetailCancleButton = 0x7f0900a3;

  public static final int apply_title = 0x7f0900a4;

  public static final int arrow_right = 0x7f0900a5;

  public static final int asConfigured = 0x7f0900a6;

  public static final int async = 0x7f0900a7;

  public static final int auth_no = 0x7f0900a8;

  public static final int auth_yes = 0x7f0900a9;

  public static final int auto = 0x7f0900aa;

  public static final int autoComplete = 0x7f0900ab;

  public static final int autoCompleteToEnd = 0x7f0900ac;

  public static final int autoCompleteToStart = 0x7f0900ad;

  public static final int auto_focus = 0x7f0900ae;

  public static final int avatar = 0x7f0900af;

  /**
   * b_copy_order_num precedes back because '_' (0x5f) is below 'a' (0x61) at the second character.
   * That is why it opens the b-names at 0x7f0900b0.
   */
  public static final int b_copy_order_num = 0x7f0900b0;

  public static final int back = 0x7f0900b1;

  public static final int back_button = 0x7f0900b2;

  public static final int back_card_image = 0x7f0900b3;

  public static final int back_card_image_box = 0x7f0900b4;

  public static final int back_card_image_delete = 0x7f0900b5;

  public static final int back_imageButton = 0x7f0900b6;

  public static final int bannerImage = 0x7f0900b7;

  public static final int bannerImages = 0x7f0900b8;

  public static final int banner_ad = 0x7f0900b9;

  public static final int banner_ad_static = 0x7f0900ba;

  public static final int banner_body = 0x7f0900bb;

  public static final int banner_content_root = 0x7f0900bc;

  public static final int banner_image = 0x7f0900bd;

  public static final int banner_image_only = 0x7f0900be;

  public static final int banner_root = 0x7f0900bf;

  public static final int banner_text_container = 0x7f0900c0;

  public static final int banner_title = 0x7f0900c1;

  public static final int barrier = 0x7f0900c2;

  public static final int baseline = 0x7f0900c3;

  public static final int before7phone = 0x7f0900c4;

  public static final int beginOnFirstDraw = 0x7f0900c5;

  public static final int beginning = 0x7f0900c6;

  public static final int block_headline = 0x7f0900c7;

  public static final int blocking = 0x7f0900c8;

  public static final int body = 0x7f0900c9;

  public static final int bookCode = 0x7f0900ca;

  /**
   * both_month_week_view precedes bottom because the fourth characters compare as 'h' against 't'.
   * The bottom fields then start at 0x7f0900cc.
   */
  public static final int both_month_week_view = 0x7f0900cb;

  public static final int bottom = 0x7f0900cc;

  public static final int bottomActionBox = 0x7f0900cd;

  public static final int bottom_center = 0x7f0900ce;

  public static final int bottom_shouye = 0x7f0900cf;

  public static final int bottom_view = 0x7f0900d0;

  public static final int bottom_wode = 0x7f0900d1;

  public static final int bottom_xiaoxi = 0x7f0900d2;

  public static final int bounce = 0x7f0900d3;

  /**
   * The camel-case btn fields, btnCancel to btnSubmit, take 0x7f0900d4 to 0x7f0900db. All of them
   * precede btn_alert_cancel at 0x7f0900dc because each capital is below '_'.
   */
  public static final int btnCancel = 0x7f0900d4;

  public static final int btnCaptcha = 0x7f0900d5;

  public static final int btnConfirm = 0x7f0900d6;

  public static final int btnHome = 0x7f0900d7;

  public static final int btnLogin = 0x7f0900d8;

  public static final int btnNext = 0x7f0900d9;

  public static final int btnRegister = 0x7f0900da;

  public static final int btnSubmit = 0x7f0900db;

  public static final int btn_alert_cancel = 0x7f0900dc;

  public static final int btn_alert_ok = 0x7f0900dd;

  public static final int btn_get_captcha = 0x7f0900de;

  public static final int btn_resetphone_captcha = 0x7f0900df;

  public static final int btn_shoppingcar_pay = 0x7f0900e0;

  public static final int btn_submit = 0x7f0900e1;

  public static final int bubbleLayout = 0x7f0900e2;

  public static final int buildingList = 0x7f0900e3;

  public static final int building_name = 0x7f0900e4;

  public static final int building_selected = 0x7f0900e5;

  public static final int buquan_box = 0x7f0900e6;

  public static final int buquan_more = 0x7f0900e7;

  public static final int buquan_text = 0x7f0900e8;

  public static final int buttonPanel = 0x7f0900e9;

  public static final int buttonSubmit = 0x7f0900ea;

  public static final int bvp_layout_indicator = 0x7f0900eb;

  public static final int cache_measures = 0x7f0900ec;

  public static final int calendarLayout = 0x7f0900ed;

  public static final int calendarView = 0x7f0900ee;

  public static final int callIcon = 0x7f0900ef;

  public static final int cancel_action = 0x7f0900f0;

  public static final int cancel_button = 0x7f0900f1;

  public static final int cancel_imageView = 0x7f0900f2;

  public static final int cancel_line_imageView = 0x7f0900f3;

  public static final int cancel_name = 0x7f0900f4;

  public static final int cancel_textView = 0x7f0900f5;

  public static final int cancel_time_textView = 0x7f0900f6;

  public static final int carNumberTab = 0x7f0900f7;

  public static final int carNumberViewPager = 0x7f0900f8;

  public static final int carRegisterFragment = 0x7f0900f9;

  public static final int carRegisterTipFragment = 0x7f0900fa;

  public static final int car_edit_self = 0x7f0900fb;

  public static final int car_input_self = 0x7f0900fc;

  public static final int car_input_settled = 0x7f0900fd;

  public static final int car_num = 0x7f0900fe;

  public static final int car_num_input = 0x7f0900ff;

  public static final int car_position = 0x7f090100;

  public static final int car_settled_list = 0x7f090101;

  public static final int cardView = 0x7f090102;

  public static final int cart_item_choose_box = 0x7f090103;

  public static final int cart_item_choseBtn = 0x7f090104;

  public static final int cart_item_icon = 0x7f090105;

  public static final int cart_item_num_edit = 0x7f090106;

  public static final int cart_item_num_minus = 0x7f090107;

  public static final int cart_item_num_plus = 0x7f090108;

  public static final int cart_item_price = 0x7f090109;

  public static final int cart_item_price_unit = 0x7f09010a;

  public static final int cart_item_specification = 0x7f09010b;

  public static final int cart_item_specification_text = 0x7f09010c;

  public static final int cart_item_title = 0x7f09010d;

  public static final int cart_submitText = 0x7f09010e;

  public static final int cart_total = 0x7f09010f;

  public static final int catpchaText = 0x7f090110;

  /**
   * cb_lamp is a prefix of cb_lamp1 and cb_lamp2, so the three take 0x7f090111, 0x7f090112 and
   * 0x7f090113 in that order. cl_curtain, cl_curtain1 and cl_curtain2 repeat the same pattern.
   */
  public static final int cb_lamp = 0x7f090111;

  public static final int cb_lamp1 = 0x7f090112;

  public static final int cb_lamp2 = 0x7f090113;

  public static final int center = 0x7f090114;

  public static final int centerCrop = 0x7f090115;

  public static final int centerInside = 0x7f090116;

  public static final int center_horizontal = 0x7f090117;

  public static final int center_vertical = 0x7f090118;

  public static final int chain = 0x7f090119;

  public static final int chains = 0x7f09011a;

  public static final int changeNo = 0x7f09011b;

  public static final int change_guige_confirm = 0x7f09011c;

  public static final int char_count_textView = 0x7f09011d;

  /**
   * chart is a prefix of chart1, so chart takes 0x7f09011e and chart1 0x7f09011f. checkUpdate
   * follows because 'a' is below 'e' at the third character.
   */
  public static final int chart = 0x7f09011e;

  public static final int chart1 = 0x7f09011f;

  public static final int checkUpdate = 0x7f090120;

  public static final int checkbox = 0x7f090121;

  public static final int checked = 0x7f090122;

  public static final int chip = 0x7f090123;

  public static final int chip1 = 0x7f090124;

  public static final int chip2 = 0x7f090125;

  public static final int chip3 = 0x7f090126;

  public static final int chip_group = 0x7f090127;

  public static final int chronometer = 0x7f090128;

  public static final int circle = 0x7f090129;

  public static final int city_imageButton = 0x7f09012a;

  public static final int city_layout = 0x7f09012b;

  public static final int city_locate = 0x7f09012c;

  public static final int city_textView = 0x7f09012d;

  public static final int cl_curtain = 0x7f09012e;

  public static final int cl_curtain1 = 0x7f09012f;

  public static final int cl_curtain2 = 0x7f090130;

  public static final int cl_device_layout = 0x7f090131;

  public static final int cl_lamp = 0x7f090132;

  public static final int cl_offline_tip = 0x7f090133;

  public static final int clear_text = 0x7f090134;

  public static final int clip_horizontal = 0x7f090135;

  public static final int clip_vertical = 0x7f090136;

  public static final int closePop = 0x7f090137;

  public static final int close_add_scene_action_tip = 0x7f090138;

  public static final int close_imageButton = 0x7f090139;

  public static final int clp = 0x7f09013a;

  public static final int collapseActionView = 0x7f09013b;

  public static final int collapsing_toolbar = 0x7f09013c;

  public static final int color = 0x7f09013d;

  public static final int column = 0x7f09013e;

  public static final int column_reverse = 0x7f09013f;

  public static final int commentRecycler = 0x7f090140;

  public static final int comment_more_arrow = 0x7f090141;

  public static final int comment_null = 0x7f090142;

  public static final int commitoder_bargin_line = 0x7f090143;

  public static final int compatible = 0x7f090144;

  public static final int complaint = 0x7f090145;

  public static final int complaint_detail = 0x7f090146;

  public static final int completeTimeBox = 0x7f090147;

  public static final int condition_both = 0x7f090148;

  public static final int condition_both_icon = 0x7f090149;

  public static final int condition_both_text = 0x7f09014a;

  public static final int condition_cancel = 0x7f09014b;

  public static final int condition_either = 0x7f09014c;

  public static final int condition_either_icon = 0x7f09014d;

  public static final int condition_either_text = 0x7f09014e;

  public static final int confirm_button = 0x7f09014f;

  /**
   * This is the lowercase counterpart of ConstraintLayout77. Its numbered siblings follow in text
   * order: 10 to 16, then 19, then 2 to 9. So constraintLayout2 is 0x7f090159, one above
   * constraintLayout19 at 0x7f090158.
   */
  public static final int constraintLayout = 0x7f090150;

  public static final int constraintLayout10 = 0x7f090151;

  public static final int constraintLayout11 = 0x7f090152;

  public static final int constraintLayout12 = 0x7f090153;

  public static final int constraintLayout13 = 0x7f090154;

  public static final int constraintLayout14 = 0x7f090155;

  public static final int constraintLayout15 = 0x7f090156;

  public static final int constraintLayout16 = 0x7f090157;

  public static final int constraintLayout19 = 0x7f090158;

  public static final int constraintLayout2 = 0x7f090159;

  public static final int constraintLayout3 = 0x7f09015a;

  public static final int constraintLayout4 = 0x7f09015b;

  public static final int constraintLayout5 = 0x7f09015c;

  public static final int constraintLayout6 = 0x7f09015d;

  public static final int constraintLayout7 = 0x7f09015e;

  public static final int constraintLayout8 = 0x7f09015f;

  /**
   * constraintLayout9 ends the group at 0x7f090160, which is 0x7f090150 plus 16. That matches the
   * 17 names constraintLayout, 10 to 16, 19 and 2 to 9.
   */
  public static final int constraintLayout9 = 0x7f090160;

  public static final int contact = 0x7f090161;

  public static final int container = 0x7f090162;

  public static final int content = 0x7f090163;

  public static final int contentFrameLayout = 0x7f090164;

  public static final int contentPanel = 0x7f090165;

  public static final int content_container = 0x7f090166;

  public static final int coordinator = 0x7f090167;

  public static final int cos = 0x7f090168;

  public static final int couponRecyclerView = 0x7f090169;

  public static final int couponStatusPager = 0x7f09016a;

  public static final int couponStatusTab = 0x7f09016b;

  public static final int coupon_amount = 0x7f09016c;

  public static final int coupon_count = 0x7f09016d;

  public static final int coupon_count_x = 0x7f09016e;

  public static final int coupon_discount = 0x7f09016f;

  public static final int coupon_discount_name = 0x7f090170;

  public static final int coupon_discount_value = 0x7f090171;

  public static final int coupon_goods = 0x7f090172;

  public static final int coupon_goods_list = 0x7f090173;

  public static final int coupon_popup_close = 0x7f090174;

  public static final int coupon_popup_list = 0x7f090175;

  public static final int coupon_popup_total = 0x7f090176;

  public static final int coupon_time = 0x7f090177;

  public static final int coupon_use = 0x7f090178;

  public static final int coupon_use_checkbox = 0x7f090179;

  public static final int coupon_use_confirm = 0x7f09017a;

  public static final int coupon_use_more = 0x7f09017b;

  public static final int curtain_close = 0x7f09017c;

  public static final int curtain_open = 0x7f09017d;

  public static final int curtain_progress = 0x7f09017e;

  public static final int curtain_stop = 0x7f09017f;

  public static final int curtain_view_header = 0x7f090180;

  public static final int custom = 0x7f090181;

  public static final int customPanel = 0x7f090182;

  public static final int customTitleBar = 0x7f090183;

  public static final int customTitleBar2 = 0x7f090184;

  public static final int customTitleBar3 = 0x7f090185;

  public static final int custom_loading_view = 0x7f090186;

  public static final int cut = 0x7f090187;

  public static final int dash = 0x7f090188;

  public static final int dataBinding = 0x7f090189;

  public static final int date = 0x7f09018a;

  public static final int date_picker_actions = 0x7f09018b;

  public static final int day = 0x7f09018c;

  public static final int dealing_center_new = 0x7f09018d;

  public static final int dealing_center_old = 0x7f09018e;

  public static final int dealing_center_parking = 0x7f09018f;

  public static final int dealing_center_rent = 0x7f090190;

  public static final int decelerate = 0x7f090191;

  public static final int decelerateAndComplete = 0x7f090192;

  public static final int decode = 0x7f090193;

  public static final int decode_failed = 0x7f090194;

  public static final int decode_succeeded = 0x7f090195;

  public static final int decor_content_parent = 0x7f090196;

  public static final int decoration_regist = 0x7f090197;

  public static final int default_activity_button = 0x7f090198;

  public static final int default_mode = 0x7f090199;

  public static final int delete_imageButton = 0x7f09019a;

  public static final int delete_owner = 0x7f09019b;

  public static final int deliverChange = 0x7f09019c;

  public static final int deliverTimeBox = 0x7f09019d;

  public static final int deltaRelative = 0x7f09019e;

  public static final int dependency_ordering = 0x7f09019f;

  public static final int description_webview = 0x7f0901a0;

  public static final int design_bottom_sheet = 0x7f0901a1;

  public static final int design_menu_item_action_area = 0x7f0901a2;

  public static final int design_menu_item_action_area_stub = 0x7f0901a3;

  public static final int design_menu_item_text = 0x7f0901a4;

  public static final int design_navigation_view = 0x7f0901a5;

  public static final int detailFragment = 0x7f0901a6;

  public static final int detail_button = 0x7f0901a7;

  public static final int device_list_title = 0x7f0901a8;

  public static final int device_log_no_data = 0x7f0901a9;

  public static final int device_title = 0x7f0901aa;

  public static final int dialog_loading_view = 0x7f0901ab;

  public static final int dimensions = 0x7f0901ac;

  public static final int direct = 0x7f0901ad;

  public static final int disableHome = 0x7f0901ae;

  public static final int disablePostScroll = 0x7f0901af;

  public static final int disableScroll = 0x7f0901b0;

  public static final int disable_cover = 0x7f0901b1;

  public static final int disabled = 0x7f0901b2;

  public static final int discount_detail_arrow = 0x7f0901b3;

  public static final int discount_detail_btn = 0x7f0901b4;

  public static final int discount_detail_text = 0x7f0901b5;

  public static final int discount_number = 0x7f0901b6;

  public static final int discount_use_check = 0x7f0901b7;

  public static final int divide_line = 0x7f0901b8;

  public static final int divider = 0x7f0901b9;

  /**
   * Values follow only the names that exist, so divider1 to divider4 take 0x7f0901ba to 0x7f0901bd
   * and divider8 sits directly after them at 0x7f0901be.
   */
  public static final int divider1 = 0x7f0901ba;

  public static final int divider2 = 0x7f0901bb;

  public static final int divider3 = 0x7f0901bc;

  public static final int divider4 = 0x7f0901bd;

  public static final int divider8 = 0x7f0901be;

  /**
   * divider_line (0x7f0901bf) precedes dividerpwd (0x7f0901c0) because '_' is below 'p'.
   */
  public static final int divider_line = 0x7f0901bf;

  public static final int dividerpwd = 0x7f0901c0;

  public static final int do_scene = 0x7f0901c1;

  public static final int do_scene_sw_ctrl = 0x7f0901c2;

  public static final int dot = 0x7f0901c3;

  public static final int dragDown = 0x7f0901c4;

  public static final int dragEnd = 0x7f0901c5;

  public static final int dragLeft = 0x7f0901c6;

  public static final int dragLvi = 0x7f0901c7;

  public static final int dragRight = 0x7f0901c8;

  public static final int dragStart = 0x7f0901c9;

  public static final int dragUp = 0x7f0901ca;

  public static final int dropdown_menu = 0x7f0901cb;

  /**
   * e_Phone opens the e-names at 0x7f0901cc, before easeIn, because '_' is below 'a'. Its capital
   * P plays no part, since the names already differ at the second character.
   */
  public static final int e_Phone = 0x7f0901cc;

  public static final int e_captcha = 0x7f0901cd;

  public static final int e_password = 0x7f0901ce;

  public static final int easeIn = 0x7f0901cf;

  public static final int easeInOut = 0x7f0901d0;

  public static final int easeOut = 0x7f0901d1;

  public static final int editShake_textView = 0x7f0901d2;

  public static final int editText = 0x7f0901d3;

  public static final int editTextContent = 0x7f0901d4;

  public static final int edit_query = 0x7f0901d5;

  public static final int elevator = 0x7f0901d6;

  public static final int emergency_name = 0x7f0901d7;

  public static final int emergency_phone = 0x7f0901d8;

  public static final int emptyList = 0x7f0901d9;

  public static final int emptyView = 0x7f0901da;

  public static final int empty_icon = 0x7f0901db;

  public static final int empty_list = 0x7f0901dc;

  public static final int empty_text = 0x7f0901dd;

  public static final int empty_view = 0x7f0901de;

  public static final int encode_failed = 0x7f0901df;

  public static final int encode_succeeded = 0x7f0901e0;

  public static final int end = 0x7f0901e1;

  public static final int end_padder = 0x7f0901e2;

  public static final int enterAlways = 0x7f0901e3;

  public static final int enterAlwaysCollapsed = 0x7f0901e4;

  public static final int estate = 0x7f0901e5;

  public static final int estateName = 0x7f0901e6;

  public static final int estate_list_arrow = 0x7f0901e7;

  public static final int estate_list_city = 0x7f0901e8;

  public static final int estate_list_estate = 0x7f0901e9;

  public static final int estate_list_selected = 0x7f0901ea;

  public static final int estate_name_textView = 0x7f0901eb;

  public static final int estate_new_additional = 0x7f0901ec;

  public static final int estate_new_cover = 0x7f0901ed;

  public static final int estate_new_name = 0x7f0901ee;

  public static final int estate_new_price = 0x7f0901ef;

  public static final int estate_new_tag = 0x7f0901f0;

  /**
   * etIdCard and etName precede et_goodsUnit_num because 'I' and 'N' are below '_'.
   */
  public static final int etIdCard = 0x7f0901f1;

  public static final int etName = 0x7f0901f2;

  public static final int et_goodsUnit_num = 0x7f0901f3;

  public static final int et_linkage_name = 0x7f0901f4;

  public static final int et_resetPSW_newPSW = 0x7f0901f5;

  public static final int et_resetPSW_originalPSW = 0x7f0901f6;

  public static final int et_resetPSW_refirmNewPSW = 0x7f0901f7;

  public static final int et_resetPhone_catpcha = 0x7f0901f8;

  public static final int et_resetPhone_phone = 0x7f0901f9;

  public static final int et_scene_name = 0x7f0901fa;

  /**
   * et_scene_name precedes et_search because, after the shared "et_s", 'c' is below 'e'; the two
   * take 0x7f0901fa and 0x7f0901fb.
   */
  public static final int et_search = 0x7f0901fb;

  public static final int exitUntilCollapsed = 0x7f0901fc;

  public static final int exit_dialog_line_horizontal = 0x7f0901fd;

  public static final int exit_dialog_title = 0x7f0901fe;

  public static final int expand = 0x7f0901ff;

  public static final int expand_activities_button = 0x7f090200;

  public static final int expanded_menu = 0x7f090201;

  public static final int fa_mode = 0x7f090202;

  public static final int fa_switch = 0x7f090203;

  public static final int fa_wind = 0x7f090204;

  public static final int faceCaptureFragment = 0x7f090205;

  public static final int faceTipFragment = 0x7f090206;

  public static final int fade = 0x7f090207;

  public static final int feeList = 0x7f090208;

  public static final int feeListFragment = 0x7f090209;

  public static final int feeListRefresh = 0x7f09020a;

  public static final int feeListTitle = 0x7f09020b;

  public static final int fill = 0x7f09020c;

  public static final int fillCenter = 0x7f09020d;

  public static final int fillEnd = 0x7f09020e;

  public static final int fillStart = 0x7f09020f;

  public static final int fill_horizontal = 0x7f090210;

  public static final int fill_vertical = 0x7f090211;

  public static final int filled = 0x7f090212;

  public static final int finish_imageView = 0x7f090213;

  public static final int finish_textView = 0x7f090214;

  public static final int finish_time_textView = 0x7f090215;

  public static final int firmware_update = 0x7f090216;

  public static final int firstFragment = 0x7f090217;

  public static final int first_component = 0x7f090218;

  public static final int first_day_of_month = 0x7f090219;

  public static final int fitCenter = 0x7f09021a;

  public static final int fitEnd = 0x7f09021b;

  public static final int fitStart = 0x7f09021c;

  public static final int fitToContents = 0x7f09021d;

  public static final int fitXY = 0x7f09021e;

  public static final int fixed = 0x7f09021f;

  public static final int flex_end = 0x7f090220;

  public static final int flex_start = 0x7f090221;

  public static final int flip = 0x7f090222;

  public static final int floating = 0x7f090223;

  public static final int floorPlans = 0x7f090224;

  public static final int floor_heat_switch = 0x7f090225;

  public static final int focusCrop = 0x7f090226;

  public static final int focusOnly = 0x7f090227;

  public static final int forever = 0x7f090228;

  public static final int forgetpwd = 0x7f090229;

  /**
   * The order runs fragment, then fragment2 to fragment7, then fragment_apartment_detail. The
   * digits (0x32 to 0x37) rank below '_', so the numbered names sit at 0x7f09022b to 0x7f090230,
   * between the bare name and the underscored one.
   */
  public static final int fragment = 0x7f09022a;

  public static final int fragment2 = 0x7f09022b;

  public static final int fragment3 = 0x7f09022c;

  public static final int fragment4 = 0x7f09022d;

  public static final int fragment5 = 0x7f09022e;

  public static final int fragment6 = 0x7f09022f;

  public static final int fragment7 = 0x7f090230;

  public static final int fragment_apartment_detail = 0x7f090231;

  public static final int fragment_container_view_tag = 0x7f090232;

  public static final int frameContent = 0x7f090233;

  public static final int frameLayout2 = 0x7f090234;

  public static final int front = 0x7f090235;

  public static final int front_card_image = 0x7f090236;

  public static final int front_card_image_box = 0x7f090237;

  public static final int front_card_image_delete = 0x7f090238;

  public static final int fullWebView = 0x7f090239;

  public static final int genderChoose = 0x7f09023a;

  public static final int genderFemale = 0x7f09023b;

  public static final int genderMale = 0x7f09023c;

  public static final int getCode = 0x7f09023d;

  public static final int ghost_view = 0x7f09023e;

  public static final int ghost_view_holder = 0x7f09023f;

  public static final int glide_custom_view_target_tag = 0x7f090240;

  public static final int gone = 0x7f090241;

  public static final int goodsCover = 0x7f090242;

  public static final int goodsDetail = 0x7f090243;

  public static final int goodsGuige = 0x7f090244;

  public static final int goodsNumber = 0x7f090245;

  public static final int goodsPrice = 0x7f090246;

  public static final int goodsTitle = 0x7f090247;

  public static final int goods_coupon_get = 0x7f090248;

  public static final int goods_coupon_names = 0x7f090249;

  public static final int goods_status_icon = 0x7f09024a;

  public static final int goods_status_text = 0x7f09024b;

  public static final int goods_status_time = 0x7f09024c;

  public static final int goods_unit_list = 0x7f09024d;

  public static final int goodsorder_detail_paytime_box = 0x7f09024e;

  public static final int graph = 0x7f09024f;

  public static final int graph_wrap = 0x7f090250;

  public static final int gross_textView = 0x7f090251;

  /**
   * groupList precedes group_box because 'L' (0x4c) is below '_' (0x5f), taking 0x7f090252.
   */
  public static final int groupList = 0x7f090252;

  public static final int group_box = 0x7f090253;

  public static final int group_checked = 0x7f090254;

  public static final int group_divider = 0x7f090255;

  public static final int group_name = 0x7f090256;

  public static final int grouping = 0x7f090257;

  public static final int groups = 0x7f090258;

  public static final int guige_right_icon = 0x7f090259;

  public static final int guige_yixuan = 0x7f09025a;

  public static final int gv_list = 0x7f09025b;

  /**
   * header is a prefix of every headerX name, so it comes first at 0x7f09025c. The camel-case
   * headerBar to headerVolunteerApplyDetail follow, and header_bar comes last because '_' is above
   * every capital.
   */
  public static final int header = 0x7f09025c;

  public static final int headerBar = 0x7f09025d;

  public static final int headerBarApplyList = 0x7f09025e;

  public static final int headerBarVolunteerDetail = 0x7f09025f;

  public static final int headerBarVolunteerScore = 0x7f090260;

  public static final int headerLeftAction = 0x7f090261;

  public static final int headerNavBack = 0x7f090262;

  public static final int headerRightAction = 0x7f090263;

  public static final int headerRightIcon = 0x7f090264;

  public static final int headerVolunteerApply = 0x7f090265;

  public static final int headerVolunteerApplyDetail = 0x7f090266;

  public static final int header_bar = 0x7f090267;

  public static final int hideable = 0x7f090268;

  public static final int home = 0x7f090269;

  public static final int homeAsUp = 0x7f09026a;

  public static final int honorRequest = 0x7f09026b;

  public static final int horizontal = 0x7f09026c;

  public static final int hour = 0x7f09026d;

  public static final int houseEmergencyFragment = 0x7f09026e;

  public static final int houseEstate = 0x7f09026f;

  public static final int houseIndex = 0x7f090270;

  public static final int houseInfoFragment = 0x7f090271;

  public static final int houseList = 0x7f090272;

  public static final int houseListRecyclerView = 0x7f090273;

  public static final int houseName = 0x7f090274;

  public static final int houseOwnerInfoFragment = 0x7f090275;

  public static final int housePrice = 0x7f090276;

  public static final int housePropertyInfoFragment = 0x7f090277;

  public static final int houseType = 0x7f090278;

  public static final int house_list = 0x7f090279;

  public static final int house_list_scroll_view = 0x7f09027a;

  public static final int house_name = 0x7f09027b;

  public static final int house_selected = 0x7f09027c;

  public static final int house_transfer = 0x7f09027d;

  public static final int hsv = 0x7f09027e;

  public static final int ic_select_house = 0x7f09027f;

  public static final int ic_select_house_name = 0x7f090280;

  public static final int icon = 0x7f090281;

  public static final int icon_group = 0x7f090282;

  public static final int id_auth = 0x7f090283;

  public static final int id_card = 0x7f090284;

  public static final int id_ok = 0x7f090285;

  public static final int id_page = 0x7f090286;

  public static final int ifRoom = 0x7f090287;

  public static final int ignore = 0x7f090288;

  public static final int ignoreRequest = 0x7f090289;

  public static final int image = 0x7f09028a;

  public static final int imageButton = 0x7f09028b;

  public static final int imageItem = 0x7f09028c;

  /**
   * imageView opens a numbered run ordered as text: 10 to 18, then 2, 20, 3, 4, 411, and 5 to 9.
   * So imageView2 is 0x7f090297, nine places after imageView10 at 0x7f09028e.
   */
  public static final int imageView = 0x7f09028d;

  public static final int imageView10 = 0x7f09028e;

  public static final int imageView11 = 0x7f09028f;

  public static final int imageView12 = 0x7f090290;

  public static final int imageView13 = 0x7f090291;

  public static final int imageView14 = 0x7f090292;

  public static final int imageView15 = 0x7f090293;

  public static final int imageView16 = 0x7f090294;

  public static final int imageView17 = 0x7f090295;

  public static final int imageView18 = 0x7f090296;

  public static final int imageView2 = 0x7f090297;

  public static final int imageView20 = 0x7f090298;

  public static final int imageView3 = 0x7f090299;

  public static final int imageView4 = 0x7f09029a;

  /**
   * imageView411 falls between imageView4 (0x7f09029a) and imageView5 (0x7f09029c). imageView4 is
   * its prefix, and its first digit '4' is below '5'.
   */
  public static final int imageView411 = 0x7f09029b;

  public static final int imageView5 = 0x7f09029c;

  public static final int imageView6 = 0x7f09029d;

  public static final int imageView7 = 0x7f09029e;

  public static final int imageView8 = 0x7f09029f;

  public static final int imageView9 = 0x7f0902a0;

  public static final int imageViewBanner = 0x7f0902a1;

  public static final int imgCheck = 0x7f0902a2;

  public static final int imgNext = 0x7f0902a3;

  public static final int imgPre = 0x7f0902a4;

  public static final int imgRichpushBtnBack = 0x7f0902a5;

  public static final int imgView = 0x7f0902a6;

  public static final int img_welcome = 0x7f0902a7;

  public static final int info = 0x7f0902a8;

  public static final int infoAvatar = 0x7f0902a9;

  public static final int infoNicknameBox = 0x7f0902aa;

  public static final int infoNicknameText = 0x7f0902ab;

  public static final int infoPhoneText = 0x7f0902ac;

  public static final int infoQuit = 0x7f0902ad;

  public static final int infoResetPassword = 0x7f0902ae;

  public static final int infoResetPhone = 0x7f0902af;

  public static final int invisible = 0x7f0902b0;

  public static final int italic = 0x7f0902b1;

  public static final int itemBlock = 0x7f0902b2;

  public static final int itemSelect = 0x7f0902b3;

  public static final int item_goods_order_detail = 0x7f0902b4;

  public static final int item_touch_helper_previous_elevation = 0x7f0902b5;

  /**
   * ivAdd and ivCut precede every iv_ field because 'A' and 'C' are below '_', taking 0x7f0902b6
   * and 0x7f0902b7.
   */
  public static final int ivAdd = 0x7f0902b6;

  public static final int ivCut = 0x7f0902b7;

  public static final int iv_action_select = 0x7f0902b8;

  public static final int iv_activity_img = 0x7f0902b9;

  public static final int iv_activity_state = 0x7f0902ba;

  public static final int iv_activity_state_2 = 0x7f0902bb;

  public static final int iv_bed = 0x7f0902bc;

  public static final int iv_bg = 0x7f0902bd;

  public static final int iv_circle = 0x7f0902be;

  public static final int iv_close = 0x7f0902bf;

  public static final int iv_curtain_edit = 0x7f0902c0;

  public static final int iv_curtain_edit1 = 0x7f0902c1;

  public static final int iv_curtain_one_edit = 0x7f0902c2;

  public static final int iv_curtain_two_left_edit = 0x7f0902c3;

  public static final int iv_curtain_two_right_edit = 0x7f0902c4;

  public static final int iv_date = 0x7f0902c5;

  public static final int iv_device = 0x7f0902c6;

  public static final int iv_device_battery = 0x7f0902c7;

  public static final int iv_device_next = 0x7f0902c8;

  public static final int iv_firmware_update_tip = 0x7f0902c9;

  public static final int iv_goodsDetail_comment_icon = 0x7f0902ca;

  public static final int iv_goodsdetail_img = 0x7f0902cb;

  public static final int iv_half_year = 0x7f0902cc;

  public static final int iv_head = 0x7f0902cd;

  public static final int iv_head_icon = 0x7f0902ce;

  public static final int iv_head_next = 0x7f0902cf;

  public static final int iv_home = 0x7f0902d0;

  public static final int iv_icon = 0x7f0902d1;

  public static final int iv_item_comment_icon = 0x7f0902d2;

  public static final int iv_item_goodlist_img = 0x7f0902d3;

  public static final int iv_item_goodsorderDetail_icon = 0x7f0902d4;

  public static final int iv_item_goodsorderDetail_inner_icon = 0x7f0902d5;

  public static final int iv_item_open_door_locker = 0x7f0902d6;

  public static final int iv_item_open_door_shake = 0x7f0902d7;

  public static final int iv_item_open_door_type = 0x7f0902d8;

  public static final int iv_item_open_door_zhiding = 0x7f0902d9;

  public static final int iv_item_orderdetail_img = 0x7f0902da;

  public static final int iv_lamp_edit = 0x7f0902db;

  public static final int iv_lamp_edit1 = 0x7f0902dc;

  public static final int iv_lamp_edit2 = 0x7f0902dd;

  public static final int iv_leave = 0x7f0902de;

  public static final int iv_left = 0x7f0902df;

  public static final int iv_linkage_modify = 0x7f0902e0;

  public static final int iv_login_qq = 0x7f0902e1;

  public static final int iv_login_wx = 0x7f0902e2;

  public static final int iv_login_zfb = 0x7f0902e3;

  public static final int iv_month = 0x7f0902e4;

  public static final int iv_open = 0x7f0902e5;

  public static final int iv_opendoor_bg = 0x7f0902e6;

  public static final int iv_photo = 0x7f0902e7;

  public static final int iv_ppw_goodsUnit_add = 0x7f0902e8;

  public static final int iv_ppw_goodsUnit_cut = 0x7f0902e9;

  public static final int iv_ppw_goodsUnit_icon = 0x7f0902ea;

  public static final int iv_ppw_goodsunit_close = 0x7f0902eb;

  public static final int iv_relocate = 0x7f0902ec;

  public static final int iv_right = 0x7f0902ed;

  public static final int iv_scene_action_icon = 0x7f0902ee;

  public static final int iv_scene_action_next = 0x7f0902ef;

  public static final int iv_scene_icon = 0x7f0902f0;

  public static final int iv_scene_image = 0x7f0902f1;

  public static final int iv_scene_more = 0x7f0902f2;

  public static final int iv_scene_ok = 0x7f0902f3;

  public static final int iv_search_clear = 0x7f0902f4;

  public static final int iv_shift = 0x7f0902f5;

  public static final int iv_shoppingcar_shoseAll = 0x7f0902f6;

  public static final int iv_sleep = 0x7f0902f7;

  public static final int iv_tem_min = 0x7f0902f8;

  public static final int iv_tem_plus = 0x7f0902f9;

  public static final int iv_time_next = 0x7f0902fa;

  public static final int iv_title_left_icon = 0x7f0902fb;

  public static final int iv_title_right_icon = 0x7f0902fc;

  public static final int iv_update = 0x7f0902fd;

  public static final int iv_week = 0x7f0902fe;

  public static final int iv_wode_cover = 0x7f0902ff;

  public static final int jumpToEnd = 0x7f090300;

  public static final int jumpToStart = 0x7f090301;

  /**
   * This is the only name starting with 'k', so it sits alone between jumpToStart (0x7f090301) and
   * l_Captcha (0x7f090303).
   */
  public static final int keyboard_wrapper_id = 0x7f090302;

  /**
   * The l_ names precede labeled because '_' is below 'a'. Within them, 'C' (0x43) is below 'a',
   * so l_Captcha comes ahead of l_add_house_type.
   */
  public static final int l_Captcha = 0x7f090303;

  public static final int l_add_house_type = 0x7f090304;

  public static final int l_close = 0x7f090305;

  public static final int l_open = 0x7f090306;

  public static final int l_password = 0x7f090307;

  public static final int l_phone = 0x7f090308;

  public static final int l_xieyi = 0x7f090309;

  public static final int labeled = 0x7f09030a;

  public static final int lampsBg = 0x7f09030b;

  public static final int largeLabel = 0x7f09030c;

  public static final int last_select_day = 0x7f09030d;

  public static final int last_select_day_ignore_current = 0x7f09030e;

  public static final int launch_product_query = 0x7f09030f;

  public static final int layDown = 0x7f090310;

  public static final int layout = 0x7f090311;

  public static final int layoutList = 0x7f090312;

  public static final int layout_title_bar = 0x7f090313;

  public static final int layout_version_2 = 0x7f090314;

  public static final int left = 0x7f090315;

  public static final int left_center = 0x7f090316;

  public static final int line = 0x7f090317;

  /**
   * line1 and line3 follow line and precede lineBottom because the digits '1' and '3' are below
   * 'B'; the four take 0x7f090317 to 0x7f09031a.
   */
  public static final int line1 = 0x7f090318;

  public static final int line3 = 0x7f090319;

  public static final int lineBottom = 0x7f09031a;

  public static final int lineCircle = 0x7f09031b;

  public static final int lineCircleFirst = 0x7f09031c;

  public static final int lineTop = 0x7f09031d;

  public static final int line_horizontal = 0x7f09031e;

  public static final int linear = 0x7f09031f;

  /**
   * linear sits at 0x7f09031f directly before linearLayout, so linearLayoutN equals 0x7f09031f + N
   * for N from 2 to 8. For example, linearLayout8 is 0x7f090327. This only holds while no other
   * name sorts between linear and linearLayout.
   */
  public static final int linearLayout = 0x7f090320;

  public static final int linearLayout2 = 0x7f090321;

  public static final int linearLayout3 = 0x7f090322;

  public static final int linearLayout4 = 0x7f090323;

  public static final int linearLayout5 = 0x7f090324;

  public static final int linearLayout6 = 0x7f090325;

  public static final int linearLayout7 = 0x7f090326;

  public static final int linearLayout8 = 0x7f090327;

  public static final int linear_head = 0x7f090328;

  public static final int linkage_arrow_right = 0x7f090329;

  public static final int linkage_divider = 0x7f09032a;

  public static final int linkage_enable_sw_ctrl = 0x7f09032b;

  public static final int linkage_info = 0x7f09032c;

  public static final int linkage_info_icon_array_line_one = 0x7f09032d;

  public static final int linkage_info_icon_array_line_two = 0x7f09032e;

  public static final int linkage_info_more = 0x7f09032f;

  public static final int linkage_info_switch = 0x7f090330;

  public static final int linkage_info_text = 0x7f090331;

  public static final int linkage_name = 0x7f090332;

  public static final int linkage_no_sensor = 0x7f090333;

  public static final int linkage_open = 0x7f090334;

  public static final int linkage_push_enable_sw_ctrl = 0x7f090335;

  public static final int list = 0x7f090336;

  public static final int listMode = 0x7f090337;

  public static final int listView = 0x7f090338;

  public static final int list_item = 0x7f090339;

  public static final int list_item_name = 0x7f09033a;

  public static final int listview_search_result = 0x7f09033b;

  public static final int live_room_count_layout = 0x7f09033c;

  public static final int live_room_count_textView = 0x7f09033d;

  public static final int live_roome_countimageButton = 0x7f09033e;

  public static final int llApplyAgainTime = 0x7f09033f;

  public static final int llWelfare = 0x7f090340;

  public static final int ll_action_tip = 0x7f090341;

  public static final int ll_ctrl_layout = 0x7f090342;

  public static final int ll_estate_current_box = 0x7f090343;

  public static final int ll_familly_member = 0x7f090344;

  public static final int ll_firmware_update = 0x7f090345;

  public static final int ll_goodOrder_bottom = 0x7f090346;

  public static final int ll_goodsDetail_bottomBar = 0x7f090347;

  public static final int ll_goodsDetail_comment = 0x7f090348;

  public static final int ll_goodsOrder = 0x7f090349;

  public static final int ll_location = 0x7f09034a;

  public static final int ll_main_fragment = 0x7f09034b;

  public static final int ll_modify_device_name = 0x7f09034c;

  public static final int ll_myEcoupon = 0x7f09034d;

  public static final int ll_orderList = 0x7f09034e;

  public static final int ll_parent = 0x7f09034f;

  public static final int ll_pay_status = 0x7f090350;

  public static final int ll_ppw_goodsUnit_unit = 0x7f090351;

  public static final int ll_scene_layout = 0x7f090352;

  public static final int ll_shoppingCar = 0x7f090353;

  public static final int ll_shoppingcar_bottom = 0x7f090354;

  public static final int ll_shoppingcar_choseAll = 0x7f090355;

  public static final int ll_show = 0x7f090356;

  public static final int ll_time_layout = 0x7f090357;

  public static final int ll_user_info = 0x7f090358;

  public static final int ll_wait_pay = 0x7f090359;

  public static final int ll_wait_pay_money = 0x7f09035a;

  public static final int ll_week = 0x7f09035b;

  public static final int loading_text = 0x7f09035c;

  public static final int logContent = 0x7f09035d;

  public static final int logTitle = 0x7f09035e;

  public static final int login_title = 0x7f09035f;

  public static final int logo = 0x7f090360;

  public static final int logsRecycler = 0x7f090361;

  public static final int loopViewHour = 0x7f090362;

  public static final int loopViewMin = 0x7f090363;

  public static final int loop_view_temperature = 0x7f090364;

  public static final int lv_activity_list = 0x7f090365;

  public static final int lv_commitOrder_goods = 0x7f090366;

  public static final int lv_goodsCommentlist = 0x7f090367;

  public static final int lv_goodslist = 0x7f090368;

  public static final int lv_goodsorder_detail = 0x7f090369;

  public static final int lv_goodsorderlist = 0x7f09036a;

  public static final int lv_item_commitOrder_outter = 0x7f09036b;

  public static final int lv_item_goodsorder = 0x7f09036c;

  public static final int lv_orderlist = 0x7f09036d;

  public static final int lv_shoppingcar_outter = 0x7f09036e;

  /**
   * mRecyclerView and mRefreshLayout come before marginBlock because 'R' (0x52) is below 'a'
   * (0x61). Between the two, 'c' is below 'f' at the fourth character.
   */
  public static final int mRecyclerView = 0x7f09036f;

  public static final int mRefreshLayout = 0x7f090370;

  public static final int marginBlock = 0x7f090371;

  public static final int masked = 0x7f090372;

  /**
   * This lowercase field at 0x7f090373 is separate from the capitalised MaterialRefreshLayout_
   * fields at 0x7f09000c to 0x7f09000f. Its own suffixed siblings follow it, since it is their
   * prefix.
   */
  public static final int materialRefreshLayout = 0x7f090373;

  public static final int materialRefreshLayout_goodsComment = 0x7f090374;

  public static final int materialRefreshLayout_goodsorder = 0x7f090375;

  public static final int max_editText = 0x7f090376;

  public static final int media_actions = 0x7f090377;

  public static final int memberList = 0x7f090378;

  public static final int message = 0x7f090379;

  public static final int message1 = 0x7f09037a;

  public static final int message2 = 0x7f09037b;

  public static final int message_title = 0x7f09037c;

  public static final int message_type = 0x7f09037d;

  public static final int middle = 0x7f09037e;

  public static final int min = 0x7f09037f;

  public static final int mini = 0x7f090380;

  public static final int mini_editText = 0x7f090381;

  public static final int mixed = 0x7f090382;

  public static final int mode_all = 0x7f090383;

  public static final int mode_fix = 0x7f090384;

  public static final int mode_only_current = 0x7f090385;

  public static final int module_icon = 0x7f090386;

  public static final int module_name = 0x7f090387;

  public static final int mon = 0x7f090388;

  public static final int month = 0x7f090389;

  public static final int month_grid = 0x7f09038a;

  public static final int month_navigation_bar = 0x7f09038b;

  public static final int month_navigation_fragment_toggle = 0x7f09038c;

  public static final int month_navigation_next = 0x7f09038d;

  public static final int month_navigation_previous = 0x7f09038e;

  public static final int month_title = 0x7f09038f;

  public static final int more_dialog = 0x7f090390;

  public static final int motion_base = 0x7f090391;

  public static final int mtrl_calendar_day_selector_frame = 0x7f090392;

  public static final int mtrl_calendar_days_of_week = 0x7f090393;

  public static final int mtrl_calendar_frame = 0x7f090394;

  public static final int mtrl_calendar_main_pane = 0x7f090395;

  public static final int mtrl_calendar_months = 0x7f090396;

  public static final int mtrl_calendar_selection_frame = 0x7f090397;

  public static final int mtrl_calendar_text_input_frame = 0x7f090398;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090399;

  public static final int mtrl_card_checked_layer_id = 0x7f09039a;

  public static final int mtrl_child_content_container = 0x7f09039b;

  public static final int mtrl_internal_children_alpha_tag = 0x7f09039c;

  public static final int mtrl_motion_snapshot_view = 0x7f09039d;

  public static final int mtrl_picker_fullscreen = 0x7f09039e;

  public static final int mtrl_picker_header = 0x7f09039f;

  public static final int mtrl_picker_header_selection_text = 0x7f0903a0;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0903a1;

  public static final int mtrl_picker_header_toggle = 0x7f0903a2;

  public static final int mtrl_picker_text_input_date = 0x7f0903a3;

  public static final int mtrl_picker_text_input_range_end = 0x7f0903a4;

  public static final int mtrl_picker_text_input_range_start = 0x7f0903a5;

  public static final int mtrl_picker_title_text = 0x7f0903a6;

  public static final int multi_mode = 0x7f0903a7;

  public static final int multi_page = 0x7f0903a8;

  public static final int multi_page_overlap = 0x7f0903a9;

  public static final int multi_page_scale = 0x7f0903aa;

  public static final int multiply = 0x7f0903ab;

  public static final int multiplyItems = 0x7f0903ac;

  public static final int my_house = 0x7f0903ad;

  public static final int name = 0x7f0903ae;

  public static final int nav_controller_view_tag = 0x7f0903af;

  public static final int nav_graph_car_register = 0x7f0903b0;

  public static final int nav_graph_complaint = 0x7f0903b1;

  public static final int nav_graph_door_face = 0x7f0903b2;

  public static final int nav_graph_estate_dealing = 0x7f0903b3;

  public static final int nav_graph_house_transfer = 0x7f0903b4;

  public static final int nav_graph_old_care = 0x7f0903b5;

  public static final int nav_graph_parking_space = 0x7f0903b6;

  public static final int nav_graph_payment = 0x7f0903b7;

  public static final int nav_graph_refund_detail = 0x7f0903b8;

  public static final int nav_graph_rent_sell_houses = 0x7f0903b9;

  public static final int nav_graph_repair = 0x7f0903ba;

  public static final int nav_graph_visitor = 0x7f0903bb;

  public static final int nav_host_fragment = 0x7f0903bc;

  public static final int nav_host_fragment_container = 0x7f0903bd;

  public static final int navigation_header_container = 0x7f0903be;

  public static final int nevChange = 0x7f0903bf;

  public static final int never = 0x7f0903c0;

  public static final int newHouseRecommend = 0x7f0903c1;

  public static final int newPassword = 0x7f0903c2;

  public static final int new_password = 0x7f0903c3;

  public static final int new_project = 0x7f0903c4;

  public static final int new_project_main = 0x7f0903c5;

  public static final int newsList = 0x7f0903c6;

  public static final int newsTitle = 0x7f0903c7;

  public static final int news_cover = 0x7f0903c8;

  public static final int news_title = 0x7f0903c9;

  public static final int nextZhuce = 0x7f0903ca;

  public static final int nfoAvatarImage = 0x7f0903cb;

  public static final int nicknameText = 0x7f0903cc;

  public static final int noBottomCorner = 0x7f0903cd;

  public static final int noLT_RBCorner = 0x7f0903ce;

  public static final int noLeftCorner = 0x7f0903cf;

  public static final int noRT_LBCorner = 0x7f0903d0;

  public static final int noRightCorner = 0x7f0903d1;

  public static final int noScroll = 0x7f0903d2;

  public static final int noTopCorner = 0x7f0903d3;

  public static final int no_linkage_img = 0x7f0903d4;

  public static final int no_linkage_text = 0x7f0903d5;

  public static final int no_linkage_view = 0x7f0903d6;

  public static final int none = 0x7f0903d7;

  public static final int normal = 0x7f0903d8;

  public static final int noticeSequence = 0x7f0903d9;

  public static final int notice_item = 0x7f0903da;

  public static final int notice_more = 0x7f0903db;

  public static final int notification_background = 0x7f0903dc;

  public static final int notification_main_column = 0x7f0903dd;

  public static final int notification_main_column_container = 0x7f0903de;

  public static final int nowrap = 0x7f0903df;

  public static final int numbTV = 0x7f0903e0;

  /**
   * The number_ suffixes are single digits, so text order matches numeric order and each value is
   * 0x7f0903e1 plus the digit. For example, number_5 is 0x7f0903e1 + 5 = 0x7f0903e6.
   */
  public static final int number_0 = 0x7f0903e1;

  public static final int number_1 = 0x7f0903e2;

  public static final int number_2 = 0x7f0903e3;

  public static final int number_3 = 0x7f0903e4;

  public static final int number_4 = 0x7f0903e5;

  public static final int number_5 = 0x7f0903e6;

  public static final int number_6 = 0x7f0903e7;

  public static final int number_7 = 0x7f0903e8;

  public static final int off = 0x7f0903e9;

  public static final int ok_button = 0x7f0903ea;

  public static final int ok_textView = 0x7f0903eb;

  public static final int oldCareList = 0x7f0903ec;

  public static final int oldCareListFragment = 0x7f0903ed;

  public static final int oldCareTipFragment = 0x7f0903ee;

  public static final int old_birth = 0x7f0903ef;

  public static final int old_care_form_list = 0x7f0903f0;

  public static final int old_delete = 0x7f0903f1;

  public static final int old_form_birth = 0x7f0903f2;

  public static final int old_form_birth_month = 0x7f0903f3;

  public static final int old_form_birth_year = 0x7f0903f4;

  public static final int old_form_delete = 0x7f0903f5;

  public static final int old_form_health = 0x7f0903f6;

  public static final int old_form_home_care = 0x7f0903f7;

  public static final int old_form_name = 0x7f0903f8;

  public static final int old_form_relation = 0x7f0903f9;

  public static final int old_form_title = 0x7f0903fa;

  public static final int old_health = 0x7f0903fb;

  public static final int old_home_care = 0x7f0903fc;

  public static final int old_name = 0x7f0903fd;

  public static final int old_relation = 0x7f0903fe;

  public static final int old_title = 0x7f0903ff;

  public static final int on = 0x7f090400;

  public static final int onAttachStateChangeListener = 0x7f090401;

  public static final int onDateChanged = 0x7f090402;

  public static final int only_month_view = 0x7f090403;

  public static final int only_week_view = 0x7f090404;

  public static final int open_scene = 0x7f090405;

  public static final int open_scene_sw_ctrl = 0x7f090406;

  /**
   * options1 to options3 take 0x7f090407 to 0x7f090409 and come before optionspicker because
   * digits are below 's'.
   */
  public static final int options1 = 0x7f090407;

  public static final int options2 = 0x7f090408;

  public static final int options3 = 0x7f090409;

  public static final int optionspicker = 0x7f09040a;

  public static final int orderHead = 0x7f09040b;

  public static final int orderLeft = 0x7f09040c;

  public static final int orderList = 0x7f09040d;

  public static final int orderNumber = 0x7f09040e;

  public static final int order_content = 0x7f09040f;

  public static final int order_create_time = 0x7f090410;

  public static final int order_icon = 0x7f090411;

  public static final int order_images = 0x7f090412;

  public static final int order_list_item_cover = 0x7f090413;

  public static final int order_num = 0x7f090414;

  public static final int order_num_textView = 0x7f090415;

  public static final int order_status = 0x7f090416;

  public static final int order_time = 0x7f090417;

  public static final int order_title = 0x7f090418;

  public static final int order_total_money = 0x7f090419;

  public static final int order_type = 0x7f09041a;

  public static final int outline = 0x7f09041b;

  public static final int outmost_container = 0x7f09041c;

  public static final int ownerList = 0x7f09041d;

  public static final int owner_count = 0x7f09041e;

  public static final int owner_form_list = 0x7f09041f;

  public static final int owner_idcard = 0x7f090420;

  public static final int owner_name = 0x7f090421;

  public static final int owner_phone = 0x7f090422;

  public static final int owner_rent = 0x7f090423;

  public static final int owner_sell = 0x7f090424;

  public static final int owner_sell_icon = 0x7f090425;

  public static final int packed = 0x7f090426;

  public static final int parallax = 0x7f090427;

  public static final int parent = 0x7f090428;

  public static final int parentPanel = 0x7f090429;

  public static final int parentRelative = 0x7f09042a;

  public static final int parent_matrix = 0x7f09042b;

  public static final int parkingSpaceCover = 0x7f09042c;

  public static final int parkingSpaceDetailFragment = 0x7f09042d;

  public static final int parkingSpaceList = 0x7f09042e;

  public static final int parkingSpacePosition = 0x7f09042f;

  public static final int parkingSpacePrice = 0x7f090430;

  public static final int parkingSpaceTitle = 0x7f090431;

  public static final int parkingSpcaceListFragment = 0x7f090432;

  public static final int parking_description = 0x7f090433;

  public static final int passwd = 0x7f090434;

  public static final int password = 0x7f090435;

  public static final int password_toggle = 0x7f090436;

  public static final int path = 0x7f090437;

  public static final int pathRelative = 0x7f090438;

  public static final int pay_button = 0x7f090439;

  public static final int pay_type_goods_come = 0x7f09043a;

  public static final int pay_type_weixin = 0x7f09043b;

  public static final int pay_type_weixin_check = 0x7f09043c;

  public static final int pay_type_zhifubao = 0x7f09043d;

  public static final int pay_type_zhifubao_check = 0x7f09043e;

  public static final int paymentRecordFragment = 0x7f09043f;

  public static final int peekHeight = 0x7f090440;

  public static final int percent = 0x7f090441;

  public static final int performance = 0x7f090442;

  public static final int personName = 0x7f090443;

  public static final int personal_error = 0x7f090444;

  public static final int personal_submit = 0x7f090445;

  public static final int personal_view = 0x7f090446;

  /**
   * Lowercase phone at 0x7f090447 is a different constant from Phone at 0x7f090011. phoneNumber,
   * phoneRecycler and phone_code follow because phone is their prefix.
   */
  public static final int phone = 0x7f090447;

  public static final int phoneNumber = 0x7f090448;

  public static final int phoneRecycler = 0x7f090449;

  public static final int phone_code = 0x7f09044a;

  public static final int pick_img = 0x7f09044b;

  public static final int pick_text = 0x7f09044c;

  public static final int pin = 0x7f09044d;

  public static final int popLayoutId = 0x7f09044e;

  public static final int popup_coupon_shop_cart_bottom = 0x7f09044f;

  public static final int popup_coupon_shop_cart_mask = 0x7f090450;

  public static final int popup_coupon_shop_choseAll = 0x7f090451;

  public static final int popup_coupon_shop_hide = 0x7f090452;

  public static final int popup_coupon_shop_pay = 0x7f090453;

  public static final int position = 0x7f090454;

  public static final int postLayout = 0x7f090455;

  public static final int power_circle = 0x7f090456;

  public static final int ppw_shopping_car_icon = 0x7f090457;

  public static final int ppw_shopping_car_num = 0x7f090458;

  public static final int price_imageButton = 0x7f090459;

  public static final int price_layout = 0x7f09045a;

  public static final int price_textView = 0x7f09045b;

  public static final int price_unit = 0x7f09045c;

  public static final int processing_imageView = 0x7f09045d;

  public static final int processing_textView = 0x7f09045e;

  public static final int processing_time_textView = 0x7f09045f;

  public static final int progress_bar = 0x7f090460;

  public static final int progress_bar_parent = 0x7f090461;

  public static final int progress_circular = 0x7f090462;

  public static final int progress_horizontal = 0x7f090463;

  public static final int progress_line_1_imageView = 0x7f090464;

  public static final int progress_line_2_imageView = 0x7f090465;

  public static final int progress_line_3_imageView = 0x7f090466;

  public static final int propertyImage = 0x7f090467;

  public static final int propertySellNew = 0x7f090468;

  public static final int propertySellOld = 0x7f090469;

  public static final int propertySellPark = 0x7f09046a;

  public static final int propertySellRent = 0x7f09046b;

  public static final int protocol_private = 0x7f09046c;

  public static final int protocol_user = 0x7f09046d;

  public static final int public_error = 0x7f09046e;

  public static final int public_submit = 0x7f09046f;

  public static final int public_view = 0x7f090470;

  public static final int publish_time = 0x7f090471;

  public static final int pullOut = 0x7f090472;

  public static final int pullUpToLoadMore = 0x7f090473;

  public static final int pushPrograssBar = 0x7f090474;

  public static final int push_notification_banner_icon = 0x7f090475;

  public static final int push_notification_banner_img = 0x7f090476;

  public static final int push_notification_banner_layout = 0x7f090477;

  public static final int push_notification_big_icon = 0x7f090478;

  public static final int push_notification_content = 0x7f090479;

  public static final int push_notification_content_one_line = 0x7f09047a;

  public static final int push_notification_date = 0x7f09047b;

  public static final int push_notification_dot = 0x7f09047c;

  public static final int push_notification_fb_content = 0x7f09047d;

  public static final int push_notification_fb_content_no_like1 = 0x7f09047e;

  public static final int push_notification_fb_content_no_like2 = 0x7f09047f;

  public static final int push_notification_fb_content_no_like3 = 0x7f090480;

  public static final int push_notification_fb_content_no_like4 = 0x7f090481;

  public static final int push_notification_for_bottom_margin = 0x7f090482;

  public static final int push_notification_header_expand = 0x7f090483;

  public static final int push_notification_header_neg_fb = 0x7f090484;

  public static final int push_notification_layout_lefttop = 0x7f090485;

  public static final int push_notification_layout_time = 0x7f090486;

  public static final int push_notification_main_layout = 0x7f090487;

  public static final int push_notification_null = 0x7f090488;

  public static final int push_notification_small_icon = 0x7f090489;

  public static final int push_notification_style_1 = 0x7f09048a;

  public static final int push_notification_style_1_banner_icon = 0x7f09048b;

  public static final int push_notification_style_1_big_icon = 0x7f09048c;

  public static final int push_notification_style_1_content = 0x7f09048d;

  public static final int push_notification_style_1_date = 0x7f09048e;

  public static final int push_notification_style_1_main_layout = 0x7f09048f;

  public static final int push_notification_style_1_title = 0x7f090490;

  public static final int push_notification_style_default = 0x7f090491;

  public static final int push_notification_sub_title = 0x7f090492;

  public static final int push_notification_title = 0x7f090493;

  public static final int push_root_view = 0x7f090494;

  public static final int questionnaireList = 0x7f090495;

  public static final int questionnaireListRefresh = 0x7f090496;

  public static final int questionnaireListTitle = 0x7f090497;

  public static final int questionnaireRecordList = 0x7f090498;

  public static final int questionnaireRecordListTitle = 0x7f090499;

  public static final int questionnaire_record_item_title = 0x7f09049a;

  public static final int quit = 0x7f09049b;

  public static final int quitHouse = 0x7f09049c;

  public static final int radio = 0x7f09049d;

  public static final int rainbow_tab = 0x7f09049e;

  public static final int rainbow_tab_content = 0x7f09049f;

  public static final int range_mode = 0x7f0904a0;

  public static final int ratio = 0x7f0904a1;

  public static final int rb_month = 0x7f0904a2;

  public static final int rb_week = 0x7f0904a3;

  public static final int rb_year = 0x7f0904a4;

  public static final int rcv = 0x7f0904a5;

  public static final int real_name = 0x7f0904a6;

  public static final int rectangles = 0x7f0904a7;

  public static final int recyclerView = 0x7f0904a8;

  public static final int recyclerView2 = 0x7f0904a9;

  public static final int recyclerViewVolunteer = 0x7f0904aa;

  public static final int recyclerViewVolunteerApply = 0x7f0904ab;

  public static final int refreshLayout = 0x7f0904ac;

  public static final int refundCancel = 0x7f0904ad;

  public static final int refundChangeGray = 0x7f0904ae;

  public static final int refundChangeOrange = 0x7f0904af;

  public static final int refundCode = 0x7f0904b0;

  public static final int refundComment = 0x7f0904b1;

  public static final int refundContact = 0x7f0904b2;

  public static final int refundDetailFragment = 0x7f0904b3;

  public static final int refundGoods = 0x7f0904b4;

  public static final int refundGoodsDetail = 0x7f0904b5;

  public static final int refundGoodsImages = 0x7f0904b6;

  public static final int refundImages = 0x7f0904b7;

  public static final int refundItemsRecycler = 0x7f0904b8;

  public static final int refundLogFragment = 0x7f0904b9;

  public static final int refundLogs = 0x7f0904ba;

  public static final int refundMoney = 0x7f0904bb;

  public static final int refundTip = 0x7f0904bc;

  public static final int refundType = 0x7f0904bd;

  public static final int refund_detail_img = 0x7f0904be;

  public static final int register = 0x7f0904bf;

  public static final int rentSellHousesDetailFragment = 0x7f0904c0;

  public static final int rentSellHousesListFragment = 0x7f0904c1;

  public static final int repairDetail = 0x7f0904c2;

  public static final int repairRecord = 0x7f0904c3;

  public static final int repair_id_textView = 0x7f0904c4;

  public static final int repair_record_textView = 0x7f0904c5;

  public static final int reset_button = 0x7f0904c6;

  public static final int residentNormal = 0x7f0904c7;

  public static final int residentOwner = 0x7f0904c8;

  public static final int restart_preview = 0x7f0904c9;

  public static final int result_icon = 0x7f0904ca;

  public static final int return_scan_result = 0x7f0904cb;

  public static final int reverseSawtooth = 0x7f0904cc;

  public static final int rg_choose_elec = 0x7f0904cd;

  public static final int richTextWebview = 0x7f0904ce;

  public static final int richText_goodsDetail = 0x7f0904cf;

  public static final int richText_jiajiabang = 0x7f0904d0;

  public static final int right = 0x7f0904d1;

  public static final int right_center = 0x7f0904d2;

  public static final int right_icon = 0x7f0904d3;

  public static final int right_side = 0x7f0904d4;

  public static final int rlOrdinary = 0x7f0904d5;

  public static final int rlRichpushTitleBar = 0x7f0904d6;

  public static final int rl_commitOrder_bottom = 0x7f0904d7;

  public static final int rl_goodsdetail_comment = 0x7f0904d8;

  public static final int rl_goodsdetail_guige = 0x7f0904d9;

  public static final int rl_goodsorder_detail_alignButtom = 0x7f0904da;

  public static final int rl_item_commitOrder_purcherseFee = 0x7f0904db;

  public static final int rl_item_commitOrder_sales = 0x7f0904dc;

  public static final int rl_login_thirdway = 0x7f0904dd;

  public static final int rl_opendoor_bg = 0x7f0904de;

  public static final int rl_ppw_shopping_car = 0x7f0904df;

  public static final int rmb = 0x7f0904e0;

  public static final int roomNumber = 0x7f0904e1;

  public static final int roomRelation = 0x7f0904e2;

  public static final int roomRelationSelector = 0x7f0904e3;

  public static final int roomRelationText = 0x7f0904e4;

  public static final int root = 0x7f0904e5;

  public static final int round = 0x7f0904e6;

  public static final int round_rect = 0x7f0904e7;

  public static final int rounded = 0x7f0904e8;

  public static final int row = 0x7f0904e9;

  public static final int row_index_key = 0x7f0904ea;

  public static final int row_reverse = 0x7f0904eb;

  public static final int rtl = 0x7f0904ec;

  public static final int rvActivity = 0x7f0904ed;

  public static final int rvModules = 0x7f0904ee;

  public static final int rv_date_list = 0x7f0904ef;

  public static final int rv_device_list = 0x7f0904f0;

  public static final int rv_item_comment = 0x7f0904f1;

  public static final int rv_linkage_list = 0x7f0904f2;

  public static final int rv_scene_list = 0x7f0904f3;

  public static final int rv_sensor_device_list = 0x7f0904f4;

  public static final int rv_topbar = 0x7f0904f5;

  public static final int sat = 0x7f0904f6;

  public static final int save_non_transition_alpha = 0x7f0904f7;

  public static final int save_overlay_view = 0x7f0904f8;

  public static final int sawtooth = 0x7f0904f9;

  /**
   * Lowercase scale here and capitalised Scale are two fields; code that uses one in place of the
   * other still compiles but gets 0x7f0904fa or 0x7f090019 respectively.
   */
  public static final int scale = 0x7f0904fa;

  public static final int scardView = 0x7f0904fb;

  public static final int scene_view = 0x7f0904fc;

  public static final int school_cover = 0x7f0904fd;

  public static final int school_detail_webview = 0x7f0904fe;

  public static final int school_list = 0x7f0904ff;

  public static final int school_name = 0x7f090500;

  public static final int school_project = 0x7f090501;

  public static final int school_project_name = 0x7f090502;

  public static final int scoreRecycler = 0x7f090503;

  public static final int screen = 0x7f090504;

  public static final int scroll = 0x7f090505;

  public static final int scrollIndicatorDown = 0x7f090506;

  public static final int scrollIndicatorUp = 0x7f090507;

  public static final int scrollView = 0x7f090508;

  public static final int scrollable = 0x7f090509;

  public static final int search_badge = 0x7f09050a;

  public static final int search_bar = 0x7f09050b;

  public static final int search_box = 0x7f09050c;

  public static final int search_button = 0x7f09050d;

  public static final int search_close_btn = 0x7f09050e;

  public static final int search_edit_frame = 0x7f09050f;

  public static final int search_go_btn = 0x7f090510;

  public static final int search_mag_icon = 0x7f090511;

  public static final int search_plate = 0x7f090512;

  public static final int search_src_text = 0x7f090513;

  public static final int search_voice_btn = 0x7f090514;

  public static final int second = 0x7f090515;

  public static final int second_component = 0x7f090516;

  public static final int selectBox = 0x7f090517;

  public static final int selectLayout = 0x7f090518;

  public static final int select_dialog_listview = 0x7f090519;

  public static final int select_house_title = 0x7f09051a;

  public static final int select_imageButton = 0x7f09051b;

  public static final int selected = 0x7f09051c;

  public static final int sensor_icon = 0x7f09051d;

  public static final int sensor_list = 0x7f09051e;

  public static final int sensor_title = 0x7f09051f;

  public static final int sensor_value = 0x7f090520;

  public static final int sensor_view = 0x7f090521;

  /**
   * serviceOrderList and serviceOrderRefresh precede service_null because 'O' is below '_'; the
   * three take 0x7f090522 to 0x7f090524.
   */
  public static final int serviceOrderList = 0x7f090522;

  public static final int serviceOrderRefresh = 0x7f090523;

  public static final int service_null = 0x7f090524;

  public static final int shopBlock = 0x7f090525;

  public static final int shopCover = 0x7f090526;

  public static final int shopping_car = 0x7f090527;

  public static final int shopping_car_icon = 0x7f090528;

  public static final int shopping_car_num = 0x7f090529;

  public static final int shortcut = 0x7f09052a;

  public static final int showCustom = 0x7f09052b;

  public static final int showHome = 0x7f09052c;

  public static final int showMode_imageButton = 0x7f09052d;

  public static final int showTitle = 0x7f09052e;

  public static final int show_imageButton = 0x7f09052f;

  public static final int shrink = 0x7f090530;

  public static final int sin = 0x7f090531;

  public static final int singleItem = 0x7f090532;

  public static final int single_mode = 0x7f090533;

  public static final int skipCollapsed = 0x7f090534;

  public static final int slide = 0x7f090535;

  public static final int smallLabel = 0x7f090536;

  public static final int smartRefreshLayout = 0x7f090537;

  public static final int smooth = 0x7f090538;

  public static final int snackbar_action = 0x7f090539;

  public static final int snackbar_text = 0x7f09053a;

  public static final int snap = 0x7f09053b;

  public static final int snapMargins = 0x7f09053c;

  public static final int socialize_image_view = 0x7f09053d;

  public static final int socialize_text_view = 0x7f09053e;

  public static final int space_around = 0x7f09053f;

  public static final int space_between = 0x7f090540;

  public static final int space_evenly = 0x7f090541;

  public static final int spacer = 0x7f090542;

  public static final int spline = 0x7f090543;

  public static final int split_action_bar = 0x7f090544;

  public static final int spread = 0x7f090545;

  public static final int spread_inside = 0x7f090546;

  public static final int square = 0x7f090547;

  public static final int src_atop = 0x7f090548;

  public static final int src_in = 0x7f090549;

  public static final int src_over = 0x7f09054a;

  public static final int srl_classics_arrow = 0x7f09054b;

  public static final int srl_classics_center = 0x7f09054c;

  public static final int srl_classics_progress = 0x7f09054d;

  public static final int srl_classics_title = 0x7f09054e;

  public static final int srl_classics_update = 0x7f09054f;

  public static final int srl_tag = 0x7f090550;

  public static final int standard = 0x7f090551;

  public static final int start = 0x7f090552;

  public static final int startHorizontal = 0x7f090553;

  public static final int startVertical = 0x7f090554;

  public static final int staticLayout = 0x7f090555;

  public static final int staticPostLayout = 0x7f090556;

  public static final int statusText = 0x7f090557;

  public static final int status_bar_latest_event_content = 0x7f090558;

  public static final int stop = 0x7f090559;

  public static final int stretch = 0x7f09055a;

  public static final int submenuarrow = 0x7f09055b;

  public static final int submit = 0x7f09055c;

  public static final int submitButton = 0x7f09055d;

  public static final int submit_area = 0x7f09055e;

  public static final int submit_button = 0x7f09055f;

  public static final int submit_imageView = 0x7f090560;

  public static final int submit_ok = 0x7f090561;

  public static final int submit_textView = 0x7f090562;

  public static final int submit_time_textView = 0x7f090563;

  public static final int subscribe_button = 0x7f090564;

  public static final int sun = 0x7f090565;

  public static final int sv = 0x7f090566;

  public static final int sv_shouye = 0x7f090567;

  public static final int sw_ctrl = 0x7f090568;

  public static final int swipe_content = 0x7f090569;

  public static final int swipe_delete = 0x7f09056a;

  public static final int swipe_left = 0x7f09056b;

  public static final int swipe_right = 0x7f09056c;

  public static final int swipelayout = 0x7f09056d;

  public static final int switch_address_imageButton = 0x7f09056e;

  public static final int t_image = 0x7f09056f;

  public static final int t_text = 0x7f090570;

  public static final int tabMode = 0x7f090571;

  public static final int tab_bar = 0x7f090572;

  public static final int tablayout_goodsOrder = 0x7f090573;

  public static final int tag_accessibility_actions = 0x7f090574;

  public static final int tag_accessibility_clickable_spans = 0x7f090575;

  public static final int tag_accessibility_heading = 0x7f090576;

  public static final int tag_accessibility_pane_title = 0x7f090577;

  public static final int tag_key_position = 0x7f090578;

  public static final int tag_screen_reader_focusable = 0x7f090579;

  public static final int tag_transition_group = 0x7f09057a;

  public static final int tag_unhandled_key_event_manager = 0x7f09057b;

  public static final int tag_unhandled_key_listeners = 0x7f09057c;

  public static final int telphone = 0x7f09057d;

  public static final int test_checkbox_android_button_tint = 0x7f09057e;

  public static final int test_checkbox_app_button_tint = 0x7f09057f;

  public static final int test_radiobutton_android_button_tint = 0x7f090580;

  public static final int test_radiobutton_app_button_tint = 0x7f090581;

  /**
   * text is followed by text2 and then textEnd. The digit '2' (0x32) is below 'E' (0x45), so the
   * digit-suffixed name comes first.
   */
  public static final int text = 0x7f090582;

  public static final int text2 = 0x7f090583;

  public static final int textEnd = 0x7f090584;

  public static final int textSpacerNoButtons = 0x7f090585;

  public static final int textSpacerNoTitle = 0x7f090586;

  public static final int textStart = 0x7f090587;

  /**
   * textView opens the longest numbered run in the class, ordered as text: 10, 11, 111, 12 to 19,
   * then 2, 20 to 29, 3, 30 to 38, 4, 40 to 49, 5, 50 to 55, and 6 to 9.
   */
  public static final int textView = 0x7f090588;

  public static final int textView10 = 0x7f090589;

  public static final int textView11 = 0x7f09058a;

  /**
   * textView111 sits between textView11 (0x7f09058a) and textView12 (0x7f09058c). textView11 is
   * its prefix, and '1' is below '2' at the next character.
   */
  public static final int textView111 = 0x7f09058b;

  public static final int textView12 = 0x7f09058c;

  public static final int textView13 = 0x7f09058d;

  public static final int textView14 = 0x7f09058e;

  public static final int textView15 = 0x7f09058f;

  public static final int textView16 = 0x7f090590;

  public static final int textView17 = 0x7f090591;

  public static final int textView18 = 0x7f090592;

  public static final int textView19 = 0x7f090593;

  /**
   * The eleven names textView10 to textView19, including textView111, fill 0x7f090589 to
   * 0x7f090593. So textView2 is 0x7f090588 + 12 = 0x7f090594.
   */
  public static final int textView2 = 0x7f090594;

  public static final int textView20 = 0x7f090595;

  public static final int textView21 = 0x7f090596;

  public static final int textView22 = 0x7f090597;

  public static final int textView23 = 0x7f090598;

  public static final int textView24 = 0x7f090599;

  public static final int textView25 = 0x7f09059a;

  public static final int textView26 = 0x7f09059b;

  public static final int textView27 = 0x7f09059c;

  public static final int textView28 = 0x7f09059d;

  public static final int textView29 = 0x7f09059e;

  public static final int textView3 = 0x7f09059f;

  public static final int textView30 = 0x7f0905a0;

  public static final int textView31 = 0x7f0905a1;

  public static final int textView32 = 0x7f0905a2;

  public static final int textView33 = 0x7f0905a3;

  public static final int textView34 = 0x7f0905a4;

  public static final int textView35 = 0x7f0905a5;

  public static final int textView36 = 0x7f0905a6;

  public static final int textView37 = 0x7f0905a7;

  public static final int textView38 = 0x7f0905a8;

  /**
   * textView4 follows textView38 directly at 0x7f0905a9, with textView40 next at 0x7f0905aa.
   * Values count only the names present, so digits in a name never predict its value.
   */
  public static final int textView4 = 0x7f0905a9;

  public static final int textView40 = 0x7f0905aa;

  public static final int textView41 = 0x7f0905ab;

  public static final int textView42 = 0x7f0905ac;

  public static final int textView43 = 0x7f0905ad;

  public static final int textView44 = 0x7f0905ae;

  public static final int textView45 = 0x7f0905af;

  public static final int textView46 = 0x7f0905b0;

  public static final int textView47 = 0x7f0905b1;

  public static final int textView48 = 0x7f0905b2;

  public static final int textView49 = 0x7f0905b3;

  public static final int textView5 = 0x7f0905b4;

  public static final int textView50 = 0x7f0905b5;

  public static final int textView51 = 0x7f0905b6;

  public static final int textView52 = 0x7f0905b7;

  public static final int textView53 = 0x7f0905b8;

  public static final int textView54 = 0x7f0905b9;

  public static final int textView55 = 0x7f0905ba;

  /**
   * From textView6 to textView9 no two-digit names follow, so these four take consecutive values
   * 0x7f0905bb to 0x7f0905be, the end of the run.
   */
  public static final int textView6 = 0x7f0905bb;

  public static final int textView7 = 0x7f0905bc;

  public static final int textView8 = 0x7f0905bd;

  public static final int textView9 = 0x7f0905be;

  public static final int textViewAppName = 0x7f0905bf;

  public static final int textViewService = 0x7f0905c0;

  public static final int textWatcher = 0x7f0905c1;

  public static final int text_input_end_icon = 0x7f0905c2;

  public static final int text_input_start_icon = 0x7f0905c3;

  public static final int textinput_counter = 0x7f0905c4;

  public static final int textinput_error = 0x7f0905c5;

  public static final int textinput_helper_text = 0x7f0905c6;

  public static final int textinput_placeholder = 0x7f0905c7;

  public static final int textinput_prefix_text = 0x7f0905c8;

  public static final int textinput_suffix_text = 0x7f0905c9;

  public static final int time = 0x7f0905ca;

  public static final int time_textView = 0x7f0905cb;

  public static final int timepicker = 0x7f0905cc;

  public static final int tipTextView = 0x7f0905cd;

  public static final int title = 0x7f0905ce;

  public static final int titleBar = 0x7f0905cf;

  public static final int titleDividerNoCustom = 0x7f0905d0;

  public static final int titleVolunteerList = 0x7f0905d1;

  public static final int title_back = 0x7f0905d2;

  public static final int title_cancel = 0x7f0905d3;

  public static final int title_confirm = 0x7f0905d4;

  public static final int title_edit = 0x7f0905d5;

  public static final int title_right_box = 0x7f0905d6;

  public static final int title_template = 0x7f0905d7;

  public static final int title_text = 0x7f0905d8;

  public static final int title_textView = 0x7f0905d9;

  public static final int toggle = 0x7f0905da;

  public static final int toolbar = 0x7f0905db;

  public static final int toolbar_openDoor = 0x7f0905dc;

  public static final int toolbar_title = 0x7f0905dd;

  public static final int top = 0x7f0905de;

  public static final int topAdvertise = 0x7f0905df;

  public static final int topBanner = 0x7f0905e0;

  public static final int topPanel = 0x7f0905e1;

  public static final int top_center = 0x7f0905e2;

  public static final int top_title_bar = 0x7f0905e3;

  public static final int total_num = 0x7f0905e4;

  public static final int total_price = 0x7f0905e5;

  public static final int total_price_unit = 0x7f0905e6;

  public static final int touch_outside = 0x7f0905e7;

  public static final int transitionToEnd = 0x7f0905e8;

  public static final int transitionToStart = 0x7f0905e9;

  public static final int transition_current_scene = 0x7f0905ea;

  public static final int transition_layout_save = 0x7f0905eb;

  public static final int transition_position = 0x7f0905ec;

  public static final int transition_scene_layoutid_cache = 0x7f0905ed;

  public static final int transition_transform = 0x7f0905ee;

  public static final int triangle = 0x7f0905ef;

  /**
   * The camel-case tv names, tvAccompanyUsers to tvTitle, occupy 0x7f0905f0 to 0x7f090603. All of
   * them precede tv_ac_action at 0x7f090604 because each capital letter is below '_'.
   */
  public static final int tvAccompanyUsers = 0x7f0905f0;

  public static final int tvActionTime = 0x7f0905f1;

  public static final int tvAdd = 0x7f0905f2;

  public static final int tvAdress = 0x7f0905f3;

  public static final int tvApplyAgainTime = 0x7f0905f4;

  public static final int tvBookCode = 0x7f0905f5;

  public static final int tvBookTime = 0x7f0905f6;

  public static final int tvCompanionsNumber = 0x7f0905f7;

  public static final int tvContent = 0x7f0905f8;

  public static final int tvDate = 0x7f0905f9;

  public static final int tvDiscount = 0x7f0905fa;

  public static final int tvDiscountDay = 0x7f0905fb;

  public static final int tvMobile = 0x7f0905fc;

  public static final int tvName = 0x7f0905fd;

  public static final int tvPeopleNum = 0x7f0905fe;

  public static final int tvPeoples = 0x7f0905ff;

  public static final int tvRichpushTitle = 0x7f090600;

  public static final int tvShowDate = 0x7f090601;

  public static final int tvStatus = 0x7f090602;

  public static final int tvTitle = 0x7f090603;

  public static final int tv_ac_action = 0x7f090604;

  public static final int tv_action_name = 0x7f090605;

  public static final int tv_action_tip = 0x7f090606;

  public static final int tv_activity_title = 0x7f090607;

  public static final int tv_activity_title2 = 0x7f090608;

  public static final int tv_add_device = 0x7f090609;

  public static final int tv_add_linkage = 0x7f09060a;

  public static final int tv_alert_content = 0x7f09060b;

  public static final int tv_alert_title = 0x7f09060c;

  public static final int tv_allFee = 0x7f09060d;

  public static final int tv_app_update = 0x7f09060e;

  public static final int tv_building_name = 0x7f09060f;

  public static final int tv_cancel = 0x7f090610;

  public static final int tv_carNumber = 0x7f090611;

  public static final int tv_check_update = 0x7f090612;

  public static final int tv_choose_elec = 0x7f090613;

  public static final int tv_close = 0x7f090614;

  public static final int tv_commitOrder_address = 0x7f090615;

  public static final int tv_commitOrder_bargin = 0x7f090616;

  public static final int tv_commitOrder_btn = 0x7f090617;

  public static final int tv_commitOrder_store = 0x7f090618;

  public static final int tv_commitOrder_sum = 0x7f090619;

  public static final int tv_commitOrder_unit = 0x7f09061a;

  public static final int tv_commit_order_person = 0x7f09061b;

  public static final int tv_commit_order_phone = 0x7f09061c;

  public static final int tv_confirm = 0x7f09061d;

  public static final int tv_content = 0x7f09061e;

  public static final int tv_ctrl_des = 0x7f09061f;

  public static final int tv_ctrl_num = 0x7f090620;

  public static final int tv_date = 0x7f090621;

  public static final int tv_day = 0x7f090622;

  public static final int tv_delete_linkage = 0x7f090623;

  public static final int tv_device_log = 0x7f090624;

  public static final int tv_device_name = 0x7f090625;

  public static final int tv_device_name_des = 0x7f090626;

  public static final int tv_device_room = 0x7f090627;

  public static final int tv_device_room_name = 0x7f090628;

  public static final int tv_device_title = 0x7f090629;

  public static final int tv_device_zone = 0x7f09062a;

  public static final int tv_disable_tip = 0x7f09062b;

  public static final int tv_disanfangdenglu = 0x7f09062c;

  public static final int tv_edit_name = 0x7f09062d;

  public static final int tv_elec = 0x7f09062e;

  public static final int tv_elec_more = 0x7f09062f;

  public static final int tv_elec_unit = 0x7f090630;

  public static final int tv_empty = 0x7f090631;

  public static final int tv_estate = 0x7f090632;

  public static final int tv_estate_current = 0x7f090633;

  public static final int tv_exit_des = 0x7f090634;

  public static final int tv_express_price = 0x7f090635;

  public static final int tv_fee = 0x7f090636;

  public static final int tv_firmware_update = 0x7f090637;

  public static final int tv_goodsDetail_addToShoppingcar = 0x7f090638;

  public static final int tv_goodsDetail_buyNow = 0x7f090639;

  public static final int tv_goodsDetail_chanpinpingjia = 0x7f09063a;

  public static final int tv_goodsDetail_commentSum = 0x7f09063b;

  public static final int tv_goodsDetail_comment_detail = 0x7f09063c;

  public static final int tv_goodsDetail_comment_name = 0x7f09063d;

  public static final int tv_goodsDetail_comment_time = 0x7f09063e;

  public static final int tv_goodsDetail_name = 0x7f09063f;

  public static final int tv_goodsDetail_price_bargin = 0x7f090640;

  public static final int tv_goods_all_price = 0x7f090641;

  public static final int tv_goods_order_detail_comment = 0x7f090642;

  public static final int tv_goods_order_detail_confirm = 0x7f090643;

  public static final int tv_goods_order_detail_pay = 0x7f090644;

  public static final int tv_goods_service = 0x7f090645;

  public static final int tv_goodsorder_detail_address = 0x7f090646;

  public static final int tv_goodsorder_detail_amount = 0x7f090647;

  public static final int tv_goodsorder_detail_canclebutton = 0x7f090648;

  public static final int tv_goodsorder_detail_completeTime = 0x7f090649;

  public static final int tv_goodsorder_detail_delete = 0x7f09064a;

  public static final int tv_goodsorder_detail_deliverTime = 0x7f09064b;

  public static final int tv_goodsorder_detail_delivery = 0x7f09064c;

  public static final int tv_goodsorder_detail_dianpu = 0x7f09064d;

  public static final int tv_goodsorder_detail_orderNum = 0x7f09064e;

  public static final int tv_goodsorder_detail_orderTime = 0x7f09064f;

  public static final int tv_goodsorder_detail_payTime = 0x7f090650;

  public static final int tv_goodsorder_detail_phone = 0x7f090651;

  public static final int tv_goodsorder_detail_refund = 0x7f090652;

  public static final int tv_goodsorder_detail_refund_detail = 0x7f090653;

  public static final int tv_goodsorder_detail_sale = 0x7f090654;

  public static final int tv_goodsorder_detail_yunfei = 0x7f090655;

  public static final int tv_goodsorderrefund_btn = 0x7f090656;

  public static final int tv_head_name = 0x7f090657;

  public static final int tv_head_phone = 0x7f090658;

  public static final int tv_item_comment_detail = 0x7f090659;

  public static final int tv_item_comment_name = 0x7f09065a;

  public static final int tv_item_comment_time = 0x7f09065b;

  public static final int tv_item_commitOrder_bargin = 0x7f09065c;

  public static final int tv_item_commitOrder_outter_store = 0x7f09065d;

  public static final int tv_item_commitOrder_yunfei = 0x7f09065e;

  public static final int tv_item_commitOrer_sale = 0x7f09065f;

  public static final int tv_item_goodslist_price = 0x7f090660;

  public static final int tv_item_goodslist_title = 0x7f090661;

  /**
   * The double underscore in this name is kept as written. Since '_' (0x5f) is below 'g' (0x67),
   * it sorts ahead of tv_item_goodsorderDetail_guige and takes 0x7f090662.
   */
  public static final int tv_item_goodsorderDetail__inner_num = 0x7f090662;

  public static final int tv_item_goodsorderDetail_guige = 0x7f090663;

  public static final int tv_item_goodsorderDetail_inner_guige = 0x7f090664;

  public static final int tv_item_goodsorderDetail_inner_name = 0x7f090665;

  public static final int tv_item_goodsorderDetail_inner_price = 0x7f090666;

  public static final int tv_item_goodsorderDetail_inner_price_original = 0x7f090667;

  public static final int tv_item_goodsorderDetail_name = 0x7f090668;

  public static final int tv_item_goodsorderDetail_num = 0x7f090669;

  public static final int tv_item_goodsorderDetail_price = 0x7f09066a;

  public static final int tv_item_goodsorderDetail_price_unit = 0x7f09066b;

  public static final int tv_item_goodsorder_cancel = 0x7f09066c;

  public static final int tv_item_goodsorder_comment = 0x7f09066d;

  public static final int tv_item_goodsorder_confirm = 0x7f09066e;

  public static final int tv_item_goodsorder_delete = 0x7f09066f;

  public static final int tv_item_goodsorder_delivery = 0x7f090670;

  public static final int tv_item_goodsorder_pay = 0x7f090671;

  public static final int tv_item_goodsorder_refund = 0x7f090672;

  public static final int tv_item_goodsorder_refund_detail = 0x7f090673;

  public static final int tv_item_goodsorder_status = 0x7f090674;

  public static final int tv_item_goodsorder_storeName = 0x7f090675;

  public static final int tv_item_householdlist_name = 0x7f090676;

  public static final int tv_item_householdlist_phone = 0x7f090677;

  public static final int tv_item_householdlist_relation = 0x7f090678;

  public static final int tv_item_householdlist_relation_owner = 0x7f090679;

  public static final int tv_item_result_listview_name = 0x7f09067a;

  public static final int tv_item_time = 0x7f09067b;

  public static final int tv_item_unit = 0x7f09067c;

  public static final int tv_linkage_action_name = 0x7f09067d;

  public static final int tv_linkage_action_room = 0x7f09067e;

  public static final int tv_linkage_action_value = 0x7f09067f;

  public static final int tv_linkage_condition = 0x7f090680;

  public static final int tv_linkage_device_des = 0x7f090681;

  public static final int tv_linkage_device_name = 0x7f090682;

  public static final int tv_linkage_if = 0x7f090683;

  public static final int tv_linkage_name = 0x7f090684;

  public static final int tv_linkage_name_title = 0x7f090685;

  public static final int tv_load_more_message = 0x7f090686;

  public static final int tv_located_city = 0x7f090687;

  public static final int tv_located_state = 0x7f090688;

  public static final int tv_location = 0x7f090689;

  public static final int tv_log = 0x7f09068a;

  public static final int tv_main_msgNum = 0x7f09068b;

  public static final int tv_message_icon = 0x7f09068c;

  public static final int tv_mine_phone = 0x7f09068d;

  public static final int tv_month = 0x7f09068e;

  public static final int tv_name = 0x7f09068f;

  /**
   * tv_off, tv_off1, tv_on and tv_on1: each bare name is a prefix of its twin with a 1 suffix,
   * giving 0x7f090690 to 0x7f090693 in that order.
   */
  public static final int tv_off = 0x7f090690;

  public static final int tv_off1 = 0x7f090691;

  public static final int tv_on = 0x7f090692;

  public static final int tv_on1 = 0x7f090693;

  public static final int tv_one_title = 0x7f090694;

  public static final int tv_open = 0x7f090695;

  public static final int tv_other = 0x7f090696;

  public static final int tv_parkingDuration = 0x7f090697;

  public static final int tv_parkingType = 0x7f090698;

  public static final int tv_pause = 0x7f090699;

  public static final int tv_pause1 = 0x7f09069a;

  public static final int tv_pay_num = 0x7f09069b;

  public static final int tv_personnalInfo_changeIcon_cancel = 0x7f09069c;

  public static final int tv_personnalInfo_changeIcon_local = 0x7f09069d;

  public static final int tv_personnalInfo_changeIcon_takePhoto = 0x7f09069e;

  public static final int tv_ppw_goodsDetail_price = 0x7f09069f;

  public static final int tv_ppw_goodsDetail_unit = 0x7f0906a0;

  public static final int tv_ppw_goodsUnit_addToShoppingcar = 0x7f0906a1;

  public static final int tv_ppw_goodsUnit_buy = 0x7f0906a2;

  public static final int tv_ppw_price_unit = 0x7f0906a3;

  public static final int tv_repeat_setting = 0x7f0906a4;

  public static final int tv_reset = 0x7f0906a5;

  public static final int tv_reset_scene = 0x7f0906a6;

  public static final int tv_result = 0x7f0906a7;

  public static final int tv_result_sub = 0x7f0906a8;

  public static final int tv_right = 0x7f0906a9;

  public static final int tv_save_linkage = 0x7f0906aa;

  public static final int tv_save_scene = 0x7f0906ab;

  public static final int tv_scene = 0x7f0906ac;

  public static final int tv_scene_action_name = 0x7f0906ad;

  public static final int tv_scene_action_room = 0x7f0906ae;

  public static final int tv_scene_device_action_tip = 0x7f0906af;

  public static final int tv_scene_name = 0x7f0906b0;

  public static final int tv_scene_recommend = 0x7f0906b1;

  public static final int tv_scene_tip = 0x7f0906b2;

  public static final int tv_search_cancel = 0x7f0906b3;

  public static final int tv_selected_guige_name = 0x7f0906b4;

  public static final int tv_selected_guige_num = 0x7f0906b5;

  public static final int tv_selected_guige_star = 0x7f0906b6;

  public static final int tv_shoppingcar_line = 0x7f0906b7;

  public static final int tv_shoppingcar_price_sum = 0x7f0906b8;

  public static final int tv_shouye_notice_content = 0x7f0906b9;

  public static final int tv_status = 0x7f0906ba;

  public static final int tv_store_name = 0x7f0906bb;

  public static final int tv_store_number = 0x7f0906bc;

  public static final int tv_store_number_unit = 0x7f0906bd;

  public static final int tv_store_self = 0x7f0906be;

  public static final int tv_tem = 0x7f0906bf;

  public static final int tv_time = 0x7f0906c0;

  public static final int tv_title = 0x7f0906c1;

  public static final int tv_title1 = 0x7f0906c2;

  public static final int tv_title_right_text = 0x7f0906c3;

  public static final int tv_title_text = 0x7f0906c4;

  public static final int tv_two_left_title = 0x7f0906c5;

  public static final int tv_two_right_title = 0x7f0906c6;

  public static final int tv_txt = 0x7f0906c7;

  public static final int tv_update = 0x7f0906c8;

  public static final int tv_version = 0x7f0906c9;

  public static final int tv_wait_time = 0x7f0906ca;

  public static final int tv_week = 0x7f0906cb;

  public static final int tv_wode_nickname = 0x7f0906cc;

  public static final int tv_wode_quit = 0x7f0906cd;

  public static final int tv_year = 0x7f0906ce;

  /**
   * The umeng_ fields take the 14 consecutive values 0x7f0906cf to 0x7f0906dc, in text order of
   * their suffixes from back to web_title.
   */
  public static final int umeng_back = 0x7f0906cf;

  public static final int umeng_del = 0x7f0906d0;

  public static final int umeng_image_edge = 0x7f0906d1;

  public static final int umeng_share_btn = 0x7f0906d2;

  public static final int umeng_share_icon = 0x7f0906d3;

  public static final int umeng_socialize_follow = 0x7f0906d4;

  public static final int umeng_socialize_follow_check = 0x7f0906d5;

  public static final int umeng_socialize_share_bottom_area = 0x7f0906d6;

  public static final int umeng_socialize_share_edittext = 0x7f0906d7;

  public static final int umeng_socialize_share_titlebar = 0x7f0906d8;

  public static final int umeng_socialize_share_word_num = 0x7f0906d9;

  public static final int umeng_socialize_titlebar = 0x7f0906da;

  public static final int umeng_title = 0x7f0906db;

  public static final int umeng_web_title = 0x7f0906dc;

  public static final int unchecked = 0x7f0906dd;

  public static final int uniform = 0x7f0906de;

  public static final int unlabeled = 0x7f0906df;

  public static final int up = 0x7f0906e0;

  public static final int update_progress = 0x7f0906e1;

  public static final int uploadButton = 0x7f0906e2;

  public static final int uploadIdcardBack = 0x7f0906e3;

  public static final int uploadIdcardFront = 0x7f0906e4;

  public static final int uploadImage = 0x7f0906e5;

  public static final int uploadImageBox = 0x7f0906e6;

  public static final int uploadImageDelete = 0x7f0906e7;

  public static final int uploadImages = 0x7f0906e8;

  public static final int uploadPropertyImage = 0x7f0906e9;

  public static final int useLogo = 0x7f0906ea;

  public static final int user_avatar = 0x7f0906eb;

  public static final int user_phone = 0x7f0906ec;

  public static final int user_real_name = 0x7f0906ed;

  /**
   * The four utv fields, Bottom, Left, Right and Top, take 0x7f0906ee to 0x7f0906f1 in
   * alphabetical order of those words.
   */
  public static final int utvBottomIconView = 0x7f0906ee;

  public static final int utvLeftIconView = 0x7f0906ef;

  public static final int utvRightIconView = 0x7f0906f0;

  public static final int utvTopIconView = 0x7f0906f1;

  /**
   * v21 comes before v_alert_line because '2' (0x32) is below '_' (0x5f), so it opens the v-names
   * at 0x7f0906f2.
   */
  public static final int v21 = 0x7f0906f2;

  public static final int v_alert_line = 0x7f0906f3;

  public static final int v_guanzhu = 0x7f0906f4;

  public static final int v_line = 0x7f0906f5;

  public static final int v_title_divider = 0x7f0906f6;

  public static final int v_welcome = 0x7f0906f7;

  public static final int vertical = 0x7f0906f8;

  public static final int video = 0x7f0906f9;

  public static final int view = 0x7f0906fa;

  public static final int view2 = 0x7f0906fb;

  public static final int viewFinder = 0x7f0906fc;

  public static final int viewLocateCity = 0x7f0906fd;

  public static final int viewNoSearchResult = 0x7f0906fe;

  public static final int view_group = 0x7f0906ff;

  public static final int view_offset_helper = 0x7f090700;

  public static final int visible = 0x7f090701;

  public static final int visible_removing_fragment_view_tag = 0x7f090702;

  /**
   * visitorGenerateFragment, visitorListFragment, visitorReason and visitorShareFragment precede
   * visitor_history because 'G', 'L', 'R' and 'S' are all below '_'.
   */
  public static final int visitorGenerateFragment = 0x7f090703;

  public static final int visitorListFragment = 0x7f090704;

  public static final int visitorReason = 0x7f090705;

  public static final int visitorShareFragment = 0x7f090706;

  public static final int visitor_history = 0x7f090707;

  public static final int visitor_history_refresh = 0x7f090708;

  public static final int visitor_name = 0x7f090709;

  public static final int visitor_reason = 0x7f09070a;

  public static final int visitor_time = 0x7f09070b;

  public static final int volunteerApplyDetailRefresh = 0x7f09070c;

  public static final int volunteerDetailButton = 0x7f09070d;

  public static final int volunteerDetailRefreshLayout = 0x7f09070e;

  public static final int volunteerDetailSubmit = 0x7f09070f;

  public static final int volunteerDetailWebview = 0x7f090710;

  public static final int volunteerListRefresh = 0x7f090711;

  public static final int volunteerRecordListRefresh = 0x7f090712;

  public static final int volunteerScoreRefresh = 0x7f090713;

  public static final int voteList = 0x7f090714;

  public static final int voteListRefresh = 0x7f090715;

  public static final int voteListTitle = 0x7f090716;

  public static final int voteRecordList = 0x7f090717;

  public static final int voteRecordListTitle = 0x7f090718;

  public static final int voteRecordRefresh = 0x7f090719;

  public static final int vp_goodsOrder = 0x7f09071a;

  public static final int vp_main = 0x7f09071b;

  public static final int vp_month = 0x7f09071c;

  public static final int vp_week = 0x7f09071d;

  /**
   * webView (0x7f09071e) and webview (0x7f09071f) are distinct adjacent fields. 'V' (0x56) ranks
   * below 'v' (0x76), so the capitalised spelling takes the lower value.
   */
  public static final int webView = 0x7f09071e;

  public static final int webview = 0x7f09071f;

  public static final int wechatPayButton = 0x7f090720;

  public static final int wechatpay_imageButton = 0x7f090721;

  public static final int widget_list_empty = 0x7f090722;

  public static final int withText = 0x7f090723;

  public static final int withinBounds = 0x7f090724;

  public static final int worm = 0x7f090725;

  public static final int wrap = 0x7f090726;

  public static final int wrap_content = 0x7f090727;

  public static final int wrap_reverse = 0x7f090728;

  public static final int wvPopwin = 0x7f090729;

  public static final int xieyi = 0x7f09072a;

  public static final int year = 0x7f09072b;

  public static final int yingfuyine = 0x7f09072c;

  public static final int yinsi = 0x7f09072d;

  public static final int zero_corner_chip = 0x7f09072e;

  public static final int zhikong_tab = 0x7f09072f;

  /**
   * The zxing_ fields run from 0x7f090730 to 0x7f09073a, eleven values, in text order of their
   * suffixes. zxing_decode precedes zxing_decode_failed and zxing_decode_succeeded because it is
   * their prefix.
   */
  public static final int zxing_back_button = 0x7f090730;

  public static final int zxing_barcode_scanner = 0x7f090731;

  public static final int zxing_barcode_surface = 0x7f090732;

  public static final int zxing_camera_error = 0x7f090733;

  public static final int zxing_decode = 0x7f090734;

  public static final int zxing_decode_failed = 0x7f090735;

  public static final int zxing_decode_succeeded = 0x7f090736;

  public static final int zxing_possible_result_points = 0x7f090737;

  public static final int zxing_prewiew_size_ready = 0x7f090738;

  public static final int zxing_status_view = 0x7f090739;

  /**
   * This is the highest value in the class, 0x7f09073a, which is 0x7f090000 + 1850. That makes it
   * position 1850, counting ALT as position 0, and the last of the 1851 fields.
   */
  public static final int zxing_viewfinder_view = 0x7f09073a;

  /**
   * The private no-argument constructor replaces the public default constructor Java would
   * otherwise add, so no outside code can create an instance. Nothing inside the class calls it
   * either, so the constants are reached only statically.
   */
  private R$id() {}
}
