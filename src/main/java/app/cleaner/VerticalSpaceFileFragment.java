/*
 * Shows a page's file entries as a vertical list, with a header that counts them, a select-all
 * checkbox and a delete button. onCreateView builds a FileVerticalCommonRecyclerAdapter over the
 * page's own entries list and wires in VerticalSelectionCallback, which sets the checkbox and
 * button from the adapter's selection. The delete button opens a DeleteConfirmDialog whose
 * VerticalDeleteCallback removes the chosen entries and then calls updateHeaderCount and the data
 * callback. The header checkbox keeps the adapter's selected set and each FileItem's isSelected
 * flag in step.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;
import com.daldedex.spacefile.common.FileVerticalCommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public class VerticalSpaceFileFragment extends SpaceFileBaseFragment {
	/**
	 * Created in onCreateView and null before that, which is why the click handlers and selection
	 * callbacks check it first.
	 */
	public FileVerticalCommonRecyclerAdapter adapter;
	
	public VerticalSpaceFileFragment(String title, int type, ArrayList<FileItem> spaceFileList, SpaceFileTabActivity.SyncListener iSynchronousData) {
		super(title, type, spaceFileList, iSynchronousData);
	}
	
	@Override
	public void onPageReset() {
	}
	
	@SuppressLint("SetTextI18n")
	public final void updateHeaderCount(ArrayList<FileItem> data) {
		int count = 0;
		if (data!=null){
			count = data.size();
		}
		String countTitle = "共" + count + "个" + getTitle() + " ";
		if (getView() == null) {
			return;
		}
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorResolver.getColor(((AppTextView) (((View) getView()) == null ? null : ((View) getView()).findViewById(R.id.file_header_common))).getContext(), R.color.tabBottomTintColor));
		SpannableString countText = new SpannableString(countTitle);
		// The span covers the digits after the first character: with 12 items the text starts
		// "共12个", so the span runs from index 1 to 3.
		countText.setSpan(colorSpan, 1, ("" + count).length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		((AppTextView)((View)getView()).findViewById(R.id.file_header_common)).setText(countText);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets every entry's selected flag so the items this page held are no longer marked
		// selected after it is destroyed.
		Iterator<FileItem> iterator = getEntries().iterator();
		
		while (iterator.hasNext()) {
			FileItem item;
			item = iterator.next();
			item.isSelected = false;
		}
	}
	
	public final FileVerticalCommonRecyclerAdapter getAdapter() {
		return adapter;
	}
	
	public final void setAdapter(FileVerticalCommonRecyclerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	@SuppressLint({"NotifyDataSetChanged", "SetTextI18n", "UseCompatLoadingForDrawables"})
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.space_file_common_fragment, null);
		// The adapter works on the same entries list, so removals made through getEntries appear
		// after notifyDataSetChanged; the callback gets the inflated root so it can find the
		// header checkbox and delete button.
		this.adapter = new FileVerticalCommonRecyclerAdapter(this.getEntries(), this.getType(), new VerticalSelectionCallback(this, inflate));

		int entrySize = this.getEntries().size();
		String countTitle = "共" + entrySize + "个" + this.getTitle() + " ";
		AppTextView countTxtView = inflate.findViewById(R.id.file_header_common);

		ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorResolver.getColor(countTxtView.getContext(), R.color.tabBottomTintColor));
		SpannableString spannableString = new SpannableString(countTitle);
		int starIndex = 1;
		int endIndex = ("" + entrySize).length() + 1;
		spannableString.setSpan(colorSpan, starIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		countTxtView.setText(spannableString);
		
		// With zero entries, the empty-state layout is made visible.
		if (entrySize <= 0) {
			LinearLayout emptyLayout = inflate.findViewById(R.id.file_empty_common_layout);
			emptyLayout.setVisibility(View.VISIBLE);
		}

		HeaderCheckBox selectHeaderView = inflate.findViewById(R.id.file_header_checkbox_common);
		// When the checkbox is checked, every entry joins the adapter's selected set and has its
		// flag set; when it is unchecked, the set is cleared and every flag is reset, so set and
		// flags always agree.
		selectHeaderView.setOnClickListener(view->{
			if (((HeaderCheckBox) inflate.findViewById(R.id.file_header_checkbox_common)).isChecked()) {
				HashSet<FileItem> selectedSet;
				FileVerticalCommonRecyclerAdapter fileVerticalCommonRecyclerAdapter = adapter;
				if (fileVerticalCommonRecyclerAdapter != null) {
					selectedSet = fileVerticalCommonRecyclerAdapter.getSelectedList();
				} else {
					selectedSet = null;
				}

				if (selectedSet != null) {
					ArrayList<FileItem> pageEntries = getEntries();
					selectedSet.addAll(pageEntries);
				}

				Iterator<FileItem> iterator = getEntries().iterator();
				while (iterator.hasNext()) {
					FileItem entry = iterator.next();
					entry.isSelected = true;
				}
			} else {
				HashSet<FileItem> slectedSet3;

				FileVerticalCommonRecyclerAdapter fileVerticalCommonRecyclerAdapter = adapter;
				if (fileVerticalCommonRecyclerAdapter != null) {
					slectedSet3 = fileVerticalCommonRecyclerAdapter.getSelectedList();
				} else {
					slectedSet3 = null;
				}

				if (slectedSet3 != null) {
					slectedSet3.clear();
				}

				Iterator<FileItem> iterator = getEntries().iterator();
				while (iterator.hasNext()) {
					FileItem entry = iterator.next();
					entry.isSelected = false;

				}
			}

			RecyclerView.Adapter recyclerAdapter = adapter;
			if (recyclerAdapter != null) {
				recyclerAdapter.notifyDataSetChanged();
				// The rebind fires no row listener, so the delete button follows the set here.
				adapter.checkedListener.onEditModeChanged(!adapter.getSelectedList().isEmpty());
			}
		});

		// The delete button starts unselected and disabled until the selection callback sees a
		// non-empty set.
		ClickableButton deleteButton = inflate.findViewById(R.id.file_button_common);
		deleteButton.setSelected(false);
		deleteButton = inflate.findViewById(R.id.file_button_common);
		deleteButton.setEnabled(false);

		RecyclerView recyclerView = inflate.findViewById(R.id.file_recyclerView_common);
		RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView = inflate.findViewById(R.id.file_recyclerView_common);
		recyclerView.setAdapter(adapter);
		
		Button deleteBtn = inflate.findViewById(R.id.file_button_common);
		
		// Opens the confirm dialog with the selection size and hands the adapter's own selected
		// set to VerticalDeleteCallback; with nothing selected, it shows a toast asking the user
		// to select files first.
		deleteBtn.setOnClickListener(view -> {
			HashSet<FileItem> selectedSet;

			FileVerticalCommonRecyclerAdapter currentAdapter = adapter;
			if (currentAdapter != null) {
				selectedSet = currentAdapter.getSelectedList();
			} else {
				selectedSet = null;
			}

			if (selectedSet != null && selectedSet.size() > 0) {
				EmptyDeleteDialogListener2 canceListenrt = new EmptyDeleteDialogListener2();
				VerticalDeleteCallback deleteListener = new VerticalDeleteCallback(this, selectedSet, inflate);
				Context context = view.getContext();
				(new DeleteConfirmDialog(context, selectedSet.size(), canceListenrt, deleteListener)).show();
			} else {
				Toast.makeText(AppContext.getContext(), "请选中文件后，删除", Toast.LENGTH_SHORT).show();
			}
		});
		return inflate;
	}
	
	@Override
	@SuppressLint("NotifyDataSetChanged")
	public void onSelectionChanged(ArrayList<FileItem> data) {
		// Removes every entry equal to one in data, then recounts the header and redraws the list;
		// it throws if data is null.
		ArrayList<FileItem> entries = this.getEntries();
		Objects.requireNonNull(data);
		entries.removeAll(data);
		this.updateHeaderCount(this.getEntries());
		RecyclerView.Adapter recyclerAdapter = this.adapter;
		if (recyclerAdapter != null) {
			recyclerAdapter.notifyDataSetChanged();
		}

	}
}
