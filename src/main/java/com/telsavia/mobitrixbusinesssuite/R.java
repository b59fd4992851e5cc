package com.telsavia.mobitrixbusinesssuite;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int back = 2131165306;
        public static int btn_black_corner_radius = 2131165307;
        public static int btn_video_start = 2131165316;
        public static int btn_video_stop = 2131165317;
        public static int camera = 2131165318;
        public static int clear_cache = 2131165319;
        public static int confirm = 2131165339;
        public static int curve_shap = 2131165340;
        public static int giphy2 = 2131165346;
        public static int ic_access_control = 2131165349;
        public static int ic_arrow_back_white_24dp = 2131165351;
        public static int ic_baseline_arrow_back_24 = 2131165352;
        public static int ic_baseline_home_24 = 2131165353;
        public static int ic_baseline_info_24 = 2131165354;
        public static int ic_baseline_notifications_24 = 2131165355;
        public static int ic_baseline_photo_camera_24 = 2131165356;
        public static int ic_baseline_print_24 = 2131165357;
        public static int ic_baseline_refresh_24 = 2131165358;
        public static int ic_baseline_settings_24 = 2131165359;
        public static int ic_baseline_storage_24 = 2131165360;
        public static int ic_baseline_video_library_24 = 2131165361;
        public static int ic_launcher = 2131165371;
        public static int ic_launcher_background = 2131165372;
        public static int ic_launcher_foreground = 2131165373;
        public static int ic_menu_camera = 2131165377;
        public static int ic_menu_gallery = 2131165378;
        public static int ic_menu_slideshow = 2131165379;
        public static int ic_print_setup = 2131165384;
        public static int ic_video_cancel = 2131165386;
        public static int ic_video_ok = 2131165387;
        public static int telsavia = 2131165410;
        public static int mobitrixicon = 2131165411;
        public static int mobitrixlogo = 2131165412;
        public static int mobitrixsplashicon = 2131165413;
        public static int my_progress_indeterminate = 2131165451;
        public static int orientation1 = 2131165466;
        public static int orientation2 = 2131165467;
        public static int orientation3 = 2131165468;
        public static int permissions = 2131165469;
        public static int print_last_bill = 2131165470;
        public static int recording = 2131165471;
        public static int reset = 2131165472;
        public static int set_printer = 2131165473;
        public static int side_nav_bar = 2131165474;
        public static int yuninfo_bg_popupwindow = 2131165478;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int black_shadow = 2131034146;
        public static int blue = 2131034147;
        public static int bottom_navigation_background = 2131034148;
        public static int colorAccent = 2131034167;
        public static int colorPrimaryDark = 2131034168;
        public static int content_bg = 2131034180;
        public static int exp_bg_color = 2131034225;
        public static int exp_color = 2131034226;
        public static int grey = 2131034229;
        public static int hint_color = 2131034232;
        public static int light = 2131034233;
        public static int light_blue = 2131034234;
        public static int light_grey = 2131034235;
        public static int myne = 2131034890;
        public static int popup_divider = 2131034893;
        public static int purple = 2131034902;
        public static int purple_200 = 2131034903;
        public static int purple_500 = 2131034904;
        public static int purple_700 = 2131034905;
        public static int red = 2131034906;
        public static int silver = 2131034913;
        public static int teal_200 = 2131034920;
        public static int teal_700 = 2131034921;
        public static int text_color_black = 2131034922;
        public static int text_color_white = 2131034923;
        public static int title_bg = 2131034924;
        public static int transparent = 2131034927;
        public static int video_bar_bg = 2131034928;
        public static int video_content_bg = 2131034929;
        public static int white = 2131034930;
        public static int white_shadow = 2131034931;

        private color() {
        }
    }

    public static final class string {
        public static int action_settings = 2131951643;
        public static int app_info = 2131951645;
        public static int app_name = 2131951646;
        public static int app_name_title = 2131951647;
        public static int audion = 2131951650;
        public static int bestroute = 2131951651;
        public static int bt = 2131951658;
        public static int camera = 2131951666;
        public static int clearCache = 2131951670;
        public static int dateTimeInstallation = 2131951691;
        public static int default_notification_channel_id = 2131951692;
        public static int default_web_client_id = 2131951693;
        public static int firebase_database_url = 2131951705;
        public static int gcm_defaultSenderId = 2131951706;
        public static int google_api_key = 2131951707;
        public static int google_app_id = 2131951708;
        public static int google_crash_reporting_api_key = 2131951709;
        public static int google_maps_key = 2131951710;
        public static int google_storage_bucket = 2131951711;
        public static int home = 2131951713;
        public static int location = 2131951725;
        public static int menu_gallery = 2131951764;
        public static int menu_home = 2131951765;
        public static int menu_slideshow = 2131951766;
        public static int mic = 2131951767;
        public static int nav_header_desc = 2131951832;
        public static int nav_header_subtitle = 2131951833;
        public static int nav_header_title = 2131951834;
        public static int navigation_drawer_close = 2131951835;
        public static int navigation_drawer_open = 2131951836;
        public static int notification = 2131951837;
        public static int notify = 2131951838;
        public static int permission = 2131951844;
        public static int phoneNo = 2131951845;
        public static int photo = 2131951846;
        public static int print = 2131951847;
        public static int printer = 2131951848;
        public static int printerSetup = 2131951849;
        public static int project_id = 2131951850;
        public static int setUp = 2131951855;
        public static int snackbar_noconn = 2131951858;
        public static int storage = 2131951860;
        public static int user_consent = 2131951861;
        public static int versionCode = 2131951862;
        public static int versionName = 2131951863;
        public static int video = 2131951864;
        public static int view_descreption = 2131951865;

        private string() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int appcornerRadius = 2131099732;
        public static int basic15 = 2131099733;
        public static int check_box_linear_width = 2131099739;
        public static int content_padding = 2131099748;
        public static int content_textSize = 2131099749;
        public static int divderheight = 2131099801;
        public static int fab_margin = 2131099802;
        public static int height0dp = 2131099806;
        public static int height10dp = 2131099807;
        public static int height12dp = 2131099808;
        public static int height150dp = 2131099809;
        public static int height16dp = 2131099810;
        public static int height200dp = 2131099811;
        public static int height22dp = 2131099812;
        public static int height240dp = 2131099813;
        public static int height25dp = 2131099814;
        public static int height300dp = 2131099815;
        public static int height30dp = 2131099816;
        public static int height32dp = 2131099817;
        public static int height40dp = 2131099818;
        public static int height4dp = 2131099819;
        public static int height50dp = 2131099820;
        public static int height64dp = 2131099821;
        public static int height70dp = 2131099822;
        public static int height8dp = 2131099823;
        public static int input_content_padding = 2131099831;
        public static int layoutheight = 2131099835;
        public static int loginCardMarginEnd = 2131099836;
        public static int loginCardMarginStart = 2131099837;
        public static int loginMarginTop = 2131099838;
        public static int logn_top_logo_height = 2131099839;
        public static int logn_top_logo_width = 2131099840;
        public static int lowerLogoHeight = 2131099841;
        public static int marginEnd = 2131100230;
        public static int marginTop = 2131100231;
        public static int marginbottom = 2131100232;
        public static int marginend = 2131100233;
        public static int marginleft = 2131100234;
        public static int marginright = 2131100235;
        public static int marginstart = 2131100236;
        public static int margintop = 2131100237;
        public static int menu_dialog_content_padding_horizontal = 2131100275;
        public static int menu_dialog_content_padding_vertical = 2131100276;
        public static int menu_dialog_menu_divider_height = 2131100277;
        public static int menu_dialog_menu_item_minHeight = 2131100278;
        public static int menu_dialog_menu_item_textSize = 2131100279;
        public static int menu_dialog_menu_negative_marging = 2131100280;
        public static int middleCardHeight = 2131100281;
        public static int nav_header_height = 2131100480;
        public static int nav_header_vertical_spacing = 2131100481;
        public static int paddingend = 2131100497;
        public static int paddingstart = 2131100498;
        public static int paddingtop = 2131100499;
        public static int send_button_margingTop = 2131100500;
        public static int send_button_textSize = 2131100501;
        public static int setLocationBtnWidth = 2131100502;
        public static int sign_btn_margin_end = 2131100503;
        public static int sign_btn_margin_start = 2131100504;
        public static int textSize12sp = 2131100506;
        public static int textSize15sp = 2131100507;
        public static int textSize18sp = 2131100508;
        public static int textSize20sp = 2131100509;
        public static int title_button_minSize = 2131100510;
        public static int title_textSize = 2131100511;
        public static int video_bar_padding = 2131100520;
        public static int video_preview_height = 2131100521;
        public static int video_preview_width = 2131100522;
        public static int video_thumb_height = 2131100523;
        public static int video_upload_progress_height = 2131100524;
        public static int videw_bar_button_minHeight = 2131100525;

        private dimen() {
        }
    }

    public static final class id {
        public static int action_settings = 2131296324;
        public static int activity_simple_scanner = 2131296328;
        public static int appName = 2131296342;
        public static int appNameV = 2131296343;
        public static int appUpdate = 2131296344;
        public static int blink = 2131296359;
        public static int bluetooth = 2131296361;
        public static int btn_cancel = 2131296372;
        public static int btn_no = 2131296373;
        public static int btn_video_record = 2131296374;
        public static int btn_yes = 2131296375;
        public static int camera = 2131296379;
        public static int camera_view = 2131296380;
        public static int cancel = 2131296381;
        public static int card_view = 2131296383;
        public static int clearCache = 2131296397;
        public static int clickButton = 2131296399;
        public static int code_info = 2131296404;
        public static int consentViewLayout = 2131296408;
        public static int constraint = 2131296409;
        public static int customdialog = 2131296422;
        public static int dateTimeI = 2131296426;
        public static int dateTimeInstallation = 2131296427;
        public static int deviceId = 2131296440;
        public static int deviceIdV = 2131296441;
        public static int device_radio_group = 2131296442;
        public static int direChanger = 2131296445;
        public static int drawer_layout = 2131296460;
        public static int google_map = 2131296501;
        public static int ibtn_video_cancel = 2131296516;
        public static int ibtn_video_ok = 2131296517;
        public static int image = 2131296524;
        public static int installedOn = 2131296529;
        public static int linearLayout = 2131296545;
        public static int linearLayout2 = 2131296546;
        public static int ll_recorder_bar_content = 2131296549;
        public static int localstorage = 2131296551;
        public static int location = 2131296552;
        public static int mainwebview = 2131296555;
        public static int microphone = 2131296582;
        public static int mytextview2 = 2131296616;
        public static int nav_graph = 2131296618;
        public static int nav_view = 2131296620;
        public static int notifications = 2131296639;
        public static int ok = 2131296641;
        public static int permission = 2131296674;
        public static int permissionGrid = 2131296675;
        public static int phoneNo = 2131296676;
        public static int print = 2131296681;
        public static int printsetup = 2131296682;
        public static int progress_bar = 2131296683;
        public static int storage = 2131296758;
        public static int surfaceView = 2131296763;
        public static int sv_recorder_preview = 2131296764;
        public static int timer = 2131296798;
        public static int toggler = 2131296803;
        public static int toolbar = 2131296804;
        public static int transitContainer = 2131296808;
        public static int tv_recorder_message = 2131296820;
        public static int txt_dia = 2131296821;
        public static int userConsent = 2131296827;
        public static int version = 2131296828;
        public static int versionC = 2131296829;
        public static int versionN = 2131296830;
        public static int versionName = 2131296831;
        public static int versioncode = 2131296832;
        public static int video = 2131296835;
        public static int webView = 2131296845;
        public static int webViewLayout = 2131296846;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_app_set_up = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_permission = 2131492894;
        public static int activity_printer = 2131492895;
        public static int activity_simple_scanner = 2131492896;
        public static int content_main = 2131492899;
        public static int custom_dialog = 2131492900;
        public static int dialoglayout = 2131492916;
        public static int fragment_map = 2131492917;
        public static int gps_network_not_enabled = 2131492918;
        public static int main_drawer_header = 2131492926;
        public static int notification = 2131492973;
        public static int progressbar = 2131492980;
        public static int splash = 2131492984;
        public static int stillcameralayout = 2131492985;
        public static int videocameralayout = 2131492987;

        private layout() {
        }
    }

    public static final class anim {
        public static int zoom_enter = 2130772016;
        public static int zoom_exit = 2130772017;

        private anim() {
        }
    }

    public static final class style {
        public static int AppBaseTheme = 2132017163;
        public static int FilterSwitchThemeBlue = 2132017443;
        public static int Theme_Telsavia = 2132017783;
        public static int Theme_Telsavia_AppBarOverlay = 2132017784;
        public static int Theme_Telsavia_NoActionBar = 2132017785;
        public static int Theme_Telsavia_PopupOverlay = 2132017786;
        public static int popupMenuStyle = 2132018285;

        private style() {
        }
    }

    public static final class font {
        public static int archivo_narrow = 2131230720;
        public static int myfont = 2131230721;

        private font() {
        }
    }

    public static final class raw {
        public static int announcement = 2131886080;
        public static int beep_beep_beep_beep_80262 = 2131886081;
        public static int beep_warning_6387 = 2131886082;
        public static int censor_beep_1sec_8112 = 2131886083;
        public static int microwave_beeps_101846 = 2131886085;
        public static int microwave_oven_beeps_36087 = 2131886086;
        public static int minute30delaywarning = 2131886087;
        public static int minute30delaywarningbeep = 2131886088;
        public static int minute60delaywarning = 2131886089;
        public static int minute60delaywarningbeep = 2131886090;
        public static int new_delivery_available = 2131886091;
        public static int no_riders_are_available_to_accept_your_order = 2131886092;
        public static int test = 2131886093;
        public static int test11 = 2131886094;
        public static int weborder_accepted_beep = 2131886095;
        public static int weborderaccepted = 2131886096;
        public static int weborderreceivedaccepttoprocessfurther = 2131886097;
        public static int yourorderdeliveryisin2hours = 2131886098;
        public static int yourorderdeliveryisin2hoursbeep = 2131886099;

        private raw() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132148224;
        public static int filepaths = 2132148225;
        public static int provider_paths = 2132148227;

        private xml() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class menu {
        public static int main = 2131623936;
        public static int main_drawer_menu_items = 2131623937;

        private menu() {
        }
    }
}
