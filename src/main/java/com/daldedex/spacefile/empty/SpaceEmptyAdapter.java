package com.daldedex.spacefile.empty;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.cleaner.FileItem;
import app.cleaner.FileSizeFormatter;
import app.cleaner.KotlinMetadata;
import app.cleaner.NotNull;
import app.cleaner.Nullable2;
import app.cleaner.R;
import app.cleaner.SelectionStateListener2;

@KotlinMetadata(
   d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u001f\u0012\u0010\u0010\u0004\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0002\u0018\u00010\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0018\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00032\u0006\u0010\u0016\u001a\u00020\u0002H\u0014R\u001a\u0010\u0006\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR \u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00020\u000eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012\u00a8\u0006\u0017"},
   d2 = {"Lcom/daldedex/spacefile/empty/SpaceEmptyAdapter;", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/space/core/engine/SpaceFileEntry;", "Lcom/chad/library/adapter/base/BaseViewHolder;", "data", "", "iSynchronousData", "Lcom/daldedex/spacefile/common/CheckedDataChangeListener;", "(Ljava/util/List;Lcom/daldedex/spacefile/common/CheckedDataChangeListener;)V", "getISynchronousData", "()Lcom/daldedex/spacefile/common/CheckedDataChangeListener;", "setISynchronousData", "(Lcom/daldedex/spacefile/common/CheckedDataChangeListener;)V", "selectedList", "Ljava/util/HashSet;", "getSelectedList", "()Ljava/util/HashSet;", "setSelectedList", "(Ljava/util/HashSet;)V", "convert", "", "baseViewHolder", "spaceFileEntry", "biz-spacefile_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public final class SpaceEmptyAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {
   @NotNull
   public HashSet<FileItem> selectedList;
   @NotNull
   public SelectionStateListener2 iSynchronousData;

   public SpaceEmptyAdapter(@Nullable2 List<? extends FileItem> data, @NotNull SelectionStateListener2 iSynchronousData) {
      super(R.layout.space_empty_item_layout, (List<FileItem>) data);
      Intrinsics.checkNotNullParameter(iSynchronousData, "iSynchronousData");
      this.iSynchronousData = iSynchronousData;
      this.selectedList = new HashSet<>();
   }

   @NotNull
   public final HashSet<FileItem> getSelectedList() {
      return this.selectedList;
   }

   public final void setSelectedList(@NotNull HashSet<FileItem> selectedList) {
      Intrinsics.checkNotNullParameter(selectedList, "<set-?>");
      this.selectedList = selectedList;
   }

   @NotNull
   public final SelectionStateListener2 getISynchronousData() {
      return this.iSynchronousData;
   }

   public final void setISynchronousData(@NotNull SelectionStateListener2 iSynchronousData) {
      Intrinsics.checkNotNullParameter(iSynchronousData, "<set-?>");
      this.iSynchronousData = iSynchronousData;
   }

   @Override
   public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull FileItem spaceFileEntry) {
      Intrinsics.checkNotNullParameter(baseViewHolder, "baseViewHolder");
      Intrinsics.checkNotNullParameter(spaceFileEntry, "spaceFileEntry");
      baseViewHolder.setText(R.id.empty_filename_txt, spaceFileEntry.filename).setText(R.id.empty_time_txt, FileSizeFormatter.format(new Date(spaceFileEntry.lastTime)));
      if (spaceFileEntry.isFile) {
         baseViewHolder.setImageResource(R.id.empty_file_icon, R.drawable.space_file_type_empty_file);
      } else {
         baseViewHolder.setImageResource(R.id.empty_file_icon, R.drawable.space_file_type_folder);
      }

      baseViewHolder.setOnCheckedChangeListener(R.id.empty_checkbox, null);
      baseViewHolder.setChecked(R.id.empty_checkbox, spaceFileEntry.isSelected);
      baseViewHolder.setOnCheckedChangeListener(R.id.empty_checkbox,
              (buttonView, isChecked) -> onEntryCheckedChanged(spaceFileEntry, this, buttonView, isChecked));
   }

   public static final void onEntryCheckedChanged(FileItem spaceFileEntry, SpaceEmptyAdapter adapter, CompoundButton buttonView, boolean isChecked) {
      Intrinsics.checkNotNullParameter(spaceFileEntry, "$spaceFileEntry");
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      spaceFileEntry.isSelected = isChecked;
      if (isChecked) {
         adapter.getSelectedList().add(spaceFileEntry);
      } else {
         adapter.getSelectedList().remove(spaceFileEntry);
      }

      adapter.getISynchronousData().onEditModeChanged(isChecked);
      if (isChecked) {
         if (adapter.getSelectedList().size() == adapter.getData().size()) {
            adapter.getISynchronousData().onSelectAllChanged(true);
         }
      } else if (adapter.getSelectedList().size() + 1 == adapter.getData().size()) {
         adapter.getISynchronousData().onSelectAllChanged(false);
      }

   }
}
