/*
 * Page identifier strings plus the two keys that pass navigation sources between pages. Every
 * value is distinct within this class, and most end in _page. The space_ entries other than
 * space_debris_clean_page end in _file or _detail, and PERMISSIONS_STORAGE ends in neither, so a
 * search on the _page suffix misses them.
 */
package app.cleaner;

public class PageIds {


    /**
     * Both sides of a navigation must use these same keys: BaseActivity.putFromSource and
     * buildFromSourceBundle write them, and BaseActivity.onCreate reads them from intent extras.
     */
    public static final String FROM_SOURCE = "FROM_SOURCE";         //字段，前跳页面
    public static final String ROOT_FROM_SOURCE = "ROOT_FROM_SOURCE";  //字段， 起源页面


    public static final String SPLASH_PAGE = "splash_page";

    public static final String APP_ABOUT_PAGE = "app_about_page";

    public static final String APP_UNINSTALL_PAGE = "app_uninstall_page";

    public static final String APP_SETTING_PAGE = "app_setting_page";

    public static final String BOOST_MAIN_PAGE = "boost_main_page";

    public static final String BOOST_SELECT_PAGE = "boost_select_page";

    public static final String BOOST_SCENES_PAGE = "boost_scenes_page";

    public static final String COMMON_CLEAN_PAGE = "common_clean_page";

    public static final String COMMON_SCENES_RESULT_PAGE = "common_scenes_result_page";

    public static final String COMMON_CLEAN_RESULT_PAGE = "common_clean_result_page";

    public static final String COOLDOWN_MAIN_PAGE = "cooldown_main_page";

    public static final String COOLDOWN_SCENES_PAGE = "cooldown_scenes_page";

    public static final String OPTIMIZATION_MAIN_PAGE = "optimization_main_page";

    public static final String GARBAGE_CLEAN_SCENES_PAGE = "garbage_clean_scenes_page";

    public static final String GARBAGE_CLEAN_PAGE = "garbage_clean_page";

    public static final String MAIN_PAGE = "main_page";

    /**
     * Same string as PageNames.NOTIFICATION_PAGE, so the two constants cannot be told apart by
     * value.
     */
    public static final String NOTIFICATION_PAGE = "notification_page";

    public static final String POWER_SAVE_MAIN_PAGE = "power_save_main_page";

    public static final String OPTIMIZATION_SCENES_PAGE = "optimization_scens_page";

    public static final String POWER_SAVE_SCENE_PAGE = "power_save_scene_page";

    /**
     * Value is camel case where the rest are snake case; Java string equality is case-sensitive,
     * so "short_video_page" would not match it.
     */
    public static final String SHORT_VIDEO_PAGE = "shortVideo_page";

    public static final String USER_WARRANT_PAGE = "user_warrant_page";     //用户协议页面

    public static final String FEEDBACK_PAGE = "feedback_page";

    public static final String USER_WARRANT_STAY_PAGE = "user_warrant_stay_page";

    public static final String USER_WEBVIEW_PAGE = "user_webview_page";

    public static final String VIRUS_TRANSITION_PAGE = "virus_transition_page";

    public static final String VIRUS_MAIN_SCENES_PAGE = "virus_main_scenes_page";

    public static final String VIRUS_DETAIL_SCENES_PAGE = "virus_detail_scenes_page";

    public static final String WX_CLEAN_IMG_PAGE = "wx_clean_img_page";  //微信图片页面

    public static final String WX_CLEAN_FILE_PAGE = "wx_clean_file_page";

    public static final String WX_CLEAN_VIDEO_PAGE = "wx_clean_video_page";

    public static final String WX_CLEAN_VOICE_PAGE = "wx_clean_voice_page";

    public static final String SPACE_EMPTY_FILE = "space_empty_file";

    public static final String WX_CLEAN_SCAN_PAGE = "wx_clean_scan_page";

    public static final String SPACE_DEBRIS_CLEAN_PAGE = "space_debris_clean_page";

    public static final String SPACE_DEBRIS_FILE = "space_debris_file";

    public static final String SPACE_CATEGORY_FILE = "space_category_file";

    public static final String SPACE_BIG_FILE = "space_big_file";

    public static final String SPACE_REDUNDANT_FILE = "space_redundant_file";

    public static final String SPACE_SMALL_FILE = "space_small_file";

    public static final String SPACE_SIMILAR_DETAIL = "space_similar_detail";

    public static final String SPACE_SIMILAR_FILE = "space_similar_file";

    public static final String SPACE_REDUNDANT_DETAIL = "space_redundant_detail";

    public static final String PERMISSIONS_STORAGE = "permissions_storage";

    public static final String SCENES_VIRUS_PAGE = "scenes_virus_page";

    public static final String PROXIMA_MAIN_PAGE = "proxima_main_page";

    public static final String SCENES_APP_INSTALL_PAGE = "scenes_app_install_page";

    public static final String SCENES_UNLESS_IMAGE_PAGE = "scenes_unless_image_page";

    public static final String SCENES_POWER_LOW_PAGE = "scenes_power_low_page";

    public static final String SCENES_FRAGMENT_FILE_PAGE = "scenes_fragment_file_page";

    public static final String SCENES_BATTERY_FAST_PAGE = "scenes_battery_fast_page";

    public static final String SCENES_GARBAGE_PAGE = "scenes_garbage_page";

    public static final String OPT_RESULT_PAGE = "opt_result_page";

    public static final String SCENES_PRUE_DEBRIS_PAGE = "scenes_prue_debris_page";

    public static final String SCENES_WIFI_CONN_PAGE = "scenes_wifi_conn_page";

    public static final String SCENES_LAG_PAGE = "scenes_lag_page";

    public static final String SCENES_PRUE_BOOST_PAGE = "scenes_prue_boost_page";

    public static final String SCENES_OTHER_POSITION_PAGE = "scenes_other_position_page";

    /**
     * Differs from PageNames.SCENES, whose value is upper case "SCENES".
     */
    public static final String SCENES_PAGE = "scenes_page";



    /**
     * Result page ids; most scene-flow variants put scenes_ first, but NET_OPT, PRUE_BOOST and
     * PRUE_DEBRIS below end in _result_scenes_page instead, so a search on the scenes_ prefix
     * misses them.
     */
    public static final String COOL_DOWN_RESULT_PAGE = "cool_down_result_page";

    public static final String BOOST_RESULT_PAGE = "boost_result_page";

    public static final String VIRUS_RESULT_PAGE = "virus_result_page";

    public static final String GARBAGE_RESULT_PAGE = "garbage_result_page";

    public static final String SCENES_POWER_SAVE_RESULT_PAGE = "scenes_power_save_result_page";

    public static final String WX_RESULT_PAGE = "wx_result_page";

    public static final String POWER_SAVE_RESULT_PAGE = "power_save_result_page";

    public static final String SHORT_VIDEO_RESULT_PAGE = "short_video_result_page";

    public static final String SCENES_COOL_DOWN_RESULT_PAGE = "scenes_cool_down_result_page";

    public static final String SCENES_OPT_RESULT_PAGE = "scenes_opt_result_page";

    public static final String SCENES_BOOST_RESULT_PAGE = "scenes_boost_result_page";

    public static final String SCENES_VIRUS_RESULT_PAGE = "scenes_virus_result_page";

    public static final String SCENES_GARBAGE_RESULT_PAGE = "scenes_garbage_result_page";

    public static final String NET_OPT_RESULT_SCENES_PAGE = "net_opt_result_scenes_page";

    public static final String NAT_WRAPPER_PAGE = "nat_wrapper_page";

    public static final String PRUE_BOOST_RESULT_SCENES_PAGE = "prue_boost_result_scenes_page";

    public static final String PRUE_DEBRIS_RESULT_SCENES_PAGE = "prue_debris_result_scenes_page";

    /**
     * Value contains permission_check_guide, a word more than the constant name, so searching for
     * the lower-cased constant name will not find it.
     */
    public static final String REWARD_SECURITY_CHECK_PERMISSION_GUIDE_PAGE = "reward_security_check_permission_check_guide_page";

    public static final String REWARD_LOADING_PAGE = "reward_loading_page";


    public static final String REWARD_SECURITY_CHECK_SCAN_PAGE = "reward_security_check_scan_page";

    public static final String REWARD_SECURITY_CHECK_PERMISSION_LIST_PAGE = "reward_security_check_permission_list_page";

    public static final String REWARD_SECURITY_CHECK_PERMISSION_DETAIL_PAGE = "reward_security_check_permission_detail_page";

    public static final String REWARD_SECURITY_CHECK_GUIDE_PAGE = "reward_security_check_guide_page";

    public static final String VIP_PRIVACY_DETAIL_PAGE = "vip_privacy_detail_page";

    /**
     * scenes_boost_page is separate from boost_scenes_page above; the word order is what tells
     * them apart.
     */
    public static final String SCENES_BOOST_PAGE = "scenes_boost_page";

    public static final String VIRUS_TRANSITION_SCENES_PAGE = "virus_transition_scenes_page"; //点位 病毒扫描过度页面

    public static final String VIRUS_MAIN_PAGE =  "virus_main_page"; //病毒主页面

    public static final String VIRUS_DETAIL_PAGE =  "virus_detail_page"; //病毒详情页面

}
