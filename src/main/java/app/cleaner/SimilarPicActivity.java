/*
 * Lists groups of similar pictures, opened through the ARouter path /space_file/similar. onCreate
 * starts a DuplicateFinder whose callback, onItemsLoaded, stores the groups, builds the adapter,
 * shows an empty view when there are none and hides the loading view. When SpaceFileCache reports
 * changed data, onResume drops groups left with at most one file; onDestroy clears the cached
 * current group and the change flag.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;
import com.daldedex.spacefile.similar.SimilarRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/space_file/similar")
public final class SimilarPicActivity extends BaseActivity {
   @Nullable2
   public List<SimilarGroup> items;
   @Nullable2
   public SimilarRecyclerAdapter similarAdapter;

   @Nullable2
   public final SimilarRecyclerAdapter getSimilarAdapter() {
      return this.similarAdapter;
   }

   public final void setSimilarAdapter(@Nullable2 SimilarRecyclerAdapter adapter) {
      this.similarAdapter = adapter;
   }

   @Nullable2
   public final List<SimilarGroup> getItems() {
      return this.items;
   }

   public final void setItems(@Nullable2 List<SimilarGroup> items) {
      this.items = items;
   }

   @Override
   public void onCreate(@Nullable2 Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_space_similar_pic);
      ((TextView)this.findViewById(R.id.activity_bar_title)).setText("相似图片");
      ((FrameLayout)this.findViewById(R.id.fra_back)).setOnClickListener(view ->
         SimilarPicActivity.onBackClicked(this, view));
      (new DuplicateFinder(groups -> SimilarPicActivity.onItemsLoaded(this, groups))).start3();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SpaceFileCache.setCurrentResult(null);
      SpaceFileCache.dataChanged = false;
   }

   @Override
   public void onResume() {
      super.onResume();
      // dataChanged is not reset here, so this pruning repeats on every resume until onDestroy
      // clears it.
      if (SpaceFileCache.dataChanged) {
         // Groups are gathered first and removed after the loop, since removing from the list
         // while iterating it could throw ConcurrentModificationException. Groups of 3, 1 and 0
         // files lose the last two, as a single picture has nothing to be similar to.
         List<SimilarGroup> removeList = new ArrayList<>();

         if (this.items != null) {
            for (SimilarGroup group : this.items) {
               if (group.files.size() <= 1) {
                  removeList.add(group);
               }
            }
         }

         List<SimilarGroup> groups = this.items;
         if (groups != null) {
            groups.removeAll(removeList);
         }

         RecyclerView.Adapter adapter = this.similarAdapter;
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      }

   }

   public static final void onBackClicked(SimilarPicActivity activity, View view) {
      activity.finish();
   }

   public static final void onItemsLoaded(SimilarPicActivity activity, List groups) {
      activity.setItems(groups);
      activity.setSimilarAdapter(new SimilarRecyclerAdapter(activity.getItems()));
      int count = groups.size();
      // The empty view only appears for zero groups; the list is still bound either way.
      if (count <= 0) {
         View emptyLayout = activity.findViewById(R.id.file_empty_common_layout);
         emptyLayout.setVisibility(View.VISIBLE);
      }

      ((RecyclerView)activity.findViewById(R.id.similar_recyclerView_common)).setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(activity));
      ((RecyclerView)activity.findViewById(R.id.similar_recyclerView_common)).setAdapter(activity.getSimilarAdapter());
      View loadingLayout = activity.findViewById(R.id.feedback_loading_layout);
      loadingLayout.setVisibility(View.GONE);
   }

   @Override
   @NeverNull
   public String getPageName() {
      return "space_similar_file";
   }

   public void clearViewCache() {
   }
}
