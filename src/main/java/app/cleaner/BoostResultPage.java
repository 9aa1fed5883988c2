package app.cleaner;

import android.os.Bundle;

import app.cleaner.hv;

public class BoostResultPage extends CleanResultActivity {

    public static final String ACTIVITY_NAME = "BoostResultActivity";

    @Override
    public void onCreate(@hv Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @hv
    public String getPageName() {
        // Same page name as SpaceDebrisResultPage, so both report one identifier.
        return "short_video_result_page";
    }
}
