/*
 * Kinds of events the watchers post on the scenes channel. Each constant carries an action string
 * equal to its own name.
 */
package app.cleaner;

public enum SceneEvent {

    HOME_KEY( "HOME_KEY" ),
    HOME_LONG_KEY( "HOME_LONG_KEY" ),
    UNLOCK( "UNLOCK" ),
    UNLOCK_L( "UNLOCK_L" ),
    SCREEN_ON( "SCREEN_ON" ),
    SCREEN_OFF( "SCREEN_OFF" ),
    CHARGE( "CHARGE" ),
    UN_CHARGE( "UN_CHARGE" ),
    APP_INSTALLED( "APP_INSTALLED" ),
    APP_UNINSTALLED( "APP_UNINSTALLED" ),
    WIFI_CON( "WIFI_CON" ),
    WIFI_DIS_CON( "WIFI_DIS_CON" ),
    RANDOM( "RANDOM" ),
    TIK_TOK( "TIK_TOK" ),
    TIMER( "TIMER" ),
    TIMER_10( "TIMER_10" ),
    TIMER_15( "TIMER_15" ),
    BATTERY_CHANGE( "BATTERY_CHANGE" ),
    /**
     * PackageWatcher returns this for an action it does not map.
     */
    UNSPECIFIED( "UNSPECIFIED" ), //不明场景;
    ;

    public String action; //代号


    SceneEvent(String action) {
        this.action = action;
    }
}
