/*
 * A result screen that keeps the behaviour of CleanResultActivity and changes only the page name
 * it reports.
 */
package app.cleaner;

import android.os.Bundle;

import app.cleaner.Nullable;

public class PowerSaveResultPage extends CleanResultActivity {

    public static final String ACTIVITY_NAME = "PowerSaveResultActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public String getPageName() {
        return "power_save_result_page";
    }
}
