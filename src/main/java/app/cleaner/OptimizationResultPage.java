package app.cleaner;

import android.os.Bundle;

import app.cleaner.hv;

public class OptimizationResultPage extends CleanResultActivity {

    public static final String ACTIVITY_NAME = "OptimizationResultActivity";

    @Override
    public void onCreate(@hv Bundle savedInstanceState) {
        // Adds nothing to CleanResultActivity setup; all behaviour is inherited.
        super.onCreate(savedInstanceState);
    }

    @Override
    @hv
    public String getPageName() {
        return "opt_result_page";
    }
}
