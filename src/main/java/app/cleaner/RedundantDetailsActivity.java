/*
 * Shows one group of duplicate files in a three-column grid and lets the user select and delete
 * them. onCreate takes the group from AppHolder.getInstance(), fills the title and header, builds
 * the adapter over the group's file list and wires the header checkbox, delete button and back
 * button. The checkbox handler copies the whole list into the adapter's selection set or empties
 * it, keeps each item's isSelected flag in step, and enables the delete button only while the set
 * is non-empty. The delete button opens DeleteConfirmDialog with that same set; its listener later
 * calls refreshHeader after changing the group's count and size.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.spacefile.redundant.RedundantDetailsRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class RedundantDetailsActivity extends BaseActivity {

    /**
     * Group being shown; it may be null when the holder supplies none, and its readers check for
     * null before use.
     */
    @Nullable2
    public DuplicateGroup group;

    /**
     * Created in onCreate; DeleteConfirmListener reaches it through getAdapter to refresh the grid
     * after a deletion.
     */
    @Nullable2
    public RedundantDetailsRecyclerAdapter adapter;

    public void onPageLifeStart() {
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onCreate(@Nullable2 Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_space_similar_details);
        // If the holder returns null, the adapter receives a null list and updateHeader leaves
        // both header texts unset.
        this.group = AppHolder.getInstance();
        setupTitle();
        // Must run after group is assigned, since the header's count and size are read from it.
        updateHeader();
        DuplicateGroup duplicateGroup = this.group;
        // The adapter is built over the group's own list object, the same list
        // DeleteConfirmListener later prunes.
        this.adapter = new RedundantDetailsRecyclerAdapter(duplicateGroup == null ? null : duplicateGroup.files, new DetailsAdapterListener(this));
        ((RecyclerView) findViewById(R.id.similar_details_recyclerview)).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) findViewById(R.id.similar_details_recyclerview)).setAdapter(this.adapter);
        ((HeaderCheckBox) findViewById(R.id.similar_details_header_checkbox)).setOnClickListener(view -> onCheckAllClick(this, view));
        ((ClickableButton) findViewById(R.id.similar_details_button)).setSelected(false);
        ((ClickableButton) findViewById(R.id.similar_details_button)).setEnabled(false);
        ((ClickableButton) findViewById(R.id.similar_details_button)).setOnClickListener(view -> onDeleteClick(this, view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the isSelected flag of every file in the group, so flags set by the select-all
        // handler do not stay on the group's items after this activity ends.
        DuplicateGroup duplicateGroup = this.group;
        if(duplicateGroup != null) {
            Iterable iterable = duplicateGroup.files;
            if (iterable != null) {
                Iterator it = iterable.iterator();
                while(it.hasNext()) {
                    ((FileItem)it.next()).isSelected = false;
                }
            }
        }
    }

    @Nullable2
    public final DuplicateGroup getGroup() {
        return this.group;
    }

    public final void setGroup(@Nullable2 DuplicateGroup group) {
        this.group = group;
    }

    @Nullable2
    public final RedundantDetailsRecyclerAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter3(@Nullable2 RedundantDetailsRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    private final void setupTitle() {
        ((TextView)findViewById(R.id.activity_bar_title)).setText("相似图片");

        ((FrameLayout)findViewById(R.id.fra_back)).setOnClickListener(
                view -> onBackClick(this, view)
        );
    }

    private final void updateHeader() {
        // One span object colours the highlighted part of both header texts with the colour
        // resolved from the tabBottomTintColor attribute.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorResolver.resolveColor(this, R.attr.tabBottomTintColor));
        // Builds the count line: a fixed leading character, the file count, then the label text.
        StringBuilder sb = new StringBuilder();
        sb.append((char) 20849);
        DuplicateGroup duplicateGroup = this.group;
        sb.append(duplicateGroup == null ? null : Integer.valueOf(duplicateGroup.fileCount));
        sb.append("冗余文件");
        SpannableString spannableString = new SpannableString(sb.toString());
        // sb2 rebuilds only the count so its length can be measured; for a count of 12 it is "12",
        // so the span covers indices 1 to 3, just after the one-character prefix.
        StringBuilder sb2 = new StringBuilder();
        DuplicateGroup duplicateGroup2 = this.group;
        sb2.append(duplicateGroup2 == null ? null : Integer.valueOf(duplicateGroup2.fileCount));
        sb2.append("");
        // Highlight the file count that follows the leading character
        spannableString.setSpan(foregroundColorSpan, 1, sb2.toString().length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        DuplicateGroup duplicateGroup3 = this.group;
        // totalSize is read through Long.valueOf, so l is null only when there is no group; in
        // that case neither header text is set, including the count line built above.
        Long l = duplicateGroup3 == null ? null : Long.valueOf(duplicateGroup3.totalSize);
        if(l != null) {
            DuplicateGroup duplicateGroup4 = this.group;
            Long totalSize = null;
            if(duplicateGroup4 != null) {
                totalSize = duplicateGroup4.totalSize;
            }
            long longValue = totalSize.longValue();

            String sizeText = FileSizeFormatter.format(longValue);
            // The label is five characters long, so if the formatter returned a six-character size
            // text the span would run from 5 to 11, covering exactly that text.
            String str = "可节省存储";
            String format = str + sizeText;

            SpannableString spannableString2 = new SpannableString(format);
            // Highlight the size text after the five-character label
            spannableString2.setSpan(foregroundColorSpan, 5, sizeText.length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            ((AppTextView)findViewById(R.id.similar_details_header_length)).setText(spannableString2);
            ((AppTextView)findViewById(R.id.similar_details_header_size)).setText(spannableString);
        }
    }

    /**
     * Static entry point that lets DeleteConfirmListener rerun the private updateHeader after a
     * deletion.
     */
    public static final void refreshHeader(RedundantDetailsActivity activity) {
        activity.updateHeader();
    }

    public static final void onCheckAllClick(RedundantDetailsActivity activity, View it) {
        // A checked box selects all: the set is cleared and then refilled from the group's list,
        // so no item is added twice and stale entries drop out, before each item in it is flagged
        // selected.
        if (((HeaderCheckBox) activity.findViewById(R.id.similar_details_header_checkbox)).isChecked()) {
            RedundantDetailsRecyclerAdapter adapter = activity.getAdapter();
            if (adapter != null) {
                HashSet<FileItem> selectedItems = adapter.getSelectedItems();
                if (selectedItems != null) {
                    selectedItems.clear();
                }
            }
            RedundantDetailsRecyclerAdapter adapter2 = activity.getAdapter();
            if (adapter2 != null) {
                HashSet<FileItem> selectedItems2 = adapter2.getSelectedItems();
                if (selectedItems2 != null) {
                    ArrayList<FileItem> arrayList = null;
                    DuplicateGroup group = activity.getGroup();
                    if(group != null) {
                        arrayList = group.files;
                    }
                    if (arrayList != null) {
                        selectedItems2.addAll(arrayList);
                    }
                }
            }
            RedundantDetailsRecyclerAdapter adapter3 = activity.getAdapter();
            if (adapter3 != null) {
                Iterable<FileItem> selectedItems3 = adapter3.getSelectedItems();
                if (selectedItems3 != null) {
                    for (FileItem fileItem : selectedItems3) {
                        fileItem.isSelected = true;
                    }
                }
            }
        } else {
            // When unchecked, flags are reset while the set still lists the items; clearing the
            // set first would leave every item marked selected.
            RedundantDetailsRecyclerAdapter adapter4 = activity.getAdapter();
            if (adapter4 != null) {
                Iterable<FileItem> selectedItems4 = adapter4.getSelectedItems();
                if (selectedItems4 != null) {
                    for (FileItem fileItem2 : selectedItems4) {
                        fileItem2.isSelected = false;
                    }
                }
            }
            RedundantDetailsRecyclerAdapter adapter5 = activity.getAdapter();
            if (adapter5 != null) {
                HashSet<FileItem> selectedItems5 = adapter5.getSelectedItems();
                if (selectedItems5 != null) {
                    selectedItems5.clear();
                }
            }
        }
        RedundantDetailsRecyclerAdapter adapter6 = activity.getAdapter();
        // Button state follows the set size: selecting all of, say, 6 files gives 6 and enables
        // it, while unchecking gives 0 and disables it.
        Integer valueOf = adapter6 == null ? null : Integer.valueOf(adapter6.getSelectedItems().size());
        ((ClickableButton) activity.findViewById(R.id.similar_details_button)).setSelected(valueOf.intValue() > 0);
        ((ClickableButton) activity.findViewById(R.id.similar_details_button)).setEnabled(valueOf.intValue() > 0);
        // A full refresh redraws every cell, since any number of items may have changed selection.
        RecyclerView.Adapter adapterView = activity.getAdapter();
        if(adapterView != null) {
            adapterView.notifyDataSetChanged();
        }
    }

    public static final void onDeleteClick(RedundantDetailsActivity activity, View it) {
        RedundantDetailsRecyclerAdapter adapter = activity.getAdapter();
        HashSet<FileItem> selectedItems = null;
        if(adapter != null) {
            selectedItems = adapter.getSelectedItems();
        }
        // With a missing or empty selection no dialog opens; a short toast is shown instead.
        if(selectedItems != null && selectedItems.size() > 0) {
            Context context = it.getContext();
            int i = selectedItems.size();
            DeleteDialogAttachListener deleteDialogAttachListener = new DeleteDialogAttachListener();
            // The dialog gets the selected count and a listener holding the adapter's own
            // selection set, which DeleteConfirmListener filters against the group and clears when
            // done.
            new DeleteConfirmDialog(context, i, deleteDialogAttachListener, new DeleteConfirmListener(activity, selectedItems)).show();
            return;
        }
        Toast.makeText(AppContext.getContext(), "请选中文件后，删除", Toast.LENGTH_SHORT).show();
    }

    public static final void onBackClick(RedundantDetailsActivity activity, View view) {
        activity.finish();
    }

    @Override
    @NotNull
    public String getPageName() {
        return "space_redundant_detail";
    }
}
