/*
 * Registers the Application with AppContext in attachBaseContext, which runs before onCreate and
 * before content providers start.
 */
package app.cleaner;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application class: it makes the application the process-wide context that
 * AppContext hands out, before any start-up code asks for it.
 */
public class BaseApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppContext.setContext(this);
    }
}
