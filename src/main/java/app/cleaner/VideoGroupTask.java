/*
 * Fetches the source fragment's video paths, then buildGroups sorts them by file age into five
 * buckets: three days, a week, a month, three months and older. The fragment's data set is
 * replaced with a fresh flat list of an optional header and the group items, and that list is
 * passed to the adapter. Empty buckets are dropped and the remaining groups are expanded.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoGroupTask extends ImageLoader.Base {

public final BaseVideoFragment source;

public VideoGroupTask(BaseVideoFragment source){
super();
this.source = source;
}

@Override
public void onSuccess(Object $data){
buildGroups(((List)$data));
return;

}

@Override
@KtNotNull public List<String> doInBackground(){
 // Only fetches paths; reading each file's age and grouping happen in buildGroups.
 return source.getFiles();

}

public void buildGroups(@KtNotNull List<String> data){
KtIntrinsics.checkNotNullParameter(data, "data");
ArrayList tmp = new ArrayList();
 // The fragment's data set is swapped for this list before it is filled, so it is the same list
 // the adapter receives at the end.
 BaseVideoFragment.setDataSet(source,tmp);
VideoDetailGroup older = new VideoDetailGroup("更早",0L, false, 6, null);
VideoGroupItem olderGroup = new VideoGroupItem(older);
VideoDetailGroup group90 = new VideoDetailGroup("三个月内", 0L, false, 6, null);
VideoGroupItem group90Days = new VideoGroupItem(group90);
VideoDetailGroup group30 = new VideoDetailGroup("一个月内",0L, false, 6, null);
VideoGroupItem group30Days = new VideoGroupItem(group30);
VideoDetailGroup group7 = new VideoDetailGroup("一周内",0L, false, 6, null);
VideoGroupItem group7Days = new VideoGroupItem(group7);
VideoDetailGroup group3;
group3 = new VideoDetailGroup("三天内", 0L, false, 6, null);
VideoGroupItem group3Days;
group3Days = new VideoGroupItem(group3);
// The header is added only when the source has header text and at least one path exists, and it
// stays first in the list.
if (source.getHeaderContent() != null) {
 if (!data.isEmpty()) {
String headerText = source.getHeaderContent();
KtIntrinsics.checkNotNull(headerText);
VideoDetailHeader header = new VideoDetailHeader(headerText);

tmp.add(new SummaryHeaderBinder(header));
}
}
ArrayList listOfOlder = new ArrayList();
ArrayList list90Days = new ArrayList();
ArrayList list30Days = new ArrayList();
ArrayList list7Days = new ArrayList();
ArrayList list3Days = new ArrayList();
// Groups are added newest first, and each gets one grid binder wrapping its bucket list. The
// bucket lists are filled afterwards and are read by reference.
tmp.add(group3Days);
VideoDetailGridModel mode3 = new VideoDetailGridModel(list3Days);
group3Days.addSubItem(new VideoGridSectionBinder(mode3));
tmp.add(group7Days);
VideoDetailGridModel mode7 = new VideoDetailGridModel(list7Days);
group7Days.addSubItem(new VideoGridSectionBinder(mode7));
tmp.add(group30Days);
VideoDetailGridModel mode30 = new VideoDetailGridModel(list30Days);
group30Days.addSubItem(new VideoGridSectionBinder(mode30));
tmp.add(group90Days);
VideoDetailGridModel mode90;
mode90 = new VideoDetailGridModel(list90Days);
VideoGridSectionBinder binder90;
binder90 = new VideoGridSectionBinder(mode90);
group90Days.addSubItem(binder90);
tmp.add(olderGroup);
VideoDetailGridModel mode;
mode = new VideoDetailGridModel(listOfOlder);
VideoGridSectionBinder binder;
binder = new VideoGridSectionBinder(mode);
olderGroup.addSubItem(binder);
Iterator<String> paths = data.iterator();
while(paths.hasNext()) {
 String path = paths.next();
 MediaFile file = MediaFileFactory.fromPath(path);
 long lastModified = file.getLastModified();
 // A modification time in the future gives a negative age, which passes no check and lands in the
 // three-day bucket.
 long age = System.currentTimeMillis() - lastModified;
 // older than 90 days
 if (age > 7776000000L) {
WxCleanVideoItemModel model = new WxCleanVideoItemModel(path, file.length(), olderGroup, source.getCardCache(), false, 16, null);
WxCleanDetailVideoItem item = new WxCleanDetailVideoItem(model);
listOfOlder.add(item);
} else {
 // older than 30 days
 if (age > 2592000000L) {
WxCleanVideoItemModel model = new WxCleanVideoItemModel(path, file.length(), group90Days, source.getCardCache(), false, 16, null);
WxCleanDetailVideoItem item = new WxCleanDetailVideoItem(model);
list90Days.add(item);
} else {
 // older than 7 days
 if (age > 604800000L) {
WxCleanVideoItemModel model = new WxCleanVideoItemModel(path, file.length(), group30Days, source.getCardCache(), false, 16, null);
WxCleanDetailVideoItem item = new WxCleanDetailVideoItem(model);
list30Days.add(item);
} else {
 // older than 3 days
 if (age > 259200000L) {
// For example, a file five days old (432,000,000 ms) exceeds the three-day limit but not the week
// limit, so it goes here.
WxCleanVideoItemModel model = new WxCleanVideoItemModel(path, file.length(), group7Days, source.getCardCache(), false, 16, null);
WxCleanDetailVideoItem item = new WxCleanDetailVideoItem(model);
list7Days.add(item);
} else {
// Reached for any age up to 259,200,000 ms. The checks are strict, so an age exactly at a limit
// stays in the newer bucket.
WxCleanVideoItemModel model = new WxCleanVideoItemModel(path, file.length(), group3Days, source.getCardCache(), false, 16, null);
WxCleanDetailVideoItem item = new WxCleanDetailVideoItem(model);
list3Days.add(item);
}
}
}
}
}
// Buckets that got no file are removed so no empty headings show.
if (listOfOlder.size() == 0) {
tmp.remove(olderGroup);
}
if (list90Days.size() == 0) {
tmp.remove(group90Days);
}
if (list30Days.size() == 0) {
tmp.remove(group30Days);
}
if (list7Days.size() == 0) {
tmp.remove(group7Days);
}
if (list3Days.size() == 0) {
tmp.remove(group3Days);
}
// The title is set before the data, so it is what the adapter's empty view shows when every bucket
// was removed.
EmptyStateView emptyView = BaseVideoFragment.getEmptyView(source);
KtIntrinsics.checkNotNull(emptyView);
emptyView.setTitle("暂无视频");
BaseQuickAdapter adapter = BaseVideoFragment.getAdapter(source);
if (adapter != null) {
adapter.setNewData(((List)tmp));
}

BaseQuickAdapter adapterToExpand = BaseVideoFragment.getAdapter(source);
if (adapterToExpand != null) {
// Expanding after setNewData opens every group so its grid is visible without a tap.
adapterToExpand.expandAll();
}
}
}
