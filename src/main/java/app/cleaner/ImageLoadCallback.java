/*
 * Turns the fragment's image paths into the adapter's grouped list. provideData hands the loader
 * the fragment's getImagePaths result, and onResult passes the loaded list to buildGroups.
 * buildGroups sorts the files into five age buckets, newest first, drops the empty buckets, then
 * feeds the adapter and expands it. It relies on onViewCreated having created the adapter and
 * empty view before loadData runs.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;

public final class ImageLoadCallback extends ImageLoader.Callback {
   public final BaseImageFragment fragment;

   public ImageLoadCallback(BaseImageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   @NotNull
   public List<String> provideData() {
      return this.fragment.getImagePaths();
   }

   public void buildGroups(@NotNull final List<String> fileList) {
      Intrinsics.checkNotNullParameter(fileList, "images");
      ArrayList groups = new ArrayList();
      // The new list becomes the fragment's dataSet before it is filled, so the delete button
      // walks this same list.
      BaseImageFragment.access$setDataSet$p(this.fragment, groups);
      ImageDetailGroupModel groupModel = new ImageDetailGroupModel("更早", 0L, false, 6, null);
      final ImageGroupItem grpItem5 = new ImageGroupItem(groupModel);
      groupModel = new ImageDetailGroupModel("三个月内", 0L, false, 6, null);
      final ImageGroupItem grpItem4 = new ImageGroupItem(groupModel);
      groupModel = new ImageDetailGroupModel("一个月内", 0L, false, 6, null);
      final ImageGroupItem grpItem3 = new ImageGroupItem(groupModel);
      groupModel = new ImageDetailGroupModel("一周内", 0L, false, 6, null);
      final ImageGroupItem grpItem2 = new ImageGroupItem(groupModel);
      groupModel = new ImageDetailGroupModel("三天内", 0L, false, 6, null);
      final ImageGroupItem grpItem1 = new ImageGroupItem(groupModel);
      // The header row appears only when the subclass supplies text and there is at least one
      // file. With an empty file list, no rows remain at all.
      if (this.fragment.getHeaderContent() != null && fileList.size() > 0) {
         String header = this.fragment.getHeaderContent();
         Intrinsics.checkNotNull(header);
         ImageDetailHeaderModel headerModel = new ImageDetailHeaderModel(header);
         groups.add(new DetailHeaderBinder(headerModel));
      }

      final ArrayList<VideoItemBinder> fileModel5 = new ArrayList<>();
      final ArrayList<VideoItemBinder> fileModel4 = new ArrayList<>();
      final ArrayList<VideoItemBinder> fileModel3 = new ArrayList<>();
      final ArrayList<VideoItemBinder> fileModel2 = new ArrayList<>();
      final ArrayList<VideoItemBinder> fileModel1 = new ArrayList<>();
      // Groups are added newest first, each holding one grid whose item list is filled by the loop
      // below. The delete handler reaches images through exactly this group, grid, item nesting.
      groups.add(grpItem1);
      ImageDetailGridModel gridModel = new ImageDetailGridModel(fileModel1);
      grpItem1.addSubItem(new VideoGridBinder(gridModel));
      groups.add(grpItem2);
      gridModel = new ImageDetailGridModel(fileModel2);
      grpItem2.addSubItem(new VideoGridBinder(gridModel));
      groups.add(grpItem3);
      gridModel = new ImageDetailGridModel(fileModel3);
      grpItem3.addSubItem(new VideoGridBinder(gridModel));
      groups.add(grpItem4);
      gridModel = new ImageDetailGridModel(fileModel4);
      grpItem4.addSubItem(new VideoGridBinder(gridModel));
      groups.add(grpItem5);
      gridModel = new ImageDetailGridModel(fileModel5);
      grpItem5.addSubItem(new VideoGridBinder(gridModel));

      // Sort each file into a group by how long ago it was last modified
      for (String path : fileList) {
         MediaFile file = MediaFileFactory.fromPath(path);
         long age = file.lastModified();
         // Age is now minus the last-modified time, so a future timestamp gives a negative age and
         // lands in the newest bucket.
         age = System.currentTimeMillis() - age;
         // Tests are strict and run oldest first. A 10-day-old file fails the three-month and
         // one-month tests, passes the one-week test and goes to grpItem3. A file exactly three
         // days old stays in grpItem1. Every item starts unchecked.
         if (age > BaseImageFragment.threeMonthsMillis) {
            fileModel5.add(new VideoItemBinder(new ImageDetailModel(path, file.length(), grpItem5, false, 8, null)));
         } else if (age > BaseImageFragment.oneMonthMillis) {
            fileModel4.add(new VideoItemBinder(new ImageDetailModel(path, file.length(), grpItem4, false, 8, null)));
         } else if (age > BaseImageFragment.oneWeekMillis) {
            fileModel3.add(new VideoItemBinder(new ImageDetailModel(path, file.length(), grpItem3, false, 8, null)));
         } else if (age > BaseImageFragment.threeDaysMillis) {
            fileModel2.add(new VideoItemBinder(new ImageDetailModel(path, file.length(), grpItem2, false, 8, null)));
         } else {
            fileModel1.add(new VideoItemBinder(new ImageDetailModel(path, file.length(), grpItem1, false, 8, null)));
         }
      }

      // Empty buckets are removed so only groups holding images are shown.
      if (fileModel5.size() == 0) {
         groups.remove(grpItem5);
      }

      if (fileModel4.size() == 0) {
         groups.remove(grpItem4);
      }

      if (fileModel3.size() == 0) {
         groups.remove(grpItem3);
      }

      if (fileModel2.size() == 0) {
         groups.remove(grpItem2);
      }

      if (fileModel1.size() == 0) {
         groups.remove(grpItem1);
      }

      // The title switches from the scanning message to the no-images text, so an empty result
      // shows the final empty state.
      EmptyStateView emptyView = BaseImageFragment.access$getEmptyView$p(this.fragment);
      Intrinsics.checkNotNull(emptyView);
      emptyView.setTitle("暂无图片");
      BaseQuickAdapter adapter = BaseImageFragment.access$getAdapter$p(this.fragment);
      if (adapter != null) {
         adapter.setNewData(groups);
      }

      adapter = BaseImageFragment.access$getAdapter$p(this.fragment);
      if (adapter != null) {
         // Expanding every group makes each group's grid row visible without taps.
         adapter.expandAll();
      }

   }

   @Override
   public void onResult(Object result) {
      this.buildGroups((List) result);
   }
}
