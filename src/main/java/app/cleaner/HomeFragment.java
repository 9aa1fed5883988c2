/*
 * Builds and drives the home screen's clean list. initView sets up the RecyclerView with a
 * BoostAdapter that holds the clean header, the grid and the reward table. It then starts the
 * background scan task and the event-bus observers, and requests a native ad, an interstitial and
 * a delayed task. insertNativeAd places a loaded native ad at position 2. Later resumes reload the
 * native ad and tell the non-header items they are visible, and pausing cancels every pending
 * callback on the shared main-thread handler.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends BaseFragment {

    /**
     * Log tag, used only when logEnabled is true.
     */
    public final String tag = "HomeFragment";
    /**
     * Defaults to false, so loadNativeAd's debug logging stays off until this is set.
     */
    public boolean logEnabled;
    /**
     * Clean header card: initView puts it at list position 0, and refreshCleanEntry and the
     * clean-finish event update it.
     */
    public final HomeHeaderAdapter cleanManager = new HomeHeaderAdapter();
    /**
     * Main-looper handler that scheduleDelayedTask posts to; onFragmentPause removes all of its
     * callbacks and messages.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * False until the first onFragmentResume sets it; once it is true, each resume reloads the
     * native ad.
     */
    public boolean readyToLoadAd;
    /**
     * Set by initView and read through getItemAdapter, which throws if it was never set.
     */
    public BoostAdapter itemAdapter;

    // Static accessors used by the fragment's listeners.
    public static final void invokeRefreshCleanEntry(HomeFragment fragment) {
        fragment.refreshCleanEntry();
    }

    public static final boolean isLogEnabled(HomeFragment fragment) {
        return fragment.logEnabled;
    }

    public static final Handler getMainHandler(HomeFragment fragment) {
        return fragment.mainHandler;
    }

    public static final HomeHeaderAdapter getCleanManager(HomeFragment fragment) {
        return fragment.cleanManager;
    }

    public static final String getTag(HomeFragment fragment) {
        return fragment.tag;
    }

    public static final void invokeInsertNativeAd(HomeFragment fragment, BoostAdapter adapter, NativeAd nativeAd,
            String placement) {
        fragment.insertNativeAd(adapter, nativeAd, placement);
    }

    private void scheduleDelayedTask() {
        // Posts a PeriodicTask to run after 5 × 1000 = 5000 ms and hands it the same 5000 ms
        // value; onFragmentPause cancels it if it has not run yet.
        mainHandler.postDelayed(new PeriodicTask(this, DateUtils.SECOND_IN_MILLIS * 5),
                DateUtils.SECOND_IN_MILLIS * 5);
    }

    private void observeMainItemState() {
        // The observer is bound to this fragment as lifecycle owner, so StatusObserver only gets
        // events while that lifecycle is active.
        LiveEventBus.get("key_main_item_state", Integer.class).observe(this, new StatusObserver(this));
    }

    private void observePhoneState() {
        RubbishManager.getInstance().performFullScan();
        LiveEventBus.get("key_phone_state", Integer.class).observe(this, new StateObserver(this));
    }

    private void showInterstitialAd() {
        // Placement comes from code 32. Nothing is shown if the placement has no config, or if no
        // handler can be built for its ad type, slot and id.
        String placement = AdTypeCodes.selectPlacement(32, 0);
        AdConfig config = AdConfigStore.getInstance(placement).getConfig(placement);
        if (config != null) {
            ActionHandler handler = ActionHandlerFactory.create(config.adType, config.slotId, config.adId);
            if (handler != null) {
                handler.show(placement, getActivity(), null);
            }
        }
    }

    private void refreshCleanEntry() {
        long lastCleanTime = ServiceLocator.get(BackgroundTask.class).getLastCleanTime();
        // The junk size still to clean: 0 (nothing found, or cleaned) shows the scan state. Any
        // other value is used to update the total size.
        if (lastCleanTime != 0) {
            cleanManager.updateTotalSize(lastCleanTime);
        } else {
            cleanManager.startClean();
        }
    }

    public final void setReadyToLoadAd(boolean ready) {
        readyToLoadAd = ready;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        cleanManager.playAnimation();
        // Passing null removes every pending callback and message, including the PeriodicTask from
        // scheduleDelayedTask.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void scrollListToTop() {
        super.scrollListToTop();
        View view = getRootView();
        RecyclerView recyclerView = view == null ? null : (RecyclerView) view.findViewById(R.id.rv_home_clean);
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // getItemAdapter throws if the adapter was never set, so a resume must follow initView.
        // The first resume only sets readyToLoadAd, because initView already requests an ad; each
        // later resume calls loadNativeAd.
        if (!readyToLoadAd || getItemAdapter() == null) {
            readyToLoadAd = true;
        } else {
            loadNativeAd(getItemAdapter());
        }
        // Example: with header, grid, ad and reward items (count 4), only position 3 gets
        // onVisible, since 0 and 1 are headers and 2 is the ad.
        if (getItemAdapter() != null && getItemAdapter().getDataCount() > 0) {
            int count = getItemAdapter().getDataCount();
            if (count > 0) {
                int i = 0;
                // Positions 0 and 1 hold the two header cards; ad items are skipped as well.
                do {
                    // adId is just the next index, i + 1. The do-while runs at least once, which
                    // count > 0 allows.
                    int adId = i + 1;
                    CommonDataItem adapter = getItemAdapter().getItem(i);
                    if (i != 0
                            && i != 1
                            && !(adapter instanceof MainTemplateAdItem)
                            && adapter != null) {
                        adapter.onVisible();
                    }
                    i = adId;
                } while (i < count);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_clean;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when itemAdapter was never set, so this
     * never returns null.
     */
    public final BoostAdapter getItemAdapter() {
        BoostAdapter boostAdapter = itemAdapter;
        if (boostAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mItemAdapter");
        }
        return boostAdapter;
    }

    public final boolean getReadyToLoadAd() {
        return readyToLoadAd;
    }

    private void loadNativeAd(BoostAdapter adapter) {
        // The global flag is cleared before the load starts, so further calls do nothing until
        // something sets it again. Loading also requires getCurrentTabIndex() to be 0.
        if (AdLoadState.ready) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (logEnabled && mainActivity != null) {
                Log.d(tag, Intrinsics.stringPlus("loadNativeAd currentItemIndex : ", mainActivity.getCurrentTabIndex()));
            }
            if (mainActivity != null && mainActivity.getCurrentTabIndex() == 0) {
                AdLoadState.ready = false;
                HostActivity baseActivity = getHostActivity();
                // The load gets the host as a MainActivity, or null if it is not one. The
                // placement uses that activity's open type, or 0 without it.
                BaseActivity mainActivity2 = baseActivity instanceof MainActivity ? (MainActivity) baseActivity : null;
                String placement = AdTypeCodes.selectFallbackPlacement(30,
                        mainActivity2 != null ? mainActivity2.getOpenType() : 0);
                // The listener is given this fragment, the adapter and the placement, the same
                // three values that invokeInsertNativeAd takes.
                AdLoader.getInstance(AppContext.getContext()).load(placement, mainActivity2, new NativeAdLoadListener2(this, adapter, placement));
            }
        }
    }

    public static final void onCleanFinishEvent(HomeFragment this$0, Object event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each clean-finish event puts the header back through startClean.
        this$0.cleanManager.startClean();
    }

    public final void setItemAdapter(BoostAdapter boostAdapter) {
        // Rejects null with NullPointerException, so itemAdapter only ever holds a real adapter
        // once set.
        Intrinsics.checkNotNullParameter(boostAdapter, "<set-?>");
        itemAdapter = boostAdapter;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initView(view, bundle);
        View rootView = getRootView();
        RecyclerView recyclerView = rootView == null ? null : (RecyclerView) rootView.findViewById(R.id.rv_home_clean);
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        // The layout manager is set before the adapter; RecyclerView needs one to lay out any
        // items.
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
        Context adapterContext = getContext();
        Intrinsics.checkNotNull(adapterContext);
        Intrinsics.checkNotNullExpressionValue(adapterContext, "context!!");
        setItemAdapter(new BoostAdapter(adapterContext));
        View rootView2 = getRootView();
        RecyclerView rvHomeClean = rootView2 == null ? null : (RecyclerView) rootView2.findViewById(R.id.rv_home_clean);
        rvHomeClean.setAdapter(getItemAdapter());
        // Insertion order fixes the positions: clean header at 0, grid at 1, and reward table at 2
        // until an ad inserted at 2 moves it to 3. onFragmentResume and insertNativeAd both rely
        // on this order.
        ArrayList cardList = new ArrayList();
        cardList.add(cleanManager);
        cardList.add(new HomeGridAdapter());
        cardList.add(new RewardTableItem(getActivity()));
        MainSceneItemFactory.getInstance().initItemData();
        getItemAdapter().setItems(cardList, true);
        getItemAdapter().setItemEventListener(new ItemEventListener(this));
        BackgroundTask backgroundTask = ServiceLocator.get(BackgroundTask.class);
        // The progress listener is attached before start(), so it is in place from the task's
        // first update.
        backgroundTask.setProgressListener(new ProgressListener2(this, backgroundTask));
        backgroundTask.start();
        observePhoneState();
        observeMainItemState();
        LiveEventBus.get("key_event_clean_finish").observe(this, event -> HomeFragment.onCleanFinishEvent(HomeFragment.this, event));
        // This first load is why the first onFragmentResume only sets readyToLoadAd.
        loadNativeAd(getItemAdapter());
        showInterstitialAd();
        scheduleDelayedTask();
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private void insertNativeAd(BoostAdapter adapter, NativeAd nativeAd, String placement) {
        // Does nothing when the fragment has no activity or the activity is finishing, because the
        // ad item is built with that activity.
        if (getActivity() != null) {
            Activity activity = getActivity();
            Intrinsics.checkNotNull(activity);
            if (!activity.isFinishing()) {
                // The native ad sits at position 2, right after the two header cards.
                CommonDataItem item = adapter.getItem(2);
                // A missing or non-ad item at 2 gets a new ad item inserted there, which shifts
                // the rest down. An existing ad item is reused: it shows the new ad and is made
                // visible again.
                if (item == null || !(item instanceof MainTemplateAdItem)) {
                    FragmentActivity activity2 = getActivity();
                    Intrinsics.checkNotNull(activity2);
                    Intrinsics.checkNotNullExpressionValue(activity2, "activity!!");
                    adapter.insertItem(2, new MainTemplateAdItem(nativeAd, activity2, placement), true);
                    return;
                }
                ((MainTemplateAdItem) item).showAd(nativeAd);
                item.onVisible();
            }
        }
    }

    public void clearFindViewByIdCache() {
    }
}
