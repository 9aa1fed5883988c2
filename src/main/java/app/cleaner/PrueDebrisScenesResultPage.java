package app.cleaner;

import android.os.Bundle;
import android.widget.Toast;

import app.cleaner.hv;

public class PrueDebrisScenesResultPage extends CleanResultScenesActivity {

    public static final String ACTIVITY_NAME = "PrueaBoostScenesResultActivity";

    @Override
    public void reportPvLeave() {
        Toast.makeText(AppConfig.getContext(), "正在为您清理无用碎片，等待5秒后可跳过广告", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(@hv Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @hv
    public String getPageName() {
        return "prue_debris_result_scenes_page";
    }

}
