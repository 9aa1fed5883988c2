/*
 * Holds integer message codes and string keys shared across the app as identifiers; the numbers
 * are not in order of declaration. MSG_CODE_42 and MSG_CODE_42_ALT have the same value, so a
 * receiver cannot tell them apart. GARBAGE_AGAIN and the KEY_ strings are text keys, not codes.
 */
package app.cleaner;

public class MessageCodes {
	
    public static final int MSG_CODE_1 = 1;
    public static final int MSG_CODE_9 = 9;

    public static final int MSG_CODE_2 = 2;
    public static final int MSG_CODE_3 = 3;
    public static final int MSG_CODE_8 = 8;

    public static final int MSG_CODE_5 = 5;
    public static final int MSG_CODE_4 = 4;
    public static final int MSG_CODE_6 = 6;
    public static final int MSG_CODE_7 = 7;

    public static final int MSG_CODE_10 = 10;
    public static final int MSG_CODE_30 = 30;
    public static final int MSG_CODE_11 = 11;

    public static final int MSG_CODE_31 = 31;
    public static final int MSG_CODE_33 = 33;


    public static final int MSG_CODE_32 = 32;
    public static final int MSG_CODE_34 = 34;

    public static final int MSG_CODE_100 = 100;
    public static final int MSG_CODE_101 = 101;
    public static final int MSG_CODE_102 = 102;
    public static final int MSG_CODE_103 = 103;

    
    public static final int MSG_CODE_42 = 42;
    public static final String GARBAGE_AGAIN = "garbage_again";

    public static final int MSG_CODE_41 = 41;
    /**
     * Equals MSG_CODE_42, so Java does not accept both as case labels in the same switch.
     */
    public static final int MSG_CODE_42_ALT = 42;
    public static final int MSG_CODE_35 = 35;
    public static final int MSG_CODE_40 = 40;

    public static final String KEY_MODULE_TYPE = "key_module_type";
    public static final String KEY_MAIN_ITEM_STATE = "key_main_item_state";
    public static final String KEY_MAIN_NOTIFY = "key_main_notify";
}
