/*
 * Scans the WeChat clean categories and turns the results into the scan fragment's list and
 * header. loadRubbish queues eight category scans on the shared ImageLoader and runs the junk and
 * mini-program scans itself. It then waits until the fragment's data map holds ten entries, sets
 * the header size and builds three group rows. updateUi then either opens the empty result page
 * when the header total is zero, or swaps the rows into the adapter's entry list. Apart from rows,
 * all state lives in the fragment and is reached through its static accessors.
 */
package app.cleaner;

import android.app.Activity;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collects the WeChat clean categories in the background and builds the scan result list.
 */
public final class WxCleanScanLoader extends ImageLoader.Base<Map<String, List<String>>> {

    /**
     * Fragment whose data map, header, entry list and adapter both methods read and write.
     */
    public final WxCleanNewScanFragment scanner;
    /** The result rows, built apart from the adapter's list and handed over on the main thread; raw, as getEntryList. */
    @SuppressWarnings("rawtypes")
    public final List rows = new ArrayList();

    public WxCleanScanLoader(WxCleanNewScanFragment scanner) {
        this.scanner = scanner;
    }

    /**
     * Returns the fragment's own data map, not a copy, once every category is in it and the rows
     * are built.
     */
    @Override
    public Map<String, List<String>> loadRubbish() {
        // Each queued task stores one category's path list under its own key; the order they
        // finish in does not matter.
        ImageLoader.getInstance().addTask(() -> {
            WxCleanNewScanFragment.getDataMap(scanner).put("rubbish_type_chat_video", RubbishCatalog.chatVideo());
        });
        ImageLoader.getInstance().addTask(() -> {
            WxCleanNewScanFragment.getDataMap(scanner).put("rubbish_type_capture_video", RubbishCatalog.captureVideo());
        });
        ImageLoader.getInstance().addTask(() -> {
            WxCleanNewScanFragment.getDataMap(scanner).put("rubbish_type_saved_video", RubbishCatalog.savedVideo());
        });
        ImageLoader.getInstance().addTask(() -> {
            WxCleanNewScanFragment.getDataMap(scanner).put("rubbish_type_chat_image", RubbishCatalog.chatImage());
        });
        ImageLoader.getInstance().addTask(() -> {
            WxCleanNewScanFragment.getDataMap(scanner).put("rubbish_type_capture_image", RubbishCatalog.captureImage());
        });
        ImageLoader.getInstance().addTask(() -> {
            WxCleanNewScanFragment.getDataMap(scanner).put("rubbish_type_saved_image", RubbishCatalog.savedImage());
        });
        ImageLoader.getInstance().addTask(() -> {
            WxCleanNewScanFragment.getDataMap(scanner).put("rubbish_type_received_file", RubbishCatalog.receiveFiles());
        });
        ImageLoader.getInstance().addTask(() -> {
            WxCleanNewScanFragment.getDataMap(scanner).put("rubbish_type_voice", RubbishCatalog.voice2());
        });
        // Run directly rather than queued, so these two scans hold this method until done; each
        // callback passes the reported item's length to updateHeaderSize, so the header can grow
        // during the scan.
        WxCleanNewScanFragment.getDataMap(scanner).put("rubbish_type_rubbish", RubbishCatalog.rubbish(it -> WxCleanNewScanFragment.updateHeaderSize(scanner, it.length())));
        WxCleanNewScanFragment.getDataMap(scanner).put("rubbish_type_wechat_icon", RubbishCatalog.cache(it -> WxCleanNewScanFragment.updateHeaderSize(scanner, it.length())));
        // The queued categories must all be in the map before the rows below sum their sizes.
        while (WxCleanNewScanFragment.getDataMap(scanner).size() < 10) SystemClock.sleep(5);
        // Header size is only the junk plus mini-program totals, e.g. 300 bytes + 200 bytes gives
        // 500; the chat media below are not counted.
        WxCleanNewScanFragment.getHeader(scanner).setSize(
                RubbishCatalog.sizeOf(WxCleanNewScanFragment.getDataMap(scanner).get("rubbish_type_rubbish"))
                        + RubbishCatalog.sizeOf(WxCleanNewScanFragment.getDataMap(scanner).get("rubbish_type_wechat_icon")));
        WxCleanNewScanFragment.getHeader(scanner).setVisible(true);
        // Each group is added to the rows before its children, so the group row comes first.
        AbstractExpandableItem<MultiItemEntity> group1 =
                new ExpandableGroupItem(R.string.wx_clean_new_scan_group_title_garbage);
        // Only the three group items go into rows; their children are sub-items and become visible
        // once updateUi expands the groups.
        rows.add(group1);
        WxCleanNewScanFragment.addCheckableRow(scanner,
                new CheckableItem(new WxCleanNewScanCheckableModel(
                        R.drawable.icon_wxlj,
                        R.string.wx_clean_new_scan_style_checkable_title_garbage,
                        R.string.wx_clean_new_scan_style_checkable_summary_garbage,
                        RubbishCatalog.sizeOf(WxCleanNewScanFragment.getDataMap(scanner).get("rubbish_type_rubbish")),
                        scanner, true
                )));
        group1.addSubItem(WxCleanNewScanFragment.getRubbishSubItem(scanner));
        AbstractExpandableItem<MultiItemEntity> group3 =
                new ExpandableGroupItem(R.string.wx_clean_new_scan_group_title_mini_program);
        rows.add(group3);
        WxCleanNewScanFragment.addCheckableIconRow(scanner,
                new CheckableItem(new WxCleanNewScanCheckableModel(
                        R.drawable.icon_tbhc,
                        R.string.wx_clean_new_scan_style_checkable_icon_title_mini_program,
                        R.string.wx_clean_new_scan_style_checkable_icon_summary_mini_program,
                        RubbishCatalog.sizeOf(WxCleanNewScanFragment.getDataMap(scanner).get("rubbish_type_wechat_icon")),
                        scanner, true)
                ));
        group3.addSubItem(WxCleanNewScanFragment.getIconSubItem(scanner));
        // Chat media group: each nav row opens its detail screen with the summed size of the
        // categories it covers, e.g. video = chat + captured + saved video.
        AbstractExpandableItem<MultiItemEntity> group4 = new ExpandableGroupItem(R.string.wx_clean_new_scan_group_title_chat);
        rows.add(group4);
        group4.addSubItem(new NavItem(new WxCleanNewScanNavModel(
                R.drawable.icon_wxsp,
                R.string.wx_clean_new_scan_style_nav_title_video, R.string.wx_clean_new_scan_style_nav_summary_video, WxCleanVideoDetailActivity.class,
                RubbishCatalog.sizeOf(WxCleanNewScanFragment.getDataMap(scanner).get("rubbish_type_chat_video"))
                        + RubbishCatalog.sizeOf(WxCleanNewScanFragment.getDataMap(scanner).get("rubbish_type_capture_video"))
                        + RubbishCatalog.sizeOf(WxCleanNewScanFragment.getDataMap(scanner).get("rubbish_type_saved_video"))
        )));
        group4.addSubItem(new NavItem(new WxCleanNewScanNavModel(
                R.drawable.icon_lttp,
                R.string.wx_clean_new_scan_style_nav_title_image, R.string.wx_clean_new_scan_style_nav_summary_image, WxCleanImageDetailActivity.class,
                RubbishCatalog.sizeOf(WxCleanNewScanFragment.getDataMap(scanner).get("rubbish_type_chat_image"))
                        + RubbishCatalog.sizeOf(WxCleanNewScanFragment.getDataMap(scanner).get("rubbish_type_capture_image"))
                        + RubbishCatalog.sizeOf(WxCleanNewScanFragment.getDataMap(scanner).get("rubbish_type_saved_image"))
        )));
        // Files and voice each map to a single category, so their sizes are not summed.
        group4.addSubItem(new NavItem(new WxCleanNewScanNavModel(
                R.drawable.icon_wj,
                R.string.wx_clean_new_scan_style_nav_title_file, R.string.wx_clean_new_scan_style_nav_summary_file, WxCleanFileDetailActivity.class,
                RubbishCatalog.sizeOf(WxCleanNewScanFragment.getDataMap(scanner).get("rubbish_type_received_file"))
        )));
        group4.addSubItem(new NavItem(new WxCleanNewScanNavModel(
                R.drawable.icon_wxyy,
                R.string.wx_clean_new_scan_style_nav_title_voice, R.string.wx_clean_new_scan_style_nav_summary_voice, WxCleanVoiceDetailActivity.class,
                RubbishCatalog.sizeOf(WxCleanNewScanFragment.getDataMap(scanner).get("rubbish_type_voice"))
        )));
        return WxCleanNewScanFragment.getDataMap(scanner);
    }

    @Override
    public void updateUi(Map<String, List<String>> rubbishMap) {
        // Stops if the fragment is detached, because requireView would throw and getActivity may
        // be null.
        if (!scanner.isAttached()) return;
        // A zero total means nothing to clean: the time is saved under the same key passed to the
        // result page, the empty result is shown and this screen is closed.
        if (WxCleanNewScanFragment.getHeader(scanner).getTotalSize() == 0) {
            PrefsHelper.putLong("key_last_wx_clean_time", System.currentTimeMillis());
            CleanNavigator.Companion.openCleanPage(
                    "wx_clean_scan_page",
                    "wx_clean_scan_page",
                    "key_last_wx_clean_time",
                    "/wxclean/scan",
                    R.string.wx_clean_title,
                    R.string.wxclean_result_clean_empty_title,
                    R.string.wxclean_result_clean_summary,
                    4
            );
            // getActivity can be null even after the attach check, hence the guard before
            // finishing.
            Activity activity = scanner.getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            ((ClickableButton) scanner.requireView().findViewById(R.id.btn_wx_clean_new_scan_clean)).setText(scanner.getString(
                    R.string.wx_clean_new_scan_button,
                    new Object[]{AppContext.formatSize(WxCleanNewScanFragment.getHeader(scanner).getTotalSize(), true)}));
            // The rows from getRubbishItems are removed from the entry list before the groups built
            // above are appended.
            for (MultiItemEntity it : WxCleanNewScanFragment.getRubbishItems(scanner)) {
                WxCleanNewScanFragment.getEntryList(scanner).remove(it);
            }
            // Appended after the removal, so the groups follow whatever entries stay in the list.
            WxCleanNewScanFragment.getEntryList(scanner).addAll(rows);
            RecyclerView.Adapter adapter0 = WxCleanNewScanFragment.getAdapter(scanner);
            if (adapter0 != null) {
                adapter0.notifyDataSetChanged();
            }
            //noinspection ConstantConditions
            WxCleanNewScanFragment.getAdapter(scanner).expandAll();
            // Pushes the final total back to the header, which may have been raised step by step
            // during the scan.
            WxCleanNewScanFragment.setHeaderSize(scanner, WxCleanNewScanFragment.getHeader(scanner).getTotalSize());
        }
    }
}
