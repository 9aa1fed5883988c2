/*
 * Source names for entry points, mostly lower case; SCENES is upper case, and NOTIFICATION_PAGE
 * has the same string as PageIds.NOTIFICATION_PAGE.
 */
package app.cleaner;

public class PageNames {

    public static final String SPLASH = "splash";
    public static final String MAIN_CLEAN_HEAD = "main_clean_head";
    public static final String MAIN_CLEAN_ITEM = "main_clean_item";
    public static final String MAIN_CLEAN_CARD = "main_clean_card";
    public static final String RESULTS_PAGE_ITEM = "results_page_item";
    public static final String MAIN_TOOLS = "main_tools";
    public static final String MAIN_MY = "main_my";
    public static final String SCENES = "SCENES";

    /*
     * 快捷方式
     * */
    public static final String SHORTCUT = "shortcut";
    //近邻页面
    public static final String PROXIMA_PAGE = "proxima_page";
    //通知栏常驻详情页面
    public static final String NOTIFICATION_PAGE = "notification_page";
}
