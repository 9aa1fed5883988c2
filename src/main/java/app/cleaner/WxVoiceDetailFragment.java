package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_wxclean.adapter.voice.WxCleanVoiceDetailAdapter;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

@KtMetadata(
   d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00172\u00020\u0001:\u0001\u0017B\u0005\u00a2\u0006\u0002\u0010\u0002J \u0010\u000b\u001a\u00020\f2\u0016\u0010\r\u001a\u0012\u0012\u0004\u0012\u00020\u000e0\u0006j\b\u0012\u0004\u0012\u00020\u000e`\bH\u0002J\b\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0011\u001a\u00020\fH\u0002J\u001a\u0010\u0012\u001a\u00020\f2\u0006\u0010\u0013\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\"\u0010\u0005\u001a\u0016\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0006j\n\u0012\u0004\u0012\u00020\u0007\u0018\u0001`\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018",
   d2 = {"Lcom/daldedex/cleaner/biz_wxclean/fragment/voice/WxCleanVoiceDetailFragment;", "Lcom/daldedex/cleaner/common/component/BaseFragment;", "()V", "adapter", "Lcom/daldedex/cleaner/biz_wxclean/adapter/voice/WxCleanVoiceDetailAdapter;", "dataSet", "Ljava/util/ArrayList;", "Lcom/chad/library/adapter/base/entity/MultiItemEntity;", "Lkotlin/collections/ArrayList;", "emptyView", "Lcom/daldedex/cleaner/pub/ui/widget/EmptyView;", "deleteFile", "", "files", "", "getLayoutId", "", "loadData", "onViewCreated", "view", "Landroid/view/View;", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "biz-wxclean_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public final class WxVoiceDetailFragment extends BaseFragment {
   @KtNullable
   public WxCleanVoiceDetailAdapter adapter;
   @KtNullable
   public EmptyStateView emptyView;
   @KtNullable
   public ArrayList<MultiItemEntity> dataSet;
   public static final long THREE_DAYS_MILLIS = 259200000L;
   public static final long ONE_MONTH_MILLIS = 2592000000L;
   public static final long ONE_WEEK_MILLIS = 604800000L;
   public static final long THREE_MONTHS_MILLIS = 7776000000L;
   @KtNotNull
   public static final WxVoiceDetailFragment.Companion companion;

   private final void loadData() {
 ImageLoader.getInstance().execute(10, new VoiceListLoader( this));
   }

   private final void deleteFile(ArrayList<String> files) {
ImageLoader.getInstance().execute(new DeleteDetailFilesTask(files, this));

   }

@Override
public int getLayoutId() {
return R.layout.fragment_wx_clean_file_detail;

}

@Override
public void onViewCreated(@KtNotNull View view, @KtNullable Bundle savedInstanceState) {
KtIntrinsics.checkNotNullParameter(view, "view");
super.onViewCreated(view, savedInstanceState);
ArrayList<MultiItemEntity> list = new ArrayList<>();
 adapter = new WxCleanVoiceDetailAdapter(list);
Context context = getContext();
KtIntrinsics.checkNotNull(context);
KtIntrinsics.checkNotNullExpressionValue(context, "context!!");
 emptyView = new EmptyStateView(context);
 EmptyStateView empty = emptyView;
KtIntrinsics.checkNotNull(empty);
empty.setIcon(R.drawable.pub_empty);
 empty = emptyView;
KtIntrinsics.checkNotNull(empty);
empty.setTitle("语音扫描中……");
 BaseQuickAdapter quickAdapter = adapter;
KtIntrinsics.checkNotNull(quickAdapter);
quickAdapter.setEmptyView(emptyView);
RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
 View root = getRootView();
((RecyclerView)(root == null ? null : root.findViewById(R.id.rv_wx_clean_file_detail))).setLayoutManager(layoutManager);
 root = getRootView();
((RecyclerView)(root == null ? null : root.findViewById(R.id.rv_wx_clean_file_detail))).setAdapter(adapter);
 this.loadData();
 root = getRootView();
((ClickableButton)(root != null ? root.findViewById(R.id.btn_wx_clean_file_detail_delete) : null)).setOnClickListener(v -> onDeleteClick(this, v));
}

public static final void onDeleteClick( WxVoiceDetailFragment this$0, View view) {
KtIntrinsics.checkNotNullParameter(this$0, "this$0");
ArrayList checkedFile = new ArrayList();
 ArrayList<MultiItemEntity> dataSet = this$0.dataSet;
if (dataSet != null) {
  dataSet = this$0.dataSet;
KtIntrinsics.checkNotNull(dataSet);
if (dataSet.size() > 0) {
  dataSet = this$0.dataSet;
KtIntrinsics.checkNotNull(dataSet);
Iterator<MultiItemEntity> items = dataSet.iterator();

while(items.hasNext()) {
  MultiItemEntity item = items.next();
 if (item instanceof WxCleanGroupItem2) {
  Iterable subItems = ((WxCleanGroupItem2)item).getSubItems();
KtIntrinsics.checkNotNullExpressionValue(subItems, "subItems");
Iterator subIterator = subItems.iterator();
while(subIterator.hasNext()) {
 MultiItemEntity detailItem = (MultiItemEntity)subIterator.next();
if (detailItem instanceof WxCleanVoiceDetailItem) {
  VoiceDetailModel fileData = ((WxCleanVoiceDetailItem)detailItem).getFileData();
if (fileData.isChecked()) {
  checkedFile.add(fileData.getFile().getPath());
}
}
}
}
}

if (checkedFile.size() == 0) {
  Toast.makeText(AppContext.getContext(), "没有要删除的文件！", 0).show();
} else {
ConfirmDialog.show(this$0.getActivity(), checkedFile.size(), v -> onDeleteConfirmed(this$0, checkedFile, v), null);
}
}
}
}

public static final void onDeleteConfirmed(WxVoiceDetailFragment this$0, ArrayList $checkedFile, View view) {
KtIntrinsics.checkNotNullParameter(this$0, "this$0");
KtIntrinsics.checkNotNullParameter($checkedFile, "$checkedFile");
this$0.deleteFile($checkedFile);
}

public void onHidden() {}

   public static final WxCleanVoiceDetailAdapter getAdapter(WxVoiceDetailFragment $this) {
      return $this.adapter;
   }

   public static final EmptyStateView getEmptyView(WxVoiceDetailFragment $this) {
      return $this.emptyView;
   }

   public static final void reloadData(WxVoiceDetailFragment $this) {
      $this.loadData();
}

   public static final void setDataSet(WxVoiceDetailFragment $this, ArrayList list) {
      $this.dataSet = list;
   }

static{

companion = new WxVoiceDetailFragment.Companion(null);}

   public static final class Companion {
      public Companion() {
      }

      public Companion(KtConstructorMarker $constructor_marker) {
         this();
      }
   }
}
