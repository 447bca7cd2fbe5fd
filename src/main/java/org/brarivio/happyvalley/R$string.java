/*
 * Maps each string resource name to the int id that Android uses to look that string up, with one
 * public static final constant per name. Every id has the form 0x7f11NNNN. The top byte 0x7f is
 * the one Android gives to the app's own package, the next byte 0x11 is shared by all entries, and
 * the low 16 bits are an entry index that rises by one in the same order as the names. Callers
 * read these constants and pass them to lookups such as Context.getString or Resources.getString.
 * The class holds no state and has no methods, so there is no call order to keep.
 */
package org.brarivio.happyvalley;

/**
 * The class is final and every member is static, so nothing extends it and no instance is needed.
 * Code reaches an id through the class name alone; for example R$string.cancel evaluates to
 * 0x7f11003d.
 */
public final class R$string {
    /**
     * Name sorts ahead of every lowercase name because 'N' (0x4E) is below 'a' (0x61) in character
     * order. That gives it entry index 0 and the base id 0x7f110000, which is 2131820544 in
     * decimal. Because the top byte 0x7f is under 0x80, every id in this class stays positive as a
     * Java int.
     */
    public static final int Name = 0x7f110000;
    /**
     * Each field is a static final int set from a literal, so Java copies the number into every
     * class that reads it. If a value here changes, every class that uses it must be rebuilt, or
     * it keeps the old number. Being constants also lets these ids serve as case labels in a
     * switch.
     */
    public static final int abc_action_bar_home_description = 0x7f110001;
    public static final int abc_action_bar_up_description = 0x7f110002;
    public static final int abc_action_menu_overflow_description = 0x7f110003;
    public static final int abc_action_mode_done = 0x7f110004;
    public static final int abc_activity_chooser_view_see_all = 0x7f110005;
    public static final int abc_activitychooserview_choose_application = 0x7f110006;
    public static final int abc_capital_off = 0x7f110007;
    public static final int abc_capital_on = 0x7f110008;
    public static final int abc_menu_alt_shortcut_label = 0x7f110009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000c;
    public static final int abc_menu_function_shortcut_label = 0x7f11000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000f;
    public static final int abc_menu_space_shortcut_label = 0x7f110010;
    public static final int abc_menu_sym_shortcut_label = 0x7f110011;
    public static final int abc_prepend_shortcut_label = 0x7f110012;
    public static final int abc_search_hint = 0x7f110013;
    public static final int abc_searchview_description_clear = 0x7f110014;
    public static final int abc_searchview_description_query = 0x7f110015;
    public static final int abc_searchview_description_search = 0x7f110016;
    public static final int abc_searchview_description_submit = 0x7f110017;
    public static final int abc_searchview_description_voice = 0x7f110018;
    public static final int abc_shareactionprovider_share_with = 0x7f110019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;
    public static final int abc_toolbar_collapse_description = 0x7f11001b;
    /**
     * The entry index is the id minus 0x7f110000. Here that is 0x1c, which is 28, and exactly 28
     * names come before account_not_exist, from Name through abc_toolbar_collapse_description.
     */
    public static final int account_not_exist = 0x7f11001c;
    public static final int androidx_camera_default_config_provider = 0x7f11001d;
    public static final int api_error_auth = 0x7f11001e;
    public static final int api_error_building = 0x7f11001f;
    public static final int api_error_estate_list = 0x7f110020;
    public static final int api_error_goods_list_error = 0x7f110021;
    public static final int api_error_group = 0x7f110022;
    public static final int api_error_homecontent = 0x7f110023;
    public static final int api_error_house_owner = 0x7f110024;
    public static final int api_error_house_relation = 0x7f110025;
    public static final int api_error_houses_owner = 0x7f110026;
    public static final int api_error_jiajiabang_service = 0x7f110027;
    public static final int api_error_login = 0x7f110028;
    public static final int api_error_refreshtoken_invalid = 0x7f110029;
    public static final int api_error_register = 0x7f11002a;
    public static final int api_error_shop_cart_add = 0x7f11002b;
    public static final int api_error_user_detail = 0x7f11002c;
    public static final int api_error_verify_code = 0x7f11002d;
    public static final int api_success_reset_pwd = 0x7f11002e;
    public static final int api_success_shop_cart_add = 0x7f11002f;
    public static final int api_success_verify_code = 0x7f110030;
    /**
     * app_name and its three suffixed variants are four separate entries with ids 0x31 through
     * 0x34. Looking up app_name returns only its own entry, and no constant here refers to
     * another.
     */
    public static final int app_name = 0x7f110031;
    public static final int app_name_debug = 0x7f110032;
    public static final int app_name_release = 0x7f110033;
    public static final int app_name_stage = 0x7f110034;
    public static final int appbar_scrolling_view_behavior = 0x7f110035;
    public static final int auth_submitting = 0x7f110036;
    public static final int authority = 0x7f110037;
    public static final int authority_tip = 0x7f110038;
    public static final int bad_network = 0x7f110039;
    public static final int bind_wait = 0x7f11003a;
    public static final int bottom_sheet_behavior = 0x7f11003b;
    public static final int building = 0x7f11003c;
    public static final int cancel = 0x7f11003d;
    public static final int captcha = 0x7f11003e;
    public static final int cd_search_clear = 0x7f11003f;
    public static final int cell = 0x7f110040;
    public static final int character_counter_content_description = 0x7f110041;
    public static final int character_counter_overflowed_content_description = 0x7f110042;
    public static final int character_counter_pattern = 0x7f110043;
    public static final int chip_text = 0x7f110044;
    public static final int city = 0x7f110045;
    public static final int city_null = 0x7f110046;
    public static final int clear_text_end_icon_content_description = 0x7f110047;
    public static final int confirm = 0x7f110048;
    public static final int confirm_and_register = 0x7f110049;
    public static final int confirm_and_save = 0x7f11004a;
    public static final int confirm_password = 0x7f11004b;
    public static final int connect_error = 0x7f11004c;
    public static final int connect_timeout = 0x7f11004d;
    public static final int contact_shop_null = 0x7f11004e;
    public static final int cv_app_name = 0x7f11004f;
    public static final int dialog_id_auth_content = 0x7f110050;
    public static final int dialog_id_auth_title = 0x7f110051;
    public static final int dialog_location_confirm = 0x7f110052;
    public static final int dialog_location_content = 0x7f110053;
    public static final int dialog_location_title = 0x7f110054;
    public static final int dialog_order_cancel_content = 0x7f110055;
    public static final int dialog_order_cancel_title = 0x7f110056;
    public static final int dialog_order_confirm_confirm = 0x7f110057;
    public static final int dialog_order_confirm_content = 0x7f110058;
    public static final int dialog_order_confirm_title = 0x7f110059;
    public static final int dialog_order_contact_confirm = 0x7f11005a;
    public static final int dialog_order_contact_title = 0x7f11005b;
    public static final int dialog_order_delete_content = 0x7f11005c;
    public static final int dialog_order_delete_title = 0x7f11005d;
    public static final int dialog_order_refund_cancel_again_content = 0x7f11005e;
    public static final int dialog_order_refund_cancel_once_content = 0x7f11005f;
    public static final int dialog_order_refund_cancel_title = 0x7f110060;
    public static final int edit_password_failed = 0x7f110061;
    public static final int edit_password_success = 0x7f110062;
    public static final int error_captcha = 0x7f110063;
    public static final int error_captcha_empty = 0x7f110064;
    public static final int error_icon_content_description = 0x7f110065;
    public static final int error_incorrect_password = 0x7f110066;
    public static final int error_invalid_password = 0x7f110067;
    public static final int error_invalid_phone = 0x7f110068;
    public static final int error_new_password = 0x7f110069;
    public static final int error_notconfirm = 0x7f11006a;
    public static final int error_password = 0x7f11006b;
    public static final int error_password_required = 0x7f11006c;
    public static final int error_phone_owner = 0x7f11006d;
    public static final int error_phone_required = 0x7f11006e;
    public static final int error_relation_select = 0x7f11006f;
    public static final int estate = 0x7f110070;
    public static final int exit_app = 0x7f110071;
    public static final int exposed_dropdown_menu_content_description = 0x7f110072;
    public static final int fab_transformation_scrim_behavior = 0x7f110073;
    public static final int fab_transformation_sheet_behavior = 0x7f110074;
    public static final int first_fragment_label = 0x7f110075;
    public static final int fri = 0x7f110076;
    /**
     * 0x77 is 119, so get_captcha is the 120th name in sort order. Subtracting the base and
     * converting from hex this way turns an id seen in a log back into a name.
     */
    public static final int get_captcha = 0x7f110077;
    public static final int goods_detail_title = 0x7f110078;
    public static final int hello_blank_fragment = 0x7f110079;
    public static final int hello_first_fragment = 0x7f11007a;
    public static final int hello_second_fragment = 0x7f11007b;
    public static final int hello_world = 0x7f11007c;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f11007d;
    public static final int hint_agree_protocol = 0x7f11007e;
    public static final int hint_captcha = 0x7f11007f;
    public static final int hint_card = 0x7f110080;
    public static final int hint_name = 0x7f110081;
    public static final int hint_new_password = 0x7f110082;
    public static final int hint_password = 0x7f110083;
    public static final int hint_phone = 0x7f110084;
    public static final int hint_real_name = 0x7f110085;
    public static final int hint_search_estate = 0x7f110086;
    public static final int house = 0x7f110087;
    public static final int house_deal_center = 0x7f110088;
    public static final int house_family = 0x7f110089;
    public static final int house_transfer_sign = 0x7f11008a;
    /**
     * The ic_ names form a run from 0x7f11008b to 0x7f1100dd: 0xdd - 0x8b + 1 = 83 entries. The
     * run is contiguous only because these names share a prefix. Code must not loop over that id
     * range to reach them, because any new name that sorts inside it shifts every later id.
     */
    public static final int ic_ac = 0x7f11008b;
    public static final int ic_add_device = 0x7f11008c;
    public static final int ic_add_linkage = 0x7f11008d;
    public static final int ic_add_scene_mode_action_tip = 0x7f11008e;
    public static final int ic_app_name = 0x7f11008f;
    public static final int ic_bed_mode = 0x7f110090;
    public static final int ic_cancel = 0x7f110091;
    public static final int ic_check_update = 0x7f110092;
    public static final int ic_click_scene_name_and_do_device_action_des = 0x7f110093;
    public static final int ic_close = 0x7f110094;
    public static final int ic_confirm = 0x7f110095;
    public static final int ic_curtain_ctrl_machine = 0x7f110096;
    public static final int ic_curtain_disable_tip = 0x7f110097;
    public static final int ic_curtain_edit = 0x7f110098;
    public static final int ic_default_name = 0x7f110099;
    public static final int ic_device_mode = 0x7f11009a;
    public static final int ic_device_name = 0x7f11009b;
    public static final int ic_device_wind_speed = 0x7f11009c;
    public static final int ic_do_outcome_notify = 0x7f11009d;
    public static final int ic_electricity_statistics = 0x7f11009e;
    public static final int ic_exit_edit = 0x7f11009f;
    public static final int ic_exit_edit_and_modify_will_be_disappear = 0x7f1100a0;
    public static final int ic_fh = 0x7f1100a1;
    public static final int ic_firmware_update = 0x7f1100a2;
    public static final int ic_go_on_add = 0x7f1100a3;
    public static final int ic_head_phone = 0x7f1100a4;
    public static final int ic_home_mode = 0x7f1100a5;
    public static final int ic_home_page = 0x7f1100a6;
    public static final int ic_last_half_year = 0x7f1100a7;
    public static final int ic_last_month = 0x7f1100a8;
    public static final int ic_last_week = 0x7f1100a9;
    public static final int ic_leave_mode = 0x7f1100aa;
    public static final int ic_limit_text_num = 0x7f1100ab;
    /**
     * ic_linkage sorts before ic_linkage_add_param because a name that is a prefix of another
     * comes first. The same rule puts ic_power (0xc5) ahead of ic_power_close (0xc6).
     */
    public static final int ic_linkage = 0x7f1100ac;
    public static final int ic_linkage_add_param = 0x7f1100ad;
    public static final int ic_linkage_add_tip = 0x7f1100ae;
    public static final int ic_linkage_condition_both = 0x7f1100af;
    public static final int ic_linkage_condition_cancel = 0x7f1100b0;
    public static final int ic_linkage_condition_either = 0x7f1100b1;
    public static final int ic_linkage_delete = 0x7f1100b2;
    public static final int ic_linkage_delete_info = 0x7f1100b3;
    public static final int ic_linkage_enable = 0x7f1100b4;
    public static final int ic_linkage_if = 0x7f1100b5;
    public static final int ic_linkage_name = 0x7f1100b6;
    public static final int ic_linkage_no_data = 0x7f1100b7;
    public static final int ic_linkage_push_enable = 0x7f1100b8;
    public static final int ic_linkage_then = 0x7f1100b9;
    public static final int ic_loading = 0x7f1100ba;
    public static final int ic_location_management = 0x7f1100bb;
    public static final int ic_log = 0x7f1100bc;
    public static final int ic_mine = 0x7f1100bd;
    public static final int ic_my_house = 0x7f1100be;
    public static final int ic_no_linkage = 0x7f1100bf;
    public static final int ic_no_real_name_authentication = 0x7f1100c0;
    public static final int ic_nw = 0x7f1100c1;
    public static final int ic_open = 0x7f1100c2;
    public static final int ic_open_scene = 0x7f1100c3;
    public static final int ic_pause = 0x7f1100c4;
    public static final int ic_power = 0x7f1100c5;
    public static final int ic_power_close = 0x7f1100c6;
    public static final int ic_power_ctrl_machine = 0x7f1100c7;
    public static final int ic_repeat_setting = 0x7f1100c8;
    public static final int ic_reset = 0x7f1100c9;
    public static final int ic_reset_scene = 0x7f1100ca;
    public static final int ic_save = 0x7f1100cb;
    public static final int ic_scene_device_action_tip = 0x7f1100cc;
    public static final int ic_scene_icon = 0x7f1100cd;
    public static final int ic_scene_name = 0x7f1100ce;
    public static final int ic_scene_reset_confirm = 0x7f1100cf;
    public static final int ic_second_confirm = 0x7f1100d0;
    public static final int ic_security_and_protection = 0x7f1100d1;
    public static final int ic_sensor_info = 0x7f1100d2;
    public static final int ic_sleep_mode = 0x7f1100d3;
    public static final int ic_static_time_action = 0x7f1100d4;
    public static final int ic_support_scene_device = 0x7f1100d5;
    public static final int ic_test = 0x7f1100d6;
    public static final int ic_time = 0x7f1100d7;
    public static final int ic_time_do_action = 0x7f1100d8;
    public static final int ic_tjcj = 0x7f1100d9;
    public static final int ic_todo = 0x7f1100da;
    public static final int ic_wv = 0x7f1100db;
    public static final int ic_wv_close = 0x7f1100dc;
    public static final int ic_yesterday = 0x7f1100dd;
    /**
     * icon_content_description comes right after ic_yesterday (0xdd, then 0xde) because '_' (0x5F)
     * is below 'o' (0x6F), so every ic_ name sorts ahead of icon_.
     */
    public static final int icon_content_description = 0x7f1100de;
    public static final int indentityInfo = 0x7f1100df;
    /**
     * input_confirm_password (0xe0) and input_confirmpassword (0xe1) are distinct entries. The
     * names first differ after confirm, where '_' (0x5F) is below 'p' (0x70). Passing one id where
     * the other was meant still resolves, so a mix-up shows only in the text displayed, not as an
     * error.
     */
    public static final int input_confirm_password = 0x7f1100e0;
    public static final int input_confirmpassword = 0x7f1100e1;
    public static final int input_password = 0x7f1100e2;
    public static final int inviteMessage = 0x7f1100e3;
    public static final int item_view_role_description = 0x7f1100e4;
    /**
     * The four jg_channel_name_p_ entries, 0xe5 through 0xe8, are ordered by their suffixes
     * alphabetically: default, high, low, min. Comparing their ids therefore orders them only by
     * spelling.
     */
    public static final int jg_channel_name_p_default = 0x7f1100e5;
    public static final int jg_channel_name_p_high = 0x7f1100e6;
    public static final int jg_channel_name_p_low = 0x7f1100e7;
    public static final int jg_channel_name_p_min = 0x7f1100e8;
    public static final int jiajiabang = 0x7f1100e9;
    public static final int jiajiabang_order_list = 0x7f1100ea;
    public static final int jjb_assign = 0x7f1100eb;
    public static final int jjb_order_cancel = 0x7f1100ec;
    public static final int jjb_order_detail = 0x7f1100ed;
    public static final int loading = 0x7f1100ee;
    public static final int locate_failed = 0x7f1100ef;
    public static final int locating = 0x7f1100f0;
    public static final int login = 0x7f1100f1;
    public static final int login_failed = 0x7f1100f2;
    public static final int login_forget_password = 0x7f1100f3;
    public static final int login_hint_password = 0x7f1100f4;
    public static final int login_regedit = 0x7f1100f5;
    public static final int material_slider_range_end = 0x7f1100f6;
    public static final int material_slider_range_start = 0x7f1100f7;
    /**
     * message99 keeps its digits as part of the name. It sorts before mine_menu_about because 'e'
     * comes before 'i', which gives it 0xf8, just ahead of 0xf9.
     */
    public static final int message99 = 0x7f1100f8;
    public static final int mine_menu_about = 0x7f1100f9;
    public static final int mine_menu_activity = 0x7f1100fa;
    public static final int mine_menu_house = 0x7f1100fb;
    public static final int mine_menu_update = 0x7f1100fc;
    public static final int mine_nickname_null = 0x7f1100fd;
    public static final int mine_phone = 0x7f1100fe;
    public static final int minus = 0x7f1100ff;
    /**
     * The weekday names fall wherever the alphabet puts them: fri (0x76), mon (0x100), sat
     * (0x160), sun (0x191), thu (0x196), tue (0x19f) and wed (0x1a7). Their ids are neither
     * contiguous nor in weekday order. Code that maps a day number to one of them has to list the
     * seven constants explicitly rather than add an offset.
     */
    public static final int mon = 0x7f110100;
    public static final int mtrl_badge_numberless_content_description = 0x7f110101;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110102;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110103;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110104;
    /**
     * The mtrl_picker_ names fill 0x105 to 0x123, which is 31 entries. Within the group, order
     * follows the text after the prefix, so related names such as the range header ones sit
     * together only because they share a longer prefix.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f110105;
    public static final int mtrl_picker_a11y_prev_month = 0x7f110106;
    public static final int mtrl_picker_announce_current_selection = 0x7f110107;
    public static final int mtrl_picker_cancel = 0x7f110108;
    public static final int mtrl_picker_confirm = 0x7f110109;
    public static final int mtrl_picker_date_header_selected = 0x7f11010a;
    public static final int mtrl_picker_date_header_title = 0x7f11010b;
    public static final int mtrl_picker_date_header_unselected = 0x7f11010c;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f11010d;
    public static final int mtrl_picker_invalid_format = 0x7f11010e;
    public static final int mtrl_picker_invalid_format_example = 0x7f11010f;
    public static final int mtrl_picker_invalid_format_use = 0x7f110110;
    public static final int mtrl_picker_invalid_range = 0x7f110111;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110112;
    public static final int mtrl_picker_out_of_range = 0x7f110113;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110114;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110115;
    public static final int mtrl_picker_range_header_selected = 0x7f110116;
    public static final int mtrl_picker_range_header_title = 0x7f110117;
    public static final int mtrl_picker_range_header_unselected = 0x7f110118;
    public static final int mtrl_picker_save = 0x7f110119;
    public static final int mtrl_picker_text_input_date_hint = 0x7f11011a;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11011b;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11011c;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f11011d;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f11011e;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f11011f;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110120;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110121;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110122;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f110123;
    public static final int nav_app_bar_navigate_up_description = 0x7f110124;
    public static final int nav_app_bar_open_drawer_description = 0x7f110125;
    public static final int new_password = 0x7f110126;
    /**
     * next (0x127) and nextstep (0x128) sit side by side because next is a prefix of nextstep.
     */
    public static final int next = 0x7f110127;
    public static final int nextstep = 0x7f110128;
    public static final int notice_more = 0x7f110129;
    public static final int order_cancel = 0x7f11012a;
    public static final int order_comment = 0x7f11012b;
    public static final int order_confirm = 0x7f11012c;
    public static final int order_delete = 0x7f11012d;
    public static final int order_delivery = 0x7f11012e;
    public static final int order_pay = 0x7f11012f;
    public static final int order_refund = 0x7f110130;
    public static final int order_refund_detail = 0x7f110131;
    /**
     * Each value must match an entry in the resource table packaged with the same build. An id
     * with no such entry makes Resources.getString throw Resources.NotFoundException instead of
     * returning text. An id off by one silently returns its neighbour's string: 0x7f110132 read as
     * 0x7f110133 gives password instead of parse_error.
     */
    public static final int parse_error = 0x7f110132;
    public static final int password = 0x7f110133;
    public static final int password_toggle_content_description = 0x7f110134;
    public static final int path_password_eye = 0x7f110135;
    public static final int path_password_eye_mask_strike_through = 0x7f110136;
    public static final int path_password_eye_mask_visible = 0x7f110137;
    public static final int path_password_strike_through = 0x7f110138;
    public static final int payment_record_fragment_label = 0x7f110139;
    public static final int permission_access_coarse_location_hint = 0x7f11013a;
    public static final int permission_access_fine_location_hint = 0x7f11013b;
    public static final int permission_call_phone_hint = 0x7f11013c;
    public static final int permission_camera_hint = 0x7f11013d;
    public static final int permission_get_accounts_hint = 0x7f11013e;
    public static final int permission_read_external_hint = 0x7f11013f;
    public static final int permission_read_phone_hint = 0x7f110140;
    public static final int permission_recode_audio_hint = 0x7f110141;
    public static final int permission_white_external_hint = 0x7f110142;
    public static final int phone_is_register = 0x7f110143;
    public static final int pickerview_cancel = 0x7f110144;
    public static final int pickerview_day = 0x7f110145;
    public static final int pickerview_hours = 0x7f110146;
    public static final int pickerview_minutes = 0x7f110147;
    public static final int pickerview_month = 0x7f110148;
    public static final int pickerview_seconds = 0x7f110149;
    public static final int pickerview_submit = 0x7f11014a;
    public static final int pickerview_year = 0x7f11014b;
    public static final int plus = 0x7f11014c;
    public static final int previous = 0x7f11014d;
    public static final int province = 0x7f11014e;
    /**
     * pwk_change_to_energy_disallow follows pwk_change_to_energy directly by the prefix rule and
     * comes before pwk_change_to_normal. The two change_to_energy ids are therefore adjacent, at
     * 0x14f and 0x150.
     */
    public static final int pwk_change_to_energy = 0x7f11014f;
    public static final int pwk_change_to_energy_disallow = 0x7f110150;
    public static final int pwk_change_to_normal = 0x7f110151;
    public static final int pwk_now_is_energy = 0x7f110152;
    public static final int pwk_now_is_normal = 0x7f110153;
    /**
     * regedit_title1 to regedit_title3 hold 0x154, 0x155 and 0x156, which are consecutive only
     * because no other name sorts between them. Computing title N as regedit_title1 + N - 1 works
     * for these values. It breaks once a name such as regedit_title10 is added, since that name
     * would sort between title1 and title2.
     */
    public static final int regedit_title1 = 0x7f110154;
    public static final int regedit_title2 = 0x7f110155;
    public static final int regedit_title3 = 0x7f110156;
    public static final int register_submit = 0x7f110157;
    public static final int register_success = 0x7f110158;
    public static final int register_user_failed = 0x7f110159;
    public static final int relocate = 0x7f11015a;
    public static final int request_error = 0x7f11015b;
    public static final int reset_title = 0x7f11015c;
    public static final int rmb = 0x7f11015d;
    public static final int room_number = 0x7f11015e;
    public static final int room_relation = 0x7f11015f;
    public static final int sat = 0x7f110160;
    public static final int search_menu_title = 0x7f110161;
    public static final int select = 0x7f110162;
    public static final int service_null = 0x7f110163;
    public static final int shop_self = 0x7f110164;
    public static final int sms_message = 0x7f110165;
    public static final int snack_action_to_setting = 0x7f110166;
    public static final int snack_message_data_error = 0x7f110167;
    public static final int snack_message_login_success = 0x7f110168;
    public static final int snack_message_main_gather = 0x7f110169;
    public static final int snack_message_net_error = 0x7f11016a;
    public static final int snack_message_not_notify = 0x7f11016b;
    public static final int snack_message_password_error = 0x7f11016c;
    public static final int snack_message_timeout_error = 0x7f11016d;
    public static final int snack_message_unknown_error = 0x7f11016e;
    /**
     * Adding or removing a name shifts the entry index of every name that sorts after it. For
     * example, a new name placed before soft_update_cancel would move it from 0x16f to 0x170. Ids
     * from this class therefore should not be stored or sent anywhere to be read by a different
     * build.
     */
    public static final int soft_update_cancel = 0x7f11016f;
    public static final int soft_update_info = 0x7f110170;
    public static final int soft_update_later = 0x7f110171;
    public static final int soft_update_no = 0x7f110172;
    public static final int soft_update_title = 0x7f110173;
    public static final int soft_update_updatebtn = 0x7f110174;
    public static final int soft_updating = 0x7f110175;
    public static final int spring_accept = 0x7f110176;
    public static final int spring_cancel = 0x7f110177;
    public static final int spring_cancel_appoitment = 0x7f110178;
    public static final int spring_confirm = 0x7f110179;
    public static final int spring_refuse = 0x7f11017a;
    public static final int spring_service_agreement = 0x7f11017b;
    public static final int square_meter = 0x7f11017c;
    /**
     * The srl_ names fill 0x17d to 0x18d, which is 17 entries, with all footer_ names before all
     * header_ names. The two groups do not pair up by a fixed offset. footer_failed (0x17f) to
     * header_failed (0x186) is 7, but footer_pulling (0x183) to header_pulling (0x189) is 6,
     * because footer_nothing has no header twin.
     */
    public static final int srl_component_falsify = 0x7f11017d;
    public static final int srl_content_empty = 0x7f11017e;
    public static final int srl_footer_failed = 0x7f11017f;
    public static final int srl_footer_finish = 0x7f110180;
    public static final int srl_footer_loading = 0x7f110181;
    public static final int srl_footer_nothing = 0x7f110182;
    public static final int srl_footer_pulling = 0x7f110183;
    public static final int srl_footer_refreshing = 0x7f110184;
    public static final int srl_footer_release = 0x7f110185;
    public static final int srl_header_failed = 0x7f110186;
    public static final int srl_header_finish = 0x7f110187;
    public static final int srl_header_loading = 0x7f110188;
    public static final int srl_header_pulling = 0x7f110189;
    public static final int srl_header_refreshing = 0x7f11018a;
    public static final int srl_header_release = 0x7f11018b;
    public static final int srl_header_secondary = 0x7f11018c;
    public static final int srl_header_update = 0x7f11018d;
    public static final int status_bar_notification_info_overflow = 0x7f11018e;
    public static final int submit = 0x7f11018f;
    public static final int submiting = 0x7f110190;
    public static final int sun = 0x7f110191;
    public static final int tab_home = 0x7f110192;
    public static final int tab_message = 0x7f110193;
    public static final int tab_mine = 0x7f110194;
    public static final int tab_zhikong = 0x7f110195;
    public static final int thu = 0x7f110196;
    public static final int title_activity_fee = 0x7f110197;
    public static final int title_activity_rent_sell = 0x7f110198;
    public static final int title_mine = 0x7f110199;
    public static final int title_name = 0x7f11019a;
    public static final int title_register = 0x7f11019b;
    public static final int title_register_estate = 0x7f11019c;
    public static final int title_register_verify = 0x7f11019d;
    public static final int to = 0x7f11019e;
    public static final int tue = 0x7f11019f;
    public static final int umeng_socialize_sharetodouban = 0x7f1101a0;
    public static final int umeng_socialize_sharetolinkin = 0x7f1101a1;
    public static final int umeng_socialize_sharetorenren = 0x7f1101a2;
    public static final int umeng_socialize_sharetosina = 0x7f1101a3;
    public static final int umeng_socialize_sharetotencent = 0x7f1101a4;
    public static final int umeng_socialize_sharetotwitter = 0x7f1101a5;
    public static final int unknown_error = 0x7f1101a6;
    public static final int wed = 0x7f1101a7;
    /**
     * The x_recycler_ names sort before the zxing_ names because 'x' precedes 'z', and they fill
     * 0x1a8 to 0x1ac.
     */
    public static final int x_recycler_click_load_more = 0x7f1101a8;
    public static final int x_recycler_data_empty = 0x7f1101a9;
    public static final int x_recycler_load_error = 0x7f1101aa;
    public static final int x_recycler_load_more_message = 0x7f1101ab;
    public static final int x_recycler_more_not = 0x7f1101ac;
    public static final int zxing_app_name = 0x7f1101ad;
    public static final int zxing_button_ok = 0x7f1101ae;
    public static final int zxing_msg_camera_framework_bug = 0x7f1101af;
    /**
     * zxing_msg_default_status is the last entry, at 0x1b0 (432). The table thus covers 433 names,
     * indices 0 through 432, with no gaps. A new name sorting after it would get 0x7f1101b1.
     */
    public static final int zxing_msg_default_status = 0x7f1101b0;

    /**
     * The private constructor stops any instance from being made outside the class, so all access
     * goes through the static fields.
     */
    private R$string() {
    }
}
