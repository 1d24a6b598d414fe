package com.quavovik.electronic;

/** Application resource IDs. */
public final class R {
        private R() {}

        public static final class anim {
                // This group holds motion animation resources.
                public static final int fade_in = 0x7f01002e;
                public static final int fade_out = 0x7f01002f;
                public static final int push_down_in = 0x7f010052;
                public static final int push_down_out = 0x7f010053;
                public static final int push_left_in = 0x7f010054;
                public static final int push_left_out = 0x7f010055;
                public static final int push_right_in = 0x7f010056;
                public static final int push_right_out = 0x7f010057;
                public static final int push_up_in = 0x7f010058;
                public static final int push_up_out = 0x7f010059;
                public static final int slide_in_bottom = 0x7f01005a;
                public static final int slide_in_left = 0x7f01005b;
                public static final int slide_in_right = 0x7f01005c;
                public static final int slide_out_bottom = 0x7f01005d;
                public static final int slide_out_left = 0x7f01005e;
                public static final int slide_out_right = 0x7f01005f;

                private anim() {}
        }
        public static final class array {
                // This group holds array resources.
                public static final int alarm_weeks = 0x7f030000;
                public static final int alarm_weeks_simple = 0x7f030001;
                public static final int alarm_weeks_workday = 0x7f030002;
                public static final int arrays_sort = 0x7f030003;
                public static final int mine_item_icons = 0x7f030008;
                public static final int mine_item_names = 0x7f030009;
                public static final int sports_type_list = 0x7f03000e;
                public static final int sw_status_string_array = 0x7f03000f;
                public static final int user_info_list = 0x7f030013;
                public static final int user_msg_list = 0x7f030014;

                private array() {}
        }
        public static final class attr {
                // This group holds attribute resources.
                public static final int allScaleHeight = 0x7f04002f;
                public static final int arcBackgroundColor = 0x7f04003c;
                public static final int arrow_bg = 0x7f040041;
                public static final int backgroundLineWidth = 0x7f040053;
                public static final int bgTitle = 0x7f04006f;
                public static final int bigScaleColor = 0x7f040070;
                public static final int bigScaleHeight = 0x7f040071;
                public static final int bigScaleIntervalValue = 0x7f040072;
                public static final int bigScaleLineWidth = 0x7f040073;
                public static final int bigScaleMarginTop = 0x7f040074;
                public static final int blankSize = 0x7f040075;
                public static final int colorLight = 0x7f040115;
                public static final int colorNormal = 0x7f040116;
                public static final int contentEndColor = 0x7f040142;
                public static final int contentLineWidth = 0x7f040149;
                public static final int contentStartColor = 0x7f040152;
                public static final int contentTextColor = 0x7f040153;
                public static final int delayTime = 0x7f040190;
                public static final int dialog_bg = 0x7f04019b;
                public static final int direction = 0x7f04019c;
                public static final int drawableHight = 0x7f0401ac;
                public static final int drawableWidth = 0x7f0401b4;
                public static final int effectiveLength = 0x7f0401bf;
                public static final int effectiveVelocity = 0x7f0401c0;
                public static final int ellipsize = 0x7f0401c5;
                public static final int existColor = 0x7f0401de;
                public static final int fontPath = 0x7f040238;
                public static final int fullscreenBackgroundColor = 0x7f040247;
                public static final int fullscreenTextColor = 0x7f040248;
                public static final int gravity = 0x7f040250;
                public static final int home3_electricity_bg = 0x7f040263;
                public static final int home3_item_title = 0x7f040264;
                public static final int home3_watch_not_connect = 0x7f040265;
                public static final int home_line = 0x7f040268;
                public static final int horizontalLine = 0x7f040269;
                public static final int indicatorImage = 0x7f040283;
                public static final int intervalDistance = 0x7f040288;
                public static final int intervalValue = 0x7f040289;
                public static final int lcv_axes_color = 0x7f040322;
                public static final int lcv_axes_width = 0x7f040323;
                public static final int lcv_background = 0x7f040324;
                public static final int lcv_line_color = 0x7f040325;
                public static final int lcv_text_color = 0x7f040326;
                public static final int lcv_text_size = 0x7f040327;
                public static final int lib_ui_view_advertswitcher_inAnim = 0x7f040329;
                public static final int lib_ui_view_advertswitcher_interpolator = 0x7f04032a;
                public static final int lib_ui_view_advertswitcher_outAnim = 0x7f04032b;
                public static final int lib_ui_view_advertswitcher_timeSpan = 0x7f04032c;
                public static final int lib_ui_view_clocksetv_background = 0x7f04032d;
                public static final int lib_ui_view_clocksetv_indicatorColor = 0x7f04032e;
                public static final int lib_ui_view_clocksetv_indicatorWidth = 0x7f04032f;
                public static final int lib_ui_view_clocksetv_mainColor = 0x7f040330;
                public static final int lib_ui_view_clocksetv_mainFoucusColor = 0x7f040331;
                public static final int lib_ui_view_clocksetv_mainTextSize = 0x7f040332;
                public static final int lib_ui_view_clocksetv_padding = 0x7f040333;
                public static final int lib_ui_view_clocksetv_radiusBig = 0x7f040334;
                public static final int lib_ui_view_clocksetv_radiusSmall = 0x7f040335;
                public static final int lib_ui_view_clocksetv_subColor = 0x7f040336;
                public static final int lib_ui_view_clocksetv_subFoucusColor = 0x7f040337;
                public static final int lib_ui_view_clocksetv_subTextSize = 0x7f040338;
                public static final int lib_ui_view_ctv_color = 0x7f040339;
                public static final int lib_ui_view_ctv_colorCircle = 0x7f04033a;
                public static final int lib_ui_view_ctv_strokeWidth = 0x7f04033b;
                public static final int lib_ui_view_flow_dividerHeight = 0x7f04033c;
                public static final int lib_ui_view_flow_dividerWidth = 0x7f04033d;
                public static final int lib_ui_view_flow_padding = 0x7f04033e;
                public static final int lib_ui_view_flow_paddingBottom = 0x7f04033f;
                public static final int lib_ui_view_flow_paddingLeft = 0x7f040340;
                public static final int lib_ui_view_flow_paddingRight = 0x7f040341;
                public static final int lib_ui_view_flow_paddingTop = 0x7f040342;
                public static final int lib_ui_view_lrc_maxScale = 0x7f040343;
                public static final int lib_ui_view_lrc_minScale = 0x7f040344;
                public static final int lib_ui_view_lrc_padding = 0x7f040345;
                public static final int lib_ui_view_lrc_textColor = 0x7f040346;
                public static final int lib_ui_view_lrc_textColorCur = 0x7f040347;
                public static final int lib_ui_view_lrc_textSize = 0x7f040348;
                public static final int lib_ui_view_lrc_textSizeCur = 0x7f040349;
                public static final int lib_ui_view_lrc_timeColor = 0x7f04034a;
                public static final int lib_ui_view_lrc_timeSize = 0x7f04034b;
                public static final int lib_ui_view_replybv_color = 0x7f04034c;
                public static final int lib_ui_view_replybv_gravity = 0x7f04034d;
                public static final int lib_ui_view_replybv_offset = 0x7f04034e;
                public static final int lib_ui_view_replybv_radius = 0x7f04034f;
                public static final int lib_ui_view_replybv_trgHeight = 0x7f040350;
                public static final int lib_ui_view_replybv_trgWidth = 0x7f040351;
                public static final int lib_ui_view_sidebar_letters = 0x7f040352;
                public static final int lib_ui_view_sidebar_maxCount = 0x7f040353;
                public static final int lib_ui_view_sidebar_type = 0x7f040354;
                public static final int lib_ui_view_spv_colorSelect = 0x7f040355;
                public static final int lib_ui_view_spv_colorUnselect = 0x7f040356;
                public static final int lib_ui_view_spv_count = 0x7f040357;
                public static final int lib_ui_view_spv_radiusBig = 0x7f040358;
                public static final int lib_ui_view_spv_radiusSmall = 0x7f040359;
                public static final int lib_ui_view_spv_radiusSpace = 0x7f04035a;
                public static final int lineHeight = 0x7f04035f;
                public static final int maskText = 0x7f04037a;
                public static final int maskTextMarginLeft = 0x7f04037b;
                public static final int maskTextMarginTop = 0x7f04037c;
                public static final int maskTextSize = 0x7f04037d;
                public static final int maxValue = 0x7f0403b2;
                public static final int minValue = 0x7f0403c9;
                public static final int nav_bar_content_text = 0x7f04040b;
                public static final int nav_bar_title_text = 0x7f04040c;
                public static final int paddingWidth = 0x7f04042c;
                public static final int pointerColor = 0x7f040445;
                public static final int pointerCoordinateVisible = 0x7f040446;
                public static final int pointerHeight = 0x7f040447;
                public static final int rTextSize = 0x7f040464;
                public static final int retainLength = 0x7f040475;
                public static final int rulerViewWidth = 0x7f040487;
                public static final int searchfor_bg = 0x7f040497;
                public static final int selectedSrcImages = 0x7f04049e;
                public static final int selected_color = 0x7f04049f;
                public static final int singleLine = 0x7f0404c7;
                public static final int slidableLength = 0x7f0404ca;
                public static final int slider = 0x7f0404cb;
                public static final int sliderMarginLeft = 0x7f0404cc;
                public static final int sliderMarginTop = 0x7f0404cd;
                public static final int smallScaleColor = 0x7f0404cf;
                public static final int smallScaleHeight = 0x7f0404d0;
                public static final int smallScaleLineWidth = 0x7f0404d1;
                public static final int smallScaleMarginTop = 0x7f0404d2;
                public static final int sport_calories_bg = 0x7f0404df;
                public static final int sport_map_bg = 0x7f0404e0;
                public static final int sport_map_tips_bg = 0x7f0404e1;
                public static final int sport_pace_bg = 0x7f0404e2;
                public static final int sport_run_bg = 0x7f0404e3;
                public static final int sport_time_bg = 0x7f0404e4;
                public static final int textAndScaleMargin = 0x7f040613;
                public static final int textColor = 0x7f04063e;
                public static final int textSize = 0x7f040650;
                public static final int title_text = 0x7f04067e;
                public static final int unitTextColor = 0x7f0406b2;
                public static final int unitTextSize = 0x7f0406b3;
                public static final int unitType = 0x7f0406b4;
                public static final int unitTypeDescribe = 0x7f0406b5;
                public static final int unselected_color = 0x7f0406b6;

                private attr() {}
        }
        public static final class color {
                // This group holds color value resources.
                public static final int auxiliary_contact_select = 0x7f06002a;
                public static final int auxiliary_error = 0x7f06002b;
                public static final int auxiliary_state = 0x7f06002c;
                public static final int auxiliary_warn = 0x7f06002d;
                public static final int auxiliary_widget = 0x7f06002e;
                public static final int bg_color = 0x7f060033;
                public static final int black = 0x7f060034;
                public static final int black_131313 = 0x7f060035;
                public static final int black_242424 = 0x7f060036;
                public static final int black_333333 = 0x7f060037;
                public static final int black_40_transparent = 0x7f060038;
                public static final int black_585858 = 0x7f060039;
                public static final int black_overlay = 0x7f06003a;
                public static final int blue_01BEDE = 0x7f06003b;
                public static final int blue_4852CA = 0x7f06003c;
                public static final int blue_558CFF = 0x7f06003d;
                public static final int blue_7D85DD = 0x7f06003e;
                public static final int blue_scan_middle = 0x7f06003f;
                public static final int blue_scan_partial = 0x7f060040;
                public static final int blue_scan_side = 0x7f060041;
                public static final int bottom_bar_color_selector = 0x7f060042;
                public static final int btn_blue_2_gray_selector = 0x7f060049;
                public static final int btn_gray_to_black_selector = 0x7f06004a;
                public static final int btn_gray_to_blue_selector = 0x7f06004b;
                public static final int btn_gray_to_white_selector = 0x7f06004c;
                public static final int btn_purple_to_gray_selector = 0x7f06004d;
                public static final int btn_yellow_to_gray_selector = 0x7f06004e;
                public static final int color_alarm_repeat_selector = 0x7f06005a;
                public static final int color_device_file_tab = 0x7f06005b;
                public static final int color_file_nav_title_selector = 0x7f06005c;
                public static final int color_local_music_name_selected = 0x7f06005d;
                public static final int content_color = 0x7f06005e;
                public static final int gray_4B4B4B = 0x7f06008e;
                public static final int gray_727272 = 0x7f06008f;
                public static final int gray_8A8A8A = 0x7f060090;
                public static final int gray_919191 = 0x7f060091;
                public static final int gray_969696 = 0x7f060092;
                public static final int gray_9E9E9E = 0x7f060093;
                public static final int gray_A9A9A9 = 0x7f060094;
                public static final int gray_AEAEAE = 0x7f060095;
                public static final int gray_B3B3B3 = 0x7f060096;
                public static final int gray_B4BBB8 = 0x7f060097;
                public static final int gray_BBBBB8 = 0x7f060098;
                public static final int gray_BCBCBC = 0x7f060099;
                public static final int gray_C7C7C7 = 0x7f06009a;
                public static final int gray_D8D8D8 = 0x7f06009b;
                public static final int gray_E5E5E5 = 0x7f06009c;
                public static final int gray_EAEAEA = 0x7f06009d;
                public static final int gray_F8F8F8 = 0x7f06009e;
                public static final int gray_F9F9F9 = 0x7f06009f;
                public static final int gray_f5f5f5 = 0x7f0600a0;
                public static final int gray_transparent_08817E7E = 0x7f0600a1;
                public static final int gray_transparent_80817E7E = 0x7f0600a2;
                public static final int gray_transparent_9C272626 = 0x7f0600a3;
                public static final int green_05D0A5 = 0x7f0600a4;
                public static final int green_7EC97D = 0x7f0600a5;
                public static final int half_transparent = 0x7f0600a6;
                public static final int ic_launcher_background = 0x7f0600a9;
                public static final int light_blue_600 = 0x7f0600b2;
                public static final int light_blue_900 = 0x7f0600b3;
                public static final int light_blue_A200 = 0x7f0600b4;
                public static final int light_blue_A400 = 0x7f0600b5;
                public static final int line_color = 0x7f0600b6;
                public static final int main_color = 0x7f060206;
                public static final int purple_200 = 0x7f0602ff;
                public static final int purple_500 = 0x7f060300;
                public static final int purple_6C3FEC = 0x7f060301;
                public static final int purple_700 = 0x7f060302;
                public static final int purple_805BEB = 0x7f060303;
                public static final int purple_8856F8 = 0x7f060304;
                public static final int purple_9A64FF = 0x7f060305;
                public static final int purple_B9A4F0 = 0x7f060306;
                public static final int purple_D0C2F8 = 0x7f060307;
                public static final int purple_D19DF7 = 0x7f060308;
                public static final int red_D25454 = 0x7f060309;
                public static final int red_E16F7D = 0x7f06030a;
                public static final int red_E44D3F = 0x7f06030b;
                public static final int red_F39696 = 0x7f06030c;
                public static final int red_F6BCA9 = 0x7f06030d;
                public static final int red_F71817 = 0x7f06030e;
                public static final int red_F85690 = 0x7f06030f;
                public static final int red_FFEB5B5B = 0x7f060310;
                public static final int sports_detail_step_freq_line = 0x7f06031d;
                public static final int sports_status_0 = 0x7f06031e;
                public static final int sports_status_0_a10 = 0x7f06031f;
                public static final int sports_status_1 = 0x7f060320;
                public static final int sports_status_1_a10 = 0x7f060321;
                public static final int sports_status_2 = 0x7f060322;
                public static final int sports_status_2_a10 = 0x7f060323;
                public static final int sports_status_3 = 0x7f060324;
                public static final int sports_status_3_a10 = 0x7f060325;
                public static final int sports_status_4 = 0x7f060326;
                public static final int sports_status_4_a10 = 0x7f060327;
                public static final int sports_status_5 = 0x7f060328;
                public static final int sports_status_5_a10 = 0x7f060329;
                public static final int sw_thumb_color = 0x7f06032a;
                public static final int teal_200 = 0x7f060331;
                public static final int teal_700 = 0x7f060332;
                public static final int text_bdac32 = 0x7f060333;
                public static final int text_black_2_white_check_selector = 0x7f060334;
                public static final int text_black_2_white_selector = 0x7f060335;
                public static final int text_important_color = 0x7f060336;
                public static final int text_secondary_color = 0x7f060337;
                public static final int text_secondary_disable_color = 0x7f060338;
                public static final int text_transparent = 0x7f060339;
                public static final int text_white_2_purple_selector = 0x7f06033a;
                public static final int transparent = 0x7f06033d;
                public static final int white = 0x7f06035e;
                public static final int white_EDEDED = 0x7f06035f;
                public static final int white_EEEEEE = 0x7f060360;
                public static final int white_F0F1F5 = 0x7f060361;
                public static final int white_F8FAFC = 0x7f060362;
                public static final int white_light_59 = 0x7f060363;
                public static final int white_light_b3 = 0x7f060364;
                public static final int yellow_E1966C = 0x7f060365;
                public static final int yellow_E98E5F = 0x7f060366;
                public static final int yellow_F18753 = 0x7f060367;
                public static final int yellow_F2C45A = 0x7f060368;
                public static final int yellow_FFC15D = 0x7f060369;
                public static final int yellow_FFE837 = 0x7f06036a;
                public static final int yellow_FFE83A = 0x7f06036b;
                public static final int yellow_FFF6B0 = 0x7f06036c;

                private color() {}
        }
        public static final class dimen {
                // This group holds dimension value resources.
                public static final int activity_horizontal_margin = 0x7f070051;
                public static final int activity_vertical_margin = 0x7f070052;
                public static final int app_bar_height = 0x7f070053;
                public static final int blankSize = 0x7f07005a;
                public static final int effective_length = 0x7f07009b;
                public static final int effective_velocity = 0x7f07009c;
                public static final int fab_margin = 0x7f07009d;
                public static final int m_blankSize = 0x7f0701dc;
                public static final int mask_text_margin_left = 0x7f0701dd;
                public static final int mask_text_margin_top = 0x7f0701de;
                public static final int slidable_length = 0x7f0702db;
                public static final int slider_margin_left = 0x7f0702dc;
                public static final int slider_margin_top = 0x7f0702dd;
                public static final int text_10sp = 0x7f0702e3;
                public static final int text_12sp = 0x7f0702e4;
                public static final int text_13sp = 0x7f0702e5;
                public static final int text_14sp = 0x7f0702e6;
                public static final int text_15sp = 0x7f0702e7;
                public static final int text_16sp = 0x7f0702e8;
                public static final int text_18sp = 0x7f0702e9;
                public static final int text_20sp = 0x7f0702ea;
                public static final int text_22sp = 0x7f0702eb;
                public static final int text_24sp = 0x7f0702ec;
                public static final int text_26sp = 0x7f0702ed;
                public static final int text_46sp = 0x7f0702ee;
                public static final int text_largeSize = 0x7f0702ef;
                public static final int text_margin = 0x7f0702f0;
                public static final int text_mediumSize = 0x7f0702f1;
                public static final int text_normalSize = 0x7f0702f2;
                public static final int text_smallSize = 0x7f0702f3;
                public static final int text_xlargeSize = 0x7f0702f4;
                public static final int text_xsmallSize = 0x7f0702f5;
                public static final int text_xxlargeSize = 0x7f0702f6;
                public static final int x_blankSize = 0x7f070315;

                private dimen() {}
        }
        public static final class drawable {
                // This group holds drawable resources.
                public static final int about_image = 0x7f080077;
                public static final int about_software = 0x7f080078;
                public static final int add_alarm = 0x7f080079;
                public static final int alarm_clock = 0x7f08007a;
                public static final int anim_device_scaning = 0x7f08007b;
                public static final int anim_device_searching = 0x7f08007c;
                public static final int anim_song_playing = 0x7f08007d;
                public static final int app_bg = 0x7f08007e;
                public static final int app_bg_secondary = 0x7f08007f;
                public static final int arrow_left = 0x7f080081;
                public static final int arrow_right = 0x7f080082;
                public static final int arrow_right_white = 0x7f080083;
                public static final int arrow_white_left = 0x7f080084;
                public static final int arrow_white_right = 0x7f080085;
                public static final int awakesleep_rectangle = 0x7f080088;
                public static final int backs = 0x7f080089;
                public static final int bg = 0x7f08008a;
                public static final int bg_aicloud_black_shape = 0x7f08008b;
                public static final int bg_aicloud_message_ai_gray_shape_nol = 0x7f08008c;
                public static final int bg_aicloud_message_ai_gray_shape_sel = 0x7f08008d;
                public static final int bg_aicloud_message_user_purple_shape_nol = 0x7f08008e;
                public static final int bg_alarm_repeat_selector = 0x7f08008f;
                public static final int bg_analysis_shape_unsel = 0x7f080090;
                public static final int bg_arc = 0x7f080091;
                public static final int bg_blood_oxygen_chart_shape_100_nol = 0x7f080092;
                public static final int bg_blood_oxygen_chart_shape_100_sel = 0x7f080093;
                public static final int bg_blood_oxygen_chart_shape_70_nol = 0x7f080094;
                public static final int bg_blood_oxygen_chart_shape_70_sel = 0x7f080095;
                public static final int bg_blood_oxygen_chart_shape_89_nol = 0x7f080096;
                public static final int bg_blood_oxygen_chart_shape_89_sel = 0x7f080097;
                public static final int bg_blood_oxygen_chart_shape_week_nol = 0x7f080098;
                public static final int bg_blood_oxygen_chart_shape_week_sel = 0x7f080099;
                public static final int bg_blood_oxygen_fragment = 0x7f08009a;
                public static final int bg_btn_blue_line_selector = 0x7f08009b;
                public static final int bg_btn_contact_add_shpae = 0x7f08009c;
                public static final int bg_btn_gray_f9f9f9_shape = 0x7f08009d;
                public static final int bg_btn_gray_white_20_selector = 0x7f08009e;
                public static final int bg_btn_music_manager_shape = 0x7f08009f;
                public static final int bg_btn_purple_gray_1_selector = 0x7f0800a0;
                public static final int bg_btn_purple_gray_selector = 0x7f0800a1;
                public static final int bg_btn_purple_selector = 0x7f0800a2;
                public static final int bg_btn_purple_shape = 0x7f0800a3;
                public static final int bg_btn_white_shape = 0x7f0800a4;
                public static final int bg_btn_white_shape_blue_stroke = 0x7f0800a5;
                public static final int bg_button_black = 0x7f0800a6;
                public static final int bg_button_ffff77bd = 0x7f0800a7;
                public static final int bg_calendar_sel_shape = 0x7f0800a8;
                public static final int bg_calendar_shape = 0x7f0800a9;
                public static final int bg_card_white_15_shape = 0x7f0800aa;
                public static final int bg_card_white_shape = 0x7f0800ab;
                public static final int bg_circle_yellow_shape = 0x7f0800ac;
                public static final int bg_contact_chose_item_all_shape = 0x7f0800ad;
                public static final int bg_contact_chose_item_bottom_shape = 0x7f0800ae;
                public static final int bg_contact_chose_item_center_shape = 0x7f0800af;
                public static final int bg_contact_chose_item_top_shape = 0x7f0800b0;
                public static final int bg_contact_menu = 0x7f0800b1;
                public static final int bg_contact_menu_shape = 0x7f0800b2;
                public static final int bg_default = 0x7f0800b3;
                public static final int bg_device_end_shape = 0x7f0800b4;
                public static final int bg_device_head_shape = 0x7f0800b5;
                public static final int bg_dialog_white_shape = 0x7f0800b6;
                public static final int bg_divider_shape = 0x7f0800b7;
                public static final int bg_eq_shape = 0x7f0800b8;
                public static final int bg_et_white_shape = 0x7f0800b9;
                public static final int bg_et_white_shape_blue_stroke = 0x7f0800ba;
                public static final int bg_func_list = 0x7f0800bb;
                public static final int bg_gray_11_11_shape = 0x7f0800bc;
                public static final int bg_health_detail_shape = 0x7f0800bd;
                public static final int bg_health_item_shape = 0x7f0800be;
                public static final int bg_heart_rate_fragment = 0x7f0800bf;
                public static final int bg_illustrated = 0x7f0800c0;
                public static final int bg_item_nfc_card_shape = 0x7f0800c1;
                public static final int bg_material = 0x7f0800c2;
                public static final int bg_menu_shape = 0x7f0800c3;
                public static final int bg_my_data_shape = 0x7f0800c4;
                public static final int bg_pet = 0x7f0800c5;
                public static final int bg_pressure_chart_shape_nol = 0x7f0800c6;
                public static final int bg_pressure_chart_shape_sel = 0x7f0800c7;
                public static final int bg_pressure_fragment = 0x7f0800c8;
                public static final int bg_progress_bar_weight = 0x7f0800c9;
                public static final int bg_progress_horizontal = 0x7f0800ca;
                public static final int bg_purple_2_gray_selector = 0x7f0800cb;
                public static final int bg_purple_strock_round_shape = 0x7f0800cc;
                public static final int bg_rectangle = 0x7f0800cd;
                public static final int bg_rectangle_black_shape = 0x7f0800ce;
                public static final int bg_rectangle_blue_shape = 0x7f0800cf;
                public static final int bg_rectangle_ff000000 = 0x7f0800d0;
                public static final int bg_rectangle_ffe5e5e5_shape = 0x7f0800d1;
                public static final int bg_rectangle_fff8f8f8_shape = 0x7f0800d2;
                public static final int bg_rectangle_ffffe99d = 0x7f0800d3;
                public static final int bg_rectangle_gray_shape = 0x7f0800d4;
                public static final int bg_rectangle_white_shape = 0x7f0800d5;
                public static final int bg_rectangle_yellow_fff6b0_shape = 0x7f0800d6;
                public static final int bg_rectangle_yellow_shape = 0x7f0800d7;
                public static final int bg_ripple = 0x7f0800d8;
                public static final int bg_round_white_shape = 0x7f0800d9;
        }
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
  public static final class navigation {
    public static final int nav_graph=0x7f100000;
    public static final int nav_graph2=0x7f100001;
    private navigation() {}
  }
  public static final class raw {
    public static final int begin=0x7f120000;
    public static final int go=0x7f120004;
    public static final int num_1=0x7f120005;
    public static final int num_2=0x7f120006;
    public static final int num_3=0x7f120007;
    public static final int pause=0x7f120008;
    public static final int resume=0x7f12000a;
    public static final int stop=0x7f12000c;
    private raw() {}
  }
  public static final class string {
    public static final int account_deleted_failed=0x7f13001b;
    public static final int account_deleted_successfully=0x7f13001c;
    public static final int account_password_error=0x7f13001d;
    public static final int account_security=0x7f13001e;
    public static final int action_settings=0x7f13001f;
    public static final int action_sign_in=0x7f130020;
    public static final int action_sign_in_short=0x7f130021;
    public static final int activity_statistics=0x7f130022;
    public static final int add=0x7f130023;
    public static final int add_bind_game=0x7f130024;
    public static final int add_device=0x7f130025;
    public static final int add_door_key=0x7f130026;
    public static final int add_failed=0x7f130027;
    public static final int add_music=0x7f130028;
    public static final int add_time=0x7f130029;
    public static final int agree=0x7f130045;
    public static final int agree_and_use=0x7f130046;
    public static final int ai_cloud_serve=0x7f130047;
    public static final int ai_error_code=0x7f130048;
    public static final int ai_is_delete=0x7f130049;
    public static final int ai_is_delete_all=0x7f13004a;
    public static final int ai_network_wrong=0x7f13004b;
    public static final int ai_no_response=0x7f13004c;
    public static final int ai_no_skill=0x7f13004d;
    public static final int ai_no_speak=0x7f13004e;
    public static final int ai_operation_completed=0x7f13004f;
    public static final int ai_operation_failed=0x7f130050;
    public static final int alarm=0x7f130051;
    public static final int alarm_bell_1=0x7f130052;
    public static final int alarm_bell_2=0x7f130053;
    public static final int alarm_bell_3=0x7f130054;
    public static final int alarm_bell_4=0x7f130055;
    public static final int alarm_bell_5=0x7f130056;
    public static final int alarm_bell_interval=0x7f130057;
    public static final int alarm_bell_list_read_failed=0x7f130058;
    public static final int alarm_bell_time=0x7f130059;
    public static final int alarm_close_failure=0x7f13005a;
    public static final int alarm_close_success=0x7f13005b;
    public static final int alarm_count_tip=0x7f13005c;
    public static final int alarm_create_title=0x7f13005d;
    public static final int alarm_default_bell=0x7f13005e;
    public static final int alarm_delete=0x7f13005f;
    public static final int alarm_delete_failure=0x7f130060;
    public static final int alarm_delete_success=0x7f130061;
    public static final int alarm_edit_title=0x7f130062;
    public static final int alarm_list_read_failed=0x7f130063;
    public static final int alarm_name_can_not_be_empty=0x7f130064;
    public static final int alarm_name_format_error=0x7f130065;
    public static final int alarm_name_length_too_long=0x7f130066;
    public static final int alarm_open_failure=0x7f130067;
    public static final int alarm_open_success=0x7f130068;
    public static final int alarm_repeat_every_day=0x7f130069;
    public static final int alarm_repeat_fri=0x7f13006a;
    public static final int alarm_repeat_mon=0x7f13006b;
    public static final int alarm_repeat_on_workday=0x7f13006c;
    public static final int alarm_repeat_sat=0x7f13006d;
    public static final int alarm_repeat_simple_fri=0x7f13006e;
    public static final int alarm_repeat_simple_mon=0x7f13006f;
    public static final int alarm_repeat_simple_sat=0x7f130070;
    public static final int alarm_repeat_simple_sun=0x7f130071;
    public static final int alarm_repeat_simple_thu=0x7f130072;
    public static final int alarm_repeat_simple_tue=0x7f130073;
    public static final int alarm_repeat_simple_wed=0x7f130074;
    public static final int alarm_repeat_single=0x7f130075;
    public static final int alarm_repeat_sun=0x7f130076;
    public static final int alarm_repeat_thu=0x7f130077;
    public static final int alarm_repeat_tue=0x7f130078;
    public static final int alarm_repeat_wed=0x7f130079;
    public static final int alarm_repeat_week=0x7f13007a;
    public static final int alarm_running=0x7f13007b;
    public static final int alarm_set_num_is_full=0x7f13007c;
    public static final int alarm_settings=0x7f13007d;
    public static final int alarm_state=0x7f13007e;
    public static final int alarm_stop_failed=0x7f13007f;
    public static final int alarm_stop_success=0x7f130080;
    public static final int alert=0x7f130082;
    public static final int alert_switch=0x7f130083;
    public static final int ali_pay=0x7f130084;
    public static final int all_consumption=0x7f130085;
    public static final int all_day=0x7f130086;
    public static final int all_mile=0x7f130087;
    public static final int all_number=0x7f130088;
    public static final int all_step=0x7f130089;
    public static final int all_time=0x7f13008a;
    public static final int allow=0x7f13008b;
    public static final int altitude_pressure_sensor=0x7f13008c;
    public static final int analog_card_number=0x7f13008d;
    public static final int analog_key_card_to_device=0x7f13008e;
    public static final int analog_nfc_key_card=0x7f13008f;
    public static final int app_name=0x7f130095;
    public static final int app_running=0x7f130096;
    public static final int app_upgrade_warning=0x7f1300a1;
    public static final int arabic=0x7f1300a3;
    public static final int ask_delete_contact=0x7f1300a4;
    public static final int authentication=0x7f1300a5;
    public static final int authentication_tip=0x7f1300a6;
    public static final int average_consumption=0x7f1300a7;
    public static final int average_distance=0x7f1300a8;
    public static final int average_heart_rate=0x7f1300a9;
    public static final int average_heart_rate_and_unit=0x7f1300aa;
    public static final int average_pace=0x7f1300ab;
    public static final int average_pace_of_per_km=0x7f1300ac;
    public static final int average_step=0x7f1300ad;
    public static final int average_step_freq=0x7f1300ae;
    public static final int back=0x7f1300af;
    public static final int badge=0x7f1300b1;
    public static final int badge_all=0x7f1300b2;
    public static final int badge_get=0x7f1300b3;
    public static final int badge_get_time=0x7f1300b4;
    public static final int badge_unget=0x7f1300b5;
    public static final int baji=0x7f1300b6;
    public static final int battery_format=0x7f1300b7;
    public static final int bell=0x7f1300b8;
    public static final int bell_interal_time_title=0x7f1300b9;
    public static final int bell_repeat_count_title=0x7f1300ba;
    public static final int bell_ring=0x7f1300bb;
    public static final int bell_type=0x7f1300bc;
    public static final int bell_vibrate=0x7f1300bd;
    public static final int bind_game_tips=0x7f1300be;
    public static final int bind_new_email_address=0x7f1300bf;
    public static final int bind_new_email_address_success=0x7f1300c0;
    public static final int bind_new_phone_number=0x7f1300c1;
    public static final int bind_new_phone_number_success=0x7f1300c2;
    public static final int bind_success=0x7f1300c3;
    public static final int blood_oxygen_saturation=0x7f1300c4;
    public static final int blood_oxygen_sensor=0x7f1300c5;
    public static final int bluetooth_disconnect_tip=0x7f1300c6;
    public static final int bluetooth_is_close=0x7f1300c7;
    public static final int bright_screen=0x7f1300ce;
    public static final int bright_screen_hint=0x7f1300cf;
    public static final int bt_disconnect_tips=0x7f1300d4;
    public static final int buy_watch=0x7f1300d5;
    public static final int calendar_type_day=0x7f1300d6;
    public static final int calendar_type_hour=0x7f1300d7;
    public static final int calendar_type_minute=0x7f1300d8;
    public static final int calendar_type_month=0x7f1300d9;
    public static final int calendar_type_week=0x7f1300da;
    public static final int calendar_type_year=0x7f1300db;
    public static final int call_phone_error_tips=0x7f1300e3;
    public static final int calories_kcal=0x7f1300e4;
    public static final int cancel=0x7f1300e5;
    public static final int cancel_account=0x7f1300e6;
    public static final int cancel_account_tip=0x7f1300e7;
    public static final int cancel_select_all=0x7f1300e8;
    public static final int card_bag=0x7f1300e9;
    public static final int card_close_phone=0x7f1300ea;
    public static final int card_is_existed=0x7f1300eb;
    public static final int card_move_fast=0x7f1300ec;
    public static final int card_support_range=0x7f1300ed;
    public static final int change=0x7f1300ee;
    public static final int change_dial_tips=0x7f1300ef;
    public static final int change_password=0x7f1300f0;
    public static final int change_skins=0x7f1300f1;
    public static final int change_theme=0x7f1300f2;
    public static final int change_theme_tips=0x7f1300f3;
    public static final int change_theme_warning=0x7f1300f4;
    public static final int change_watch=0x7f1300f5;
    public static final int change_watch_disabled=0x7f1300f6;
    public static final int check_update=0x7f1300fa;
    public static final int choose_photo=0x7f1300fb;
    public static final int choose_repeat_mode_tip=0x7f1300fc;
    public static final int clean_cache=0x7f1300fd;
    public static final int climb=0x7f1300ff;
    public static final int climbing_stairs_foot=0x7f130100;
    public static final int climbing_stairs_m=0x7f130101;
    public static final int close=0x7f130102;
    public static final int close_play=0x7f130103;
    public static final int company=0x7f130104;
    public static final int connect=0x7f130106;
    public static final int connect_device=0x7f130107;
    public static final int consumption=0x7f13010a;
    public static final int consumption_of_kilocalories=0x7f13010b;
    public static final int contacts=0x7f13010c;
    public static final int continue_upgrade=0x7f13010d;
    public static final int continuous_measurement_heart_rate=0x7f13010e;
    public static final int copyright=0x7f13010f;
    public static final int count_format=0x7f130110;
    public static final int create_watch_err=0x7f130113;
    public static final int cumulative=0x7f130114;
    public static final int cur_dev_msg=0x7f130115;
    public static final int current_app_version=0x7f130116;
    public static final int current_binded_email_address=0x7f130117;
    public static final int current_binded_phone_number=0x7f130118;
    public static final int current_dev_version=0x7f130119;
    public static final int current_phone_no_register=0x7f13011a;
    public static final int current_phone_registered=0x7f13011b;
    public static final int current_watch=0x7f13011c;
    public static final int daily_average=0x7f13011e;
    public static final int date=0x7f13011f;
    public static final int date_of_birth=0x7f130120;
    public static final int day=0x7f130121;
    public static final int declaration=0x7f130122;
    public static final int deep_sleep=0x7f130123;
    public static final int deep_sleep_avg=0x7f130124;
    public static final int deep_sleep_full=0x7f130125;
    public static final int default_alarm_custom=0x7f130126;
    public static final int default_alarm_name=0x7f130127;
    public static final int del_schedule_failed=0x7f130128;
    public static final int del_schedule_success=0x7f130129;
    public static final int delete=0x7f13012a;
    public static final int delete_account_influence=0x7f13012b;
    public static final int delete_alarm_tip=0x7f13012c;
    public static final int delete_card_fail=0x7f13012d;
    public static final int delete_watch_err=0x7f13012e;
    public static final int delete_watch_tip=0x7f13012f;
    public static final int delete_watch_warning=0x7f130130;
    public static final int delte_current_card=0x7f130131;
    public static final int detach=0x7f130132;
    public static final int detail=0x7f130133;
    public static final int detailed_analysis=0x7f130134;
    public static final int detect_success=0x7f130135;
    public static final int detecting=0x7f130136;
    public static final int detecting_no_move_card=0x7f130137;
    public static final int dev_connect_fail=0x7f130138;
    public static final int dev_connect_fail_desc=0x7f130139;
    public static final int dev_connect_success=0x7f13013a;
    public static final int dev_connect_success_desc=0x7f13013b;
    public static final int dev_connecting=0x7f13013c;
    public static final int dev_connecting_desc=0x7f13013d;
    public static final int dev_ota=0x7f13013e;
    public static final int device_connect_tips=0x7f13013f;
    public static final int device_connecting=0x7f130140;
    public static final int device_is_disconnected=0x7f130141;
    public static final int device_music=0x7f130142;
    public static final int device_name=0x7f130143;
    public static final int device_name_empty=0x7f130144;
    public static final int device_name_error=0x7f130145;
    public static final int device_not_support=0x7f130146;
    public static final int device_searching=0x7f130147;
    public static final int device_settings=0x7f130148;
    public static final int device_sync_compelte=0x7f130149;
    public static final int device_sync_tips=0x7f13014a;
    public static final int device_unbind_tips=0x7f13014b;
    public static final int device_welcome_use_tips=0x7f13014c;
    public static final int dial_change_warning=0x7f13014d;
    public static final int dial_desc=0x7f13014e;
    public static final int disconnected_status=0x7f13014f;
    public static final int distance=0x7f130150;
    public static final int distance_km=0x7f130151;
    public static final int distance_m=0x7f130152;
    public static final int distance_mile=0x7f130153;
    public static final int dnd=0x7f130154;
    public static final int dnd_enabled=0x7f130155;
    public static final int door_key=0x7f130156;
    public static final int door_key_name=0x7f130157;
    public static final int door_key_simulation=0x7f130158;
    public static final int double_tap_to_exit=0x7f130159;
    public static final int download_dial=0x7f13015e;
    public static final int download_music=0x7f130161;
    public static final int download_watch=0x7f130165;
    public static final int dummy_button=0x7f130166;
    public static final int dummy_content=0x7f130167;
    public static final int edit=0x7f130168;
    public static final int edit_card=0x7f130169;
    public static final int electricity=0x7f13016a;
    public static final int email_address_tips_empty=0x7f13016b;
    public static final int email_address_tips_format_err=0x7f13016c;
    public static final int email_register=0x7f13016d;
    public static final int emergency_contact=0x7f13016e;
    public static final int empty_date=0x7f13016f;
    public static final int empty_folder=0x7f130170;
    public static final int empty_record=0x7f130171;
    public static final int empty_sports_record=0x7f130172;
    public static final int enable_notification_listener_service_tips=0x7f130173;
    public static final int end_time=0x7f130174;
    public static final int english=0x7f130175;
    public static final int execution_failed=0x7f130179;
    public static final int execution_succeeded=0x7f13017a;
    public static final int exercise_time=0x7f13017b;
    public static final int exit_and_disconnect=0x7f13017d;
    public static final int failed_reason=0x7f130181;
    public static final int failed_to_get_weather=0x7f130182;
    public static final int fall_detection=0x7f130183;
    public static final int fall_response_way=0x7f130184;
    public static final int female_Ovulationday=0x7f130185;
    public static final int female_Ovulationday_content=0x7f130186;
    public static final int female_average_day=0x7f130187;
    public static final int female_average_day_content=0x7f130188;
    public static final int female_baby_date=0x7f130189;
    public static final int female_baby_info=0x7f13018a;
    public static final int female_birth_date=0x7f13018b;
    public static final int female_choose_state=0x7f13018c;
    public static final int female_expected_content=0x7f13018d;
    public static final int female_expected_date=0x7f13018e;
    public static final int female_explanation=0x7f13018f;
    public static final int female_fertile=0x7f130190;
    public static final int female_fertile_content=0x7f130191;
    public static final int female_future_date=0x7f130192;
    public static final int female_gestation=0x7f130193;
    public static final int female_gestation_mode=0x7f130194;
    public static final int female_gravidity=0x7f130195;
    public static final int female_gravidity_content=0x7f130196;
    public static final int female_intelligent_prediction=0x7f130197;
    public static final int female_interval_day=0x7f130198;
    public static final int female_interval_day_content=0x7f130199;
    public static final int female_last_menstruationtime=0x7f13019a;
    public static final int female_menstrual_mode=0x7f13019b;
    public static final int female_menstrual_period=0x7f13019c;
    public static final int female_menstrual_period_content=0x7f13019d;
    public static final int female_menstruation=0x7f13019e;
    public static final int female_no=0x7f13019f;
    public static final int female_parenting_mode=0x7f1301a0;
    public static final int female_past_date=0x7f1301a1;
    public static final int female_physiological_state=0x7f1301a2;
    public static final int female_predict_menstruation=0x7f1301a3;
    public static final int female_predict_menstruation_content=0x7f1301a4;
    public static final int female_pregnancy=0x7f1301a5;
    public static final int female_pregnancy_mode=0x7f1301a6;
    public static final int female_reminder_menstrualday=0x7f1301a7;
    public static final int female_reminder_ovulationday=0x7f1301a8;
    public static final int female_security_period=0x7f1301a9;
    public static final int female_security_period_content=0x7f1301aa;
    public static final int female_select_enddate=0x7f1301ab;
    public static final int female_set_menstruationsend=0x7f1301ac;
    public static final int female_set_menstruationstart=0x7f1301ad;
    public static final int female_set_menstruationtime=0x7f1301ae;
    public static final int female_setexpected_date=0x7f1301af;
    public static final int female_treasuremom=0x7f1301b0;
    public static final int female_watchnotice=0x7f1301b1;
    public static final int female_yes=0x7f1301b2;
    public static final int females=0x7f1301b3;
    public static final int find_device=0x7f1301bb;
    public static final int finish=0x7f1301bc;
    public static final int finished=0x7f1301bd;
    public static final int firmware_mandatory_upgrade=0x7f1301be;
    public static final int firmware_upgrade=0x7f1301bf;
    public static final int firmware_version=0x7f1301c0;
    public static final int first_fragment_label=0x7f1301c1;
    public static final int follow_system=0x7f1301c2;
    public static final int forgot_password=0x7f1301c3;
    public static final int format_birthday_year_month=0x7f1301c4;
    public static final int format_contact_chose_count=0x7f1301c5;
    public static final int format_height=0x7f1301c6;
    public static final int format_step_number_target=0x7f1301c7;
    public static final int format_weight=0x7f1301c8;
    public static final int free_dial=0x7f1301c9;
    public static final int free_lunch_break=0x7f1301ca;
    public static final int french=0x7f1301cb;
    public static final int friend=0x7f1301cd;
    public static final int friend_delete_tips=0x7f1301ce;
    public static final int friend_my=0x7f1301cf;
    public static final int german=0x7f1301d0;
    public static final int get_data_error=0x7f1301d1;
    public static final int get_music_info_failed=0x7f1301d2;
    public static final int get_photo_from_album=0x7f1301d3;
    public static final int go_setting=0x7f1301d4;
    public static final int got_it=0x7f1301d5;
    public static final int gps=0x7f1301d6;
    public static final int handle_dial_tips=0x7f1301d7;
    public static final int handling_suggestions=0x7f1301d8;
    public static final int health_record=0x7f1301d9;
    public static final int health_state=0x7f1301da;
    public static final int heart_measure_way=0x7f1301db;
    public static final int heart_rate=0x7f1301dc;
    public static final int heart_rate_and_unit=0x7f1301dd;
    public static final int heart_rate_description=0x7f1301de;
    public static final int heart_rate_limit=0x7f1301df;
    public static final int heart_rate_limit_warn=0x7f1301e0;
    public static final int heart_rate_measurement=0x7f1301e1;
    public static final int heart_rate_measurement_tips=0x7f1301e2;
    public static final int heart_rate_range=0x7f1301e3;
    public static final int heart_rate_range_early_warning=0x7f1301e4;
    public static final int heart_rate_sensor=0x7f1301e5;
    public static final int heart_rate_setting=0x7f1301e6;
    public static final int heart_rate_space_mode=0x7f1301e7;
    public static final int heart_rate_unit=0x7f1301e8;
    public static final int heat=0x7f1301e9;
    public static final int hebrew=0x7f1301ea;
    public static final int hello_blank_fragment=0x7f1301eb;
    public static final int hint_device_name=0x7f1301ee;
    public static final int hint_emergency_contact=0x7f1301ef;
    public static final int hint_input_alarm=0x7f1301f0;
    public static final int hint_input_bind_phone_number=0x7f1301f1;
    public static final int hint_input_email=0x7f1301f2;
    public static final int hint_input_nickname=0x7f1301f3;
    public static final int hint_input_password=0x7f1301f4;
    public static final int hint_input_phone_number=0x7f1301f5;
    public static final int hint_input_phone_number_or_email=0x7f1301f6;
    public static final int hint_input_username=0x7f1301f7;
    public static final int hint_schedule_name=0x7f1301f8;
    public static final int hint_search_contact=0x7f1301f9;
    public static final int hint_text_password_again_input=0x7f1301fa;
    public static final int history_connect_failed=0x7f1301fb;
    public static final int history_connect_ok=0x7f1301fc;
    public static final int history_is_gone=0x7f1301fd;
    public static final int home=0x7f1301fe;
    public static final int hour=0x7f1301ff;
    public static final int http_tip_400=0x7f130200;
    public static final int http_tip_401=0x7f130201;
    public static final int http_tip_403=0x7f130202;
    public static final int http_tip_404=0x7f130203;
    public static final int http_tip_405=0x7f130204;
    public static final int http_tip_500=0x7f130205;
    public static final int http_tip_501=0x7f130206;
    public static final int http_tip_504=0x7f130207;
    public static final int http_tip_unknow=0x7f130208;
    public static final int identifying_code_tips_empty=0x7f13020a;
    public static final int identifying_code_tips_format_err=0x7f13020b;
    public static final int identifying_username_tips_format_err=0x7f13020c;
    public static final int illustrated=0x7f13020d;
    public static final int illustrated_debris=0x7f13020e;
    public static final int illustrated_delete=0x7f13020f;
    public static final int illustrated_delete_tips=0x7f130210;
    public static final int illustrated_share=0x7f130211;
    public static final int illustrated_tips=0x7f130212;
    public static final int illustrated_use=0x7f130213;
    public static final int illustrated_use_tips=0x7f130214;
    public static final int inconsistent_motion_state=0x7f130216;
    public static final int indonesian=0x7f130217;
    public static final int indoor=0x7f130218;
    public static final int inout_new_password=0x7f130219;
    public static final int inout_new_password_again=0x7f13021a;
    public static final int input_identifying_code=0x7f13021b;
    public static final int input_old_password=0x7f13021c;
    public static final int input_password_tips=0x7f13021d;
    public static final int input_user_msg=0x7f13021e;
    public static final int input_verification_code=0x7f13021f;
    public static final int interval_format=0x7f130220;
    public static final int interval_time=0x7f130221;
    public static final int invalid_password=0x7f130222;
    public static final int invalid_username=0x7f130224;
    public static final int italian=0x7f130225;
    public static final int japanese=0x7f130227;
    public static final int kcal=0x7f130228;
    public static final int kcal_desc=0x7f130229;
    public static final int keep_data_record=0x7f13022a;
    public static final int keep_device_connect_phone=0x7f13022b;
    public static final int keep_moving=0x7f13022c;
    public static final int kg=0x7f13022d;
    public static final int kilocalorie=0x7f13022e;
    public static final int kilogram=0x7f13022f;
    public static final int kilometre=0x7f130230;
    public static final int km=0x7f130231;
    public static final int korean=0x7f130232;
    public static final int large_text=0x7f130233;
    public static final int last_page=0x7f130234;
    public static final int last_time=0x7f130235;
    public static final int latest_version=0x7f130236;
    public static final int light=0x7f130237;
    public static final int light_sleep=0x7f130238;
    public static final int light_sleep_avg=0x7f130239;
    public static final int light_sleep_full=0x7f13023a;
    public static final int locak_screen_display_hint=0x7f13023c;
    public static final int local_music=0x7f13023d;
    public static final int local_watch=0x7f13023e;
    public static final int lock_screen_display=0x7f13023f;
    public static final int login=0x7f130240;
    public static final int login_by_account=0x7f130241;
    public static final int login_by_sms=0x7f130242;
    public static final int login_failed=0x7f130243;
    public static final int login_title=0x7f130244;
    public static final int loginto=0x7f130245;
    public static final int logout=0x7f130246;
    public static final int long_press_to_stop=0x7f130247;
    public static final int lorem_ipsum=0x7f130248;
    public static final int low_resting_heart_rate=0x7f130249;
    public static final int low_spo2=0x7f13024a;
    public static final int mac_address=0x7f130256;
    public static final int malay=0x7f130257;
    public static final int man=0x7f130258;
    public static final int manager=0x7f130259;
    public static final int max_heart_rate=0x7f130270;
    public static final int max_pace_of_per_km=0x7f130271;
    public static final int max_step_freq=0x7f130272;
    public static final int max_value=0x7f130273;
    public static final int measurement_time=0x7f130274;
    public static final int medium=0x7f130275;
    public static final int medium_high_strength=0x7f130276;
    public static final int message_notify=0x7f130277;
    public static final int min=0x7f130278;
    public static final int min_format=0x7f130279;
    public static final int min_heart_rate=0x7f13027a;
    public static final int min_value=0x7f13027b;

        public static final int try_again = 0x7f13051b;
        public static final int turkish = 0x7f13051d;
        public static final int turned_off = 0x7f13051e;
        public static final int turned_on = 0x7f13051f;
        public static final int unbinding_device = 0x7f130528;
        public static final int unbinding_device_tips = 0x7f130529;
        public static final int unchose = 0x7f13052a;
        public static final int unfinished = 0x7f13052b;
        public static final int unit = 0x7f13052c;
        public static final int unit_cm = 0x7f13052d;
        public static final int unit_ft = 0x7f13052e;
        public static final int unit_imperial = 0x7f13052f;
        public static final int unit_in = 0x7f130530;
        public static final int unit_kg = 0x7f130531;
        public static final int unit_km = 0x7f130532;
        public static final int unit_lb = 0x7f130533;
        public static final int unit_m = 0x7f130534;
        public static final int unit_metric = 0x7f130535;
        public static final int unit_mile = 0x7f130536;
        public static final int unit_running = 0x7f130537;
        public static final int unit_settings = 0x7f130538;
        public static final int unnamed = 0x7f13053a;
        public static final int update_dial = 0x7f13053b;
        public static final int update_resource_tips = 0x7f13053c;
        public static final int update_watch = 0x7f13053d;
        public static final int update_watch_err = 0x7f13053e;
        public static final int upgrade = 0x7f13053f;
        public static final int upgrade_cancel = 0x7f130540;
        public static final int upgrade_ok = 0x7f130541;
        public static final int upgrade_warning = 0x7f130542;
        public static final int upgrade_warning_tips = 0x7f130543;
        public static final int upload_failed = 0x7f130544;
        public static final int uptilted = 0x7f130545;
        public static final int use_account_password_login = 0x7f130546;
        public static final int use_dial = 0x7f130547;
        public static final int use_watch = 0x7f130548;
        public static final int user_agreement = 0x7f130549;
        public static final int user_denies_permissions = 0x7f13054a;
        public static final int user_info = 0x7f13054b;
        public static final int user_info_avatar = 0x7f13054c;
        public static final int user_register = 0x7f13054d;
        public static final int user_service_name = 0x7f13054f;
        public static final int username = 0x7f130550;
        public static final int using_watch = 0x7f130551;
        public static final int validate = 0x7f130552;
        public static final int vietnamese = 0x7f130555;
        public static final int wait_ai_response_tip = 0x7f130556;
        public static final int watch_dial = 0x7f130557;
        public static final int watch_dial_select = 0x7f130558;
        public static final int watch_edit = 0x7f130559;
        public static final int watch_market = 0x7f13055a;
        public static final int watch_market_all = 0x7f13055b;
        public static final int watch_restore = 0x7f13055c;
        public static final int watch_restore_tips = 0x7f13055d;
        public static final int weather_push = 0x7f13055e;
        public static final int week_overview = 0x7f130560;
        public static final int weekly_average = 0x7f130561;
        public static final int weekly_distance = 0x7f130562;
        public static final int weekly_kcal = 0x7f130563;
        public static final int weekly_step = 0x7f130564;
        public static final int weight = 0x7f130565;
        public static final int weight_setting = 0x7f130566;
        public static final int weight_start_data = 0x7f130567;
        public static final int weight_target = 0x7f130568;
        public static final int weight_target_data = 0x7f130569;
        public static final int weixin_pay = 0x7f13056a;
        public static final int welcome = 0x7f13056b;
        public static final int whether_delete = 0x7f13056c;
        public static final int whether_payment_finish = 0x7f13056d;
        public static final int woman = 0x7f13056e;
        public static final int year_average = 0x7f130577;
  }
    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f160001;
        public static final int data_extraction_rules = 0x7f160002;
        public static final int file_paths = 0x7f160004;
        public static final int network_security = 0x7f160005;
    }
    public static final class style {
        private style() {}

        public static final int AppTheme_PopupOverlay = 0x7f14000b;
        public static final int Base_Theme_WatchApp = 0x7f140076;
        public static final int ButtonDefault = 0x7f14011e;
        public static final int ButtonPrimary = 0x7f14011f;
        public static final int ButtonWeak = 0x7f140120;
        public static final int ClubToolbar = 0x7f140127;
        public static final int SplashScreen_Fullscreen = 0x7f14019a;
        public static final int SplashScreen_SplashAnimation = 0x7f14019b;
        public static final int SplashScreen_SplashTheme = 0x7f14019c;
        public static final int TabCommonItemStyle = 0x7f14019f;
        public static final int TabHorizontalItemStyle = 0x7f1401a0;
        public static final int TabItemStyle = 0x7f1401a1;
        public static final int TabSlidingItemStyle = 0x7f1401a2;
        public static final int TextLayoutTheme = 0x7f140220;
        public static final int ThemeOverlay_WatchApp_FullscreenContainer = 0x7f1402fd;
        public static final int Theme_WatchApp = 0x7f140288;
        public static final int Theme_WatchAppBlack = 0x7f14028d;
        public static final int Theme_WatchApp_AppBarOverlay = 0x7f140289;
        public static final int Theme_WatchApp_Fullscreen = 0x7f14028a;
        public static final int Theme_WatchApp_NoActionBar = 0x7f14028b;
        public static final int Theme_WatchApp_PopupOverlay = 0x7f14028c;
        public static final int Toolbar_TitleText = 0x7f1402fe;
        public static final int Widget_Theme_WatchApp_ActionBar_Fullscreen = 0x7f140474;
        public static final int Widget_Theme_WatchApp_ButtonBar_Fullscreen = 0x7f140475;
        public static final int bottom_tab_title_active = 0x7f140483;
        public static final int bottom_tab_title_inactive = 0x7f140484;
        public static final int dialog = 0x7f140485;
        public static final int sportTextAppearance = 0x7f140486;
        public static final int swStyle = 0x7f140487;
        public static final int swTitleStyle = 0x7f140488;
        public static final int textBlack = 0x7f140489;
        public static final int textMedium = 0x7f14048a;
        public static final int textRegular = 0x7f14048b;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] BaseScollTextView = { 0x7f040190, 0x7f04019c, 0x7f0401c5, 0x7f040250, 0x7f0404c7, 0x7f04063e, 0x7f040650 };
        public static final int BaseScollTextView_delayTime = 0;
        public static final int BaseScollTextView_direction = 1;
        public static final int BaseScollTextView_ellipsize = 2;
        public static final int BaseScollTextView_gravity = 3;
        public static final int BaseScollTextView_singleLine = 4;
        public static final int BaseScollTextView_textColor = 5;
        public static final int BaseScollTextView_textSize = 6;
        public static final int[] CalendarPointerView = { 0x7f040445, 0x7f040446 };
        public static final int CalendarPointerView_pointerColor = 0;
        public static final int CalendarPointerView_pointerCoordinateVisible = 1;
        public static final int[] CustomCheckBoxTheme = { android.R.attr.button, 0x7f0401ac, 0x7f0401b4 };
        public static final int CustomCheckBoxTheme_android_button = 0;
        public static final int CustomCheckBoxTheme_drawableHight = 1;
        public static final int CustomCheckBoxTheme_drawableWidth = 2;
        public static final int[] FontTextView = { 0x7f040238 };
        public static final int FontTextView_fontPath = 0;
        public static final int[] FullscreenAttrs = { 0x7f040247, 0x7f040248 };
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;
        public static final int[] LineChartView = { 0x7f040322, 0x7f040323, 0x7f040324, 0x7f040325, 0x7f040326, 0x7f040327 };
        public static final int LineChartView_lcv_axes_color = 0;
        public static final int LineChartView_lcv_axes_width = 1;
        public static final int LineChartView_lcv_background = 2;
        public static final int LineChartView_lcv_line_color = 3;
        public static final int LineChartView_lcv_text_color = 4;
        public static final int LineChartView_lcv_text_size = 5;
        public static final int[] LineHeightTextView = { 0x7f04035f };
        public static final int LineHeightTextView_lineHeight = 0;
        public static final int[] RotatingView = { 0x7f04003c, 0x7f040053, 0x7f040142, 0x7f040149, 0x7f040152, 0x7f040153, 0x7f040283, 0x7f04042c, 0x7f040464, 0x7f0406b2, 0x7f0406b3, 0x7f0406b4, 0x7f0406b5 };
        public static final int RotatingView_arcBackgroundColor = 0;
        public static final int RotatingView_backgroundLineWidth = 1;
        public static final int RotatingView_contentEndColor = 2;
        public static final int RotatingView_contentLineWidth = 3;
        public static final int RotatingView_contentStartColor = 4;
        public static final int RotatingView_contentTextColor = 5;
        public static final int RotatingView_indicatorImage = 6;
        public static final int RotatingView_paddingWidth = 7;
        public static final int RotatingView_rTextSize = 8;
        public static final int RotatingView_unitTextColor = 9;
        public static final int RotatingView_unitTextSize = 10;
        public static final int RotatingView_unitType = 11;
        public static final int RotatingView_unitTypeDescribe = 12;
        public static final int[] SlideView = { 0x7f0401bf, 0x7f0401c0, 0x7f04037a, 0x7f04037b, 0x7f04037c, 0x7f04037d, 0x7f0404ca, 0x7f0404cb, 0x7f0404cc, 0x7f0404cd };
        public static final int SlideView_effectiveLength = 0;
        public static final int SlideView_effectiveVelocity = 1;
        public static final int SlideView_maskText = 2;
        public static final int SlideView_maskTextMarginLeft = 3;
        public static final int SlideView_maskTextMarginTop = 4;
        public static final int SlideView_maskTextSize = 5;
        public static final int SlideView_slidableLength = 6;
        public static final int SlideView_slider = 7;
        public static final int SlideView_sliderMarginLeft = 8;
        public static final int SlideView_sliderMarginTop = 9;
        public static final int[] fmRulerView = { 0x7f04002f, 0x7f040070, 0x7f040071, 0x7f040072, 0x7f040073, 0x7f040074, 0x7f0401de, 0x7f040269, 0x7f040288, 0x7f040289, 0x7f0403b2, 0x7f0403c9, 0x7f040447, 0x7f040475, 0x7f040487, 0x7f04049e, 0x7f0404cf, 0x7f0404d0, 0x7f0404d1, 0x7f0404d2, 0x7f040613, 0x7f04063e, 0x7f040650 };
        public static final int fmRulerView_allScaleHeight = 0;
        public static final int fmRulerView_bigScaleColor = 1;
        public static final int fmRulerView_bigScaleHeight = 2;
        public static final int fmRulerView_bigScaleIntervalValue = 3;
        public static final int fmRulerView_bigScaleLineWidth = 4;
        public static final int fmRulerView_bigScaleMarginTop = 5;
        public static final int fmRulerView_existColor = 6;
        public static final int fmRulerView_horizontalLine = 7;
        public static final int fmRulerView_intervalDistance = 8;
        public static final int fmRulerView_intervalValue = 9;
        public static final int fmRulerView_maxValue = 10;
        public static final int fmRulerView_minValue = 11;
        public static final int fmRulerView_pointerHeight = 12;
        public static final int fmRulerView_retainLength = 13;
        public static final int fmRulerView_rulerViewWidth = 14;
        public static final int fmRulerView_selectedSrcImages = 15;
        public static final int fmRulerView_smallScaleColor = 16;
        public static final int fmRulerView_smallScaleHeight = 17;
        public static final int fmRulerView_smallScaleLineWidth = 18;
        public static final int fmRulerView_smallScaleMarginTop = 19;
        public static final int fmRulerView_textAndScaleMargin = 20;
        public static final int fmRulerView_textColor = 21;
        public static final int fmRulerView_textSize = 22;
        public static final int[] lib_ui_view_AdvertSwitcher = { 0x7f040329, 0x7f04032a, 0x7f04032b, 0x7f04032c };
        public static final int lib_ui_view_AdvertSwitcher_lib_ui_view_advertswitcher_inAnim = 0;
        public static final int lib_ui_view_AdvertSwitcher_lib_ui_view_advertswitcher_interpolator = 1;
        public static final int lib_ui_view_AdvertSwitcher_lib_ui_view_advertswitcher_outAnim = 2;
        public static final int lib_ui_view_AdvertSwitcher_lib_ui_view_advertswitcher_timeSpan = 3;
        public static final int[] lib_ui_view_CTickView = { 0x7f040339, 0x7f04033a, 0x7f04033b };
        public static final int lib_ui_view_CTickView_lib_ui_view_ctv_color = 0;
        public static final int lib_ui_view_CTickView_lib_ui_view_ctv_colorCircle = 1;
        public static final int lib_ui_view_CTickView_lib_ui_view_ctv_strokeWidth = 2;
        public static final int[] lib_ui_view_ClockSetView = { 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040330, 0x7f040331, 0x7f040332, 0x7f040333, 0x7f040334, 0x7f040335, 0x7f040336, 0x7f040337, 0x7f040338 };
        public static final int lib_ui_view_ClockSetView_lib_ui_view_clocksetv_background = 0;
        public static final int lib_ui_view_ClockSetView_lib_ui_view_clocksetv_indicatorColor = 1;
        public static final int lib_ui_view_ClockSetView_lib_ui_view_clocksetv_indicatorWidth = 2;
        public static final int lib_ui_view_ClockSetView_lib_ui_view_clocksetv_mainColor = 3;
        public static final int lib_ui_view_ClockSetView_lib_ui_view_clocksetv_mainFoucusColor = 4;
        public static final int lib_ui_view_ClockSetView_lib_ui_view_clocksetv_mainTextSize = 5;
        public static final int lib_ui_view_ClockSetView_lib_ui_view_clocksetv_padding = 6;
        public static final int lib_ui_view_ClockSetView_lib_ui_view_clocksetv_radiusBig = 7;
        public static final int lib_ui_view_ClockSetView_lib_ui_view_clocksetv_radiusSmall = 8;
        public static final int lib_ui_view_ClockSetView_lib_ui_view_clocksetv_subColor = 9;
        public static final int lib_ui_view_ClockSetView_lib_ui_view_clocksetv_subFoucusColor = 10;
        public static final int lib_ui_view_ClockSetView_lib_ui_view_clocksetv_subTextSize = 11;
        public static final int[] lib_ui_view_FlowLayout = { 0x7f04033c, 0x7f04033d, 0x7f04033e, 0x7f04033f, 0x7f040340, 0x7f040341, 0x7f040342 };
        public static final int lib_ui_view_FlowLayout_lib_ui_view_flow_dividerHeight = 0;
        public static final int lib_ui_view_FlowLayout_lib_ui_view_flow_dividerWidth = 1;
        public static final int lib_ui_view_FlowLayout_lib_ui_view_flow_padding = 2;
        public static final int lib_ui_view_FlowLayout_lib_ui_view_flow_paddingBottom = 3;
        public static final int lib_ui_view_FlowLayout_lib_ui_view_flow_paddingLeft = 4;
        public static final int lib_ui_view_FlowLayout_lib_ui_view_flow_paddingRight = 5;
        public static final int lib_ui_view_FlowLayout_lib_ui_view_flow_paddingTop = 6;
        public static final int[] lib_ui_view_LrcView = { 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346, 0x7f040347, 0x7f040348, 0x7f040349, 0x7f04034a, 0x7f04034b };
        public static final int lib_ui_view_LrcView_lib_ui_view_lrc_maxScale = 0;
        public static final int lib_ui_view_LrcView_lib_ui_view_lrc_minScale = 1;
        public static final int lib_ui_view_LrcView_lib_ui_view_lrc_padding = 2;
        public static final int lib_ui_view_LrcView_lib_ui_view_lrc_textColor = 3;
        public static final int lib_ui_view_LrcView_lib_ui_view_lrc_textColorCur = 4;
        public static final int lib_ui_view_LrcView_lib_ui_view_lrc_textSize = 5;
        public static final int lib_ui_view_LrcView_lib_ui_view_lrc_textSizeCur = 6;
        public static final int lib_ui_view_LrcView_lib_ui_view_lrc_timeColor = 7;
        public static final int lib_ui_view_LrcView_lib_ui_view_lrc_timeSize = 8;
        public static final int[] lib_ui_view_ReplyBgView = { 0x7f04034c, 0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040350, 0x7f040351 };
        public static final int lib_ui_view_ReplyBgView_lib_ui_view_replybv_color = 0;
        public static final int lib_ui_view_ReplyBgView_lib_ui_view_replybv_gravity = 1;
        public static final int lib_ui_view_ReplyBgView_lib_ui_view_replybv_offset = 2;
        public static final int lib_ui_view_ReplyBgView_lib_ui_view_replybv_radius = 3;
        public static final int lib_ui_view_ReplyBgView_lib_ui_view_replybv_trgHeight = 4;
        public static final int lib_ui_view_ReplyBgView_lib_ui_view_replybv_trgWidth = 5;
        public static final int[] lib_ui_view_SettingProgressView = { 0x7f040355, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035a };
        public static final int lib_ui_view_SettingProgressView_lib_ui_view_spv_colorSelect = 0;
        public static final int lib_ui_view_SettingProgressView_lib_ui_view_spv_colorUnselect = 1;
        public static final int lib_ui_view_SettingProgressView_lib_ui_view_spv_count = 2;
        public static final int lib_ui_view_SettingProgressView_lib_ui_view_spv_radiusBig = 3;
        public static final int lib_ui_view_SettingProgressView_lib_ui_view_spv_radiusSmall = 4;
        public static final int lib_ui_view_SettingProgressView_lib_ui_view_spv_radiusSpace = 5;
        public static final int[] lib_ui_view_SideBar = { 0x7f040352, 0x7f040353, 0x7f040354 };
        public static final int lib_ui_view_SideBar_lib_ui_view_sidebar_letters = 0;
        public static final int lib_ui_view_SideBar_lib_ui_view_sidebar_maxCount = 1;
        public static final int lib_ui_view_SideBar_lib_ui_view_sidebar_type = 2;
    }
}
