/*
 * Shows scan results. On view creation it loads the cached junk list, registers itself as
 * check-change listener on each group item and child entry, fills an animated RecyclerView and
 * shows the total and selected sizes. Any checkbox change triggers a full recount of checked junk
 * from the cache manager's junk map, updating both the header and the clean-button text. The clean
 * button's listener gets this fragment and the host activity, and a host opened with type 1 has
 * that button clicked automatically. startClean asks the background task to clean and loads the
 * handler configured for the placement.
 */
package app.cleaner;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_garbage.adapter.ScanResultAdapter;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 扫描结果 fragment
 */

public final class ScanResultFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Replaced in onViewCreated by the cache manager's item list, and the adapter is built on that
     * same list.
     */
    @NonNull
    public List<? extends MultiItemEntity> items = new ArrayList<>();

    /**
     * Junk total as it was when the view was created.
     */
    public long junkSize;

    /**
     * Bytes currently selected, kept in step with the on-screen text by updateCheckedSize and read
     * through getCheckedSize.
     */
    public long checkedSize;

    /**
     * Returns 0 without touching views when the view isn't ready. Otherwise it shows the cache
     * manager's total split into number and unit, then marks the whole total as selected.
     */
    private final long refreshJunkTotal() {
        if (!isViewReady()) return 0;
        long junkTotal = CacheManager2.getInstance().getTotalSize();
        Pair<Float, String> sizeUnit = AppContext.toSizeUnitPair(junkTotal, true);
        String formatNum;
        // Fractional part only. Java's remainder keeps the sign of the dividend, so -2.5 gives
        // -0.5, which the next step shifts to 0.5. Below, only whether it is zero matters.
        float num = sizeUnit.first % 1f;
        int signum = (int)Math.signum(num);
        if (signum != 0 && signum != (int)Math.signum(1f)) {
            num++;
        }
        // 小数部分为 0 时只显示整数
        boolean hasPoint = num != 0f;

        // For a value of 12.0 the text is "12"; for 12.5 it is "12.5".
        formatNum = hasPoint ? String.valueOf(sizeUnit.first) : String.valueOf(sizeUnit.first.intValue());
        String unit = sizeUnit.second.toString();
        View rootView = getRootView();
        ((AppTextView)(rootView == null ? null : rootView.findViewById(R.id.tv_junk_total))).setText(formatNum);
        rootView = getRootView();
        ((AppTextView)(rootView == null ? null : rootView.findViewById(R.id.tv_junk_unit))).setText(unit);
        // A fresh total counts as fully selected, so checkedSize starts equal to it.
        updateCheckedSize(junkTotal);
        return junkTotal;
    }

    /**
     * Stores the size and writes one formatted string into both the header's selected-size text
     * and the clean button's text.
     */
    private final void updateCheckedSize(long size) {
        checkedSize = size;

        String result = AppContext.formatSizeText(size, true);
        View rootView = getRootView();
        ((TextView)(rootView == null ? null : rootView.findViewById(R.id.tv_checked_total))).setText(getString(R.string.scan_result_header_select_size, new Object[]{result}));
        rootView = getRootView();
        ((TextView)(rootView == null ? null : rootView.findViewById(R.id.tv_clean_junk))).setText(getString(R.string.scan_result_clean_size, new Object[]{result}));
    }

    /**
     * Starts cleaning first. It then picks the placement from code 8 and the host's open type,
     * which is 0 when the host is not a GarbageCleanActivity, and loads the handler configured for
     * that placement if there is a config and a handler.
     */
    private final void startClean() {
        ServiceLocator.get(BackgroundTask.class).clean();
        HostActivity hostActivity = getHostActivity();
        BaseActivity activity = ((hostActivity instanceof GarbageCleanActivity) ? (GarbageCleanActivity)hostActivity : null);
        String sceneId = AdTypeCodes.selectPlacement(8, activity == null ? 0 : activity.getOpenType());
        
        AdProvider ad1 = AdProviderRegistry.getSource(sceneId);
        
        AdConfig2 adConfig = ad1.getConfig(sceneId);
        if (adConfig != null) {
            AdLoader2 actionHandler2 = ActionHandlerFactory.create(adConfig.adType, adConfig.slotId, adConfig.adId);
            if (actionHandler2 != null) {
                actionHandler2.load(sceneId, activity, null);
            }
        }
    }

    /**
     * Joins number and unit with one space, so (1.5, "x") gives "1.5 x".
     */
    private final String formatSize(Pair<Float, String> sizeUnit) {
        return sizeUnit.first.floatValue() + " " + sizeUnit.second;
    }

    /**
     * Rebuilds the selected size from scratch instead of adjusting it. It sums getGarbageSize of
     * every checked item in every list of the junk map and skips null or empty lists. Items of 100
     * (checked), 50 (unchecked) and 30 (checked) give 130.
     */
    private final void recalcCheckedSize() {
        Map<String, List<JunkItem>> hashMap = CacheManager2.getInstance().getJunkMap();
        Iterator<String> iterator = hashMap.keySet().iterator();
        long size = 0;
        while (iterator.hasNext()) {
            String key = iterator.next();
            List<JunkItem> junkItems = hashMap.get(key);
            if (junkItems != null && junkItems.size() > 0) {
                Iterator<JunkItem> iterator1 = junkItems.iterator();
                while (iterator1.hasNext()) {
                    JunkItem junkItem = iterator1.next();
                    if (junkItem.isChecked()) {
                        size += junkItem.getGarbageSize();
                    }
                }
            }
        }
        
        updateCheckedSize(size);

    }

    public void reset() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity hostActivity = getHostActivity();
        GarbageCleanActivity activity = ((hostActivity instanceof GarbageCleanActivity) ? (GarbageCleanActivity)hostActivity : null);
        if (activity != null) {
            // Tells the host that a scan result is being shown.
            activity.setScan(true);
        }

        CacheManager2.getInstance().prepare();
        List<MultiItemEntity> list = CacheManager2.getInstance().getItemList();
        items = list;

        // Registers this fragment on each group's item and on each ScanChildEntity child, so any
        // toggle reaches onCheckedChanged. Other entry types are skipped.
        Iterator<? extends MultiItemEntity> junkTypeItem = items.iterator();
        {
            while (junkTypeItem.hasNext()) {
                MultiItemEntity e = junkTypeItem.next();
                JunkTypeItem jj = (e instanceof JunkTypeItem) ? (JunkTypeItem)e : null;
                if (jj != null) {
                    ScanResultGroup itemEntity = jj.getItem();
                    if (itemEntity != null) {
                        itemEntity.setListener(this);
                    }

                    Iterator<? extends MultiItemEntity> child = jj.getSubItems().iterator();
                    {
                        while (child.hasNext()) {
                            MultiItemEntity an = child.next();
                            ScanChildEntity subItem = an instanceof ScanChildEntity ? (ScanChildEntity)an : null;
                            if (subItem == null) {
                                continue;
                            }

                            subItem.setListener(this);
                        }
                    }

                }
            }
        }

        // Listener setup above runs even when the view isn't ready; only the view work below is
        // skipped.
        if (!isViewReady()) return;
        
        // Also sets checkedSize to this total through updateCheckedSize.
        long total = refreshJunkTotal();
        junkSize = total;
        View rootView = getRootView();
        ((RecyclerView)(rootView == null ? null : rootView.findViewById(R.id.rv_content_list))).setLayoutManager((RecyclerView.LayoutManager)(new RecyclerViewNoBugLinearLayoutManager(getContext())));
        
        BaseQuickAdapter adapter = new ScanResultAdapter(items);
        rootView = getRootView();
        ((RecyclerView)(rootView == null ? null : rootView.findViewById(R.id.rv_content_list))).setAdapter((RecyclerView.Adapter<?>)adapter);
        
        // The animation is set up before expanding, and the first group (position 0) opens with
        // its children visible.
        applyListAnimation(adapter);
        adapter.expand(0);
        
        rootView = getRootView();
        TextView cleanJunkView = (TextView)(rootView == null ? null : rootView.findViewById(R.id.tv_clean_junk));
        // The activity passed here is null when the host is not a GarbageCleanActivity.
        cleanJunkView.setOnClickListener(new ResultClickListener(this, activity));
        
        // The click listener is attached first, so this simulated click starts cleaning at once
        // for open type 1.
        if (activity != null && activity.getOpenType() == 1) {
            rootView = getRootView();
            ((TextView)(rootView == null ? null : rootView.findViewById(R.id.tv_clean_junk))).callOnClick();
        }


    }
    
    /**
     * Items animate in normal order (0) with a delay of 0.1 of the animation's duration between
     * them. notifyDataSetChanged followed by scheduleLayoutAnimation makes the animation play on
     * the next layout pass.
     */
    private final void applyListAnimation(RecyclerView.Adapter<?> adapter) {
        LayoutAnimationController animationController = new LayoutAnimationController(ListAnimations.getItemAnimation());
        animationController.setDelay(0.1F);
        animationController.setOrder(0);
        View rootView = getRootView();
        ((RecyclerView)(rootView == null ? null : rootView.findViewById(R.id.rv_content_list))).setLayoutAnimation(animationController);
        adapter.notifyDataSetChanged();
        rootView = getRootView();
        ((RecyclerView)(rootView == null ? null : rootView.findViewById(R.id.rv_content_list))).scheduleLayoutAnimation();
    }

    /**
     * Static wrappers give code outside the instance access to the private members and state.
     */
    public static final long getCheckedSize(ScanResultFragment fragment) {
        return fragment.checkedSize;
    }

    public static final String formatSize(ScanResultFragment fragment, Pair pair) {
        return fragment.formatSize(pair);
    }

    public static final void startClean(ScanResultFragment fragment) {
        fragment.startClean();
    }

    /**
     * The button and the new state are ignored; any change triggers a full recount.
     */
    @Override
    public void onCheckedChanged(@Nullable CompoundButton buttonView, boolean isChecked) {
        recalcCheckedSize();
    }

 

    @Override
    public void onResume() {
        super.onResume();
    }

}
