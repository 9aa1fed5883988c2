/*
 * Holder of the three values that opening a CacheDatabase file needs; the constructor stores them
 * as given, without checking them for null.
 */
package app.cleaner;

import android.content.Context;

/** Where and how a database of CacheDatabase opens: its context, file name and helper factory. */
public class OpenHelperConfig {
    public final Context context;
    public final String name;
    public final SqlOpenHelper.Factory factory;

    public OpenHelperConfig(Context context, String name, SqlOpenHelper.Factory factory) {
        this.context = context;
        this.name = name;
        this.factory = factory;
    }
}
