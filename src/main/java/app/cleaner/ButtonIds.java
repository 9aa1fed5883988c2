/*
 * Button identifier strings; each value is the lower-case form of its constant name, so renaming
 * one without the other breaks that match.
 */
package app.cleaner;

public class ButtonIds {
    public static final String COOLDOWN_BTN = "cooldown_btn";
    public static final String BOOST_BTN = "boost_btn";
    public static final String VIRUS_BTN = "virus_btn";

    public static final String SHORT_VIDEO_BTN = "short_video_btn";

    public static final String POWER_SAVE_BTN = "power_save_btn";

    public static final String WX_CLEAN_BTN = "wx_clean_btn";

    public static final String GARBAGE_CLEAN_BTN = "garbage_clean_btn";

    public static final String SCENES_RESULT_BTN = "scenes_result_btn";
}
