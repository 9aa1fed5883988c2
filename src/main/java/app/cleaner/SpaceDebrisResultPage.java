/*
 * A result screen that keeps CleanResultActivity behaviour and overrides only the page name it
 * returns.
 */
package app.cleaner;

import android.os.Bundle;

import app.cleaner.Nullable;

public class SpaceDebrisResultPage extends CleanResultActivity {

    public static final String ACTIVITY_NAME = "SpaceDebrisResultActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public String getPageName() {
        return "short_video_result_page";
    }
}
