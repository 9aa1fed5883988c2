/*
 * Shows one group of similar photos and lets the user select and delete them. onCreate takes the
 * current group from SpaceFileCache, fills the header counts, and binds a three-column grid whose
 * adapter owns the set of selected files; the delete button starts unselected and disabled.
 * Select-all keeps that set and each file's isChecked flag in step and enables the button only
 * when something is selected, delete hands the set to a confirm dialog, and onDestroy unchecks
 * every file of the group. access$updateHeader lets other code rerun the header.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.spacefile.similar.SimilarDetailsRecyclerAdapter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SimilarDetailsActivity extends BaseActivity {
   @Nullable2
   public SimilarGroup group;
   @Nullable2
   public SimilarDetailsRecyclerAdapter detailAdapter;

   // Static accessor for updateHeader().
   public static final void access$updateHeader(SimilarDetailsActivity activity) {
      activity.updateHeader();
   }

   /**
    * Sets the title to 相似图片 (similar pictures) and makes the back frame close the Activity.
    */
   private final void initTitleBar() {
      ((TextView)this.findViewById(R.id.activity_bar_title)).setText("相似图片");
      ((FrameLayout)this.findViewById(R.id.fra_back)).setOnClickListener(view ->
         SimilarDetailsActivity.onCloseClick(this, view));
   }

   @Override
   @NeverNull
   public String getPageName() {
      return "space_similar_detail";
   }

   private final void updateHeader() {
      // One span object colours the numbers in both header texts.
      int crossColor = ColorResolver.getColor(this, R.color.tabBottomTintColor);
      ForegroundColorSpan highlightSpan = new ForegroundColorSpan(crossColor);
      // The count starts after the single leading character, so the highlight runs from index 1 to
      // 1 plus the count's length. For a count of 12 that is indices 1 to 3. With no group the
      // count reads "null".
      SpannableString photosText = new SpannableString('共' + String.valueOf(this.group != null ? group.count : null) + "张相似照片");
      photosText.setSpan(highlightSpan, 1, 1 + String.valueOf(this.group != null ? group.count : null).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      // Without a group the size is null and is formatted from 0.
      Long savableSize = this.group != null ? group.totalSize : null;
      String sizeText = FileSizeFormatter.format(savableSize != null ? savableSize : 0L);
      String saveStorage = "可节省存储" + sizeText;
      SpannableString savedText = new SpannableString(saveStorage);
      // The prefix 可节省存储 is five characters, so the highlight starts at index 5; a size text of 6
      // characters gives indices 5 to 11.
      int end = 5 + sizeText.length();
      savedText.setSpan(highlightSpan, 5, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      ((AppTextView)this.findViewById(R.id.similar_details_header_length)).setText(savedText);
      ((AppTextView)this.findViewById(R.id.similar_details_header_size)).setText(photosText);
   }

   @Nullable2
   public final SimilarDetailsRecyclerAdapter getDetailAdapter() {
      return this.detailAdapter;
   }

   public final void setDetailAdapter(@Nullable2 SimilarDetailsRecyclerAdapter adapter) {
      this.detailAdapter = adapter;
   }

   @Nullable2
   public final SimilarGroup getGroup() {
      return this.group;
   }

   public final void setGroup(@Nullable2 SimilarGroup group) {
      this.group = group;
   }

   @SuppressLint({"NotifyDataSetChanged"})
   @Override
   public void onCreate(@Nullable2 Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_space_similar_details);
      // The group can be null; the header takes that case, and the adapter below then receives
      // null files.
      this.group = SpaceFileCache.getCurrentResult();
      this.initTitleBar();
      this.updateHeader();
      this.detailAdapter = new SimilarDetailsRecyclerAdapter(this.group != null ? group.files : null, new SimilarHeaderCallback(this));
      ((RecyclerView)this.findViewById(R.id.similar_details_recyclerview)).setLayoutManager(new GridLayoutManager(this, 3));
      ((RecyclerView)this.findViewById(R.id.similar_details_recyclerview)).setAdapter(this.detailAdapter);
      ((HeaderCheckBox)this.findViewById(R.id.similar_details_header_checkbox)).setOnClickListener(view ->
         SimilarDetailsActivity.onSelectAllClick(this, view));
      ((ClickableButton)this.findViewById(R.id.similar_details_button)).setSelected(false);
      ((ClickableButton)this.findViewById(R.id.similar_details_button)).setEnabled(false);
      ((ClickableButton)this.findViewById(R.id.similar_details_button)).setOnClickListener(view ->
         SimilarDetailsActivity.onDeleteClick(this, view));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The files come from SpaceFileCache and outlive this Activity, so their isChecked flags are
      // reset here.
      SimilarGroup currentGroup = this.group;
      if (currentGroup != null) {
         Iterable<MediaFileInfo> files = currentGroup.files;
         if (files != null) {
            Iterator<MediaFileInfo> iterator = files.iterator();

            while(iterator.hasNext()) {
               MediaFileInfo file = iterator.next();
               file.isChecked = false;
            }
         }
      }
   }

   public static final void onCloseClick(SimilarDetailsActivity activity, View view) {
      activity.finish();
   }

   public static final void onSelectAllClick(SimilarDetailsActivity activity, View view) {
      // Acts on the checkbox state read at click time: checked selects the whole group, unchecked
      // empties the selection.
      boolean checkedA = ((HeaderCheckBox)activity.findViewById(R.id.similar_details_header_checkbox)).isChecked();
      SimilarDetailsRecyclerAdapter adapter;
      if (checkedA) {
         adapter = activity.getDetailAdapter();
         if (adapter != null) {
            HashSet<MediaFileInfo> selected = adapter.getSelectedItems();
            if (selected != null) {
               // Clearing first makes the set hold exactly the group's files afterwards, with no
               // leftovers from earlier selections.
               selected.clear();
            }
         }

         adapter = activity.getDetailAdapter();
         if (adapter != null) {
            HashSet<MediaFileInfo> selected = adapter.getSelectedItems();
            if (selected != null) {
               SimilarGroup group = activity.getGroup();
               List<MediaFileInfo> files = group != null ? group.files : null;
               // With no group there is nothing to add, and addAll with a null collection throws
               // NullPointerException.
               if (files != null) {
                  selected.addAll(files);
               }
            }
         }

         adapter = activity.getDetailAdapter();
         if (adapter != null) {
            Iterable<MediaFileInfo> selected = adapter.getSelectedItems();
            if (selected != null) {
               // Marks each newly selected file so the grid cells draw as checked.
               Iterator<MediaFileInfo> iterator = selected.iterator();

               while(iterator.hasNext()) {
                  MediaFileInfo file = iterator.next();
                  file.isChecked = true;
               }
            }
         }
      } else {
         adapter = activity.getDetailAdapter();
         if (adapter != null) {
            Iterable<MediaFileInfo> selected = adapter.getSelectedItems();
            if (selected != null) {
               // Flags are reset while the set still holds the files; clearing first would leave
               // them marked.
               Iterator<MediaFileInfo> iterator = selected.iterator();

               while(iterator.hasNext()) {
                  MediaFileInfo file = iterator.next();
                  file.isChecked = false;
               }
            }
         }

         adapter = activity.getDetailAdapter();
         if (adapter != null) {
            HashSet<MediaFileInfo> selected = adapter.getSelectedItems();
            if (selected != null) {
               selected.clear();
            }
         }
      }

      // The button follows the selection size: 4 files after select-all enable it, 0 after
      // unselect-all disables it.
      adapter = activity.getDetailAdapter();
      Integer selectedCount = null;
      if (adapter != null) {
         HashSet<MediaFileInfo> selected = adapter.getSelectedItems();
         if (selected != null) {
            selectedCount = selected.size();
         }
      }

      ((ClickableButton)activity.findViewById(R.id.similar_details_button)).setSelected(selectedCount > 0);
      ((ClickableButton)activity.findViewById(R.id.similar_details_button)).setEnabled(selectedCount > 0);
      adapter = activity.getDetailAdapter();
      if (adapter != null) {
         // A full refresh, since the isChecked flag may have changed on every cell.
         adapter.notifyDataSetChanged();
      }

   }

   public static final void onDeleteClick(SimilarDetailsActivity activity, View view) {
      SimilarDetailsRecyclerAdapter adapter = activity.getDetailAdapter();
      HashSet<MediaFileInfo> selected;
      if (adapter == null) {
         selected = null;
      } else {
         selected = adapter.getSelectedItems();
      }

      // With a selection, the dialog shows its count and the confirm listener gets the set; with
      // none, a toast asks to select files before deleting.
      if (selected != null && selected.size() > 0) {
         Context context = view.getContext();
         int count = selected.size();
         EmptyDeleteListener emptyListener = new EmptyDeleteListener();
         DeleteConfirmListener2 confirmListener = new DeleteConfirmListener2(activity, selected);
         (new DeleteConfirmDialog(context, count, emptyListener, confirmListener)).show();
      } else {
         Toast.makeText(AppContext.getContext(), "请选中文件后，删除", Toast.LENGTH_SHORT).show();
      }

   }

   public void clearViewCache() {
   }
}
