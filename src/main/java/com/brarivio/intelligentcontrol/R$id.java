/*
 * Maps readable names to int identifiers of the kind Android uses for view ids and view tags, as
 * 595 public static final fields plus a private constructor. Every initializer is an int literal,
 * so each field is a compile-time constant. Code compiled against it copies the number in and may
 * use it as a switch case label, and reading a field never loads or initializes this class. The
 * values are sparse and do not follow declaration order, so a constant is reached only by its own
 * name, never by counting from a neighbour. No field can change, and the class holds no other
 * state.
 */
package com.brarivio.intelligentcontrol;

/**
 * Because the class is final and its only constructor is private, it can be neither subclassed nor
 * instantiated, so it works purely as a namespace and callers write R$id.name. The $ is an
 * ordinary identifier character in Java, so the name needs no escaping in source.
 */
public final class R$id {
    /**
     * Lowest value here: 0x7f090001 is 2131296257 in decimal, the form Integer.toString and string
     * concatenation print. Every value in the list starts with 0x7f09 and stays below 0x80000000,
     * so all are positive and none equals 0 or -1. Code may keep 0 or -1 as a "no id" marker
     * without colliding with any name here.
     */
    public static final int BOTTOM_END = 0x7f090001;
    /**
     * BOTTOM_START is BOTTOM_END plus one, but the next value, FixedBehind, jumps to 0x7f090006,
     * leaving three numbers unused. Numbering skips values like this throughout, so a loop over a
     * numeric range cannot assume it meets only names from this list.
     */
    public static final int BOTTOM_START = 0x7f090002;
    public static final int FixedBehind = 0x7f090006;
    public static final int FixedFront = 0x7f090007;
    /**
     * LB, LT, RB and RT hold 0x7f090008, 0x7f090009, 0x7f090012 and 0x7f090013. That is two
     * adjacent pairs with eight values between them, so code that handles all four needs four
     * separate cases rather than one range check.
     */
    public static final int LB = 0x7f090008;
    public static final int LT = 0x7f090009;
    public static final int MatchLayout = 0x7f09000b;
    /**
     * NO_DEBUG is 0x7f090010, while SHOW_ALL, SHOW_PATH and SHOW_PROGRESS follow at 0x7f090015 to
     * 0x7f090017, three in a row. A test such as id >= SHOW_ALL && id <= SHOW_PROGRESS matches
     * exactly those three only while no other value lies between them.
     */
    public static final int NO_DEBUG = 0x7f090010;
    public static final int RB = 0x7f090012;
    public static final int RT = 0x7f090013;
    public static final int SHOW_ALL = 0x7f090015;
    public static final int SHOW_PATH = 0x7f090016;
    public static final int SHOW_PROGRESS = 0x7f090017;
    /**
     * Java names are case-sensitive, so Scale (0x7f090019) and scale (0x7f0904fa) further down are
     * distinct constants with unrelated values. Picking the wrong case still compiles but refers
     * to a different id, so check the case when copying a name.
     */
    public static final int Scale = 0x7f090019;
    public static final int TOP_END = 0x7f09001a;
    public static final int TOP_START = 0x7f09001b;
    public static final int Translate = 0x7f09001c;
    /**
     * accelerate is 0x7f09001f, while decelerate and decelerateAndComplete lie far off at
     * 0x7f090191 and 0x7f090192. Related names do not get related numbers, so no relation can be
     * computed from one value to another.
     */
    public static final int accelerate = 0x7f09001f;
    public static final int accessibility_action_clickable_span = 0x7f090023;
    /**
     * The 32 accessibility_custom_action constants run from 0x7f090024 to 0x7f090043 without gaps,
     * but the suffix does not give the offset. The numbers follow text order of the names, so _1
     * is 0x7f090025, _10 is 0x7f090026 and _2 only comes at 0x7f090030, after _19. Adding n to
     * accessibility_custom_action_0 therefore gives the wrong constant. For example 0x7f090024 + 2
     * = 0x7f090026, which is _10, not _2. Code that maps an index to one of these needs an
     * explicit table of the named constants.
     */
    public static final int accessibility_custom_action_0 = 0x7f090024;
    public static final int accessibility_custom_action_1 = 0x7f090025;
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
    public static final int accessibility_custom_action_2 = 0x7f090030;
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
    public static final int accessibility_custom_action_3 = 0x7f09003b;
    public static final int accessibility_custom_action_30 = 0x7f09003c;
    public static final int accessibility_custom_action_31 = 0x7f09003d;
    public static final int accessibility_custom_action_4 = 0x7f09003e;
    public static final int accessibility_custom_action_5 = 0x7f09003f;
    public static final int accessibility_custom_action_6 = 0x7f090040;
    public static final int accessibility_custom_action_7 = 0x7f090041;
    public static final int accessibility_custom_action_8 = 0x7f090042;
    public static final int accessibility_custom_action_9 = 0x7f090043;
    /**
     * action0 (0x7f090044) is a separate constant from accessibility_custom_action_0 above and
     * from the action_bar names below, which start three values later at 0x7f090047. The trailing
     * digit belongs to the name and implies no index.
     */
    public static final int action0 = 0x7f090044;
    public static final int action_bar = 0x7f090047;
    public static final int action_bar_activity_content = 0x7f090048;
    public static final int action_bar_container = 0x7f090049;
    public static final int action_bar_root = 0x7f09004a;
    public static final int action_bar_spinner = 0x7f09004b;
    public static final int action_bar_subtitle = 0x7f09004c;
    public static final int action_bar_title = 0x7f09004d;
    public static final int action_container = 0x7f090051;
    public static final int action_context_bar = 0x7f090052;
    public static final int action_divider = 0x7f090053;
    public static final int action_image = 0x7f09005a;
    public static final int action_menu_divider = 0x7f09005c;
    public static final int action_menu_presenter = 0x7f09005d;
    public static final int action_mode_bar = 0x7f09005e;
    public static final int action_mode_bar_stub = 0x7f09005f;
    public static final int action_mode_close_button = 0x7f090060;
    public static final int action_text = 0x7f09006a;
    public static final int actions = 0x7f09006e;
    public static final int activity_chooser_view_content = 0x7f090078;
    public static final int add = 0x7f090084;
    /**
     * add_linkage_btn through add_scene_time occupy 0x7f090088 to 0x7f09008c with no gaps. add
     * itself sits at 0x7f090084, with three unused values before that block begins, so add cannot
     * serve as a base for offsets into it.
     */
    public static final int add_linkage_btn = 0x7f090088;
    public static final int add_scene_icon = 0x7f090089;
    public static final int add_scene_mode_tip = 0x7f09008a;
    public static final int add_scene_name = 0x7f09008b;
    public static final int add_scene_time = 0x7f09008c;
    public static final int alertTitle = 0x7f090095;
    public static final int aligned = 0x7f090099;
    public static final int animateToEnd = 0x7f09009f;
    public static final int animateToStart = 0x7f0900a0;
    public static final int arrow_right = 0x7f0900a5;
    public static final int asConfigured = 0x7f0900a6;
    public static final int async = 0x7f0900a7;
    public static final int auto = 0x7f0900aa;
    public static final int autoComplete = 0x7f0900ab;
    public static final int autoCompleteToEnd = 0x7f0900ac;
    public static final int autoCompleteToStart = 0x7f0900ad;
    public static final int baseline = 0x7f0900c3;
    public static final int blocking = 0x7f0900c8;
    public static final int body = 0x7f0900c9;
    public static final int bottom = 0x7f0900cc;
    public static final int bottom_view = 0x7f0900d0;
    public static final int bounce = 0x7f0900d3;
    public static final int buttonPanel = 0x7f0900e9;
    public static final int cancel_action = 0x7f0900f0;
    public static final int cancel_button = 0x7f0900f1;
    /**
     * cb_lamp, cb_lamp1 and cb_lamp2 hold 0x7f090111 to 0x7f090113 in a row, and center follows at
     * 0x7f090114. Arithmetic such as cb_lamp + i lands on the matching name only for i from 0 to
     * 2; cb_lamp + 3 is center.
     */
    public static final int cb_lamp = 0x7f090111;
    public static final int cb_lamp1 = 0x7f090112;
    public static final int cb_lamp2 = 0x7f090113;
    public static final int center = 0x7f090114;
    public static final int chain = 0x7f090119;
    public static final int chart = 0x7f09011e;
    public static final int chart1 = 0x7f09011f;
    public static final int checkbox = 0x7f090121;
    public static final int checked = 0x7f090122;
    /**
     * chip through chip3 take 0x7f090123 to 0x7f090126 and chip_group follows straight after at
     * 0x7f090127. A count past chip3 therefore yields the group's id rather than a further chip,
     * so a loop must stop at chip3.
     */
    public static final int chip = 0x7f090123;
    public static final int chip1 = 0x7f090124;
    public static final int chip2 = 0x7f090125;
    public static final int chip3 = 0x7f090126;
    public static final int chip_group = 0x7f090127;
    public static final int chronometer = 0x7f090128;
    /**
     * clear_text is declared before cl_curtain but holds the larger value, 0x7f090134 against
     * 0x7f09012e. Declaration order here is not numeric order: the cl_ names fill 0x7f09012e to
     * 0x7f090133 and clear_text comes just above them.
     */
    public static final int clear_text = 0x7f090134;
    /**
     * cl_curtain, cl_curtain1 and cl_curtain2 are consecutive (0x7f09012e to 0x7f090130), like the
     * cb_lamp trio. The next value, 0x7f090131, belongs to cl_device_layout, so any offset past 2
     * leaves the curtain group.
     */
    public static final int cl_curtain = 0x7f09012e;
    public static final int cl_curtain1 = 0x7f09012f;
    public static final int cl_curtain2 = 0x7f090130;
    public static final int cl_device_layout = 0x7f090131;
    public static final int cl_lamp = 0x7f090132;
    public static final int cl_offline_tip = 0x7f090133;
    public static final int close_add_scene_action_tip = 0x7f090138;
    public static final int clp = 0x7f09013a;
    /**
     * condition_both with its _icon and _text companions takes 0x7f090148 to 0x7f09014a.
     * condition_cancel at 0x7f09014b sits between that trio and the condition_either trio at
     * 0x7f09014c to 0x7f09014e, so matching members of the two trios differ by four, not three.
     */
    public static final int condition_both = 0x7f090148;
    public static final int condition_both_icon = 0x7f090149;
    public static final int condition_both_text = 0x7f09014a;
    public static final int condition_cancel = 0x7f09014b;
    public static final int condition_either = 0x7f09014c;
    public static final int condition_either_icon = 0x7f09014d;
    public static final int condition_either_text = 0x7f09014e;
    public static final int confirm_button = 0x7f09014f;
    public static final int container = 0x7f090162;
    public static final int content = 0x7f090163;
    public static final int contentPanel = 0x7f090165;
    public static final int coordinator = 0x7f090167;
    public static final int cos = 0x7f090168;
    /**
     * curtain_close, curtain_open, curtain_progress and curtain_stop run 0x7f09017c to 0x7f09017f,
     * and curtain_view_header follows at 0x7f090180. A range test over the first four must end at
     * curtain_stop or it will also accept the header.
     */
    public static final int curtain_close = 0x7f09017c;
    public static final int curtain_open = 0x7f09017d;
    public static final int curtain_progress = 0x7f09017e;
    public static final int curtain_stop = 0x7f09017f;
    public static final int curtain_view_header = 0x7f090180;
    public static final int custom = 0x7f090181;
    public static final int customPanel = 0x7f090182;
    public static final int cut = 0x7f090187;
    public static final int dataBinding = 0x7f090189;
    public static final int date_picker_actions = 0x7f09018b;
    public static final int decelerate = 0x7f090191;
    public static final int decelerateAndComplete = 0x7f090192;
    public static final int decor_content_parent = 0x7f090196;
    public static final int default_activity_button = 0x7f090198;
    public static final int deltaRelative = 0x7f09019e;
    public static final int design_bottom_sheet = 0x7f0901a1;
    public static final int design_menu_item_action_area = 0x7f0901a2;
    public static final int design_menu_item_action_area_stub = 0x7f0901a3;
    public static final int design_menu_item_text = 0x7f0901a4;
    public static final int design_navigation_view = 0x7f0901a5;
    public static final int device_list_title = 0x7f0901a8;
    public static final int device_log_no_data = 0x7f0901a9;
    public static final int device_title = 0x7f0901aa;
    public static final int disable_cover = 0x7f0901b1;
    public static final int divider_line = 0x7f0901bf;
    public static final int do_scene = 0x7f0901c1;
    public static final int do_scene_sw_ctrl = 0x7f0901c2;
    /**
     * The six drag names span 0x7f0901c4 to 0x7f0901ca, which is seven values, with 0x7f0901c7
     * unused between dragLeft and dragRight. A range test over that span would also accept a
     * number that no name here holds.
     */
    public static final int dragDown = 0x7f0901c4;
    public static final int dragEnd = 0x7f0901c5;
    public static final int dragLeft = 0x7f0901c6;
    public static final int dragRight = 0x7f0901c8;
    public static final int dragStart = 0x7f0901c9;
    public static final int dragUp = 0x7f0901ca;
    public static final int dropdown_menu = 0x7f0901cb;
    public static final int easeIn = 0x7f0901cf;
    public static final int easeInOut = 0x7f0901d0;
    public static final int easeOut = 0x7f0901d1;
    public static final int editText = 0x7f0901d3;
    public static final int edit_query = 0x7f0901d5;
    public static final int end = 0x7f0901e1;
    public static final int end_padder = 0x7f0901e2;
    public static final int et_linkage_name = 0x7f0901f4;
    public static final int et_scene_name = 0x7f0901fa;
    public static final int exit_dialog_line_horizontal = 0x7f0901fd;
    public static final int exit_dialog_title = 0x7f0901fe;
    public static final int expand_activities_button = 0x7f090200;
    public static final int expanded_menu = 0x7f090201;
    public static final int fa_mode = 0x7f090202;
    public static final int fa_switch = 0x7f090203;
    public static final int fa_wind = 0x7f090204;
    public static final int fade = 0x7f090207;
    public static final int fill = 0x7f09020c;
    public static final int filled = 0x7f090212;
    public static final int firmware_update = 0x7f090216;
    public static final int first_component = 0x7f090218;
    public static final int fixed = 0x7f09021f;
    public static final int flip = 0x7f090222;
    public static final int floating = 0x7f090223;
    public static final int floor_heat_switch = 0x7f090225;
    public static final int forever = 0x7f090228;
    public static final int fragment_container_view_tag = 0x7f090232;
    public static final int ghost_view = 0x7f09023e;
    public static final int ghost_view_holder = 0x7f09023f;
    public static final int gone = 0x7f090241;
    public static final int group_divider = 0x7f090255;
    public static final int home = 0x7f090269;
    public static final int honorRequest = 0x7f09026b;
    public static final int house_list_scroll_view = 0x7f09027a;
    public static final int house_name = 0x7f09027b;
    public static final int house_selected = 0x7f09027c;
    public static final int hsv = 0x7f09027e;
    public static final int ic_select_house = 0x7f09027f;
    public static final int ic_select_house_name = 0x7f090280;
    public static final int icon = 0x7f090281;
    public static final int icon_group = 0x7f090282;
    public static final int ignore = 0x7f090288;
    public static final int ignoreRequest = 0x7f090289;
    public static final int image = 0x7f09028a;
    public static final int info = 0x7f0902a8;
    public static final int invisible = 0x7f0902b0;
    public static final int italic = 0x7f0902b1;
    public static final int item_touch_helper_previous_elevation = 0x7f0902b5;
    public static final int iv_action_select = 0x7f0902b8;
    public static final int iv_bed = 0x7f0902bc;
    public static final int iv_bg = 0x7f0902bd;
    public static final int iv_circle = 0x7f0902be;
    public static final int iv_close = 0x7f0902bf;
    /**
     * iv_curtain_edit through iv_curtain_two_right_edit are five consecutive values, 0x7f0902c0 to
     * 0x7f0902c4. iv_curtain_edit1 (0x7f0902c1) lies between iv_curtain_edit and
     * iv_curtain_one_edit, so the suffix digit does not mark a separate series.
     */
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
    public static final int iv_half_year = 0x7f0902cc;
    public static final int iv_head = 0x7f0902cd;
    public static final int iv_head_icon = 0x7f0902ce;
    public static final int iv_head_next = 0x7f0902cf;
    public static final int iv_home = 0x7f0902d0;
    /**
     * iv_lamp_edit, iv_lamp_edit1 and iv_lamp_edit2 are consecutive at 0x7f0902db to 0x7f0902dd.
     * They are numbered apart from cb_lamp and cl_lamp, so their offsets cannot be shared with
     * those groups.
     */
    public static final int iv_lamp_edit = 0x7f0902db;
    public static final int iv_lamp_edit1 = 0x7f0902dc;
    public static final int iv_lamp_edit2 = 0x7f0902dd;
    public static final int iv_leave = 0x7f0902de;
    public static final int iv_left = 0x7f0902df;
    public static final int iv_linkage_modify = 0x7f0902e0;
    public static final int iv_month = 0x7f0902e4;
    public static final int iv_open = 0x7f0902e5;
    public static final int iv_right = 0x7f0902ed;
    public static final int iv_scene_action_icon = 0x7f0902ee;
    public static final int iv_scene_action_next = 0x7f0902ef;
    public static final int iv_scene_icon = 0x7f0902f0;
    public static final int iv_scene_image = 0x7f0902f1;
    public static final int iv_scene_more = 0x7f0902f2;
    public static final int iv_scene_ok = 0x7f0902f3;
    public static final int iv_shift = 0x7f0902f5;
    public static final int iv_sleep = 0x7f0902f7;
    public static final int iv_tem_min = 0x7f0902f8;
    public static final int iv_tem_plus = 0x7f0902f9;
    public static final int iv_time_next = 0x7f0902fa;
    public static final int iv_update = 0x7f0902fd;
    public static final int iv_week = 0x7f0902fe;
    public static final int jumpToEnd = 0x7f090300;
    public static final int jumpToStart = 0x7f090301;
    public static final int l_add_house_type = 0x7f090304;
    public static final int l_close = 0x7f090305;
    public static final int l_open = 0x7f090306;
    public static final int labeled = 0x7f09030a;
    public static final int lampsBg = 0x7f09030b;
    public static final int largeLabel = 0x7f09030c;
    public static final int layout = 0x7f090311;
    public static final int left = 0x7f090315;
    public static final int line1 = 0x7f090318;
    public static final int line3 = 0x7f090319;
    public static final int line_horizontal = 0x7f09031e;
    public static final int linear = 0x7f09031f;
    public static final int linkage_arrow_right = 0x7f090329;
    public static final int linkage_divider = 0x7f09032a;
    public static final int linkage_enable_sw_ctrl = 0x7f09032b;
    public static final int linkage_info = 0x7f09032c;
    /**
     * linkage_info_icon_array_line_one and _line_two are adjacent (0x7f09032d, 0x7f09032e) only
     * because "one" sorts before "two" as text. A third line name would not necessarily take the
     * next number.
     */
    public static final int linkage_info_icon_array_line_one = 0x7f09032d;
    public static final int linkage_info_icon_array_line_two = 0x7f09032e;
    public static final int linkage_info_more = 0x7f09032f;
    public static final int linkage_info_switch = 0x7f090330;
    public static final int linkage_info_text = 0x7f090331;
    public static final int linkage_name = 0x7f090332;
    public static final int linkage_no_sensor = 0x7f090333;
    public static final int linkage_open = 0x7f090334;
    public static final int linkage_push_enable_sw_ctrl = 0x7f090335;
    /**
     * listMode (0x7f090337) and tabMode (0x7f090571) are far apart despite the shared suffix. Code
     * that chooses between them must name each one directly.
     */
    public static final int listMode = 0x7f090337;
    public static final int list_item = 0x7f090339;
    public static final int ll_action_tip = 0x7f090341;
    public static final int ll_ctrl_layout = 0x7f090342;
    public static final int ll_firmware_update = 0x7f090345;
    public static final int ll_location = 0x7f09034a;
    public static final int ll_main_fragment = 0x7f09034b;
    public static final int ll_modify_device_name = 0x7f09034c;
    public static final int ll_scene_layout = 0x7f090352;
    public static final int ll_time_layout = 0x7f090357;
    public static final int login_title = 0x7f09035f;
    /**
     * loopViewHour, loopViewMin and loop_view_temperature hold 0x7f090362 to 0x7f090364,
     * consecutive even though the third uses a different naming style. Names must match exactly,
     * including underscores and case, to refer to the intended id.
     */
    public static final int loopViewHour = 0x7f090362;
    public static final int loopViewMin = 0x7f090363;
    public static final int loop_view_temperature = 0x7f090364;
    public static final int masked = 0x7f090372;
    public static final int media_actions = 0x7f090377;
    public static final int message = 0x7f090379;
    public static final int middle = 0x7f09037e;
    public static final int mini = 0x7f090380;
    public static final int month_grid = 0x7f09038a;
    public static final int month_navigation_bar = 0x7f09038b;
    public static final int month_navigation_fragment_toggle = 0x7f09038c;
    public static final int month_navigation_next = 0x7f09038d;
    public static final int month_navigation_previous = 0x7f09038e;
    public static final int month_title = 0x7f09038f;
    public static final int more_dialog = 0x7f090390;
    public static final int motion_base = 0x7f090391;
    /**
     * The mtrl_calendar and mtrl_picker names from here to mtrl_picker_title_text form one
     * unbroken run of 21 values, 0x7f090392 to 0x7f0903a6. That run is ordered by name text, not
     * by any on-screen arrangement.
     */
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
    public static final int multiply = 0x7f0903ab;
    public static final int my_house = 0x7f0903ad;
    public static final int nav_controller_view_tag = 0x7f0903af;
    public static final int nav_host_fragment_container = 0x7f0903bd;
    public static final int navigation_header_container = 0x7f0903be;
    public static final int noBottomCorner = 0x7f0903cd;
    public static final int noLT_RBCorner = 0x7f0903ce;
    public static final int noLeftCorner = 0x7f0903cf;
    public static final int noRT_LBCorner = 0x7f0903d0;
    public static final int noRightCorner = 0x7f0903d1;
    public static final int noTopCorner = 0x7f0903d3;
    public static final int no_linkage_img = 0x7f0903d4;
    public static final int no_linkage_text = 0x7f0903d5;
    public static final int no_linkage_view = 0x7f0903d6;
    public static final int none = 0x7f0903d7;
    public static final int normal = 0x7f0903d8;
    public static final int notification_background = 0x7f0903dc;
    public static final int notification_main_column = 0x7f0903dd;
    public static final int notification_main_column_container = 0x7f0903de;
    /**
     * off is 0x7f0903e9 and on is 0x7f090400, 23 apart, with none and normal earlier at 0x7f0903d7
     * and 0x7f0903d8. No arithmetic links these names, so a two-state check must compare against
     * both constants.
     */
    public static final int off = 0x7f0903e9;
    public static final int on = 0x7f090400;
    public static final int onAttachStateChangeListener = 0x7f090401;
    public static final int onDateChanged = 0x7f090402;
    public static final int open_scene = 0x7f090405;
    public static final int open_scene_sw_ctrl = 0x7f090406;
    public static final int outline = 0x7f09041b;
    public static final int packed = 0x7f090426;
    public static final int parallax = 0x7f090427;
    public static final int parent = 0x7f090428;
    public static final int parentPanel = 0x7f090429;
    public static final int parentRelative = 0x7f09042a;
    public static final int parent_matrix = 0x7f09042b;
    public static final int passwd = 0x7f090434;
    public static final int password_toggle = 0x7f090436;
    public static final int path = 0x7f090437;
    public static final int pathRelative = 0x7f090438;
    public static final int percent = 0x7f090441;
    public static final int phoneNumber = 0x7f090448;
    public static final int pin = 0x7f09044d;
    public static final int position = 0x7f090454;
    public static final int postLayout = 0x7f090455;
    public static final int power_circle = 0x7f090456;
    public static final int progress_bar = 0x7f090460;
    public static final int progress_circular = 0x7f090462;
    public static final int progress_horizontal = 0x7f090463;
    public static final int radio = 0x7f09049d;
    /**
     * rb_month, rb_week and rb_year are consecutive at 0x7f0904a2 to 0x7f0904a4, in text order of
     * their names rather than in order of period length. Mapping a period to one of them needs
     * explicit cases.
     */
    public static final int rb_month = 0x7f0904a2;
    public static final int rb_week = 0x7f0904a3;
    public static final int rb_year = 0x7f0904a4;
    public static final int rcv = 0x7f0904a5;
    public static final int rectangles = 0x7f0904a7;
    public static final int refreshLayout = 0x7f0904ac;
    public static final int reverseSawtooth = 0x7f0904cc;
    public static final int rg_choose_elec = 0x7f0904cd;
    public static final int right = 0x7f0904d1;
    public static final int right_icon = 0x7f0904d3;
    public static final int right_side = 0x7f0904d4;
    public static final int rounded = 0x7f0904e8;
    public static final int row_index_key = 0x7f0904ea;
    /**
     * The rv_ list ids skip 0x7f0904f1: rv_date_list and rv_device_list are 0x7f0904ef and
     * 0x7f0904f0, then rv_linkage_list starts at 0x7f0904f2. The five names therefore span six
     * values.
     */
    public static final int rv_date_list = 0x7f0904ef;
    public static final int rv_device_list = 0x7f0904f0;
    public static final int rv_linkage_list = 0x7f0904f2;
    public static final int rv_scene_list = 0x7f0904f3;
    public static final int rv_sensor_device_list = 0x7f0904f4;
    public static final int save_non_transition_alpha = 0x7f0904f7;
    public static final int save_overlay_view = 0x7f0904f8;
    public static final int sawtooth = 0x7f0904f9;
    public static final int scale = 0x7f0904fa;
    public static final int scardView = 0x7f0904fb;
    public static final int scene_view = 0x7f0904fc;
    public static final int screen = 0x7f090504;
    public static final int scrollIndicatorDown = 0x7f090506;
    public static final int scrollIndicatorUp = 0x7f090507;
    public static final int scrollView = 0x7f090508;
    public static final int scrollable = 0x7f090509;
    public static final int search_badge = 0x7f09050a;
    public static final int search_bar = 0x7f09050b;
    public static final int search_button = 0x7f09050d;
    public static final int search_close_btn = 0x7f09050e;
    public static final int search_edit_frame = 0x7f09050f;
    public static final int search_go_btn = 0x7f090510;
    public static final int search_mag_icon = 0x7f090511;
    public static final int search_plate = 0x7f090512;
    public static final int search_src_text = 0x7f090513;
    public static final int search_voice_btn = 0x7f090514;
    public static final int second_component = 0x7f090516;
    public static final int select_dialog_listview = 0x7f090519;
    public static final int select_house_title = 0x7f09051a;
    public static final int selected = 0x7f09051c;
    public static final int sensor_icon = 0x7f09051d;
    public static final int sensor_list = 0x7f09051e;
    public static final int sensor_title = 0x7f09051f;
    public static final int sensor_value = 0x7f090520;
    public static final int sensor_view = 0x7f090521;
    public static final int shortcut = 0x7f09052a;
    public static final int sin = 0x7f090531;
    public static final int slide = 0x7f090535;
    public static final int smallLabel = 0x7f090536;
    public static final int snackbar_action = 0x7f090539;
    public static final int snackbar_text = 0x7f09053a;
    public static final int spacer = 0x7f090542;
    public static final int spline = 0x7f090543;
    public static final int split_action_bar = 0x7f090544;
    public static final int spread = 0x7f090545;
    public static final int spread_inside = 0x7f090546;
    public static final int square = 0x7f090547;
    public static final int src_atop = 0x7f090548;
    public static final int src_in = 0x7f090549;
    public static final int src_over = 0x7f09054a;
    /**
     * srl_classics_arrow through srl_classics_update take 0x7f09054b to 0x7f09054f, and srl_tag
     * follows at 0x7f090550. Six consecutive values are shared by two name groups.
     */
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
    public static final int status_bar_latest_event_content = 0x7f090558;
    public static final int stop = 0x7f090559;
    public static final int stretch = 0x7f09055a;
    public static final int submenuarrow = 0x7f09055b;
    public static final int submit_area = 0x7f09055e;
    public static final int sw_ctrl = 0x7f090568;
    public static final int swipe_content = 0x7f090569;
    public static final int swipe_left = 0x7f09056b;
    public static final int swipe_right = 0x7f09056c;
    public static final int tabMode = 0x7f090571;
    public static final int tab_bar = 0x7f090572;
    /**
     * The eight tag_ names from here span nine values, 0x7f090574 to 0x7f09057c, with 0x7f090578
     * unused between tag_accessibility_pane_title and tag_screen_reader_focusable. Any key used
     * with View.setTag(int, Object) should still be one of the named constants, not a number
     * picked from the gap.
     */
    public static final int tag_accessibility_actions = 0x7f090574;
    public static final int tag_accessibility_clickable_spans = 0x7f090575;
    public static final int tag_accessibility_heading = 0x7f090576;
    public static final int tag_accessibility_pane_title = 0x7f090577;
    public static final int tag_screen_reader_focusable = 0x7f090579;
    public static final int tag_transition_group = 0x7f09057a;
    public static final int tag_unhandled_key_event_manager = 0x7f09057b;
    public static final int tag_unhandled_key_listeners = 0x7f09057c;
    public static final int test_checkbox_android_button_tint = 0x7f09057e;
    public static final int test_checkbox_app_button_tint = 0x7f09057f;
    public static final int test_radiobutton_android_button_tint = 0x7f090580;
    public static final int test_radiobutton_app_button_tint = 0x7f090581;
    public static final int text = 0x7f090582;
    public static final int text2 = 0x7f090583;
    public static final int textSpacerNoButtons = 0x7f090585;
    public static final int textSpacerNoTitle = 0x7f090586;
    /**
     * textWatcher jumps to 0x7f0905c1 from textSpacerNoTitle at 0x7f090586, leaving 58 unused
     * values between them, the largest gap in this part of the list. This is another reason no
     * numeric range can stand in for a set of names.
     */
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
    public static final int tipTextView = 0x7f0905cd;
    public static final int title = 0x7f0905ce;
    public static final int titleDividerNoCustom = 0x7f0905d0;
    public static final int title_template = 0x7f0905d7;
    public static final int top = 0x7f0905de;
    public static final int topPanel = 0x7f0905e1;
    public static final int top_title_bar = 0x7f0905e3;
    public static final int touch_outside = 0x7f0905e7;
    public static final int transition_current_scene = 0x7f0905ea;
    public static final int transition_layout_save = 0x7f0905eb;
    public static final int transition_position = 0x7f0905ec;
    public static final int transition_scene_layoutid_cache = 0x7f0905ed;
    public static final int transition_transform = 0x7f0905ee;
    public static final int triangle = 0x7f0905ef;
    public static final int tv_ac_action = 0x7f090604;
    public static final int tv_action_name = 0x7f090605;
    public static final int tv_action_tip = 0x7f090606;
    public static final int tv_add_device = 0x7f090609;
    public static final int tv_add_linkage = 0x7f09060a;
    public static final int tv_cancel = 0x7f090610;
    public static final int tv_check_update = 0x7f090612;
    public static final int tv_choose_elec = 0x7f090613;
    public static final int tv_close = 0x7f090614;
    public static final int tv_confirm = 0x7f09061d;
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
    public static final int tv_edit_name = 0x7f09062d;
    public static final int tv_elec = 0x7f09062e;
    public static final int tv_elec_more = 0x7f09062f;
    public static final int tv_elec_unit = 0x7f090630;
    public static final int tv_exit_des = 0x7f090634;
    public static final int tv_firmware_update = 0x7f090637;
    public static final int tv_head_name = 0x7f090657;
    public static final int tv_head_phone = 0x7f090658;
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
    public static final int tv_log = 0x7f09068a;
    public static final int tv_month = 0x7f09068e;
    /**
     * tv_off, tv_off1, tv_on and tv_on1 run 0x7f090690 to 0x7f090693 with the off and on names
     * interleaved by text order. tv_off + 1 is tv_off1, not tv_on; the matching on id is tv_off +
     * 2.
     */
    public static final int tv_off = 0x7f090690;
    public static final int tv_off1 = 0x7f090691;
    public static final int tv_on = 0x7f090692;
    public static final int tv_on1 = 0x7f090693;
    public static final int tv_one_title = 0x7f090694;
    public static final int tv_open = 0x7f090695;
    public static final int tv_other = 0x7f090696;
    public static final int tv_pause = 0x7f090699;
    public static final int tv_pause1 = 0x7f09069a;
    public static final int tv_repeat_setting = 0x7f0906a4;
    public static final int tv_reset = 0x7f0906a5;
    public static final int tv_reset_scene = 0x7f0906a6;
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
    public static final int tv_tem = 0x7f0906bf;
    public static final int tv_time = 0x7f0906c0;
    public static final int tv_title = 0x7f0906c1;
    public static final int tv_title1 = 0x7f0906c2;
    /**
     * tv_two_left_title and tv_two_right_title are adjacent at 0x7f0906c5 and 0x7f0906c6, while
     * tv_one_title sits well before them at 0x7f090694. The one and two titles share no fixed
     * offset.
     */
    public static final int tv_two_left_title = 0x7f0906c5;
    public static final int tv_two_right_title = 0x7f0906c6;
    public static final int tv_update = 0x7f0906c8;
    public static final int tv_week = 0x7f0906cb;
    public static final int unchecked = 0x7f0906dd;
    public static final int uniform = 0x7f0906de;
    public static final int unlabeled = 0x7f0906df;
    public static final int up = 0x7f0906e0;
    /**
     * The four utv icon view ids are consecutive, 0x7f0906ee to 0x7f0906f1, in the order bottom,
     * left, right, top set by text order of the names. That order does not match any geometric
     * order around a view.
     */
    public static final int utvBottomIconView = 0x7f0906ee;
    public static final int utvLeftIconView = 0x7f0906ef;
    public static final int utvRightIconView = 0x7f0906f0;
    public static final int utvTopIconView = 0x7f0906f1;
    public static final int v_line = 0x7f0906f5;
    public static final int view_group = 0x7f0906ff;
    public static final int view_offset_helper = 0x7f090700;
    public static final int visible = 0x7f090701;
    public static final int visible_removing_fragment_view_tag = 0x7f090702;
    public static final int withinBounds = 0x7f090724;
    public static final int wrap = 0x7f090726;
    public static final int wrap_content = 0x7f090727;
    /**
     * Highest value in the list: 0x7f09072e is 2131298094 in decimal. The 595 constants are spread
     * over the 1838 values from 0x7f090001 up to this one, so about two of every three numbers in
     * that span belong to no name in this class.
     */
    public static final int zero_corner_chip = 0x7f09072e;

    /**
     * Empty and private, so no instance of this class can be created from outside. All members are
     * static, so there is nothing an instance could hold.
     */
    private R$id() {
    }
}
