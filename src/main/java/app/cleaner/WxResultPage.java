/*
 * A result screen that keeps all CleanResultActivity behaviour and changes only the page name it
 * reports.
 */
package app.cleaner;

import android.os.Bundle;

import app.cleaner.Nullable;

public class WxResultPage extends CleanResultActivity {

    public static final String ACTIVITY_NAME = "BoostResultActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public String getPageName() {
        return "wx_result_page";
    }
}
