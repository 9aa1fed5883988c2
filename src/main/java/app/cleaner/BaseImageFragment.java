package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_wxclean.adapter.image.WxCleanImageDetailAdapter;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   mv = {1, 5, 1},
   k = 1,
   xi = 48,
   d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b&\u0018\0 \u001a2\u00020\u0001:\u0001\u001aB\u0005\u00a2\u0006\u0002\u0010\u0002J \u0010\u000b\u001a\u00020\f2\u0016\u0010\r\u001a\u0012\u0012\u0004\u0012\u00020\u000e0\u0006j\b\u0012\u0004\u0012\u00020\u000e`\bH\u0002J\n\u0010\u000f\u001a\u0004\u0018\u00010\u000eH\u0016J\b\u0010\u0010\u001a\u00020\u0011H\u0016J\u000e\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u000e0\u0013H$J\u001a\u0010\u0014\u001a\u00020\f2\u0006\u0010\u0015\u001a\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0016J\b\u0010\u0019\u001a\u00020\fH\u0002R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\"\u0010\u0005\u001a\u0016\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0006j\n\u0012\u0004\u0012\u00020\u0007\u0018\u0001`\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b",
   d2 = {"Lcom/daldedex/cleaner/biz_wxclean/fragment/image/BaseImageFragment;", "Lcom/daldedex/cleaner/common/component/BaseFragment;", "()V", "adapter", "Lcom/daldedex/cleaner/biz_wxclean/adapter/image/WxCleanImageDetailAdapter;", "dataSet", "Ljava/util/ArrayList;", "Lcom/chad/library/adapter/base/entity/MultiItemEntity;", "Lkotlin/collections/ArrayList;", "emptyView", "Lcom/daldedex/cleaner/pub/ui/widget/EmptyView;", "deleteFile", "", "files", "", "getHeaderContent", "getLayoutId", "", "loadData", "", "onViewCreated", "view", "Landroid/view/View;", "savedInstanceState", "Landroid/os/Bundle;", "refreshData", "Companion", "biz-wxclean_release"}
)
public abstract class BaseImageFragment extends BaseFragment {
   @Nullable
   public WxCleanImageDetailAdapter adapter;
   @Nullable
   public ArrayList<MultiItemEntity> dataSet;
   @Nullable
   public EmptyStateView emptyView;
   public static final long threeDaysMillis = 259200000L;
   public static final long oneWeekMillis = 604800000L;
   public static final long oneMonthMillis = 2592000000L;
   public static final long threeMonthsMillis = 7776000000L;
   @NotNull
   public static final BaseImageFragment.Companion Companion = new BaseImageFragment.Companion(null);

   private final void loadData() {
      ImageLoader.getInstance().load(10, new ImageLoadCallback(this));
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_wx_clean_detail_image;
   }

   @NotNull
   public abstract List<String> getImagePaths();

   public void onPrepare() {
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      ArrayList<MultiItemEntity> items = new ArrayList<>();
      this.adapter = new WxCleanImageDetailAdapter(items);
      Context context = this.getContext();
      Intrinsics.checkNotNull(context);
      Intrinsics.checkNotNullExpressionValue(context, "context!!");
      this.emptyView = new EmptyStateView(context);
      EmptyStateView empty = this.emptyView;
      Intrinsics.checkNotNull(empty);
      empty.setIcon(R.drawable.pub_empty);
      empty = this.emptyView;
      Intrinsics.checkNotNull(empty);
      empty.setTitle("图片扫描中……");
      BaseQuickAdapter quickAdapter = this.adapter;
      Intrinsics.checkNotNull(quickAdapter);
      quickAdapter.setEmptyView(this.emptyView);
      Context layoutContext = this.getContext();
      RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(layoutContext);
      View root = this.getView();
      ((RecyclerView)(root == null ? null : root.findViewById(R.id.rv_wx_clean_detail_video))).setLayoutManager(layoutManager);
      root = this.getView();
      ((RecyclerView)(root == null ? null : root.findViewById(R.id.rv_wx_clean_detail_video))).setAdapter(this.adapter);
      this.loadData();
      root = this.getView();
      ((ClickableButton)(root == null ? null : root.findViewById(R.id.btn_wx_clean_detail_video_delete))).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clicked) {
            final ArrayList<String> checkedFiles = new ArrayList<>();
            ArrayList<MultiItemEntity> currentItems = BaseImageFragment.this.dataSet;
            if (currentItems != null) {
               Intrinsics.checkNotNull(currentItems);
               if (currentItems.size() > 0) {
                  Iterable<MultiItemEntity> entities = BaseImageFragment.this.dataSet;
                  Intrinsics.checkNotNull(entities);
                  // Collect the paths of every checked image across all date groups
                  for (MultiItemEntity entity : entities) {
                     if (entity instanceof ImageGroupItem) {
                        Iterable subItems = ((ImageGroupItem) entity).getSubItems();
                        Intrinsics.checkNotNullExpressionValue(subItems, "subItems");
                        for (MultiItemEntity subItem : (Iterable<MultiItemEntity>) subItems) {
                           if (subItem instanceof VideoGridBinder) {
                              Iterator<VideoItemBinder> iterator = ((VideoGridBinder) subItem).getData().getModels().iterator();
                              while (iterator.hasNext()) {
                                 ImageDetailModel model = iterator.next().getData();
                                 if (model.isChecked()) {
                                    checkedFiles.add(model.getFilePath());
                                 }
                              }
                           }
                        }
                     }
                  }

                  if (checkedFiles.size() == 0) {
                     Toast.makeText(AppContext.getContext(), "没有要删除的文件！", 0).show();
                  } else {
                     ConfirmDialog.show(BaseImageFragment.this.getActivity(), checkedFiles.size(), new View.OnClickListener() {
                        public final void onClick(View confirmed) {
                           BaseImageFragment.this.deleteFile(checkedFiles);
                        }
                     }, (View.OnClickListener)null);
                  }
               }
            }

         }
      });
   }

   private final void deleteFile(ArrayList<String> files) {
      ImageLoader.getInstance().load(new DeleteVideoFilesTask(files, this));
   }

   @Nullable
   public String getHeaderContent() {
      return null;
   }

   // Accessors used by ImageLoadCallback
   public static final WxCleanImageDetailAdapter access$getAdapter$p(BaseImageFragment $this) {
      return $this.adapter;
   }

   public static final EmptyStateView access$getEmptyView$p(BaseImageFragment $this) {
      return $this.emptyView;
   }

   public static final void access$loadData(BaseImageFragment $this) {
      $this.loadData();
   }

   public static final void access$setDataSet$p(BaseImageFragment $this, ArrayList dataSet) {
      $this.dataSet = dataSet;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
