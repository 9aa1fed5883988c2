/*
 * Holds one shared Context in a static field that setContext replaces.
 */
package app.cleaner;

import android.content.Context;

public class AppContext3 {
    public static Context context=null;
    public static void setContext(Context context){
        AppContext3.context=context;
    }
}
