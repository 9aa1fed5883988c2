/*
 * A result screen that keeps CleanResultActivity behaviour and overrides only the page name it
 * reports.
 */
package app.cleaner;

import android.os.Bundle;

import app.cleaner.Nullable;

public class VirusResultPage extends CleanResultActivity {

    public static final String ACTIVITY_NAME = "VirusResultActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public String getPageName() {
        return "virus_result_page";
    }
}
