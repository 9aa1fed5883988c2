/*
 * Result renderer that only keeps the context it was built with.
 */
package app.cleaner;

import android.content.Context;

/**
 * The renderer registered for type 0 in ResultPageFactory.
 */
public class DefaultResultRenderer implements ResultRenderer {
    public final Context context;

    /**
     * Package-private, so only code in this package can create one.
     */
    DefaultResultRenderer(Context context) {
        this.context = context;
    }
}
