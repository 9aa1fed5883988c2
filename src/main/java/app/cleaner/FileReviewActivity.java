/*
 * Full-screen review of files handed over through ReviewState: onCreate moves the shared list into
 * this Activity's own list, shows the current file's name and size, and binds a preview pager
 * starting at the shared position. A page change listener is attached to the pager, and
 * showCurrentFile can be run from outside through access$showCurrentFile. The shared list is
 * emptied on creation, and emptied again with the position reset to 0 on destroy, so it carries
 * only one hand-off.
 */
package app.cleaner;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class FileReviewActivity extends Activity {
   public int currentPosition;
   @Nullable2
   public FilePreviewPagerAdapter pagerAdapter;
   @NeverNull
   public ArrayList<FileItem> files = new ArrayList<>();

   private final void showCurrentFile() {
      try {
         int position = currentPosition;
         // Only an index inside the list is shown: an empty list gives a bound of -1, so position
         // 0 shows nothing; a negative position passes the check, and the resulting exception is
         // caught and printed.
         if (position <= files.size() - 1) {
            Object item = files.get(currentPosition);
            FileItem file = (FileItem) item;
            ((TextView)this.findViewById(R.id.file_review_file_name)).setText(file.filename);
            ((TextView)this.findViewById(R.id.file_review_file_desc)).setText(FileSizeFormatter.format(file.fileLength));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final int getCurrentPosition() {
      return this.currentPosition;
   }

   public final void setCurrentPosition(int position) {
      this.currentPosition = position;
   }

   @Nullable2
   public final FilePreviewPagerAdapter getPagerAdapter() {
      return this.pagerAdapter;
   }

   public final void setPagerAdapter(@Nullable2 FilePreviewPagerAdapter adapter) {
      this.pagerAdapter = adapter;
   }

   @NeverNull
   public final ArrayList<FileItem> getFiles() {
      return this.files;
   }

   public final void setFiles(@NeverNull ArrayList<FileItem> files) {
      this.files = files;
   }

   @Override
   public void onCreate(@Nullable2 Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getWindow().getDecorView().setSystemUiVisibility(4);
      ActionBar actionBar = this.getActionBar();
      if (actionBar != null) {
         actionBar.hide();
      }

      this.getWindow().getDecorView().setSystemUiVisibility(6);
      this.setContentView(R.layout.activity_space_common_file_review);
      ArrayList<FileItem> tempFiles = ReviewState.getFiles();
      files.addAll(tempFiles);
      // tempFiles is the shared list itself, so it is cleared only after its items are copied; the
      // adapter and onBackClicked work on the copy.
      tempFiles.clear();
      this.currentPosition = ReviewState.currentPosition;
      this.showCurrentFile();
      this.pagerAdapter = new FilePreviewPagerAdapter(this, this.files);
      ((PreviewViewPager)this.findViewById(R.id.file_review_view_page)).setAdapter(this.pagerAdapter);
      ((PreviewViewPager)this.findViewById(R.id.file_review_view_page)).setCurrentItem(ReviewState.currentPosition);
      ((PreviewViewPager)this.findViewById(R.id.file_review_view_page)).addPageChangeListener(new PageChangeListener(this));
      ((FrameLayout)this.findViewById(R.id.fra_back)).setOnClickListener(view ->
         FileReviewActivity.onBackClicked(this, view));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Resets the hand-off state so the next review does not start from stale files or position.
      ReviewState.getFiles().clear();
      ReviewState.currentPosition = 0;
   }

   public static final void onBackClicked(FileReviewActivity activity, View view) {
      activity.getFiles().clear();
      activity.finish();
   }

   // Static accessor for showCurrentFile().
   public static final void access$showCurrentFile(FileReviewActivity activity) {
      activity.showCurrentFile();
   }

   public void clearViewCache() {
   }
}
