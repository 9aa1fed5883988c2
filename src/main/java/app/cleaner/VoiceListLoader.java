/*
 * Builds the voice list in doInBackground: a fixed header item, then the catalog's voice paths
 * placed into five age groups. Each group enters the list only when its first file arrives. The
 * list becomes the fragment's data set, which its delete handler later walks for checked items.
 * onSuccess sets the empty-view title, gives the list to the adapter and expands all groups.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VoiceListLoader extends ImageLoader.Base<List<? extends MultiItemEntity>> {
public final WxVoiceDetailFragment fragment;

public VoiceListLoader(WxVoiceDetailFragment fragment){
super();
this.fragment = fragment;
}

@Override
@KtNotNull public List<MultiItemEntity> doInBackground(){
ArrayList<MultiItemEntity> dataSet = new ArrayList<>();
VoiceDetailHeader header = new VoiceDetailHeader("由于微信对语音加密，暂不支持播放，删除后\n无法恢复。");
dataSet.add(new WxCleanDetailHeaderItem(header));
List<String> voiceFiles = RubbishCatalog.getVoiceFiles();
// The fragment's data set points at this list before it is filled, so the delete handler sees the
// same groups and items the adapter shows.
WxVoiceDetailFragment.setDataSet(fragment,dataSet);
VoiceDetailGroup older2 = new VoiceDetailGroup("更早", 0L, false, 6, null);
WxCleanGroupItem2 group9 = new WxCleanGroupItem2(older2);
VoiceDetailGroup group = new VoiceDetailGroup("三个月内",0L, false, 6, null);
WxCleanGroupItem2 group2 = new WxCleanGroupItem2(group);
VoiceDetailGroup group1 = new VoiceDetailGroup("一个月内",0L, false, 6, null);
WxCleanGroupItem2 group3 = new WxCleanGroupItem2(group1);
VoiceDetailGroup group12 = new VoiceDetailGroup("一周内",0L, false, 6, null);
WxCleanGroupItem2 group4 = new WxCleanGroupItem2(group12);
VoiceDetailGroup group13 = new VoiceDetailGroup("三天内",0L, false, 6, null);
WxCleanGroupItem2 group5 = new WxCleanGroupItem2(group13);
Iterator<String> paths = voiceFiles.iterator();
while(paths.hasNext()) {
String path = paths.next();
MediaFile file = MediaFileFactory.fromPath(path);
long lastModified = file.getLastModified();
// A future modification time gives a negative age, which falls through every check into the
// three-day group.
long age = System.currentTimeMillis() - lastModified;
// older than 90 days
if (age > 7776000000L) {
 // Groups are appended when their first file appears, not by age. The on-screen group order
 // therefore follows the catalog's path order.
 if (!dataSet.contains(group9)) {
dataSet.add(group9);
}
KtIntrinsics.checkNotNullExpressionValue(file, "file");
VoiceDetailModel model = new VoiceDetailModel(file, group9, false, 4, null);
group9.addSubItem(new WxCleanVoiceDetailItem(model));
} else {
// older than 30 days
if (age > 2592000000L) {
 if (!dataSet.contains(group2)) {
dataSet.add(group2);
}
KtIntrinsics.checkNotNullExpressionValue(file, "file");
VoiceDetailModel model = new VoiceDetailModel(file, group2, false, 4, null);
group2.addSubItem(new WxCleanVoiceDetailItem(model));
} else {
// older than 7 days
if (age > 604800000L) {
 if (!dataSet.contains(group3)) {
dataSet.add(group3);
}
KtIntrinsics.checkNotNullExpressionValue(file, "file");
VoiceDetailModel model = new VoiceDetailModel(file, group3, false, 4, null);
group3.addSubItem(new WxCleanVoiceDetailItem(model));
} else {
// older than 3 days
if (age > 259200000L) {
 if (!dataSet.contains(group4)) {
dataSet.add(group4);
}
KtIntrinsics.checkNotNullExpressionValue(file, "file");
VoiceDetailModel model = new VoiceDetailModel(file, group4, false, 4, null);
group4.addSubItem(new WxCleanVoiceDetailItem(model));
} else {
 // Any age up to 259,200,000 ms lands here. For example, a file two days old (172,800,000 ms)
 // fails every earlier check.
 if (!dataSet.contains(group5)) {
dataSet.add(group5);
}
KtIntrinsics.checkNotNullExpressionValue(file, "file");
VoiceDetailModel model = new VoiceDetailModel(file, group5, false, 4, null);
group5.addSubItem(new WxCleanVoiceDetailItem(model));
}
}
}
}
}
// With no voice files, the result holds only the header item.
return dataSet;

}

@Override
public void onSuccess(@KtNullable List<? extends MultiItemEntity> $data){
EmptyStateView emptyView = WxVoiceDetailFragment.getEmptyView(fragment);
KtIntrinsics.checkNotNull(emptyView);
// Replaces the scanning title that the fragment set when its view was created.
emptyView.setTitle("暂无语音");
BaseQuickAdapter adapter = WxVoiceDetailFragment.getAdapter(fragment);
if (adapter != null) {
adapter.setNewData(((List)$data));
}

BaseQuickAdapter adapterToExpand = WxVoiceDetailFragment.getAdapter(fragment);
if (adapterToExpand != null) {
adapterToExpand.expandAll();
}
}
}
