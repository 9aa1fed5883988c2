package app.cleaner;

import android.os.Bundle;

import app.cleaner.hv;

public class VirusResultPage extends CleanResultActivity {

    public static final String ACTIVITY_NAME = "VirusResultActivity";

    @Override
    public void onCreate(@hv Bundle savedInstanceState) {
        // Only delegates to CleanResultActivity; the page differs just by its names.
        super.onCreate(savedInstanceState);
    }

    @Override
    @hv
    public String getPageName() {
        return "virus_result_page";
    }
}
