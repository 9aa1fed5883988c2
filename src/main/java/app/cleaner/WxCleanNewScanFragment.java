/*
 * Builds a list of six placeholder rows under a header and then starts WxCleanScanLoader on
 * ImageLoader's executor. The loader reaches the fragment's state only through the static
 * accessors at the bottom: it fills dataMap, stores the two checkable rows and grows the header
 * size through posts to the main handler. It ends with setHeaderSize, which sets scanFinished for
 * WxCleanScanObserver. Two totals are kept. headerItem sums the junk found while the scan runs,
 * and header holds the sum of the checked rows, which onScanProgress copies into headerItem. clean
 * reads that total and the two stored rows, deletes their paths in the background, and then
 * replaces this fragment with WxScanCleanFragment.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * WeChat clean. WxCleanScanLoader reads WeChat's folders in the background while the header adds up the
 * junk it finds; then the list shows the junk and the mini-program cache as checked rows and the chat
 * videos, images, files and voice notes as rows that open their detail pages. Clean deletes the files of
 * the checked rows and hands over to WxScanCleanFragment.
 */
public final class WxCleanNewScanFragment extends BaseFragment implements ScanProgressListener3 {

    /** What the checked rows hold; visible once the scan is done. */
    public static final class Header {
        /**
         * Sum of the checked rows' sizes. onScanProgress raises and lowers it, and clean hands it
         * to the cleaning page.
         */
        public long size;
        /**
         * setHeaderSize reads this to show or hide the clean button.
         */
        public boolean visible;

        public void setSize(long size) {
            this.size = size;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public long getTotalSize() {
            return size;
        }
    }

    /** Rows: 0 the header, 1 a group, 2 a checkable row, 3 a row opening a detail page, 4 a kind being scanned. */
    public static final class Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * Each item's getItemType picks one of the five layouts. convert then binds by the item's
         * class, not by that type.
         */
        public Adapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.item_wx_clean_new_scan_header);
            addItemType(1, R.layout.item_wx_clean_new_scan_group);
            addItemType(2, R.layout.item_wx_clean_new_scan_checkable);
            addItemType(3, R.layout.item_wx_clean_new_scan_nav);
            addItemType(4, R.layout.item_wx_clean_new_scan_placeholder);
        }

        @Override
        protected void convert(BaseViewHolder holder, MultiItemEntity item) {
            // The classes are tested in this order. An item that matches none of the four must be
            // an ItemBinder, or the cast throws ClassCastException.
            if (item instanceof ScanHeaderItem) {
                ((ScanHeaderItem) item).bind(holder);
            } else if (item instanceof ExpandableGroupItem) {
                ((ExpandableGroupItem) item).bindView(holder, this);
            } else if (item instanceof CheckableItem) {
                ((CheckableItem) item).bindView(holder);
            } else if (item instanceof NavItem) {
                ((NavItem) item).bindView(holder);
            } else {
                ((ItemBinder) item).bindView(holder, this);
            }
        }
    }

    /** The paths found, by kind ("rubbish_type_..."); the loader fills it from several threads. */
    public final Map<String, List<String>> dataMap = new ConcurrentHashMap<>();
    /**
     * The adapter's data: the header first, then the placeholders. onScanFinished relies on this
     * order when it notifies position 0.
     */
    public final ArrayList<MultiItemEntity> entryList = new ArrayList<>();
    /**
     * Starts at size 0 and not checked. updateHeaderSize grows it during the scan, and
     * onScanFinished sets it checked.
     */
    public final ScanHeaderItem headerItem = new ScanHeaderItem(0L, false);
    public final Header header = new Header();
    /** One row per kind while it is being scanned. */
    public final List<MultiItemEntity> rubbishItems = new ArrayList<>();
    /**
     * setHeaderSize sets this to true. Because it uses setValue, that call must come from the main
     * thread.
     */
    public final MutableLiveData<Boolean> scanFinished = new MutableLiveData<>();
    /**
     * Stored by addCheckableRow. It stays null when no junk row was added, and clean checks for
     * that.
     */
    public CheckableItem rubbishRow;
    /**
     * Stored by addCheckableIconRow. It holds the row whose paths sit under
     * rubbish_type_wechat_icon, and it may also stay null.
     */
    public CheckableItem iconRow;
    public Adapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_clean_new_scan;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One placeholder per kind, in list order: junk, mini-program cache, video, image, file,
        // voice. Each carries the icon and title shown while its kind is scanned.
        rubbishItems.add(new PlaceholderItem(new WxCleanNewScanPlaceholderModel(R.drawable.icon_wxlj, R.string.wx_clean_new_scan_style_checkable_title_garbage)));
        rubbishItems.add(new PlaceholderItem(new WxCleanNewScanPlaceholderModel(R.drawable.icon_tbhc, R.string.wx_clean_new_scan_style_checkable_icon_title_mini_program)));
        rubbishItems.add(new PlaceholderItem(new WxCleanNewScanPlaceholderModel(R.drawable.icon_wxsp, R.string.wx_clean_new_scan_style_nav_title_video)));
        rubbishItems.add(new PlaceholderItem(new WxCleanNewScanPlaceholderModel(R.drawable.icon_lttp, R.string.wx_clean_new_scan_style_nav_title_image)));
        rubbishItems.add(new PlaceholderItem(new WxCleanNewScanPlaceholderModel(R.drawable.icon_wj, R.string.wx_clean_new_scan_style_nav_title_file)));
        rubbishItems.add(new PlaceholderItem(new WxCleanNewScanPlaceholderModel(R.drawable.icon_wxyy, R.string.wx_clean_new_scan_style_nav_title_voice)));
        // The header is added before the placeholders so that it takes position 0.
        entryList.add(headerItem);
        entryList.addAll(rubbishItems);
        adapter = new Adapter(entryList);
        RecyclerView list = view.findViewById(R.id.rv_wx_clean_new_scan);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.btn_wx_clean_new_scan_clean).setOnClickListener(v -> clean());
        // The view's lifecycle owner stops delivery once the view is destroyed, so the observer
        // never runs against a dead view.
        scanFinished.observe(getViewLifecycleOwner(), new WxCleanScanObserver(this));
        // The scan starts last, after the adapter exists, because the loader reaches the adapter
        // through getAdapter.
        ImageLoader.getInstance().execute(new WxCleanScanLoader(this));
    }

    public boolean isAttached() {
        // isAdded alone is not enough, since the view can already be gone while the fragment is
        // still added.
        return isAdded() && getView() != null;
    }

    /** A checkable row was checked or unchecked: its size joins or leaves the total. */
    @Override
    public void onScanProgress(int position, long size, boolean checked) {
        // Example: with a total of 300, unchecking a row of 120 gives 180, and checking it again
        // gives 300.
        header.setSize(header.getTotalSize() + (checked ? size : -size));
        // This overwrites the running sum that updateHeaderSize built during the scan with the
        // checked total.
        headerItem.setSize(header.getTotalSize());
        headerItem.updateHeaderText();
        ClickableButton button = requireView().findViewById(R.id.btn_wx_clean_new_scan_clean);
        button.setText(getString(R.string.wx_clean_new_scan_button, AppContext.formatSize(header.getTotalSize(), true)));
        // When nothing is checked the total is 0, so the button cannot start a clean with an empty
        // selection.
        button.setEnabled(header.getTotalSize() > 0);
    }

    /** Deletes the files of the checked rows in the background, then shows the cleaning page. */
    public void clean() {
        // Read before the background work, so the cleaning page shows the total at the moment of
        // the tap.
        long size = header.getTotalSize();
        List<String> files = new ArrayList<>();
        // Only the two checkable kinds are collected. clean never touches the other kinds in
        // dataMap.
        if (rubbishRow != null && rubbishRow.getData().isChecked()) {
            files.addAll(dataMap.get("rubbish_type_rubbish"));
        }
        if (iconRow != null && iconRow.getData().isChecked()) {
            files.addAll(dataMap.get("rubbish_type_wechat_icon"));
        }
        // Disabled at once, so a second tap cannot start a second delete while this one runs.
        requireView().findViewById(R.id.btn_wx_clean_new_scan_clean).setEnabled(false);
        ImageLoader.getInstance().execute(new ImageLoader.Callback() {
            @Override
            public Object provideData() {
                // Runs on ImageLoader's executor, not the main thread. files is a new list, so
                // later changes to dataMap's lists do not reach this loop.
                for (String file : files) {
                    RubbishCatalog.delete(file);
                }
                return null;
            }

            @Override
            public void onResult(Object result) {
                // Called after every path has gone to RubbishCatalog.delete. showCleanPage returns
                // early if the view is gone by then.
                showCleanPage(size);
            }
        });
    }

    public void showCleanPage(long size) {
        if (!isAttached()) {
            return;
        }
        // Stores the time of this clean under key_last_wx_clean_time before the page is swapped.
        TimeGate.recordTime("key_last_wx_clean_time");
        // A host that is not a BaseActivity gives an open type of 0.
        int openType = getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getOpenType() : 0;
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, where commit would throw an exception.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, WxScanCleanFragment.Companion.newInstance(size,
                        getString(R.string.wx_clean_title),
                        getString(R.string.wxclean_result_clean_title),
                        getString(R.string.wxclean_result_clean_summary),
                        4, openType))
                .commitAllowingStateLoss();
    }

    /**
     * These static accessors hand the loader and the observer the fragment's live objects, not
     * copies.
     */
    public static Map<String, List<String>> getDataMap(WxCleanNewScanFragment scanner) {
        return scanner.dataMap;
    }

    /** Raw, as the loader adds its groups typed as expandable items. */
    @SuppressWarnings("rawtypes")
    public static List getEntryList(WxCleanNewScanFragment scanner) {
        return scanner.entryList;
    }

    public static List<MultiItemEntity> getRubbishItems(WxCleanNewScanFragment scanner) {
        return scanner.rubbishItems;
    }

    public static Header getHeader(WxCleanNewScanFragment scanner) {
        return scanner.header;
    }

    public static Adapter getAdapter(WxCleanNewScanFragment scanner) {
        return scanner.adapter;
    }

    /**
     * Only stores the row for clean to read. It puts nothing into entryList.
     */
    public static void addCheckableRow(WxCleanNewScanFragment scanner, CheckableItem row) {
        scanner.rubbishRow = row;
    }

    public static CheckableItem getRubbishSubItem(WxCleanNewScanFragment scanner) {
        return scanner.rubbishRow;
    }

    public static void addCheckableIconRow(WxCleanNewScanFragment scanner, CheckableItem row) {
        scanner.iconRow = row;
    }

    public static CheckableItem getIconSubItem(WxCleanNewScanFragment scanner) {
        return scanner.iconRow;
    }

    /** A junk file of this length was found (on the scanning thread): the header counts it. */
    public static void updateHeaderSize(WxCleanNewScanFragment scanner, long size) {
        // Posted to the main handler because the loader calls this from its own thread. The sizes
        // add up in the order the posts run. Example: posts of 100 and 50 on a header at 0 leave
        // it at 150.
        AppContext.getMainHandler().post(() -> {
            scanner.headerItem.setSize(scanner.headerItem.getSize() + size);
            scanner.headerItem.updateHeaderText();
        });
    }

    /** The scan is done: the header shows the final size, the clean button shows and the scan ends. */
    public static void setHeaderSize(WxCleanNewScanFragment scanner, long size) {
        // This touches the view and calls setValue, so it must run on the main thread. The final
        // size replaces the running sum.
        scanner.headerItem.setSize(size);
        scanner.requireView().findViewById(R.id.btn_wx_clean_new_scan_clean)
                .setVisibility(scanner.header.visible ? View.VISIBLE : View.GONE);
        scanner.scanFinished.setValue(true);
    }

    /** Stops the header's scanning frame and shrinks it to the result. */
    public static void onScanFinished(WxCleanNewScanFragment scanner) {
        // setChecked is how the header row learns the scan is over. Notifying position 0 rebinds
        // only the header.
        scanner.headerItem.setChecked(true);
        scanner.adapter.notifyItemChanged(0);
    }
}
