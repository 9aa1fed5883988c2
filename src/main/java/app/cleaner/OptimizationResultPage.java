/*
 * A result screen that keeps the behaviour of CleanResultActivity and overrides only the page name
 * it reports.
 */
package app.cleaner;

import android.os.Bundle;

import app.cleaner.Nullable;

public class OptimizationResultPage extends CleanResultActivity {

    public static final String ACTIVITY_NAME = "OptimizationResultActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public String getPageName() {
        return "opt_result_page";
    }
}
