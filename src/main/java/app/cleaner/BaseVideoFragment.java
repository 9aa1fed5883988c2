package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_wxclean.adapter.video.WxCleanVideoDetailAdapter;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Metadata;

@Metadata(d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b&\u0018\0 \u001a2\u00020\u0001:\u0001\u001aB\u0005\u00a2\u0006\u0002\u0010\u0002J \u0010\u000b\u001a\u00020\f2\u0016\u0010\r\u001a\u0012\u0012\u0004\u0012\u00020\u000e0\u0006j\b\u0012\u0004\u0012\u00020\u000e`\bH\u0002J\n\u0010\u000f\u001a\u0004\u0018\u00010\u000eH\u0016J\b\u0010\u0010\u001a\u00020\u0011H\u0016J\u000e\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u000e0\u0013H$J\u001a\u0010\u0014\u001a\u00020\f2\u0006\u0010\u0015\u001a\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0016J\b\u0010\u0019\u001a\u00020\fH\u0002R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\"\u0010\u0005\u001a\u0016\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0006j\n\u0012\u0004\u0012\u00020\u0007\u0018\u0001`\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b", d2 = {"Lcom/daldedex/cleaner/biz_wxclean/fragment/video/BaseVideoFragment;",
        "Lcom/daldedex/cleaner/common/component/BaseFragment;", "()V", "adapter",
        "Lcom/daldedex/cleaner/biz_wxclean/adapter/video/WxCleanVideoDetailAdapter;", "dataSet",
        "Ljava/util/ArrayList;", "Lcom/chad/library/adapter/base/entity/MultiItemEntity;",
        "Lkotlin/collections/ArrayList;", "emptyView", "Lcom/daldedex/cleaner/pub/ui/widget/EmptyView;",
        "deleteFile", "", "files", "", "getHeaderContent", "getLayoutId", "", "loadData", "", "onViewCreated", "view",
        "Landroid/view/View;", "savedInstanceState", "Landroid/os/Bundle;", "refreshData", "Companion",
        "biz-wxclean_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public abstract class BaseVideoFragment extends BaseFragment {
    @NotNull
    public static final Companion Companion = new Companion();
    public static final long ONE_MONTH_MILLIS = 2592000000L;
    public static final long ONE_WEEK_MILLIS = 604800000L;
    public static final long THREE_DAYS_MILLIS = 259200000L;
    public static final long THREE_MONTHS_MILLIS = 7776000000L;
    @Nullable
    public WxCleanVideoDetailAdapter adapter;
    @Nullable
    public ArrayList<MultiItemEntity> dataSet;
    @Nullable
    public EmptyStateView emptyView;

    public static final WxCleanVideoDetailAdapter getAdapter(BaseVideoFragment fragment) {
        return fragment.adapter;
    }

    public static final EmptyStateView getEmptyView(BaseVideoFragment fragment) {
        return fragment.emptyView;
    }

    public static final void refreshData(BaseVideoFragment fragment) {
        fragment.refreshData();
    }

    public static final void setDataSet(BaseVideoFragment fragment, ArrayList<MultiItemEntity> dataSet) {
        fragment.dataSet = dataSet;
    }

    private void deleteFile(ArrayList<String> files) {
        ImageLoader.getInstance().execute(new DeleteVideosTask(files, this));
    }

    @Nullable
    public String getHeaderContent() {
        return null;
    }

    @NotNull
    public abstract List<String> getFiles();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_clean_detail_video;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        adapter = new WxCleanVideoDetailAdapter(list);
        Context context = getContext();
        Objects.requireNonNull(context);
        emptyView = new EmptyStateView(context);
        emptyView.setIcon(R.drawable.pub_empty);
        emptyView.setTitle("视频扫描中……");
        adapter.setEmptyView(emptyView);
        ((RecyclerView) getView().findViewById(R.id.rv_chat_video)).setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(BaseVideoFragment.this.getContext()));
        ((RecyclerView) getView().findViewById(R.id.rv_chat_video)).setAdapter(adapter);
        BaseVideoFragment.this.refreshData();
        ((ClickableButton) getView().findViewById(R.id.btn_chat_video_scan_detail)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                onDeleteClick(BaseVideoFragment.this, it);
            }
        });
    }

    // 收集所有分组中选中的视频路径，确认后删除
    public static final void onDeleteClick(BaseVideoFragment fragment, View view) {
        ArrayList<String> checkedFile = new ArrayList<>();
        ArrayList<MultiItemEntity> dataSet = fragment.dataSet;
        if (dataSet != null && dataSet.size() > 0) {
            for (MultiItemEntity entity : fragment.dataSet) {
                if (entity instanceof VideoGroupItem) {
                    for (MultiItemEntity subItem : ((VideoGroupItem) entity).getSubItems()) {
                        if (subItem instanceof VideoGridSectionBinder) {
                            Iterator<WxCleanDetailVideoItem> iterator = ((VideoGridSectionBinder) subItem).getData().getModels().iterator();
                            while (iterator.hasNext()) {
                                WxCleanVideoItemModel file = iterator.next().getItem();
                                if (file.isChecked()) {
                                    checkedFile.add(file.getPath());
                                }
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

    public static final void onDeleteConfirm(BaseVideoFragment fragment, ArrayList<String> checkedFile, View view) {
        fragment.deleteFile(checkedFile);
    }

    public void onHidden() {
    }

    private void refreshData() {
        ImageLoader.getInstance().execute(10, new VideoGroupTask(this));
    }

    public static final class Companion {
        public Companion() {}
    }
}
