/*
 * Builds the grouped file list for WxCleanFileDetailFragment away from the caller and hands it to
 * the fragment's adapter. doInBackground reads each path from RubbishCatalog, wraps it as a
 * MediaFile and sorts it into one of five age groups by last-modified time. onPostExecute shows
 * the list and expands the groups. The fragment's dataSet points at this same list object, which
 * its delete button and DeleteFilesTask later walk.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class BuildFileListTask extends ImageLoader.Base<List<? extends MultiItemEntity>> {

    public final WxCleanFileDetailFragment fragment;

    @Override
    @NotNull
    public List<MultiItemEntity> doInBackground() {
        final ArrayList<MultiItemEntity> list = new ArrayList<>();
        // The header always sits at index 0, so an empty path list still gives a one-item list.
        list.add(new HeaderItemBinder(new FileDetailHeaderModel("查看的文件，删除后将无法查看")));
        final List<String> lists = RubbishCatalog.getFilePaths();
        // dataSet is set before any group is added and keeps referring to this list while it
        // fills.
        WxCleanFileDetailFragment.setDataSet(fragment, list);

        // 初始化分组数据
        final WxCleanGroupItem olderGroup = new WxCleanGroupItem(new WxCleanFileDetailGroupModel("更早", 0L, false, 6, null));
        final WxCleanGroupItem threeMonthGroup = new WxCleanGroupItem(new WxCleanFileDetailGroupModel("三个月内", 0L, false, 6, null));
        final WxCleanGroupItem oneMonthGroup = new WxCleanGroupItem(new WxCleanFileDetailGroupModel("一个月内", 0L, false, 6, null));
        final WxCleanGroupItem oneWeekGroup = new WxCleanGroupItem(new WxCleanFileDetailGroupModel("一周内", 0L, false, 6, null));
        final WxCleanGroupItem threeDaysGroup = new WxCleanGroupItem(new WxCleanFileDetailGroupModel("三天内", 0L, false, 6, null));

        // A group joins the list only with its first file, so empty groups never appear and group
        // order follows first appearance: if the first path is two days old, threeDaysGroup comes
        // right after the header.
        for (final String pathFile : lists) {
            final MediaFile media = MediaFileFactory.fromPath(pathFile);
            long lastModified = media.getLastModified();
            // Age in milliseconds: ten days gives 864000000, above ONE_WEEK_MILLIS (604800000) but
            // not ONE_MONTH_MILLIS (2592000000), so oneMonthGroup. A future timestamp gives a
            // negative age and lands in threeDaysGroup.
            final long time = System.currentTimeMillis() - lastModified;
            if (time > WxCleanFileDetailFragment.THREE_MONTHS_MILLIS) {
                if (!list.contains(olderGroup)) {
                    list.add(olderGroup);
                }
                olderGroup.addSubItem(new FileItem2(new FileDetailModel(media, olderGroup, false, 4, null)));
            } else if (time > WxCleanFileDetailFragment.ONE_MONTH_MILLIS) {
                if (!list.contains(threeMonthGroup)) {
                    list.add(threeMonthGroup);
                }
                threeMonthGroup.addSubItem(new FileItem2(new FileDetailModel(media, threeMonthGroup, false, 4, null)));
            } else if (time > WxCleanFileDetailFragment.ONE_WEEK_MILLIS) {
                if (!list.contains(oneMonthGroup)) {
                    list.add(oneMonthGroup);
                }
                oneMonthGroup.addSubItem(new FileItem2(new FileDetailModel(media, oneMonthGroup, false, 4, null)));
            } else if (time > WxCleanFileDetailFragment.THREE_DAYS_MILLIS) {
                if (!list.contains(oneWeekGroup)) {
                    list.add(oneWeekGroup);
                }
                oneWeekGroup.addSubItem(new FileItem2(new FileDetailModel(media, oneWeekGroup, false, 4, null)));
            } else {
                if (!list.contains(threeDaysGroup)) {
                    list.add(threeDaysGroup);
                }
                threeDaysGroup.addSubItem(new FileItem2(new FileDetailModel(media, threeDaysGroup, false, 4, null)));
            }
        }
        return list;
    }

    @Override
    public void onPostExecute(@Nullable final List<? extends MultiItemEntity> result) {
        // The title changes from the scanning text once the scan ends.
        EmptyStateView emptyView = WxCleanFileDetailFragment.getEmptyView(fragment);
        emptyView.setTitle("暂无文件");
        BaseQuickAdapter adapter = WxCleanFileDetailFragment.getAdapter(fragment);
        if (adapter != null) {
            adapter.setNewData(result);
        }
        // expandAll opens every group so its file items show at once.
        BaseQuickAdapter expandAdapter = WxCleanFileDetailFragment.getAdapter(fragment);
        if (expandAdapter != null) {
            expandAdapter.expandAll();
        }
    }

    public BuildFileListTask(final WxCleanFileDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
