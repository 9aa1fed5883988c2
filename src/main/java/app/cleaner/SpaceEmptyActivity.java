/*
 * Screen routed at "/space_file/empty" that lists the files a RubbishScanner reports and offers
 * deletion of the selected ones. onCreate sets the title, makes back finish the activity, disables
 * the delete button, starts the scan with a FileLoadCallback bound to this activity, and binds a
 * SpaceEmptyAdapter over files with a SelectionStateListener. A delete press opens a
 * DeleteConfirmDialog for the adapter's selected set, or shows a toast when nothing is selected.
 * updateHeader and refreshEmptyState are how other code updates the count header and switches to
 * the empty view.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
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

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;
import com.daldedex.spacefile.empty.SpaceEmptyAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

@Route(path = "/space_file/empty")
public final class SpaceEmptyActivity extends BaseActivity {
    @NotNull
    public ArrayList<FileItem> files = new ArrayList<FileItem>();

    /**
     * Intrinsics throws if files is null; otherwise the field is replaced, and the adapter is not
     * rebuilt here.
     */
    public final void setFiles(@NotNull ArrayList<FileItem> files) {
        Intrinsics.checkNotNullParameter(files, "<set-?>");
        this.files = files;
    }

    @NotNull
    public final ArrayList<FileItem> getFiles() {
        return this.files;
    }

    @Nullable2
    public SpaceEmptyAdapter adapter;

    @Nullable2
    public final SpaceEmptyAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter2(@Nullable2 SpaceEmptyAdapter adapter) {
        this.adapter = adapter;
    }



    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_space_empty_file);
        TextView titleView = (TextView)this.findViewById(R.id.activity_bar_title);
        titleView.setText("手机碎片清理");
        FrameLayout backView = (FrameLayout)this.findViewById(R.id.fra_back);
        backView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackClick(SpaceEmptyActivity.this, view);
            }
        });
        ((ClickableButton)this.findViewById(R.id.empty_file_button)).setSelected(false);
        ((ClickableButton)this.findViewById(R.id.empty_file_button)).setEnabled(false);
        // getAdapter returns null until the next line runs; onDeleteClick treats a null adapter as
        // nothing selected.
        new RubbishScanner(new FileLoadCallback(this)).start();
        this.adapter = new SpaceEmptyAdapter(this.files, new SelectionStateListener(this));
        ((RecyclerView)this.findViewById(R.id.recyclerView_id)).setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        ((RecyclerView)this.findViewById(R.id.recyclerView_id)).setAdapter(this.adapter);
        ((ClickableButton)this.findViewById(R.id.empty_file_button)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onDeleteClick(SpaceEmptyActivity.this, view);
            }
        });
        setupEmptyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and sets isSelected to false on every FileItem in files; an
        // empty list does nothing.
        Iterator<FileItem> iterator = this.files.iterator();

        while(iterator.hasNext()) {
            FileItem item = iterator.next();
            item.isSelected = false;
        }

    }

    public void reportPvCreate() {
    }

    @Override
    @NotNull
    public String getPageName() {
        return "space_empty_file";
    }

    @Override
    public boolean shouldTintStatusBar() {
        return true;
    }

    public static final void onBackClick(SpaceEmptyActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public static final void onDeleteClick(SpaceEmptyActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SpaceEmptyAdapter adapter = activity.getAdapter();
        // A null adapter, a null set or an empty set all lead to the toast branch.
        HashSet selected = adapter == null ? null : adapter.getSelectedList();
        if (selected != null && selected.size() > 0) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            // count is the selection size shown by the dialog, while FileDeleteListener receives
            // the same set and the activity.
            int count = selected.size();
            DeleteDialogAttachListener dialogListener = new DeleteDialogAttachListener();
            FileDeleteListener deleteListener = new FileDeleteListener(selected, activity);
            DeleteConfirmDialog dialog = new DeleteConfirmDialog(context, count, dialogListener, deleteListener);
            dialog.show();
        } else {
            // Duration 0 is Toast.LENGTH_SHORT, and the toast uses the context from AppContext,
            // not the activity.
            Toast.makeText(AppContext.getContext(), "请选中文件后，删除", 0).show();
        }
    }

    public final void updateHeader(@Nullable2 ArrayList<FileItem> list) {
        ForegroundColorSpan span = new ForegroundColorSpan(ColorResolver.getColor(this, R.color.tabBottomTintColor));
        // A null list counts as 0 files.
        int size = list != null ? list.size() : 0;
        String text = "共" + size + " 个手机碎片";
        SpannableString spannable = new SpannableString(text);
        // The span starts after the first character and covers the digits. For 12 files the text
        // is "共12 个手机碎片" and the span runs from 1 to 3, coloring "12"; for 0 it colors "0".
        spannable.setSpan(span, 1, ("" + size).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ((AppTextView)this.findViewById(R.id.empty_header_files)).setText(spannable);
    }

    /**
     * Static entry point through which code outside the class reaches the private showEmptyState.
     */
    public static final void refreshEmptyState(SpaceEmptyActivity spaceEmptyActivity) {
        spaceEmptyActivity.showEmptyState();
    }

    /**
     * 显示空状态, 隐藏清理按钮
     */
    private void showEmptyState() {
        ((EmptyStateView) this.findViewById(R.id.view_empty)).setVisibility(View.VISIBLE);
        ((ClickableButton) this.findViewById(R.id.empty_file_button)).setVisibility(View.GONE);
    }

    /**
     * 设置空状态配置
     */
    private void setupEmptyView() {
        // The title comes from a string resource, and Intrinsics throws if getString returns null.
        EmptyStateView emptyView = (EmptyStateView) findViewById(R.id.view_empty);
        String string = ColorResolver2.getString(R.string.space_empty_clean_content);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.space_empty_clean_content)");
        emptyView.setTitle(string);
        ((EmptyStateView) findViewById(R.id.view_empty)).setIcon(R.drawable.pub_empty);
    }
}
