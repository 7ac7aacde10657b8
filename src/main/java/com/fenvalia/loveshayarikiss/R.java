package com.fenvalia.loveshayarikiss;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int reply_entries = 0x7f030000;
        public static final int reply_values = 0x7f030001;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 0x7f060021;
        public static final int colorAccent = 0x7f060032;
        public static final int colorBackgroundDark = 0x7f060033;
        public static final int colorBackgroundLight = 0x7f060034;
        public static final int colorBlack = 0x7f060035;
        public static final int colorCategory = 0x7f060036;
        public static final int colorGreyDark = 0x7f060037;
        public static final int colorGreyMedium = 0x7f060038;
        public static final int colorGreySoft = 0x7f060039;
        public static final int colorOverlayDark = 0x7f06003a;
        public static final int colorOverlaySoft = 0x7f06003b;
        public static final int colorPrimary = 0x7f06003c;
        public static final int colorPrimaryDark = 0x7f06003d;
        public static final int colorRipple = 0x7f06003e;
        public static final int colorToolbarDark = 0x7f06003f;
        public static final int colorWhite = 0x7f060040;
        public static final int color_seting_text = 0x7f060041;
        public static final int purple_200 = 0x7f06026f;
        public static final int purple_500 = 0x7f060270;
        public static final int purple_700 = 0x7f060271;
        public static final int teal_200 = 0x7f06027e;
        public static final int teal_700 = 0x7f06027f;
        public static final int white = 0x7f060282;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_react_options = 0x7f080074;
        public static final int ic_add = 0x7f080097;
        public static final int ic_app_versition = 0x7f080098;
        public static final int ic_arraw = 0x7f080099;
        public static final int ic_back = 0x7f08009b;
        public static final int ic_close = 0x7f08009d;
        public static final int ic_copy = 0x7f08009e;
        public static final int ic_delete = 0x7f08009f;
        public static final int ic_edit = 0x7f0800a0;
        public static final int ic_home = 0x7f0800a1;
        public static final int ic_launcher_background = 0x7f0800a3;
        public static final int ic_launcher_foreground = 0x7f0800a4;
        public static final int ic_like = 0x7f0800a5;
        public static final int ic_more_app = 0x7f0800a9;
        public static final int ic_pause = 0x7f0800af;
        public static final int ic_play = 0x7f0800b0;
        public static final int ic_privacy_policy = 0x7f0800b1;
        public static final int ic_settings = 0x7f0800b2;
        public static final int ic_share = 0x7f0800b3;
        public static final int ic_star = 0x7f0800b4;
        public static final int ic_unlike = 0x7f0800b5;
        public static final int splash = 0x7f0800fb;

        private drawable() {
        }
    }

    public static final class font {
        public static final int bold = 0x7f090000;
        public static final int custom_font = 0x7f090001;
        public static final int english = 0x7f090002;
        public static final int poppins = 0x7f090003;
        public static final int regular = 0x7f090004;

        private font() {
        }
    }

    public static final class id {
        public static final int auto_comp_shy_cat = 0x7f0a005b;
        public static final int banner_container = 0x7f0a005c;
        public static final int block_add_image = 0x7f0a0062;
        public static final int block_add_sticker = 0x7f0a0063;
        public static final int block_add_text = 0x7f0a0064;
        public static final int block_app_versition = 0x7f0a0065;
        public static final int block_app_versition_img = 0x7f0a0066;
        public static final int block_app_versition_text = 0x7f0a0067;
        public static final int block_category = 0x7f0a0068;
        public static final int block_center = 0x7f0a0069;
        public static final int block_draw = 0x7f0a006a;
        public static final int block_favorite = 0x7f0a006b;
        public static final int block_favorite_img = 0x7f0a006c;
        public static final int block_favorite_text = 0x7f0a006d;
        public static final int block_home = 0x7f0a006e;
        public static final int block_left = 0x7f0a006f;
        public static final int block_main_menu = 0x7f0a0070;
        public static final int block_more_app = 0x7f0a0071;
        public static final int block_more_app_img = 0x7f0a0072;
        public static final int block_more_app_text = 0x7f0a0073;
        public static final int block_options = 0x7f0a0074;
        public static final int block_privacy_policy = 0x7f0a0075;
        public static final int block_privacy_policy_img = 0x7f0a0076;
        public static final int block_privacy_policy_text = 0x7f0a0077;
        public static final int block_rate_us = 0x7f0a0078;
        public static final int block_rate_us_img = 0x7f0a0079;
        public static final int block_rate_us_text = 0x7f0a007a;
        public static final int block_right = 0x7f0a007b;
        public static final int block_share = 0x7f0a007c;
        public static final int block_share_img = 0x7f0a007d;
        public static final int block_share_text = 0x7f0a007e;
        public static final int block_shayari = 0x7f0a007f;
        public static final int block_shy = 0x7f0a0080;
        public static final int block_space_bottom = 0x7f0a0081;
        public static final int block_space_top = 0x7f0a0082;
        public static final int btn_add_category = 0x7f0a008e;
        public static final int btn_add_shy = 0x7f0a008f;
        public static final int cv_category = 0x7f0a00b8;
        public static final int cv_youtube = 0x7f0a00b9;
        public static final int et_category_name = 0x7f0a00e4;
        public static final int et_category_url = 0x7f0a00e5;
        public static final int et_shy_text = 0x7f0a00e6;
        public static final int fab_add_Shayari = 0x7f0a00ea;
        public static final int fab_add_category = 0x7f0a00eb;
        public static final int header = 0x7f0a0107;
        public static final int img_Like = 0x7f0a0116;
        public static final int img_add = 0x7f0a0117;
        public static final int img_app_versition = 0x7f0a0118;
        public static final int img_favorite = 0x7f0a0119;
        public static final int img_menu = 0x7f0a011a;
        public static final int img_more_app = 0x7f0a011b;
        public static final int img_privacy_policy = 0x7f0a011c;
        public static final int img_rate_us = 0x7f0a011d;
        public static final int img_settings = 0x7f0a011e;
        public static final int img_share = 0x7f0a011f;
        public static final int iv_cat_img = 0x7f0a0128;
        public static final int iv_copy = 0x7f0a0129;
        public static final int iv_delete = 0x7f0a012a;
        public static final int iv_edit = 0x7f0a012b;
        public static final int iv_end_img = 0x7f0a012c;
        public static final int iv_like = 0x7f0a012d;
        public static final int iv_share = 0x7f0a012e;
        public static final int iv_text_to_speek = 0x7f0a012f;
        public static final int rv_cat = 0x7f0a01b6;
        public static final int rv_fav_shy = 0x7f0a01b7;
        public static final int rv_shayari = 0x7f0a01b8;
        public static final int textInputayout2 = 0x7f0a020c;
        public static final int til_category_name = 0x7f0a021a;
        public static final int til_category_url = 0x7f0a021b;
        public static final int til_number = 0x7f0a021c;
        public static final int til_shy_cat = 0x7f0a021d;
        public static final int til_shy_text = 0x7f0a021e;
        public static final int toolbar1 = 0x7f0a0224;
        public static final int tv_app_version = 0x7f0a0230;
        public static final int tv_app_versition_head = 0x7f0a0231;
        public static final int tv_cat_text = 0x7f0a0232;
        public static final int tv_favorite_head = 0x7f0a0233;
        public static final int tv_heading = 0x7f0a0234;
        public static final int tv_more_app_head = 0x7f0a0235;
        public static final int tv_privacy_policy_head = 0x7f0a0236;
        public static final int tv_rate_us_head = 0x7f0a0237;
        public static final int tv_share_head = 0x7f0a0238;
        public static final int tv_shy_text = 0x7f0a0239;
        public static final int tv_subtext = 0x7f0a023a;
        public static final int webView = 0x7f0a0249;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 0x7f0d001c;
        public static final int activity_screen_add_category = 0x7f0d001d;
        public static final int activity_screen_add_shayari = 0x7f0d001e;
        public static final int activity_screen_admin_panel = 0x7f0d001f;
        public static final int activity_screen_fevorite_shy = 0x7f0d0020;
        public static final int activity_screen_shayari = 0x7f0d0021;
        public static final int activity_screen_shayari_edit = 0x7f0d0022;
        public static final int activity_screen_splash = 0x7f0d0023;
        public static final int activity_test_fb_ads = 0x7f0d0024;
        public static final int dropdown_category = 0x7f0d0037;
        public static final int header_home = 0x7f0d0039;
        public static final int row_category = 0x7f0d008b;
        public static final int row_category_edit = 0x7f0d008c;
        public static final int row_sayari_edit = 0x7f0d008d;
        public static final int row_sayri = 0x7f0d008e;
        public static final int screen_settings = 0x7f0d008f;
        public static final int screen_webview = 0x7f0d0090;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f12001c;
        public static final int attachment_summary_off = 0x7f12001e;
        public static final int attachment_summary_on = 0x7f12001f;
        public static final int attachment_title = 0x7f120020;
        public static final int default_web_client_id = 0x7f12003f;
        public static final int fb_banner_id = 0x7f120049;
        public static final int fb_interstitial_ad = 0x7f12004a;
        public static final int firebase_database_url = 0x7f12004c;
        public static final int gcm_defaultSenderId = 0x7f12004d;
        public static final int google_api_key = 0x7f12004e;
        public static final int google_app_id = 0x7f12004f;
        public static final int google_crash_reporting_api_key = 0x7f120050;
        public static final int google_storage_bucket = 0x7f120051;
        public static final int messages_header = 0x7f120078;
        public static final int project_id = 0x7f1200bd;
        public static final int reply_title = 0x7f1200be;
        public static final int signature_title = 0x7f1200c0;
        public static final int sync_header = 0x7f1200c3;
        public static final int sync_title = 0x7f1200c4;
        public static final int title_activity_screen_settings = 0x7f1200c5;

        private string() {
        }
    }

    public static final class style {
        public static final int AppDarkTheme = 0x7f130007;
        public static final int AppTheme = 0x7f130008;
        public static final int AppTheme_AppBarOverlay = 0x7f130009;
        public static final int BaseDarkTheme = 0x7f130111;
        public static final int BaseTheme = 0x7f130113;
        public static final int MaterialButtonStyle = 0x7f13012a;
        public static final int MyBottomNavigationView = 0x7f13012b;
        public static final int MyBottomNavigationView_TextAppearance = 0x7f13012c;
        public static final int ShapeAppearance_Image_Circular = 0x7f13016b;
        public static final int ShapeAppearance_Image_Rounded = 0x7f13016c;
        public static final int ToolBarDarkTheme = 0x7f1302e2;
        public static final int ToolBarTheme = 0x7f1302e3;
        public static final int ToolbarFontStyle = 0x7f1302e4;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;
        public static final int root_preferences = 0x7f150003;

        private xml() {
        }
    }
}
