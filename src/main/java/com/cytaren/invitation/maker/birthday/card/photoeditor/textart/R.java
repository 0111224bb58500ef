package com.cytaren.invitation.maker.birthday.card.photoeditor.textart;

public final class R {
    private R() {}

    public static final class anim {
        public static int shake_slow = 2130968625;
        public static int slide_in_from_right = 2130968626;
        public static int slide_out_to_left = 2130968627;

        private anim() {}
    }

    public static final class array {
        public static int feelings = 2130903042;

        private array() {}
    }

    public static final class attr {
        public static int trv_currentTime = 2130773455;
        public static int trv_gradationTextColor = 2130773456;
        public static int trv_gradationTextGap = 2130773457;
        public static int trv_gradationTextSize = 2130773458;
        public static int trv_gradationWidth = 2130773459;
        public static int trv_hourLen = 2130773460;
        public static int trv_indicatorTriangleSideLen = 2130773461;
        public static int trv_minuteLen = 2130773462;
        public static int trv_partColor = 2130773463;
        public static int trv_partHeight = 2130773464;
        public static int trv_secondLen = 2130773465;
        public static int zjun_bgColor = 2130773507;
        public static int zjun_gradationColor = 2130773508;
        public static int zjun_indicatorLineColor = 2130773509;
        public static int zjun_indicatorLineWidth = 2130773510;
        public static int zjun_textColor = 2130773511;
        public static int zjun_textSize = 2130773512;
        public static int gv_currentValue = 2130772596;
        public static int gv_gradationGap = 2130772597;
        public static int gv_gradationNumberGap = 2130772598;
        public static int gv_gradationUnit = 2130772599;
        public static int gv_indicatorLineLen = 2130772600;
        public static int gv_longGradationLen = 2130772601;
        public static int gv_longLineWidth = 2130772602;
        public static int gv_maxValue = 2130772603;
        public static int gv_minValue = 2130772604;
        public static int gv_numberPerCount = 2130772605;
        public static int gv_shortGradationLen = 2130772606;
        public static int gv_shortLineWidth = 2130772607;
        public static int gv_bigDotSize = 2130772595;
        public static int gv_smallDotSize = 2130772608;
        public static int msrv_balanceGap = 2130772961;
        public static int msrv_balanceText = 2130772962;
        public static int msrv_balanceTextSize = 2130772963;
        public static int msrv_balanceValue = 2130772964;
        public static int msrv_currentValue = 2130772965;
        public static int msrv_gradationHeight = 2130772966;
        public static int msrv_gradationLongLen = 2130772967;
        public static int msrv_gradationLongWidth = 2130772968;
        public static int msrv_gradationShortLen = 2130772969;
        public static int msrv_gradationShortWidth = 2130772970;
        public static int msrv_gradationTextSize = 2130772971;
        public static int msrv_gradationValueGap = 2130772972;
        public static int msrv_maxValue = 2130772973;
        public static int msrv_unitGap = 2130772974;
        public static int msrv_valuePerCount = 2130772975;
        public static int msrv_valueUnit = 2130772976;

        private attr() {}
    }

    public static final class color {
        public static int black = 2131099711;
        public static int bottom_bar_color = 2131099712;
        public static int bottom_nav_color = 2131099713;
        public static int bottom_navbar_icon_style_for_active = 2131099714;
        public static int bottom_navigation_color_selector = 2131099715;
        public static int grey = 2131099796;
        public static int hint_color = 2131099799;
        public static int light_grey = 2131099800;
        public static int red = 2131100463;
        public static int shimmer_color_1 = 2131100470;
        public static int shimmer_color_2 = 2131100471;
        public static int shimmer_color_3 = 2131100472;
        public static int white = 2131100481;
        public static int white_light = 2131100482;

        private color() {}
    }

    public static final class dimen {
        public static int art_board_x = 2131165969;

        private dimen() {}
    }

    public static final class drawable {
        public static int bg_bottom_ripple = 2131230979;
        public static int bg_buttons = 2131230980;
        public static int bg_color_box = 2131230981;
        public static int bg_dialog = 2131230982;
        public static int bg_dot = 2131230983;
        public static int bg_expand_layout = 2131230984;
        public static int bg_layer_item = 2131230985;
        public static int bg_text_category = 2131230986;
        public static int bg_text_counter = 2131230987;
        public static int bg_text_size = 2131230988;
        public static int bottom_navigation_item_background = 2131230989;
        public static int dashed_border = 2131231021;
        public static int ic_add_txt = 2131231029;
        public static int ic_back_arrow_24 = 2131231032;
        public static int ic_backward = 2131231033;
        public static int ic_baseline_check_24 = 2131231034;
        public static int ic_baseline_crop_16_9_24 = 2131231035;
        public static int ic_baseline_crop_3_4_24 = 2131231036;
        public static int ic_baseline_crop_4_3_24 = 2131231037;
        public static int ic_baseline_crop_free_24 = 2131231038;
        public static int ic_bg = 2131231039;
        public static int ic_brush = 2131231040;
        public static int ic_favourite_fill = 2131231051;
        public static int ic_feedback = 2131231052;
        public static int ic_fill_color = 2131231053;
        public static int ic_filter = 2131231054;
        public static int ic_forward_arrow = 2131231056;
        public static int ic_gradient = 2131231057;
        public static int ic_home_icon = 2131231058;
        public static int ic_import = 2131231059;
        public static int ic_launcher_background = 2131231061;
        public static int ic_launcher_foreground = 2131231062;
        public static int ic_layer = 2131231063;
        public static int ic_lock = 2131231064;
        public static int ic_next = 2131231072;
        public static int ic_privacy = 2131231073;
        public static int ic_rate = 2131231074;
        public static int ic_reset = 2131231075;
        public static int ic_share_fill = 2131231080;
        public static int ic_sticker = 2131231081;
        public static int ic_texture = 2131231082;
        public static int ic_unlock = 2131231083;
        public static int ic_visibility_off = 2131231084;
        public static int ic_visibility_on = 2131231085;
        public static int img_align = 2131231086;
        public static int img_bg_selector = 2131231087;
        public static int img_bg_transparent = 2131231088;
        public static int img_bold = 2131231089;
        public static int img_center_align = 2131231090;
        public static int img_check = 2131231091;
        public static int img_close = 2131231092;
        public static int img_color = 2131231093;
        public static int img_color_kit = 2131231094;
        public static int img_color_picker = 2131231095;
        public static int img_controller = 2131231096;
        public static int img_delete = 2131231097;
        public static int img_done = 2131231098;
        public static int img_down = 2131231099;
        public static int img_drawer = 2131231100;
        public static int img_duplicate = 2131231101;
        public static int img_feedback = 2131231102;
        public static int img_flip_horizontal = 2131231103;
        public static int img_flip_verticle = 2131231104;
        public static int img_font = 2131231105;
        public static int img_forward = 2131231106;
        public static int img_heart = 2131231107;
        public static int img_heart_outline = 2131231108;
        public static int img_import = 2131231109;
        public static int img_italic = 2131231110;
        public static int img_left = 2131231111;
        public static int img_left_align = 2131231112;
        public static int img_line_spacing = 2131231113;
        public static int img_loading = 2131231114;
        public static int img_minus = 2131231115;
        public static int img_no_content = 2131231116;
        public static int img_none = 2131231117;
        public static int img_opacity = 2131231118;
        public static int img_plus = 2131231119;
        public static int img_privacy = 2131231120;
        public static int img_rate = 2131231121;
        public static int img_redo = 2131231122;
        public static int img_right = 2131231123;
        public static int img_right_align = 2131231124;
        public static int img_rotate_3d = 2131231125;
        public static int img_rotation = 2131231126;
        public static int img_selected_shape = 2131231127;
        public static int img_setting = 2131231128;
        public static int img_shadow = 2131231129;
        public static int img_share = 2131231130;
        public static int img_size = 2131231131;
        public static int img_small_case = 2131231132;
        public static int img_spacing = 2131231133;
        public static int img_style = 2131231134;
        public static int img_temp = 2131231135;
        public static int img_un_selected_shape = 2131231136;
        public static int img_underline = 2131231137;
        public static int img_undo = 2131231138;
        public static int img_up = 2131231139;
        public static int img_work = 2131231140;
        public static int logo = 2131231141;
        public static int logo_circular = 2131231142;
        public static int tab__home_background = 2131231217;
        public static int tab_background = 2131231218;
        public static int tab_selected_bg = 2131231219;
        public static int tab_un_selected_bg = 2131231220;
        public static int transparent_rect = 2131231225;
        public static int txt_splash = 2131231226;
        public static int work_tab_background = 2131231227;
        public static int work_tab_selected_bg = 2131231228;
        public static int work_tab_un_selected_bg = 2131231229;

        private drawable() {}
    }

    public static final class font {
        public static int arial = 2131296256;
        public static int pacifico = 2131296257;
        public static int roboto = 2131296258;

        private font() {}
    }

    public static final class id {
        public static int flag_color_code = 2131362159;
        public static int flag_color_layout = 2131362160;
        public static int RATIO_16_9 = 2131361799;
        public static int RATIO_3_4 = 2131361800;
        public static int RATIO_4_3 = 2131361801;
        public static int add_btn = 2131361871;
        public static int add_text = 2131361872;
        public static int admin_item = 2131361875;
        public static int alignView = 2131361919;
        public static int appBarLayout = 2131361932;
        public static int applovin_banner = 2131361935;
        public static int art_board_view = 2131361955;
        public static int backBtn = 2131361963;
        public static int back_btn = 2131361964;
        public static int bg = 2131361974;
        public static int bgCategoryView = 2131361975;
        public static int bgView = 2131361976;
        public static int bg_btn = 2131361977;
        public static int bg_category_btn = 2131361978;
        public static int bg_img = 2131361979;
        public static int boldBtn = 2131361982;
        public static int bottomNaViewController = 2131361984;
        public static int bottomNavigationView = 2131361985;
        public static int bottom_layout = 2131361986;
        public static int bottom_navigation = 2131361987;
        public static int free_crop_id = 2131362170;
        public static int btn_feed = 2131362000;
        public static int btn_fvrt = 2131362001;
        public static int btn_privacy = 2131362002;
        public static int btn_rate = 2131362003;
        public static int btn_share = 2131362004;
        public static int cancel_btn = 2131362010;
        public static int capitalCaseBtn = 2131362012;
        public static int card_view = 2131362013;
        public static int centerAlignBtn = 2131362016;
        public static int colorPickerView = 2131362039;
        public static int colorPickerViewDrawable = 2131362040;
        public static int colorView = 2131362043;
        public static int constraintLayout = 2131362047;
        public static int constraint_layout = 2131362048;
        public static int constraint_layouts = 2131362049;
        public static int content_loader = 2131362053;
        public static int controlView = 2131362056;
        public static int controller_layout = 2131362057;
        public static int counter_txt = 2131362060;
        public static int cropImageView = 2131362063;
        public static int crop_navigation_container = 2131362064;
        public static int crop_navigation_view = 2131362065;
        public static int dRotationView = 2131362070;
        public static int deleteBtn = 2131362077;
        public static int delete_btn = 2131362078;
        public static int done_btn = 2131362096;
        public static int downBtn = 2131362097;
        public static int drawerLayout = 2131362106;
        public static int drawer_btn = 2131362107;
        public static int duplicateBtn = 2131362109;
        public static int duplicate_btn = 2131362110;
        public static int edit_btn = 2131362116;
        public static int edit_text = 2131362118;
        public static int effects = 2131362120;
        public static int expand_card_view = 2131362138;
        public static int expandable_layout = 2131362139;
        public static int favourites_item = 2131362142;
        public static int feedback_item = 2131362143;
        public static int filtersView = 2131362148;
        public static int flipHorizontalBtn = 2131362162;
        public static int flipVerticalBtn = 2131362163;
        public static int fontView = 2131362165;
        public static int font_txt = 2131362166;
        public static int hand_btn = 2131362186;
        public static int headerViewDone = 2131362188;
        public static int headerViewNext = 2131362189;
        public static int header_layout = 2131362190;
        public static int home_btn = 2131362197;
        public static int icon_txt = 2131362205;
        public static int image = 2131362209;
        public static int imageView = 2131362210;
        public static int imageView2 = 2131362211;
        public static int image_action = 2131362212;
        public static int image_card = 2131362213;
        public static int image_category = 2131362214;
        public static int image_sticker = 2131362215;
        public static int img_back = 2131362217;
        public static int img_done = 2131362218;
        public static int img_feed = 2131362219;
        public static int img_forward = 2131362220;
        public static int img_layer = 2131362221;
        public static int img_privacy = 2131362222;
        public static int img_rate = 2131362223;
        public static int img_reset = 2131362224;
        public static int img_revert = 2131362225;
        public static int img_share = 2131362226;
        public static int italicBtn = 2131362237;
        public static int item_img = 2131362238;
        public static int item_text = 2131362239;
        public static int layerView = 2131362245;
        public static int leftAlignBtn = 2131362248;
        public static int leftBtn = 2131362250;
        public static int linearLayout = 2131362258;
        public static int linearLayout2 = 2131362259;
        public static int list = 2131362260;
        public static int lockBtn = 2131362265;
        public static int lottieAnimationView = 2131362266;
        public static int main_content = 2131362270;
        public static int main_tabLayout = 2131362271;
        public static int minusBtn = 2131362300;
        public static int my_work_item = 2131362336;
        public static int native_ad_layout = 2131362337;
        public static int navigationViewMain = 2131362343;
        public static int new_btn = 2131362354;
        public static int next_btn = 2131362355;
        public static int no_content = 2131362358;
        public static int opacityView = 2131362373;
        public static int pBar = 2131362391;
        public static int plusBtn = 2131362404;
        public static int preview_image = 2131362412;
        public static int privacy_item = 2131362413;
        public static int progressBar = 2131362414;
        public static int progress_bar = 2131362415;
        public static int rate_item = 2131362420;
        public static int recyclerSticker = 2131362428;
        public static int recyclerView = 2131362429;
        public static int recycler_view = 2131362430;
        public static int rightAlignBtn = 2131362442;
        public static int rightBtn = 2131362443;
        public static int root_layout = 2131362448;
        public static int root_view = 2131362449;
        public static int rotationView = 2131362450;
        public static int rv_bg_category = 2131362454;
        public static int rv_color = 2131362455;
        public static int rv_font = 2131362456;
        public static int rv_horizontal_picker = 2131362457;
        public static int rv_view = 2131362458;
        public static int save_btn = 2131362459;
        public static int save_to_device_btn = 2131362462;
        public static int save_to_firebase_btn = 2131362463;
        public static int seekBar_opacity = 2131362482;
        public static int seekBar_shadow = 2131362483;
        public static int seekBar_spacing = 2131362484;
        public static int seekBar_x = 2131362485;
        public static int seekBar_y = 2131362486;
        public static int setting_item = 2131362492;
        public static int shadowView = 2131362493;
        public static int share_item = 2131362494;
        public static int shimmerLayout = 2131362498;
        public static int sizeView = 2131362508;
        public static int smallCaseBtn = 2131362512;
        public static int spacingView = 2131362521;
        public static int startBtn = 2131362536;
        public static int sticker = 2131362543;
        public static int stickerCategoryView = 2131362544;
        public static int sticker_btn = 2131362545;
        public static int sticker_category_btn = 2131362546;
        public static int styleView = 2131362549;
        public static int swipeRefreshLayout = 2131362555;
        public static int tabLayout = 2131362557;
        public static int tabLayoutBg = 2131362558;
        public static int templates_btn = 2131362573;
        public static int templates_category_btn = 2131362574;
        public static int templates_item = 2131362575;
        public static int textView = 2131362583;
        public static int textViewFeelings = 2131362584;
        public static int title_txt = 2131362601;
        public static int top_layout = 2131362605;
        public static int transparent_image = 2131362615;
        public static int txt_feed = 2131362618;
        public static int txt_privacy = 2131362619;
        public static int txt_progress = 2131362620;
        public static int txt_rate = 2131362621;
        public static int txt_revert = 2131362622;
        public static int txt_share = 2131362623;
        public static int underLineBtn = 2131362625;
        public static int upBtn = 2131362629;
        public static int upload_btn = 2131362630;
        public static int viewPager = 2131362635;
        public static int viewPagerBg = 2131362636;
        public static int view_pager = 2131362638;
        public static int visibilityBtn = 2131362644;
        public static int webView = 2131362647;
        public static int zoom_layout = 2131362663;
        public static int tick_id = 2131362596;
        public static int txt_ad_desc = 2131362617;

        private id() {}
    }

    public static final class layout {
        public static int activity_admin = 2131558428;
        public static int activity_admin_bg_category = 2131558429;
        public static int activity_admin_sticker_category = 2131558430;
        public static int activity_art_board = 2131558431;
        public static int activity_backgrounds = 2131558432;
        public static int activity_main = 2131558433;
        public static int activity_splash = 2131558434;
        public static int activity_stickers = 2131558435;
        public static int activity_template = 2131558436;
        public static int activity_template_category = 2131558437;
        public static int dialog_add_text = 2131558474;
        public static int dialog_admin_add_category = 2131558475;
        public static int dialog_ask_draft = 2131558476;
        public static int dialog_color_picker = 2131558477;
        public static int dialog_download_progress = 2131558478;
        public static int dialog_image_crop = 2131558479;
        public static int dialog_image_preview = 2131558480;
        public static int dialog_privacy = 2131558481;
        public static int dialog_progress = 2131558482;
        public static int dropdown_item = 2131558484;
        public static int fragment_bg = 2131558486;
        public static int fragment_completed = 2131558487;
        public static int fragment_favourite = 2131558488;
        public static int fragment_my_work = 2131558489;
        public static int fragment_setting = 2131558490;
        public static int fragment_sticker = 2131558491;
        public static int fragment_template = 2131558492;
        public static int fragment_template_category = 2131558493;
        public static int item__none_color_box = 2131558497;
        public static int item_admin_bg_category = 2131558498;
        public static int item_bg = 2131558499;
        public static int item_bg_category = 2131558500;
        public static int item_bottom_nav = 2131558501;
        public static int item_card = 2131558502;
        public static int item_color_box = 2131558503;
        public static int item_font = 2131558504;
        public static int item_h_btt = 2131558505;
        public static int item_import = 2131558506;
        public static int item_layer = 2131558507;
        public static int item_none = 2131558508;
        public static int item_shimmer = 2131558509;
        public static int item_sticker = 2131558510;
        public static int item_sticker_category = 2131558511;
        public static int layout_3d_rotate = 2131558512;
        public static int layout_align = 2131558513;
        public static int layout_category = 2131558514;
        public static int layout_colors = 2131558515;
        public static int layout_controller_view = 2131558516;
        public static int layout_controls = 2131558517;
        public static int layout_custom_flag = 2131558518;
        public static int layout_filters = 2131558519;
        public static int layout_font = 2131558520;
        public static int layout_layer = 2131558521;
        public static int layout_main_header = 2131558522;
        public static int layout_main_header_done = 2131558523;
        public static int layout_opacity = 2131558524;
        public static int layout_rotation = 2131558525;
        public static int layout_shadow = 2131558526;
        public static int layout_shimmer_template = 2131558527;
        public static int layout_size = 2131558528;
        public static int layout_spacing = 2131558529;
        public static int layout_style = 2131558530;
        public static int layout_testing = 2131558531;
        public static int loading_layout = 2131558532;
        public static int main_content = 2131558538;
        public static int nav_header_main = 2131558604;
        public static int sheet_bg = 2131558632;
        public static int sheet_edit_template = 2131558633;
        public static int sheet_stickers = 2131558634;
        public static int template_loader_view = 2131558636;

        private layout() {}
    }

    public static final class menu {
        public static int bottom_main_navigation_menu = 2131689472;
        public static int bottom_nav_menu = 2131689473;
        public static int common_tick_menu = 2131689474;
        public static int crop_nav_item = 2131689476;
        public static int drawer_menu = 2131689477;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;

        private mipmap() {}
    }

    public static final class raw {
        public static int image_loadings = 2131886084;
        public static int image_loadings_white = 2131886085;
        public static int no_content = 2131886086;
        public static int splash = 2131886088;

        private raw() {}
    }

    public static final class string {
        public static int add_category_name=2131951643 ;
        public static int add_new = 2131951644;
        public static int add_text = 2131951645;
        public static int add_text_here = 2131951646;
        public static int already_fvrt = 2131951701;
        public static int app_name = 2131951703;
        public static int are_you_want_to_save_template_in_draft = 2131951716;
        public static int bg = 2131951717;
        public static int cancel = 2131951731;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951736;
        public static int coming_soon = 2131951737;
        public static int create = 2131951758;
        public static int done = 2131951760;
        public static int edit_text = 2131951761;
        public static int effects = 2131951762;
        public static int favourite = 2131951772;
        public static int feedback = 2131951773;
        public static int fetching_error = 2131951774;
        public static int forward = 2131951775;
        public static int gcm_defaultSenderId = 2131951776;
        public static int google_api_key = 2131951777;
        public static int google_app_id = 2131951778;
        public static int google_crash_reporting_api_key = 2131951779;
        public static int google_storage_bucket = 2131951780;
        public static int hello_blank_fragment = 2131951781;
        public static int home = 2131951783;
        public static int import_txt = 2131951785;
        public static int layers = 2131951787;
        public static int my_work = 2131951898;
        public static int new_txt = 2131951899;
        public static int next = 2131951900;
        public static int none = 2131951901;
        public static int permission_required_text = 2131951908;
        public static int privacy_policy = 2131951910;
        public static int project_id = 2131951911;
        public static int rate_us = 2131951912;
        public static int reset = 2131951913;
        public static int revert = 2131951914;
        public static int save = 2131951915;
        public static int settings = 2131951920;
        public static int share_app = 2131951921;
        public static int sticker = 2131951925;
        public static int templates = 2131951927;
        public static int upload = 2131951928;
        public static int x = 2131951931;
        public static int y = 2131951932;
        public static int zero_percent = 2131951933;

        private string() {}
    }

    public static final class style {
        public static int AppTheme_AppBarOverlay = 2132017196;
        public static int AppTheme_FullScreenDialog = 2132017197;
        public static int AppTheme_PopupOverlay = 2132017198;
        public static int ArtBoardTheme = 2132017199;
        public static int Base_Theme_InvitationMaker = 2132017278;
        public static int BottomNavTextAppearanceActive = 2132017478;
        public static int BottomNavTextAppearanceInactive = 2132017479;
        public static int BottomNavigationStyle = 2132017480;
        public static int CustomColorPickerPopupTheme = 2132017488;
        public static int CustomToolBar = 2132017489;
        public static int MainTheme = 2132017540;
        public static int PopupMenuOverlay = 2132017575;
        public static int SplashTheme = 2132017687;
        public static int Theme_Dialog = 2132018025;
        public static int Theme_InvitationMaker = 2132017836;
        public static int button_style = 2132018404;
        public static int text_appearance_material_toolbar_title = 2132018432;
        public static int title_text_h1 = 2132018433;
        public static int title_text_h3 = 2132018434;
        public static int title_text_h4 = 2132018435;
        public static int title_text_heading = 2132018436;
        public static int title_text_heading2 = 2132018437;

        private style() {}
    }

    public static final class styleable {
        public static int[] DotView = {2130772595, 2130772608};
        public static int DotView_gv_bigDotSize = 0;
        public static int DotView_gv_smallDotSize = 1;
        public static int[] MoneySelectRuleView = {2130772961, 2130772962,
                2130772963, 2130772964, 2130772965, 2130772966, 2130772967,
                2130772968, 2130772969, 2130772970, 2130772971, 2130772972,
                2130772973, 2130772974, 2130772975, 2130772976, 2130773507,
                2130773508, 2130773509, 2130773511};
        public static int MoneySelectRuleView_msrv_balanceGap = 0;
        public static int MoneySelectRuleView_msrv_balanceText = 1;
        public static int MoneySelectRuleView_msrv_balanceTextSize = 2;
        public static int MoneySelectRuleView_msrv_balanceValue = 3;
        public static int MoneySelectRuleView_msrv_currentValue = 4;
        public static int MoneySelectRuleView_msrv_gradationHeight = 5;
        public static int MoneySelectRuleView_msrv_gradationLongLen = 6;
        public static int MoneySelectRuleView_msrv_gradationLongWidth = 7;
        public static int MoneySelectRuleView_msrv_gradationShortLen = 8;
        public static int MoneySelectRuleView_msrv_gradationShortWidth = 9;
        public static int MoneySelectRuleView_msrv_gradationTextSize = 10;
        public static int MoneySelectRuleView_msrv_gradationValueGap = 11;
        public static int MoneySelectRuleView_msrv_maxValue = 12;
        public static int MoneySelectRuleView_msrv_unitGap = 13;
        public static int MoneySelectRuleView_msrv_valuePerCount = 14;
        public static int MoneySelectRuleView_msrv_valueUnit = 15;
        public static int MoneySelectRuleView_zjun_bgColor = 16;
        public static int MoneySelectRuleView_zjun_gradationColor = 17;
        public static int MoneySelectRuleView_zjun_indicatorLineColor = 18;
        public static int MoneySelectRuleView_zjun_textColor = 19;
        public static int[] RuleView = {2130772596, 2130772597,
                2130772598, 2130772599, 2130772600, 2130772601, 2130772602,
                2130772603, 2130772604, 2130772605, 2130772606, 2130772607,
                2130773507, 2130773508, 2130773509, 2130773510, 2130773511,
                2130773512};
        public static int RuleView_gv_currentValue = 0;
        public static int RuleView_gv_gradationGap = 1;
        public static int RuleView_gv_gradationNumberGap = 2;
        public static int RuleView_gv_gradationUnit = 3;
        public static int RuleView_gv_indicatorLineLen = 4;
        public static int RuleView_gv_longGradationLen = 5;
        public static int RuleView_gv_longLineWidth = 6;
        public static int RuleView_gv_maxValue = 7;
        public static int RuleView_gv_minValue = 8;
        public static int RuleView_gv_numberPerCount = 9;
        public static int RuleView_gv_shortGradationLen = 10;
        public static int RuleView_gv_shortLineWidth = 11;
        public static int RuleView_zjun_bgColor = 12;
        public static int RuleView_zjun_gradationColor = 13;
        public static int RuleView_zjun_indicatorLineColor = 14;
        public static int RuleView_zjun_indicatorLineWidth = 15;
        public static int RuleView_zjun_textColor = 16;
        public static int RuleView_zjun_textSize = 17;
        public static int[] TimeRuleView = {2130773455,
                2130773456, 2130773457, 2130773458, 2130773459, 2130773460,
                2130773461, 2130773462, 2130773463, 2130773464, 2130773465,
                2130773507, 2130773508, 2130773509, 2130773510};
        public static int TimeRuleView_trv_currentTime = 0;
        public static int TimeRuleView_trv_gradationTextColor = 1;
        public static int TimeRuleView_trv_gradationTextGap = 2;
        public static int TimeRuleView_trv_gradationTextSize = 3;
        public static int TimeRuleView_trv_gradationWidth = 4;
        public static int TimeRuleView_trv_hourLen = 5;
        public static int TimeRuleView_trv_indicatorTriangleSideLen = 6;
        public static int TimeRuleView_trv_minuteLen = 7;
        public static int TimeRuleView_trv_partColor = 8;
        public static int TimeRuleView_trv_partHeight = 9;
        public static int TimeRuleView_trv_secondLen = 10;
        public static int TimeRuleView_zjun_bgColor = 11;
        public static int TimeRuleView_zjun_gradationColor = 12;
        public static int TimeRuleView_zjun_indicatorLineColor = 13;
        public static int TimeRuleView_zjun_indicatorLineWidth = 14;

        private styleable() {}
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {}
    }
}
