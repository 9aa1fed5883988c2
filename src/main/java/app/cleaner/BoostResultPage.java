/*
 * A result screen that keeps all CleanResultActivity behaviour and overrides only the page name it
 * reports.
 */
package app.cleaner;

import android.os.Bundle;

import app.cleaner.Nullable;

public class BoostResultPage extends CleanResultActivity {

    public static final String ACTIVITY_NAME = "BoostResultActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public String getPageName() {
        // The same name string is returned by SpaceDebrisResultPage.
        return "short_video_result_page";
    }
}
