package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@KotlinMetadata(d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\b&\u0018\u00002\u00020\u0001:\u0002\"#B\u0005\u00a2\u0006\u0002\u0010\u0002J6\u0010\u0013\u001a\u00020\u000b2\u0006\u0010\u0014\u001a\u00020\u00102\u0006\u0010\u000e\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\u00102\f\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00060\u00042\u0006\u0010\b\u001a\u00020\tH&J8\u0010\u0016\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u0014\u001a\u00020\u00102\u0006\u0010\u000e\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\u00102\f\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00060\u00042\u0006\u0010\b\u001a\u00020\tH\u0016J\b\u0010\u0017\u001a\u00020\u0010H\u0016J\b\u0010\u0018\u001a\u00020\u0019H\u0002J\b\u0010\u001a\u001a\u00020\u0019H&J\u0012\u0010\u001b\u001a\u00020\u00192\b\u0010\u001c\u001a\u0004\u0018\u00010\u001dH\u0014J\b\u0010\u001e\u001a\u00020\rH&J4\u0010\u001f\u001a\u00020\u00192\u0006\u0010\u000e\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\u00102\u001c\u0010\u0015\u001a\u0018\u0012\u0014\u0012\u0012\u0012\u0004\u0012\u00020\u00060\u0005j\b\u0012\u0004\u0012\u00020\u0006`\u00070\u0004J\b\u0010 \u001a\u00020\u0019H\u0002J\b\u0010!\u001a\u00020\u0019H&R$\u0010\u0003\u001a\u0018\u0012\u0014\u0012\u0012\u0012\u0004\u0012\u00020\u00060\u0005j\b\u0012\u0004\u0012\u00020\u0006`\u00070\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\n\u001a\u0012\u0012\u0004\u0012\u00020\u000b0\u0005j\b\u0012\u0004\u0012\u00020\u000b`\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\f\u001a\u0012\u0012\u0004\u0012\u00020\r0\u0005j\b\u0012\u0004\u0012\u00020\r`\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006$", d2 = {"Lcom/daldedex/spacefile/common/FileCommonBaseActivity;", "Lcom/daldedex/cleaner/common/component/BaseActivity;", "()V", "dataGroupArray", "", "Ljava/util/ArrayList;", "Lcom/space/core/engine/SpaceFileEntry;", "Lkotlin/collections/ArrayList;", "iSynchronousDataImpl", "Lcom/daldedex/spacefile/common/FileCommonBaseActivity$ISynchronousDataImpl;", "mFragmentList", "Lcom/daldedex/spacefile/common/FileCommonFragment;", "mTitleList", "", "title", "type", "", "viewPagerAdapter", "Lcom/daldedex/spacefile/common/FileCommonFragmentPagerAdapter;", "buildFragment", "position", "localDate", "buildOtherFragment", "chooseFragment", "initInnerView", "", "loadData", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onPageData", "refreshData", "refreshInnerData", "showEmptyView", "ISynchronousData", "ISynchronousDataImpl", "biz-spacefile_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public abstract class SpaceFileTabActivity extends BaseActivity {
   @Nullable2
   public SyncDispatcher syncDispatcher;
   @Nullable2
   public SpaceFilePagerAdapter pagerAdapter;
   public int fileType;
   @NotNull
   public ArrayList<String> tabTitles = new ArrayList();
   @NotNull
   public ArrayList<SpaceFileBaseFragment> fragments = new ArrayList();
   @NotNull
   public List<? extends ArrayList<FileItem>> dataGroups = new ArrayList();
   @NotNull
   public String title = "";

   public static final void onBackClick(SpaceFileTabActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.finish();
   }

   private final void initTitleBar() {
      String barTitle = this.reportPvLeave();
      title = barTitle;
      ((TextView)this.findViewById(R.id.activity_bar_title)).setText((CharSequence)barTitle);
      ((FrameLayout)this.findViewById(R.id.fra_back)).setOnClickListener(view -> onBackClick(this, view));
   }

   private final void initViewPager() {
      int position = 0;

      String tabTitle;
      for(Iterator<? extends ArrayList<FileItem>> iterator = dataGroups.iterator(); iterator.hasNext(); ) {
         ArrayList<FileItem> group = iterator.next();
         switch (position) {
            case 0:
               tabTitle = "全部";
               break;
            case 1:
               tabTitle = "半年以前";
               break;
            case 2:
               tabTitle = "3个月以前";
               break;
            case 3:
               tabTitle = "30天之前";
               break;
            case 4:
               tabTitle = "最近30天";
               break;
            default:
               tabTitle = "全部";
         }
         tabTitles.add(tabTitle);

         ArrayList<SpaceFileBaseFragment> fragmentList;
         if (this.getStayDuration() == 0) {
            fragmentList = this.fragments;
            String groupTitle = this.title;
            int groupType = fileType;
            SyncDispatcher dispatcher = syncDispatcher;
            Intrinsics.checkNotNull(dispatcher);
            SpaceFileBaseFragment fragment = this.createFragment(position, groupTitle, groupType, group, dispatcher);
            fragmentList.add(fragment);
         } else {
            fragmentList = this.fragments;
            SpaceFileBaseFragment otherFragment = this.createOtherFragment(position, this.title, fileType, group, syncDispatcher);
            if (otherFragment != null) {
               fragmentList.add(otherFragment);
            }
         }

         ++position;
      }

      pagerAdapter = new SpaceFilePagerAdapter(this.getCardCache(), this.fragments, this.tabTitles);
      ((PagerView)this.findViewById(R.id.file_common_viewpager)).setOffscreenPageLimit(this.fragments.size() - 1);
      ((PagerView)this.findViewById(R.id.file_common_viewpager)).setAdapter(this.pagerAdapter);
      ((TabBar)this.findViewById(R.id.file_common_tab_layout)).setTabMode(0);
      ((TabBar)this.findViewById(R.id.file_common_tab_layout)).setupWithViewPager((PagerView)this.findViewById(R.id.file_common_viewpager));
      int index = 0;
      int lastIndex = tabTitles.size() - 1;

      if(lastIndex >= 0) {
         while(true) {
            int current = index;

            TabBar.Tab tab = ((TabBar)this.findViewById(R.id.file_common_tab_layout)).getTabAt(index++);
            Intrinsics.checkNotNull(tab);
            TabBar.Tab customTab = tab.setCustomView(R.layout.space_layout_tablayout_text);
            Intrinsics.checkNotNullExpressionValue(customTab, "file_common_tab_layout.getTabAt(i)!!\n                    .setCustomView(R.layout.space_layout_tablayout_text)");

            View customView = customTab.getCustomView();
            Intrinsics.checkNotNull(customView);
            TextView tabText = (TextView)customView.findViewById(R.id.text_tab_layout);
            if(current == 0) {
               tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tabText.setText(tabTitles.get(current));

            if(index > lastIndex) {
               break;
            }
         }
      }

   }

   public void getLifeDuration() {
   }

   public abstract void reportPvDestroy();

   public abstract void reportPvShow();

   @NotNull
   public abstract String reportPvLeave();

   @Override
   public void onCreate(@Nullable2 Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_space_file_common);
      this.initTitleBar();
      this.reportPvDestroy();
   }

   public final void bindData(@NotNull String title, int type, @NotNull List<? extends ArrayList<FileItem>> localDate) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(localDate, "localDate");
      this.dataGroups = localDate;
      this.title = title;
      fileType = type;
      RelativeLayout loadingLayout = (RelativeLayout)this.findViewById(R.id.feedback_loading_layout);
      Intrinsics.checkNotNullExpressionValue(loadingLayout, "feedback_loading_layout");
      loadingLayout.setVisibility(View.GONE);
      syncDispatcher = new SyncDispatcher(this.fragments);
      this.initViewPager();
   }

   public int getStayDuration() {
      return 0;
   }

   @NotNull
   public abstract SpaceFileBaseFragment createFragment(int position, @NotNull String title, int type, @NotNull List<? extends FileItem> localDate, @NotNull SyncDispatcher iSynchronousDataImpl);

   @Nullable2
   public SpaceFileBaseFragment createOtherFragment(int position, @NotNull String title, int type, @NotNull List<? extends FileItem> localDate, @NotNull SyncDispatcher iSynchronousDataImpl) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(localDate, "localDate");
      Intrinsics.checkNotNullParameter(iSynchronousDataImpl, "iSynchronousDataImpl");
      return null;
   }

   public static final class SyncDispatcher implements SyncListener {
      @NotNull
      public ArrayList<SpaceFileBaseFragment> fragments;

      public SyncDispatcher(@NotNull ArrayList<SpaceFileBaseFragment> fragmentList) {
         Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
         this.fragments = fragmentList;
      }

      @NotNull
      public final ArrayList<SpaceFileBaseFragment> getFragments() {
         return this.fragments;
      }

      public final void setFragments(@NotNull ArrayList<SpaceFileBaseFragment> fragments) {
         Intrinsics.checkNotNullParameter(fragments, "<set-?>");
         this.fragments = fragments;
      }

      @Override
      public void onDataSelected(@NotNull ArrayList<FileItem> selectedEntryArray) {
         Intrinsics.checkNotNullParameter(selectedEntryArray, "selectedEntryArray");
         int index = 0;
         int lastIndex = fragments.size() - 1;
         if (lastIndex >= 0) {
            while(true) {
               int current = index;
               ++index;
               this.fragments.get(current).onSelectionChanged(selectedEntryArray);
               if (index > lastIndex) {
                  break;
               }
            }
         }
      }
   }

   public static interface SyncListener {
      void onDataSelected(@NotNull ArrayList<FileItem> selectedEntryArray);
   }
}
