package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_wxclean.adapter.file.WxCleanFileDetailAdapter;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Metadata;

/**
 * 微信清理 文档详细页面
 */
@Metadata(d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00172\u00020\u0001:\u0001\u0017B\u0005\u00a2\u0006\u0002\u0010\u0002J \u0010\u000b\u001a\u00020\f2\u0016\u0010\r\u001a\u0012\u0012\u0004\u0012\u00020\u000e0\u0006j\b\u0012\u0004\u0012\u00020\u000e`\bH\u0002J\b\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0011\u001a\u00020\fH\u0002J\u001a\u0010\u0012\u001a\u00020\f2\u0006\u0010\u0013\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\"\u0010\u0005\u001a\u0016\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0006j\n\u0012\u0004\u0012\u00020\u0007\u0018\u0001`\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018", d2 = {"Lcom/daldedex/cleaner/biz_wxclean/fragment/file/WxCleanFileDetailFragment;",
        "Lcom/daldedex/cleaner/common/component/BaseFragment;", "()V", "adapter",
        "Lcom/daldedex/cleaner/biz_wxclean/adapter/file/WxCleanFileDetailAdapter;", "dataSet",
        "Ljava/util/ArrayList;", "Lcom/chad/library/adapter/base/entity/MultiItemEntity;",
        "Lkotlin/collections/ArrayList;", "emptyView", "Lcom/daldedex/cleaner/pub/ui/widget/EmptyView;",
        "deleteFile", "", "files", "", "getLayoutId", "", "loadData", "onViewCreated", "view", "Landroid/view/View;",
        "savedInstanceState", "Landroid/os/Bundle;", "Companion", "biz-wxclean_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class WxCleanFileDetailFragment extends BaseFragment {
    @NotNull
    public static final Companion Companion = new Companion();
    public static final long ONE_MONTH_MILLIS = 2592000000L;
    public static final long ONE_WEEK_MILLIS = 604800000L;
    public static final long THREE_DAYS_MILLIS = 259200000L;
    public static final long THREE_MONTHS_MILLIS = 7776000000L;
    @Nullable
    public WxCleanFileDetailAdapter adapter;
    @Nullable
    public ArrayList<MultiItemEntity> dataSet;
    @Nullable
    public EmptyStateView emptyView;

    public static final class Companion {
        public Companion() {}
    }

    public static final WxCleanFileDetailAdapter getAdapter(WxCleanFileDetailFragment fragment) {
        return fragment.adapter;
    }

    public static final ArrayList<MultiItemEntity> getDataSet(WxCleanFileDetailFragment fragment) {
        return fragment.dataSet;
    }

    public static final EmptyStateView getEmptyView(WxCleanFileDetailFragment fragment) {
        return fragment.emptyView;
    }

    public static final void setDataSet(WxCleanFileDetailFragment fragment, ArrayList<MultiItemEntity> dataSet) {
        fragment.dataSet = dataSet;
    }

    private void loadData() {
        ImageLoader.getInstance().execute(10, new BuildFileListTask(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_clean_file_detail;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        adapter = new WxCleanFileDetailAdapter(list);
        Context context = getContext();
        Objects.requireNonNull(context);
        emptyView = new EmptyStateView(context);
        emptyView.setIcon(R.drawable.pub_empty);
        emptyView.setTitle("文件扫描中……");
        adapter.setEmptyView(emptyView);
        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        ((RecyclerView) getView().findViewById(R.id.rv_wx_clean_file_detail)).setLayoutManager(manager);
        ((RecyclerView) getView().findViewById(R.id.rv_wx_clean_file_detail)).setAdapter(adapter);
        loadData();
        ((ClickableButton) getView().findViewById(R.id.btn_wx_clean_file_detail_delete))
                .setOnClickListener(v -> onDeleteClick(this, v));
    }

    // 收集所有分组中选中的文件路径，确认后删除
    public static final void onDeleteClick(WxCleanFileDetailFragment fragment, View view) {
        ArrayList<String> checkedFile = new ArrayList<>();
        ArrayList<MultiItemEntity> dataSet = fragment.dataSet;
        if (dataSet != null && dataSet.size() > 0) {
            for (MultiItemEntity entity : fragment.dataSet) {
                if (entity instanceof WxCleanGroupItem) {
                    for (MultiItemEntity subItem : ((WxCleanGroupItem) entity).getSubItems()) {
                        if (subItem instanceof FileItem2) {
                            FileDetailModel data = ((FileItem2) subItem).getData();
                            if (data.isChecked()) {
                                checkedFile.add(data.getFile().getPath());
                            }
                        }
                    }
                }
            }
            if (checkedFile.size() != 0) {
                ConfirmDialog.show(fragment.getActivity(), checkedFile.size(),
                        v -> onDeleteConfirm(fragment, checkedFile, v), null);
            } else {
                Toast.makeText(AppContext.getContext(), "没有要删除的文件！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static final void onDeleteConfirm(WxCleanFileDetailFragment fragment, ArrayList<String> checkedFile, View view) {
        fragment.deleteFile(checkedFile);
    }

    private void deleteFile(ArrayList<String> files) {
        ImageLoader.getInstance().execute(new DeleteFilesTask(files, this));
    }

    public void onHidden() {
    }
}
