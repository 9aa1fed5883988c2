/*
 * Shows the apps a boost can act on and lets the user start it. onCreate sets the layout, then
 * getStayDuration starts the registered ScanManager, if there is one, with a KillProcessCallback,
 * and always schedules loadApps on the main looper 1.5 seconds later. populateList builds the
 * screen from the first non-empty list it gets and stores that list in BoostManager with a random
 * percent. The boost button opens BoostMainActivity and closes this screen; the nav bar only
 * closes it.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Route(
        path = "/boost/select"
)
public final class BoostSelectActivity extends BaseActivity {

    @NotNull
    public final Handler handler;
    /**
     * Set by the first non-empty list and never cleared, so the adapter, the BoostManager list and
     * the random percent are set up once per activity.
     */
    public boolean listLoaded;

    public static final void onAppsLoaded(BoostSelectActivity activity, List list) {
        activity.populateList(list);
    }

    private final void reportPvDestroy() {
        // Scheduled before the manager check, so the app list still loads after 1500 ms when no
        // ScanManager is registered.
        this.handler.postDelayed(() -> {
            loadApps(this);
        }, 1500L);
    }

    /**
     * Runs on the main thread through the handler; every item gets its icon before populateList,
     * which reads getAppIcon and throws on a missing one.
     */
    public static final void loadApps(BoostSelectActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List<ScanItem2> processIfs = BatteryLevelProvider.getAppList();

        for (ScanItem2 info : processIfs) {
            String packageName = info.getPackageName();
            info.setIcon(AppContext.loadAppIcon(AppContext.getContext(), packageName));
        }

        Intrinsics.checkNotNullExpressionValue(processIfs, "processIfs");
        this$0.populateList(processIfs);
    }

    private final void getStayDuration() {
        ScanManager manager = ServiceLocator.get(ScanManager.class);
        this.reportPvDestroy();
        if (manager != null) {
            manager.setListener(new KillProcessCallback(manager, this));
            manager.start();
        }

    }

    private final void populateList(List<? extends ScanItem2> list) {
        if (!list.isEmpty()) {
            if (!this.listLoaded) {
                this.listLoaded = true;
                BoostManager.getInstance().setAppList((List) list);
                // The bound is 30 - 10 + 1 = 21, so nextInt gives 0..20 and the percent lands in
                // 10..30 inclusive.
                int randomPercent = this.randomInRange(10, 30);
                BoostManager.getInstance().setRandomPercent(randomPercent);
                int appSize = list.size();
                BoostAdapter adapter = new BoostAdapter(this);
                ((RecyclerView) this.findViewById(R.id.rv_boost)).setAdapter(adapter);
                ((RecyclerView) this.findViewById(R.id.rv_boost)).setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
                ArrayList itemList = new ArrayList<>();
                // The header item comes first and carries the app count and the same percent
                // stored in BoostManager.
                BoostSelectHeaderModel headerModel = new BoostSelectHeaderModel(appSize, randomPercent);
                itemList.add(new BoostSelectHeaderItem(headerModel));

                for (ScanItem2 info : list) {
                    String appName = info.getAppName();
                    Intrinsics.checkNotNullExpressionValue(appName, "info.appName");
                    Bitmap appIcon = info.getAppIcon();
                    // Each item needs both a name and an icon here, or the check throws before
                    // setData runs.
                    Intrinsics.checkNotNullExpressionValue(appIcon, "info.appIcon");
                    BoostSelectAppModel model = new BoostSelectAppModel(appName, appIcon);
                    itemList.add(new BoostSelectAppItem(model));
                }

                adapter.setData(itemList, true);
            }
        }
    }

    /**
     * Returns a value in min..max inclusive. When max < min the bound falls back to min, e.g. min
     * 5 and max 3 give 5..9; nextInt throws if the bound is still zero or negative.
     */
    private final int randomInRange(int min, int max) {
        Random r = new Random();
        int bound = max - min + 1;
        if (bound <= 0) {
            bound = min;
        }

        return r.nextInt(bound) + min;
    }

    public static final void onNavBarClick(BoostSelectActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    public static final void openBoostPage(BoostSelectActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, BoostMainActivity.class));
        // Finishing after starting BoostMainActivity keeps this page off the back stack.
        this$0.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_boost_select);
        ((RelativeLayout) this.findViewById(R.id.nav_bar)).setOnClickListener((view) -> {
            onNavBarClick(this, view);
        });
        // Must follow setContentView, because populateList looks up rv_boost.
        this.getStayDuration();
        ((ClickableButton) this.findViewById(R.id.btn_boost)).setOnClickListener((it) -> {
            openBoostPage(this, it);
        });
    }

    public void getLifeDuration() {
    }

    @Override
    @NotNull
    public String getPageName() {
        return "boost_select_page";
    }

    public BoostSelectActivity() {
        this.handler = new Handler(Looper.getMainLooper());
    }
}
