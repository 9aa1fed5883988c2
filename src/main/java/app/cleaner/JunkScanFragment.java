/*
 * Runs the junk-scan screen. It builds four list rows (cache, uninstalled APK, ad, memory), keys
 * them in junkItems by their CacheType string, and registers progress and completion listeners on
 * the shared BackgroundTask. It then replays any results the task already holds. Each found item
 * adds its size to the matching row and is stored in CacheManager2, and a finished type flags its
 * row and refreshes that adapter position. After a delay, scheduleFinish either opens the
 * clean-result page and finishes the activity or swaps in ScanResultFragment. onDestroyView
 * unregisters the listeners, drops pending posts and cancels the animator.
 */
package app.cleaner;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class JunkScanFragment extends BaseFragment {
    @Nullable2
    public ObjectAnimator scanFrameAnimator;
    @Nullable2
    public BoostAdapter adapter;
    @NotNull2
    public final Map<String, ScanningItem> junkItems;
    /**
     * Guards scheduleFinish so that only one delayed transition is ever posted; it is read and set
     * under the instance lock.
     */
    public boolean scanFinished;
    /**
     * Holds the last total passed to updateJunkSize. A value of zero sends scheduleFinish down the
     * clean-result path.
     */
    public long junkSize;
    @Nullable2
    public ScanProgressListener scanProgressListener;
    @Nullable2
    public ScanCallback scanCompleteListener;
    /**
     * Main-looper handler that carries the delayed transitions, so they run on the UI thread.
     */
    @NotNull2
    public final Handler handler;
    public boolean isPaused;
    public boolean isStopped;
    public boolean isDestroyed;
    public boolean isAnimating;
    public boolean isCleaning;

    public JunkScanFragment() {
        super();
        this.junkItems = new HashMap<>();
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroyView() {
        // Removes the same listener instances that registerScanCallbacks stored, so the shared
        // task stops calling into this fragment after its view is gone.
        BackgroundTask task = ServiceLocator.get(BackgroundTask.class);
        ScanProgressListener progressListener = this.scanProgressListener;
        if (progressListener != null) {
            task.removeProgressListener(progressListener);
        }
        ScanCallback completeListener = this.scanCompleteListener;
        if (completeListener != null) {
            task.removeCompleteListener(completeListener);
        }
        // A null token clears every pending post, including both delayed transitions from
        // scheduleFinish, so neither can fire after destruction.
        this.handler.removeCallbacksAndMessages(null);
        ObjectAnimator animator = this.scanFrameAnimator;
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan;
    }

    @Override
    public void onViewCreated(@NotNull2 View view, @Nullable2 Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        View root = getView();
        ((RecyclerView) (root == null ? null : root.findViewById(R.id.rv_content_list))).setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        adapter = new BoostAdapter(context);
        View listRoot = getView();
        ((RecyclerView) (listRoot == null ? null : listRoot.findViewById(R.id.rv_content_list))).setAdapter(adapter);

        // Insertion order fixes the adapter positions: cache 0, uninstall 1, ad 2, memory 3.
        // markTypeScanned hard-codes these, so reordering rows means changing both places.
        ArrayList items = new ArrayList();

        // Each row gets its own model, whose size grows in addJunkItem and whose finished flag is
        // set in markItemScanned.
        ScanningJunkModel cacheModel = new ScanningJunkModel(R.string.scan_junk_type_cache, R.drawable.ic_junk_cache, 0L, false, 12, null);
        ScanningItem cacheItem = new ScanningItem(cacheModel);
        items.add(cacheItem);
        Map<String, ScanningItem> map = junkItems;
        String typeCache = CacheType.TYPE_CACHE.getStringValue();
        Intrinsics.checkNotNullExpressionValue(typeCache, "TYPE_CACHE.stringValue");
        map.put(typeCache, cacheItem);

        ScanningJunkModel apkModel = new ScanningJunkModel(R.string.scan_junk_type_uninstall, R.drawable.ic_junk_uninstall, 0L, false, 12, null);
        ScanningItem apkItem = new ScanningItem(apkModel);
        items.add(apkItem);
        Map<String, ScanningItem> apkMap = junkItems;
        String typeApk = CacheType.TYPE_APK_UNINSTALLED.getStringValue();
        Intrinsics.checkNotNullExpressionValue(typeApk, "TYPE_APK_UNINSTALLED.stringValue");
        apkMap.put(typeApk, apkItem);

        ScanningJunkModel adModel = new ScanningJunkModel(R.string.scan_junk_type_ad, R.drawable.ic_junk_ad, 0L, false, 12, null);
        ScanningItem adItem = new ScanningItem(adModel);
        items.add(adItem);
        Map<String, ScanningItem> adMap = junkItems;
        String typeAd = CacheType.TYPE_AD.getStringValue();
        Intrinsics.checkNotNullExpressionValue(typeAd, "TYPE_AD.stringValue");
        adMap.put(typeAd, adItem);

        ScanningJunkModel memModel = new ScanningJunkModel(R.string.scan_junk_type_memory, R.drawable.ic_junk_memory, 0L, false, 12, null);
        ScanningItem memItem = new ScanningItem(memModel);
        items.add(memItem);
        Map<String, ScanningItem> memMap = junkItems;
        String typeMem = CacheType.TYPE_MEMORY.getStringValue();
        Intrinsics.checkNotNullExpressionValue(typeMem, "TYPE_MEMORY.stringValue");
        memMap.put(typeMem, memItem);

        BoostAdapter trackAdapter = adapter;
        Intrinsics.checkNotNull(trackAdapter);
        trackAdapter.setData(items, true);

        // Clears the store before registering, so replayed and new items start from an empty
        // CacheManager2.
        CacheManager2.getInstance().reset();
        // Must come after the rows are in junkItems, because replayed results look their rows up
        // there.
        registerScanCallbacks();

        View stopRoot = getView();
        ((TextView) (stopRoot == null ? null : stopRoot.findViewById(R.id.tv_stop_clean))).setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                onStopCleanClick(JunkScanFragment.this, clicked);
            }
        });

        View frameRoot = getView();
        // The animator starts as soon as it is created. It is kept in a field so onDestroyView can
        // cancel it.
        scanFrameAnimator = createTranslateAnimator(frameRoot != null ? frameRoot.findViewById(R.id.iv_scan_frame) : null);
    }

    /**
     * Does nothing when the host is not a GarbageCleanActivity; otherwise it sets clean and
     * reports.
     */
    public static final void onStopCleanClick(JunkScanFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        HostActivity host = fragment.getHostActivity();
        GarbageCleanActivity cleanActivity = (host instanceof GarbageCleanActivity) ? (GarbageCleanActivity) host : null;
        if (cleanActivity != null) {
            cleanActivity.setClean(true);
        }
        if (cleanActivity != null) {
            cleanActivity.reportPvDestroy();
        }
    }

    private final void registerScanCallbacks() {
        BackgroundTask task = ServiceLocator.get(BackgroundTask.class);
        // A shared counter starting at four, one per row type, handed to the progress listener.
        Ref.IntRef remaining = new Ref.IntRef();
        remaining.element = 4;
        scanProgressListener = new ScanCountdownListener(this, remaining);
        task.addProgressListener(scanProgressListener);

        scanCompleteListener = new GarbageScanCallback(this);
        task.addCompleteListener(scanCompleteListener);

        // Replay results the task already collected before this fragment registered.
        if (task.isLoaded) {
            // For each type, items are replayed before the row is marked finished. markItemScanned
            // then removes that type from CacheManager2 after the sizes have been added.
            for (JunkItem item : task.getCacheItems()) {
                addJunkItem(item);
            }
            if (task.hasCache()) {
                String typeCache = CacheType.TYPE_CACHE.getStringValue();
                Intrinsics.checkNotNullExpressionValue(typeCache, "TYPE_CACHE.stringValue");
                markTypeScanned(typeCache);
            }

            for (JunkItem item : task.getAdItems()) {
                addJunkItem(item);
            }
            if (task.hasAd()) {
                String typeAd = CacheType.TYPE_AD.getStringValue();
                Intrinsics.checkNotNullExpressionValue(typeAd, "TYPE_AD.stringValue");
                markTypeScanned(typeAd);
            }

            for (JunkItem item : task.getUninstallItems()) {
                addJunkItem(item);
            }
            if (task.hasUninstalled()) {
                String typeUninstalled = CacheType.TYPE_APK_UNINSTALLED.getStringValue();
                Intrinsics.checkNotNullExpressionValue(typeUninstalled, "TYPE_APK_UNINSTALLED.stringValue");
                markTypeScanned(typeUninstalled);
            }

            for (JunkItem item : task.getMemoryItems()) {
                addJunkItem(item);
            }
            if (task.hasMemoryJunk()) {
                String typeMemory = CacheType.TYPE_MEMORY.getStringValue();
                Intrinsics.checkNotNullExpressionValue(typeMemory, "TYPE_MEMORY.stringValue");
                markTypeScanned(typeMemory);
            }
        }
        // Reached whether or not any results were replayed.
        task.release();
    }

    /**
     * Ignored until the view is ready. Otherwise it stores the size, then renders it into the
     * total and unit labels through SizeTextBinder with a limit argument of 5.
     */
    private final void updateJunkSize(long size) {
        if (!isViewReady()) return;
        junkSize = size;
        View root = getView();
        TextView totalLabel = (TextView) (root == null ? null : root.findViewById(R.id.tv_junk_total));
        View unitRoot = getView();
        TextView unitLabel = (TextView) (unitRoot != null ? unitRoot.findViewById(R.id.tv_junk_unit) : null);
        SizeTextBinder.setSizeTextLimited(totalLabel, unitLabel, junkSize, 5L);
    }

    // Only the first call schedules the transition.
    private final synchronized void scheduleFinish() {
        if (scanFinished) return;
        scanFinished = true;

        // A zero total, or isCleanCooldownOver returning true, opens the clean-result page after
        // 2500 ms; otherwise the result list opens after 1700 ms. Example: junkSize 3,000,000 with
        // the check false leads to showScanResult at 1700 ms.
        if (junkSize == 0L || isCleanCooldownOver()) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    finishWithCleanResult(JunkScanFragment.this);
                }
            }, 2500L);
        } else {
            handler.postDelayed(new Runnable() {
                public final void run() {
                    showScanResult(JunkScanFragment.this);
                }
            }, 1700L);
        }
    }

    public static final void showScanResult(JunkScanFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openScanResult();
    }

    public static final void finishWithCleanResult(JunkScanFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CleanNavigator.Companion.openCleanPageWithTitles("garbage_clean_scenes_page", "garbage_clean_scenes_page",
                R.string.garbage_clean_title, R.string.garbage_clean_result_clean_title,
                Integer.valueOf(R.string.garbage_clean_result_clean_summary), 8);
        // The activity is finished only after the clean page is requested. getActivity is null
        // once the fragment is detached, and then nothing is finished.
        Activity activity = fragment.getActivity();
        if (activity != null) activity.finish();
    }

    /**
     * Replaces the content of fragment_container with a new ScanResultFragment. If the card cache,
     * the transaction or the replace result is null, nothing happens.
     */
    private final void openScanResult() {
        CardCache cardCache = getCardCache();
        if (cardCache != null) {
            CardTransaction transaction = cardCache.beginTransaction();
            if (transaction != null) {
                CardTransaction ft = transaction.replace(R.id.fragment_container, new ScanResultFragment());
                if (ft != null) ft.commit();
            }
        }
    }

    private final boolean isCleanCooldownOver() {
        // Returns true exactly when TimeGate.isExpired reports false for the last-clean key.
        return !TimeGate.isExpired("key_last_garbage_clean_time");
    }

    /**
     * Drops the item when the view is not ready, when the item is null, or when its type is not
     * one of the four rows. Example: a cache row at 1024 receiving a 512 item becomes 1536, and
     * its text is refreshed.
     */
    private final void addJunkItem(JunkItem item) {
        if (!isViewReady()) return;
        if (item == null) return;

        String type = item.getGarbagetype();
        ScanningItem scanning = junkItems.get(type);
        if (scanning == null) return;

        CacheManager2.getInstance().put(type, item);
        scanning.getModel().setSize(scanning.getModel().getSize() + item.getGarbageSize());
        scanning.updateSizeText();
    }

    /**
     * Maps the type to its adapter position. A type matching none of the four keeps position 0,
     * but markItemScanned then finds no row for it and returns.
     */
    private final void markTypeScanned(String type) {
        int pos = 0;
        if (!Intrinsics.areEqual(type, CacheType.TYPE_CACHE.getStringValue())) {
            if (Intrinsics.areEqual(type, CacheType.TYPE_APK_UNINSTALLED.getStringValue())) {
                pos = 1;
            } else if (Intrinsics.areEqual(type, CacheType.TYPE_AD.getStringValue())) {
                pos = 2;
            } else if (Intrinsics.areEqual(type, CacheType.TYPE_MEMORY.getStringValue())) {
                pos = 3;
            }
        }
        markItemScanned(type, pos);
    }

    /**
     * Sets the finished flag, refreshes only that one position, then removes the type's entries
     * from CacheManager2.
     */
    private final void markItemScanned(String type, int position) {
        if (!isViewReady()) return;

        ScanningItem scanning = junkItems.get(type);
        if (scanning == null) return;
        scanning.getModel().setFinished(true);

        BoostAdapter trackAdapter = adapter;
        if (trackAdapter != null) {
            trackAdapter.notifyItemChanged(position);
        }
        CacheManager2.getInstance().remove(type);
    }

    /**
     * Skipped when the view is not ready or the filename is null.
     */
    private final void showScanningFile(String filename) {
        if (isViewReady() && filename != null) {
            View root = getView();
            ((TextView) (root == null ? null : root.findViewById(R.id.tv_scanning_progress_file))).setText(getString(R.string.scan_junk_scan_file, filename));
        }
    }

    /**
     * Moves the target from the qb_px_99 dimension to the negative qb_px_310 dimension over 600
     * ms. A repeat count of -1 (ValueAnimator.INFINITE) loops until it is cancelled.
     */
    private final ObjectAnimator createTranslateAnimator(View target) {
        float startY = getResources().getDimension(R.dimen.qb_px_99);
        float endY = -getResources().getDimension(R.dimen.qb_px_310);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,
            PropertyValuesHolder.ofFloat("translationY", startY, endY));
        Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(\"translationY\", startY, targetY))");
        animator.setDuration(600L);
        animator.setRepeatCount(-1);
        animator.start();
        return animator;
    }

    public void clearFindViewByIdCache() {
    }

    /**
     * Each static bridge below forwards directly to the matching private member, so code outside
     * this class can reach it.
     */
    public static final void access$updateJunkSize(JunkScanFragment fragment, long size) {
        fragment.updateJunkSize(size);
    }

    public static final void access$markTypeScanned(JunkScanFragment fragment, String type) {
        fragment.markTypeScanned(type);
    }

    public static final void access$showScanningFile(JunkScanFragment fragment, String filename) {
        fragment.showScanningFile(filename);
    }

    public static final void access$addJunkItem(JunkScanFragment fragment, JunkItem item) {
        fragment.addJunkItem(item);
    }

    public static final void access$scheduleFinish(JunkScanFragment fragment) {
        fragment.scheduleFinish();
    }

    public static final boolean access$isCleanCooldownOver(JunkScanFragment fragment) {
        return fragment.isCleanCooldownOver();
    }

    public static final boolean access$isScanFinished$p(JunkScanFragment fragment) {
        return fragment.scanFinished;
    }

    public static final Handler access$getHandler$p(JunkScanFragment fragment) {
        return fragment.handler;
    }
}
