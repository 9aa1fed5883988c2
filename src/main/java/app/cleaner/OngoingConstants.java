/*
 * Shared constants for the ongoing notification: broadcast actions for its shortcut buttons,
 * intent extra keys, the channel id, and integer ids for each feature and for the notification
 * itself.
 */
package app.cleaner;

public class OngoingConstants {
    public static final boolean DEBUG = false;

    public static final String ACTION_MEMORY_BOOST = "ongoing.memony.boost.action";
    public static final String ACTION_RUBBISH_CLEAN = "ongoing.rubbish.clean.action";
    public static final String ACTION_BATTERY_SAVER = "ongoing.battery.saver.action";
    public static final String ACTION_CPU_COOL = "ongoing.cpu.cool.action";
    public static final String ACTION_ANTI_VIRUS = "ongoing.anti.virus.action";


    public static final String EXTRA_FROM_SOURCE = "from_source";
    public static final String EXTRA_FUNCTION_STATUS = "funtionStatus";
    public static final String CHANNEL_ID = "com.mobileclean.ongoingnotify";


    public static final int ID_MEMORY_BOOST = 0x1111112;
    /**
     * The feature ids run consecutively from ID_MEMORY_BOOST: rubbish clean is base + 1, CPU cool
     * + 2, battery saver + 3 and anti virus + 4. They must stay distinct because OngoingNotifier
     * uses them as switch cases.
     */
    public static final int ID_RUBBISH_CLEAN =  ID_MEMORY_BOOST + 1;
    public static final int ID_CPU_COOL = ID_MEMORY_BOOST + 2;
    public static final int ID_BATTERY_SAVER = ID_MEMORY_BOOST + 3;
    public static final int ID_ANTI_VIRUS = ID_MEMORY_BOOST + 4;

    /**
     * The single id under which the ongoing notification is posted, replaced and cancelled.
     */
    public static final int NOTIFY_ID = 0x11;

}
