/*
 * A result screen that keeps CleanResultActivity behaviour and reports its own page name, nothing
 * more.
 */
package app.cleaner;

import android.os.Bundle;

import app.cleaner.Nullable;

public class GarbageResultPage extends CleanResultActivity {

    public static final String ACTIVITY_NAME = "GarbageResultActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public String getPageName() {
        return "garbage_result_page";
    }
}
