/*
 * Shows one group of file items as a four-column grid, with a header that counts them, a
 * select-all checkbox and a delete button. onCreateView builds the adapter over the same list
 * instance the page owns, so removals made in onSelectionChanged show up after
 * notifyDataSetChanged. Select-all writes both the adapter's selected set and each item's
 * isSelected flag. Delete opens a confirmation dialog holding that set, and onDestroy clears the
 * flags again.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugGridLayoutManager;
import com.daldedex.spacefile.common.FileGridCommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public class SpaceFileGridFragment extends SpaceFileBaseFragment {

    /**
     * Null until onCreateView assigns it, so the code here tests it before use.
     */
    @Nullable2
    public FileGridCommonRecyclerAdapter adapter;

    public SpaceFileGridFragment(@NotNull String title, int type, @NotNull ArrayList<FileItem> spaceFileList, @NotNull SpaceFileTabActivity.SyncListener iSynchronousData) {
        super(title, type, spaceFileList, iSynchronousData);
    }

    public final void setAdapter(@Nullable2 FileGridCommonRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressLint({"SetTextI18n"})
    public final void updateHeaderCount(@Nullable2 ArrayList<FileItem> list) {
        int size = 0;
        if (list != null) {
            size = list.size();
        }

        String header = "共" + size + "个" + this.getTitle() + " ";
        // Before the view is inflated there is no header to update, so the call returns early.
        if (this.getView() == null) {
            return;
        }
        ForegroundColorSpan span = new ForegroundColorSpan(ColorResolver.getColor(((AppTextView)this.getView().findViewById(R.id.file_header_common)).getContext(), R.attr.tabBottomTintColor));
        SpannableString text = new SpannableString(header);
        // colour the count that follows the first character
        text.setSpan(span, 1, ("" + size).length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ((AppTextView)this.getView().findViewById(R.id.file_header_common)).setText((CharSequence)text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The selection flag is stored on the items themselves, so it is reset here to keep a
        // later screen using the same items from seeing old selections.
        for (FileItem entry : this.getEntries()) {
            if (entry != null) {
                entry.isSelected = false;
            }
        }

    }

    @Override
    public void onSelectionChanged(@Nullable2 ArrayList<FileItem> list) {
        // Every page gets the same deleted entries, so each one drops them from its own group,
        // then recounts the header and redraws the grid.
        this.getEntries().removeAll(list);
        this.updateHeaderCount(this.getEntries());
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }

    }

    @Nullable2
    public final FileGridCommonRecyclerAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Nullable2
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable2 ViewGroup container, @Nullable2 Bundle savedInstanceState) {
        View view;
        emptyCheck: {
            view = inflater.inflate(R.layout.space_file_common_fragment, (ViewGroup)null);
            // The adapter wraps the page's own entries list rather than a copy.
            this.adapter = new FileGridCommonRecyclerAdapter(this.getEntries(), this.getType(), new GridSelectionCallback(this, view));
            int size = this.getEntries().size();
            String header = "共" + size + "个" + this.getTitle() + " ";
            // The header is built against the freshly inflated view, because updateHeaderCount
            // reads getView() and returns early when there is none.
            ForegroundColorSpan span = new ForegroundColorSpan(ColorResolver.getColor(((AppTextView)view.findViewById(R.id.file_header_common)).getContext(), R.attr.tabBottomTintColor));
            SpannableString text = new SpannableString(header);
            text.setSpan(span, 1, ("" + size).length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ((AppTextView)view.findViewById(R.id.file_header_common)).setText((CharSequence)text);
            // Breaking out of the labeled block skips the empty-state step, so that layout is
            // shown only when the group has no items.
            if (size > 0) {
                break emptyCheck;
            }

            view.findViewById(R.id.file_empty_common_layout).setVisibility(View.VISIBLE);
        }

        ((HeaderCheckBox)view.findViewById(R.id.file_header_checkbox_common)).setOnClickListener(clicked ->
                onSelectAllClicked(view, this, clicked));

        ((RecyclerView)view.findViewById(R.id.file_recyclerView_common)).setLayoutManager(new RecyclerViewNoBugGridLayoutManager(this.getContext(), 4));
        ((RecyclerView)view.findViewById(R.id.file_recyclerView_common)).setAdapter(this.adapter);
        ((ClickableButton)view.findViewById(R.id.file_button_common)).setOnClickListener(clicked ->
                onDeleteClicked(this, view, clicked));


        return view;
    }


    @Override
    public void onPageReset() {
    }

    /**
     * The checkbox has already toggled when the click arrives, so its checked state gives the
     * target. Checked adds every entry to the selected set and flags each one; unchecked clears
     * the set and unflags each entry.
     */
    public static final void onSelectAllClicked(View root, SpaceFileGridFragment fragment, View clicked) {

        FileGridCommonRecyclerAdapter gridAdapter;
        Iterator<FileItem> iterator;
        FileItem entry;
        if (((HeaderCheckBox)root.findViewById(R.id.file_header_checkbox_common)).isChecked()) {
            gridAdapter = fragment.getAdapter();
            if (gridAdapter != null) {
                HashSet<FileItem> selected = gridAdapter.getSelectedList();
                if (selected != null) {
                    // The selected set is a HashSet, so entries that were already selected are not
                    // added twice.
                    selected.addAll(fragment.getEntries());
                }
            }

            iterator = fragment.getEntries().iterator();

            while (iterator.hasNext()) {
                entry = iterator.next();
                entry.isSelected = true;
            }
        } else {
            gridAdapter = fragment.getAdapter();
            if (gridAdapter != null) {
                HashSet<FileItem> selected = gridAdapter.getSelectedList();
                if (selected != null) {
                    selected.clear();
                }
            }

            iterator = fragment.getEntries().iterator();

            while (iterator.hasNext()) {
                entry = iterator.next();
                entry.isSelected = false;
            }
        }

        // The edit-mode state comes from the set itself. For example, checking select-all on an
        // empty group leaves the set empty and reports false.
        RecyclerView.Adapter recyclerAdapter = fragment.getAdapter();
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
            // The rebind no longer fires the row listeners, so the delete button follows the set here.
            gridAdapter.checkedListener.onEditModeChanged(!gridAdapter.getSelectedList().isEmpty());
        }


    }

    /**
     * Opens the confirmation dialog only when something is selected. The dialog gets the selection
     * count, and GridDeleteCallback gets the page, the selected set itself and the root view.
     */
    public static final void onDeleteClicked(SpaceFileGridFragment fragment, View root, View clicked) {

        FileGridCommonRecyclerAdapter gridAdapter = fragment.getAdapter();
        HashSet selected;
        if (gridAdapter == null) {
            selected = null;
        } else {
            selected = gridAdapter.getSelectedList();
        }

        // A missing adapter and an empty selection take the same path and both lead to the toast.
        if (selected != null && selected.size() > 0) {
            Context context = clicked.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            int count = selected.size();
            EmptyDeleteDialogListener cancelListener = new EmptyDeleteDialogListener();
            GridDeleteCallback deleteCallback = new GridDeleteCallback(fragment, selected, root);
            DeleteConfirmDialog dialog = new DeleteConfirmDialog(context, count, cancelListener, deleteCallback);
            dialog.show();
        } else {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(AppContext.getContext(), "请选中文件后，删除", 0).show();
        }



    }
}
