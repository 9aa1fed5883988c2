/*
 * Result screen for a boost run that keeps CleanResultActivity's behaviour unchanged and only
 * supplies its own page name.
 */
package app.cleaner;

import android.os.Bundle;

public class BoostResultActivity extends CleanResultActivity {


    public static final String TAG = "BoostResultActivity";

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 结果页的pageName
     */
    @Nullable2
    @Override
    public String getPageName() {
        return "boost_result_page";
    }
}
