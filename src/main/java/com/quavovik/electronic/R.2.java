package com.quavovik.electronic;

public final class R {

  public static final class id {

    public static final int csv_sports_weekly = 0x7f090156;

    public static final int diver_phone_number = 0x7f090173;

    public static final int diver_verification_code = 0x7f090174;

    public static final int down = 0x7f090175;

    public static final int dragView = 0x7f09017e;

    public static final int drag_fl_content = 0x7f09017f;

    public static final int drag_iv_block = 0x7f090180;

    public static final int drag_iv_cover = 0x7f090181;

    public static final int drag_sb = 0x7f090182;

    public static final int drag_tv_tips = 0x7f090183;

    public static final int drag_tv_tips2 = 0x7f090184;

    public static final int drag_v_flash = 0x7f090185;

    public static final int dtl_steps = 0x7f090189;

    public static final int dtl_tabs = 0x7f09018a;

    public static final int dummy_button = 0x7f09018b;

    public static final int empty_view = 0x7f090193;

    public static final int end = 0x7f090194;

    public static final int etCropHeight = 0x7f090199;

    public static final int etCropWidth = 0x7f09019a;

    public static final int etHeightPx = 0x7f09019b;

    public static final int etLimit = 0x7f09019c;

    public static final int etSize = 0x7f09019d;

    public static final int etWidthPx = 0x7f09019e;

    public static final int et_contact_search = 0x7f09019f;

    public static final int et_gamer_id = 0x7f0901a0;

    public static final int et_input = 0x7f0901a1;

    public static final int et_listen_01 = 0x7f0901a2;

    public static final int et_listen_input = 0x7f0901a3;

    public static final int et_listen_msg_input = 0x7f0901a4;

    public static final int et_phone_number = 0x7f0901a5;

    public static final int et_verification_code = 0x7f0901a6;

    public static final int fab = 0x7f0901ab;

    public static final int fl_charts = 0x7f0901bc;

    public static final int fl_container = 0x7f0901bd;

    public static final int fl_current = 0x7f0901be;

    public static final int fl_sport_container = 0x7f0901bf;

    public static final int fl_steps_container = 0x7f0901c0;

    public static final int fl_week_charts = 0x7f0901c1;

    public static final int frameLayout2 = 0x7f0901c9;

    public static final int ftv_run_distance = 0x7f0901cb;

    public static final int fullscreen_content = 0x7f0901cd;

    public static final int fullscreen_content_controls = 0x7f0901ce;

    public static final int guideline_33 = 0x7f0901da;

    public static final int guideline_66 = 0x7f0901db;

    public static final int hour = 0x7f0901e3;

    public static final int ib_calendar = 0x7f0901e4;

    public static final int ib_lock = 0x7f0901e5;

    public static final int ibt_calender_last = 0x7f0901e6;

    public static final int ibt_calender_next = 0x7f0901e7;

    public static final int imageView = 0x7f0901ee;

    public static final int image_head = 0x7f0901ef;

    public static final int indoor_sport_overview = 0x7f0901fb;

    public static final int ivFlashlight = 0x7f090203;

    public static final int iv_about_logo = 0x7f090207;

    public static final int iv_add_schedule = 0x7f090208;

    public static final int iv_alarm_logo = 0x7f090209;

    public static final int iv_all_cap = 0x7f09020a;

    public static final int iv_all_fibre = 0x7f09020b;

    public static final int iv_analysis_arrow = 0x7f09020c;

    public static final int iv_analysis_icon = 0x7f09020d;

    public static final int iv_arrow = 0x7f09020e;

    public static final int iv_avatar = 0x7f09020f;

    public static final int iv_badge_img = 0x7f090210;

    public static final int iv_badge_selected = 0x7f090211;

    public static final int iv_badge_title = 0x7f090212;

    public static final int iv_battery = 0x7f090213;

    public static final int iv_battery_value = 0x7f090214;

    public static final int iv_bell_state = 0x7f090215;

    public static final int iv_bell_type = 0x7f090216;

    public static final int iv_cap = 0x7f090217;

    public static final int iv_card_icon = 0x7f090218;

    public static final int iv_card_item_arrow = 0x7f090219;

    public static final int iv_card_item_icon = 0x7f09021a;

    public static final int iv_checked_icon = 0x7f09021b;

    public static final int iv_clear_contact_search = 0x7f09021c;

    public static final int iv_clear_phone = 0x7f09021d;

    public static final int iv_clear_verification_code = 0x7f09021e;

    public static final int iv_close = 0x7f09021f;

    public static final int iv_common_question = 0x7f090220;

    public static final int iv_connect_img = 0x7f090221;

    public static final int iv_contact_avatar = 0x7f090222;

    public static final int iv_contact_chose_empty_logo = 0x7f090223;

    public static final int iv_contact_empty_logo = 0x7f090224;

    public static final int iv_contact_end = 0x7f090225;

    public static final int iv_custom_watch_bg_img = 0x7f090226;

    public static final int iv_data_icon = 0x7f090227;

    public static final int iv_device_image = 0x7f090228;

    public static final int iv_device_no_connected = 0x7f090229;

    public static final int iv_device_search = 0x7f09022a;

    public static final int iv_device_type = 0x7f09022b;

    public static final int iv_dial_image = 0x7f09022c;

    public static final int iv_dialog_gps_content = 0x7f09022d;

    public static final int iv_dot = 0x7f09022e;

    public static final int iv_empty_img = 0x7f09022f;

    public static final int iv_end = 0x7f090230;

    public static final int iv_female_icon = 0x7f090231;

    public static final int iv_fibre = 0x7f090232;

    public static final int iv_gamer_avatar = 0x7f090233;

    public static final int iv_grid_icon = 0x7f090234;

    public static final int iv_health_item_left = 0x7f090235;

    public static final int iv_health_item_next = 0x7f090236;

    public static final int iv_health_item_right = 0x7f090237;

    public static final int iv_history_device_product = 0x7f090238;

    public static final int iv_icon = 0x7f090239;

    public static final int iv_icon_alarm = 0x7f09023a;

    public static final int iv_icon_reminder = 0x7f09023b;

    public static final int iv_icon_repeat = 0x7f09023c;

    public static final int iv_illustrated = 0x7f09023d;

    public static final int iv_illustrated_delete = 0x7f09023e;

    public static final int iv_illustrated_img = 0x7f09023f;

    public static final int iv_item_arrow = 0x7f090241;

    public static final int iv_item_avatar = 0x7f090242;

    public static final int iv_item_bg = 0x7f090243;

    public static final int iv_item_icon = 0x7f090244;

    public static final int iv_item_locked = 0x7f090245;

    public static final int iv_item_scan_device_product_image = 0x7f090246;

    public static final int iv_item_watch_delete = 0x7f090247;

    public static final int iv_item_watch_img = 0x7f090248;

    public static final int iv_item_watch_imgbg = 0x7f090249;

    public static final int iv_level = 0x7f09024a;

    public static final int iv_list_item_left = 0x7f09024b;

    public static final int iv_list_item_right = 0x7f09024c;

    public static final int iv_lock = 0x7f09024d;

    public static final int iv_locked_icon = 0x7f09024e;

    public static final int iv_map = 0x7f09024f;

    public static final int iv_message_eggy = 0x7f090250;

    public static final int iv_message_qq = 0x7f090251;

    public static final int iv_message_sms = 0x7f090252;

    public static final int iv_message_sync_settings = 0x7f090253;

    public static final int iv_message_tel = 0x7f090254;

    public static final int iv_message_wechat = 0x7f090255;

    public static final int iv_mine_avatar = 0x7f090256;

    public static final int iv_mine_item_left = 0x7f090257;

    public static final int iv_mine_item_right = 0x7f090258;

    public static final int iv_mine_qrcode = 0x7f090259;

    public static final int iv_mood_01 = 0x7f09025a;

    public static final int iv_mood_02 = 0x7f09025b;

    public static final int iv_mood_03 = 0x7f09025c;

    public static final int iv_more = 0x7f09025d;

    public static final int iv_none_device_img = 0x7f09025e;

    public static final int iv_note_arraw = 0x7f09025f;

    public static final int iv_notice_arraw = 0x7f090260;

    public static final int iv_notice_icon = 0x7f090261;

    public static final int iv_overview_bg = 0x7f090262;

    public static final int iv_pause_icon = 0x7f090263;

    public static final int iv_pet = 0x7f090264;

    public static final int iv_qrcode = 0x7f090268;

    public static final int iv_register_hide_password1 = 0x7f090269;

    public static final int iv_register_hide_password2 = 0x7f09026a;

    public static final int iv_result_img = 0x7f09026b;

    public static final int iv_reward_dot = 0x7f09026c;

    public static final int iv_run_gps = 0x7f09026d;

    public static final int iv_run_map = 0x7f09026e;

    public static final int iv_run_people = 0x7f09026f;

    public static final int iv_scaning_anim = 0x7f090270;

    public static final int iv_schedule_delete = 0x7f090271;

    public static final int iv_schedule_icon = 0x7f090272;

    public static final int iv_searching_anim = 0x7f090273;

    public static final int iv_setting_item_arrow = 0x7f090274;

    public static final int iv_setting_item_icon = 0x7f090275;

    public static final int iv_sleep_awake_icon = 0x7f090276;

    public static final int iv_sleep_deep_icon = 0x7f090277;

    public static final int iv_sleep_light_icon = 0x7f090278;

    public static final int iv_sports_real_data_icon = 0x7f090279;

    public static final int iv_sports_record_map = 0x7f09027a;

    public static final int iv_sports_weekly_logo = 0x7f09027b;

    public static final int iv_step_distance_icon = 0x7f09027c;

    public static final int iv_step_kcal_icon = 0x7f09027d;

    public static final int iv_tag = 0x7f09027e;

    public static final int iv_take_album = 0x7f09027f;

    public static final int iv_take_photo = 0x7f090280;

    public static final int iv_theme = 0x7f090281;

    public static final int iv_theme_icon = 0x7f090282;

    public static final int iv_watch = 0x7f090283;

    public static final int layout_account_security = 0x7f09028a;

    public static final int layout_change_password = 0x7f09028c;

    public static final int layout_clean_cache = 0x7f09028d;

    public static final int layout_email_code = 0x7f09028e;

    public static final int layout_modify_email_address = 0x7f09028f;

    public static final int layout_modify_phone_number = 0x7f090290;

    public static final int layout_navbar = 0x7f090291;

    public static final int layout_personal_list = 0x7f090292;

    public static final int layout_slider = 0x7f090295;

    public static final int layout_sms_code = 0x7f090296;

    public static final int layout_sport_header = 0x7f090297;

    public static final int layout_sport_weekly_data = 0x7f090298;

    public static final int layout_sports_data_row01 = 0x7f090299;

    public static final int layout_sports_data_row02 = 0x7f09029a;

    public static final int layout_sports_real_data_01 = 0x7f09029b;

    public static final int layout_sports_real_data_02 = 0x7f09029c;

    public static final int layout_sports_real_data_03 = 0x7f09029d;

    public static final int layout_target = 0x7f09029e;

    public static final int layout_topbar = 0x7f09029f;

    public static final int left = 0x7f0902a0;

    public static final int line_01 = 0x7f0902a6;

    public static final int line_02 = 0x7f0902a7;

    public static final int line_03 = 0x7f0902a8;

    public static final int line_bell_interval_chose_h = 0x7f0902a9;

    public static final int line_bell_interval_chose_v = 0x7f0902aa;

    public static final int line_chart_sport_weekly = 0x7f0902ab;

    public static final int line_phone_number = 0x7f0902ac;

    public static final int line_verification_code = 0x7f0902ad;

    public static final int ll_all_cap = 0x7f0902b1;

    public static final int ll_all_fibre = 0x7f0902b2;

    public static final int ll_btn_tools = 0x7f0902b3;

    public static final int ll_cap = 0x7f0902b4;

    public static final int ll_chart_container = 0x7f0902b5;

    public static final int ll_fibre = 0x7f0902b6;

    public static final int ll_gamer_info = 0x7f0902b7;

    public static final int ll_list_body = 0x7f0902b8;

    public static final int ll_list_card = 0x7f0902b9;

    public static final int ll_main = 0x7f0902ba;

    public static final int ll_new_password = 0x7f0902bb;

    public static final int ll_p01 = 0x7f0902bc;

    public static final int ll_p02 = 0x7f0902bd;

    public static final int ll_p03 = 0x7f0902be;

    public static final int ll_p04 = 0x7f0902bf;

    public static final int ll_sort_letter = 0x7f0902c1;

    public static final int ll_sorted_letter = 0x7f0902c2;

    public static final int ll_tabs = 0x7f0902c3;

    public static final int ll_target_step = 0x7f0902c4;

    public static final int ll_target_weight = 0x7f0902c5;

    public static final int ll_title_container = 0x7f0902c6;

    public static final int ll_title_wrapper = 0x7f0902c7;

    public static final int ll_web = 0x7f0902c8;

    public static final int ll_week = 0x7f0902c9;

    public static final int llyt_sort = 0x7f0902ca;

    public static final int login_nav_bar = 0x7f0902d6;

    public static final int login_tips = 0x7f0902d7;

    public static final int marquee = 0x7f0902dd;

    public static final int middle = 0x7f0902fa;

    public static final int min = 0x7f0902fb;

    public static final int mine_header = 0x7f0902fc;

    public static final int nav_bar = 0x7f090326;

    public static final int nav_bottom_toolbar = 0x7f090327;

    public static final int nav_graph = 0x7f090329;

    public static final int nav_graph2 = 0x7f09032a;

    public static final int nav_host_fragment_content_friend = 0x7f09032c;

    public static final int nav_host_fragment_content_html = 0x7f09032d;

    public static final int nav_host_fragment_content_main = 0x7f09032e;

    public static final int nav_toolbar = 0x7f09032f;

    public static final int normal = 0x7f09033d;

    public static final int nsv_friend = 0x7f090342;

    public static final int nsv_pet = 0x7f090343;

    public static final int num_sb_interval_count = 0x7f090344;

    public static final int num_sb_interval_time = 0x7f090345;

    public static final int pb_device_battery = 0x7f09035a;

    public static final int pb_load = 0x7f09035b;

    public static final int pb_update_res_progress = 0x7f09035c;

    public static final int pb_upgrade_progress = 0x7f09035d;

    public static final int pb_waiting = 0x7f09035e;

    public static final int previewView = 0x7f09036b;

    public static final int rbAspect = 0x7f090383;

    public static final int rbCompressNo = 0x7f090384;

    public static final int rbCompressWithLuban = 0x7f090385;

    public static final int rbCompressWithOwn = 0x7f090386;

    public static final int rbCompressYes = 0x7f090387;

    public static final int rbCorrectNo = 0x7f090388;

    public static final int rbCorrectYes = 0x7f090389;

    public static final int rbCropByOther = 0x7f09038a;

    public static final int rbCropNo = 0x7f09038b;

    public static final int rbCropOwn = 0x7f09038c;

    public static final int rbCropYes = 0x7f09038d;

    public static final int rbFile = 0x7f09038e;

    public static final int rbGallery = 0x7f09038f;

    public static final int rbOutPut = 0x7f090390;

    public static final int rbPickWithOther = 0x7f090391;

    public static final int rbPickWithOwn = 0x7f090392;

    public static final int rbRawNo = 0x7f090393;

    public static final int rbRawYes = 0x7f090394;

    public static final int rbShowNo = 0x7f090395;

    public static final int rbShowYes = 0x7f090396;

    public static final int re_datetime = 0x7f090397;

    public static final int re_day_one = 0x7f090398;

    public static final int re_day_two = 0x7f090399;

    public static final int re_last_days = 0x7f09039a;

    public static final int re_menstruation_days = 0x7f09039b;

    public static final int re_period_days = 0x7f09039c;

    public static final int re_time = 0x7f09039d;

    public static final int recyclerView = 0x7f0903a0;

    public static final int rgCompress = 0x7f0903a7;

    public static final int rgCompressTool = 0x7f0903a8;

    public static final int rgCorrectTool = 0x7f0903a9;

    public static final int rgCrop = 0x7f0903aa;

    public static final int rgCropSize = 0x7f0903ab;

    public static final int rgCropTool = 0x7f0903ac;

    public static final int rgFrom = 0x7f0903ad;

    public static final int rgPickTool = 0x7f0903ae;

    public static final int rgRawFile = 0x7f0903af;

    public static final int rgShowProgressBar = 0x7f0903b0;

    public static final int right = 0x7f0903b1;

    public static final int rl_alarm_bg = 0x7f0903b5;

    public static final int rl_av_row = 0x7f0903b6;

    public static final int rl_average_distance_row = 0x7f0903b7;

    public static final int rl_average_row = 0x7f0903b8;

    public static final int rl_average_step_row = 0x7f0903b9;

    public static final int rl_battery_container = 0x7f0903ba;

    public static final int rl_bell = 0x7f0903bb;

    public static final int rl_bluetooth_open = 0x7f0903bc;

    public static final int rl_bottom = 0x7f0903bd;

    public static final int rl_bt_baji = 0x7f0903be;

    public static final int rl_bt_disconnect = 0x7f0903bf;

    public static final int rl_change_handler = 0x7f0903c0;

    public static final int rl_continue = 0x7f0903c1;

    public static final int rl_detection_bell = 0x7f0903c2;

    public static final int rl_detection_time = 0x7f0903c3;

    public static final int rl_distance_row = 0x7f0903c4;

    public static final int rl_distance_row_inner = 0x7f0903c5;

    public static final int rl_end = 0x7f0903c6;

    public static final int rl_end_time = 0x7f0903c7;

    public static final int rl_expand = 0x7f0903c8;

    public static final int rl_friend_header = 0x7f0903c9;

    public static final int rl_heart_rate = 0x7f0903ca;

    public static final int rl_heart_rate_limit = 0x7f0903cb;

    public static final int rl_kcal_row = 0x7f0903cc;

    public static final int rl_kcal_row_inner = 0x7f0903cd;

    public static final int rl_mark = 0x7f0903ce;

    public static final int rl_max_row = 0x7f0903cf;

    public static final int rl_min_row = 0x7f0903d0;

    public static final int rl_mine_container = 0x7f0903d1;

    public static final int rl_mood_container = 0x7f0903d2;

    public static final int rl_notice_container = 0x7f0903d3;

    public static final int rl_refresh_device = 0x7f0903d4;

    public static final int rl_reminder = 0x7f0903d5;

    public static final int rl_repeat = 0x7f0903d6;

    public static final int rl_reward = 0x7f0903d7;

    public static final int rl_row_01 = 0x7f0903d8;

    public static final int rl_selected_timeline = 0x7f0903d9;

    public static final int rl_sleep_detection = 0x7f0903da;

    public static final int rl_start_time = 0x7f0903db;

    public static final int rl_step_row = 0x7f0903dc;

    public static final int rl_step_row_inner = 0x7f0903dd;

    public static final int rl_time_row = 0x7f0903de;

    public static final int rl_tools_container = 0x7f0903e0;

    public static final int rl_weight = 0x7f0903e1;

    public static final int rl_year_container = 0x7f0903e2;

    public static final int rv_alarm_list = 0x7f0903eb;

    public static final int rv_alarm_week = 0x7f0903ec;

    public static final int rv_bell = 0x7f0903ed;

    public static final int rv_bell_time_chose = 0x7f0903ee;

    public static final int rv_contact = 0x7f0903ef;

    public static final int rv_contact_list = 0x7f0903f0;

    public static final int rv_data = 0x7f0903f1;

    public static final int rv_data_analysis = 0x7f0903f2;

    public static final int rv_device_files = 0x7f0903f3;

    public static final int rv_device_settings = 0x7f0903f4;

    public static final int rv_file_path_nav = 0x7f0903f5;

    public static final int rv_fragment = 0x7f0903f6;

    public static final int rv_friend_list = 0x7f0903f7;

    public static final int rv_health_option = 0x7f0903f8;

    public static final int rv_heart_rate_list = 0x7f0903f9;

    public static final int rv_history_main = 0x7f0903fa;

    public static final int rv_home_list = 0x7f0903fb;

    public static final int rv_illustrated_list = 0x7f0903fc;

    public static final int rv_language_list = 0x7f0903fd;

    public static final int rv_mine_list = 0x7f0903fe;

    public static final int rv_month_and_year = 0x7f0903ff;

    public static final int rv_notice_list = 0x7f090400;

    public static final int rv_permission_list = 0x7f090401;

    public static final int rv_personal_info = 0x7f090402;

    public static final int rv_pet = 0x7f090403;

    public static final int rv_repeat = 0x7f090404;

    public static final int rv_schedule_list = 0x7f090405;

    public static final int rv_setting = 0x7f090406;

    public static final int rv_sport_record = 0x7f090407;

    public static final int rv_steps = 0x7f090408;

    public static final int rv_theme_list = 0x7f090409;

    public static final int rv_watch_dial = 0x7f09040a;

    public static final int rv_watch_list = 0x7f09040b;

    public static final int rv_weight_list = 0x7f09040c;

    public static final int sb_sidebar = 0x7f090411;

    public static final int sbtn_message_eggy_switch = 0x7f090412;

    public static final int sbtn_message_other_switch = 0x7f090413;

    public static final int sbtn_message_qq_switch = 0x7f090414;

    public static final int sbtn_message_sms_switch = 0x7f090415;

    public static final int sbtn_message_sync_switch = 0x7f090416;

    public static final int sbtn_message_tel_switch = 0x7f090417;

    public static final int sbtn_message_wechat_switch = 0x7f090418;

    public static final int sbtn_period_sync_switch = 0x7f090419;

    public static final int scale_view_step = 0x7f09041c;

    public static final int scale_view_weight = 0x7f09041d;

    public static final int sleep_charts = 0x7f09044c;

    public static final int sleep_mark = 0x7f09044d;

    public static final int smart_refresh_device = 0x7f090451;

    public static final int smart_refresh_home = 0x7f090452;

    public static final int smart_refresh_mine = 0x7f090453;

    public static final int smart_refresh_pet = 0x7f090454;

    public static final int smart_refresh_web = 0x7f090455;

    public static final int sml_alarm = 0x7f090456;

    public static final int space_time_hour = 0x7f09045d;

    public static final int srl_refresh_contact = 0x7f09046e;

    public static final int srl_refresh_data = 0x7f09046f;

    public static final int srl_refresh_friend = 0x7f090470;

    public static final int srl_refresh_heart_rate = 0x7f090471;

    public static final int srl_refresh_illustrated = 0x7f090472;

    public static final int srl_refresh_list = 0x7f090473;

    public static final int srl_refresh_notice = 0x7f090474;

    public static final int srl_refresh_theme = 0x7f090475;

    public static final int srl_refresh_watch = 0x7f090476;

    public static final int srl_refresh_weight = 0x7f090477;

    public static final int srv_pet_badge = 0x7f090479;

    public static final int start = 0x7f09047b;

    public static final int sv_calendar = 0x7f09048d;

    public static final int sv_policy_content = 0x7f09048e;

    public static final int sv_run_people = 0x7f09048f;

    public static final int sv_slider = 0x7f090490;

    public static final int sv_theme_bg = 0x7f090491;

    public static final int sv_theme_selected = 0x7f090492;

    public static final int sw_bluetooth_open = 0x7f090493;

    public static final int sw_change_handler = 0x7f090494;

    public static final int sw_default_alarm = 0x7f090495;

    public static final int sw_dnd_reminder = 0x7f090496;

    public static final int sw_finder_open = 0x7f090497;

    public static final int sw_health_common = 0x7f090498;

    public static final int sw_heart_rate_max_reminder = 0x7f090499;

    public static final int sw_heart_rate_reminder = 0x7f09049a;

    public static final int sw_lift_wrist_detection = 0x7f09049b;

    public static final int sw_repeat_open = 0x7f09049c;

    public static final int sw_sedentary_reminder = 0x7f09049d;

    public static final int sw_sedentary_reminder_free_lunch_break = 0x7f09049e;

    public static final int sw_weather_push = 0x7f09049f;

    public static final int swml = 0x7f0904a0;

    public static final int tab_device = 0x7f0904a2;

    public static final int tab_health = 0x7f0904a3;

    public static final int tab_mine = 0x7f0904a4;

    public static final int tab_pet = 0x7f0904a5;

    public static final int tab_sport_overview = 0x7f0904a6;

    public static final int tab_sports = 0x7f0904a7;

    public static final int textView3 = 0x7f0904bc;

    public static final int text_common_content = 0x7f0904be;

    public static final int text_mile = 0x7f0904c2;

    public static final int text_name = 0x7f0904c3;

    public static final int text_nickname = 0x7f0904c4;

    public static final int textview_first = 0x7f0904cf;

    public static final int textview_second = 0x7f0904d0;

    public static final int tiet_email = 0x7f0904d1;

    public static final int tiet_heart_rate = 0x7f0904d2;

    public static final int tiet_nickname = 0x7f0904d3;

    public static final int tiet_password = 0x7f0904d4;

    public static final int tiet_password_1 = 0x7f0904d5;

    public static final int tiet_password_2 = 0x7f0904d6;

    public static final int tiet_password_new = 0x7f0904d7;

    public static final int tiet_password_new_reconfirm = 0x7f0904d8;

    public static final int tiet_password_old = 0x7f0904d9;

    public static final int tiet_schedule_name = 0x7f0904da;

    public static final int tiet_username = 0x7f0904db;

    public static final int tiet_weight = 0x7f0904dc;

    public static final int til_heart_rate = 0x7f0904dd;

    public static final int til_nickname = 0x7f0904de;

    public static final int til_password = 0x7f0904df;

    public static final int til_password_1 = 0x7f0904e0;

    public static final int til_password_2 = 0x7f0904e1;

    public static final int til_password_new = 0x7f0904e2;

    public static final int til_password_new_reconfirm = 0x7f0904e3;

    public static final int til_password_old = 0x7f0904e4;

    public static final int til_schedule_name = 0x7f0904e5;

    public static final int til_username = 0x7f0904e6;

    public static final int til_weight = 0x7f0904e7;

    public static final int tl_device = 0x7f0904ee;

    public static final int tl_sport = 0x7f0904ef;

    public static final int toolbar = 0x7f0904f1;

    public static final int toolbar_home = 0x7f0904f2;

    public static final int toolbar_layout = 0x7f0904f3;

    public static final int top = 0x7f0904f5;

    public static final int tv_120_text = 0x7f090507;
  }
}
