/*
 * Sets up the MMKV key-value store in attachBaseContext, which runs before onCreate, so storage is
 * ready as early as the application object exists.
 */
package app.cleaner;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

public class App extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MMKV.initialize(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();


    }
}
