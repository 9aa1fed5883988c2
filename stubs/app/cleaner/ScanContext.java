// Stand-in for the cloud virus-scan SDK: the engine's context (the app's, for its package manager).
package app.cleaner;

import android.content.Context;

public class ScanContext {
    public final Context context;

    public ScanContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
