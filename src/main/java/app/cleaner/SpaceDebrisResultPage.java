package app.cleaner;

import android.os.Bundle;

import app.cleaner.hv;

public class SpaceDebrisResultPage extends CleanResultActivity {

    public static final String ACTIVITY_NAME = "SpaceDebrisResultActivity";

    @Override
    public void onCreate(@hv Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @hv
    public String getPageName() {
        // Same page name as BoostResultPage; the two share this identifier.
        return "short_video_result_page";
    }
}
