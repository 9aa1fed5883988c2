/*
 * Base activity that logs page events through CommonPageAnalytics. onCreate reads the open type
 * and both navigation sources from the launching intent, then sends pv_show. onStop sends pv_leave
 * with the stay time, and onDestroy sends pv_destroy with the life time. Each of these three
 * events is sent at most once per instance, guarded by the created, stopped and destroyed flags.
 * Every event carries the page name and both source fields, and back presses can be routed to a
 * BackKeyListener first.
 */
package app.cleaner;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.HashMap;

/**
 * FUNCTION:
 * <p>
 * 埋点规范
 * 1 每个界面PV show
 * 2 页面跳转下来 把from_source广播出去， 并且每个界面还要广播root_from_source 整个单个应用从窗口进入的源头
 * 3 每个点击都要把from_souurce和root_from_source
 *
 */
public abstract class  BaseActivity extends CompatActivity {

    public static final boolean DEBUG = false;
    public static final String TAG = "BaseActivity";
    /**
     * When null, back presses get the default activity handling.
     */
    public BackKeyListener backKeyListener;
    public static final String CLOSE_ACTION = "close";


    public String fromSource;
    public String rootFromSource;
    /**
     * From the ARGS_OPEN_TYPE intent extra, 0 (OPEN_TYPE_DEFAULT) when the extra is absent.
     */
    public int openType;
    /**
     * One-shot flags: once set, the matching event is not reported again even if the lifecycle
     * callback runs a second time on this instance.
     */
    public boolean created = false;
    public boolean stopped = false;
    public boolean destroyed = false;
    /**
     * Milliseconds from SystemClock.elapsedRealtime; 0 means the matching event has not happened
     * yet.
     */
    public long createTime = 0L;
    public long stopTime = 0L;
    public long destroyTime = 0L;


    /**
     * Example: createTime 10000 and destroyTime 70000 give 60000 ms; the result is -1 while either
     * timestamp is still 0.
     */
    private long getLifeDuration() {
        return (createTime > 0 && destroyTime > 0) ? (destroyTime - createTime) : -1;
    }

    /**
     * Measures only up to the first onStop, because stopTime is set once; a later return and
     * second stop leave it unchanged.
     */
    private long getStayDuration() {
        return (createTime > 0 && stopTime > 0) ? (stopTime - createTime) : -1;
    }

    /**
     * Only pv_show gets the extra fields from appendExtraFields; the leave and destroy events do
     * not.
     */
    private void reportPvShow() {
        HashMap<String, Object> mapName = new HashMap<>();
        mapName.put("name", getPageName());
        mapName.put("action", "pv_show");
        putSourceFields(mapName);
        appendExtraFields(mapName);
        CommonPageAnalytics.getInstance().reportData(mapName);
    }

    private void reportPvLeave() {
        HashMap<String, Object> mapName = new HashMap<>();
        mapName.put("name", getPageName());
        mapName.put("action", "pv_leave");
        putSourceFields(mapName);
        mapName.put("duration", getStayDuration());
        CommonPageAnalytics.getInstance().reportData(mapName);
    }

    private void reportPvDestroy() {
        HashMap<String, Object> mapName = new HashMap<>();
        mapName.put("name", getPageName());
        mapName.put("action", "pv_destroy");
        putSourceFields(mapName);
        mapName.put("duration", getLifeDuration());
        CommonPageAnalytics.getInstance().reportData(mapName);
    }


    public void setBackKeyListener(BackKeyListener backKeyListener) {
        this.backKeyListener = backKeyListener;
    }

    public void showToast(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        Toast.makeText(AppContext.getContext(), txt, Toast.LENGTH_SHORT).show();
    }


    /**
     * Falls back to the page name when the intent had no source, so the first page of a chain
     * reports itself as its own source.
     */
    public String getFromSource() {
        if (!TextUtils.isEmpty(fromSource)) {
            return fromSource;
        }
        return getPageName();
    }


    public int getOpenType() {
        return openType;
    }

    public String getRootFromSource() {
        if (!TextUtils.isEmpty(rootFromSource)) {
            return rootFromSource;
        }
        return getPageName();
    }

    @Override
    public void onCreate(@MayBeNull Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is in place before any views are built
        // from it.
        if (shouldApplyTheme()) {
            applyTheme();
        }
        super.onCreate(savedInstanceState);

        if (shouldTintStatusBar()) {
            StatusBarUtils.setStatusBarColor(this, true, R.color.tabBottomTintColor, true);
        }

        if(getIntent() != null){
            openType = getIntent().getIntExtra(OpenTypeKeys.ARGS_OPEN_TYPE, 0);
            fromSource = getIntent().getStringExtra(PageIds.FROM_SOURCE);
            rootFromSource = getIntent().getStringExtra(PageIds.ROOT_FROM_SOURCE);
        }

        if (!created) {
            created =true;
            // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the
            // durations stay consistent.
            createTime = SystemClock.elapsedRealtime();
            reportPvShow();
        }
    }

    public void applyTheme() {
        setTheme(R.style.AppTheme);
    }

    public boolean shouldApplyTheme() {
        return true;
    }

    public boolean shouldTintStatusBar() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!destroyed) {
            destroyed =true;
            destroyTime = SystemClock.elapsedRealtime();
            reportPvDestroy();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The listener is asked first; only a true return swallows the key, otherwise the
            // superclass handles it as usual.
            if (backKeyListener != null && backKeyListener.onBackKeyPressed()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!stopped) {
            stopped =true;
            stopTime = SystemClock.elapsedRealtime();
            reportPvLeave();
        }

    }



    public void appendExtraFields(HashMap<String, Object> mapName) {

    }

    /**
     * Click events have no action field; the clk_name key is what sets them apart from the pv
     * events.
     */
    public void reportClick(String clickName) {
        HashMap<String, Object> mapName = new HashMap<>();
        mapName.put("name", getPageName());
        mapName.put("clk_name", clickName);
        putSourceFields(mapName);
        CommonPageAnalytics.getInstance().reportData(mapName);
    }

    private void putSourceFields(HashMap<String, Object> mapName) {
        mapName.put("from_source", getFromSource());
        mapName.put("root_from_source", getRootFromSource());
    }

    public abstract String getPageName();


    /**
     * Writes both source keys into the given bundle and returns that same bundle for chaining; the
     * keys are the ones onCreate reads from intent extras.
     */
    public static Bundle putFromSource(Bundle bundle, String fromSource, String rootFromSource) {
        bundle.putString(PageIds.FROM_SOURCE, fromSource);
        bundle.putString(PageIds.ROOT_FROM_SOURCE, rootFromSource);
        return bundle;
    }


    public static Bundle buildFromSourceBundle(String fromSource, String rootFromSource) {
        Bundle bundle = new Bundle();
        bundle.putString(PageIds.FROM_SOURCE, fromSource);
        bundle.putString(PageIds.ROOT_FROM_SOURCE, rootFromSource);
        return bundle;
    }


}
