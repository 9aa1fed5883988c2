/*
 * Screen listing groups of redundant files. onCreate starts a RedundantScanner, whose callback
 * showGroups fills in the count text, switches loading to content or the empty layout, and
 * attaches an adapter over a list copied from the result map. hasLoaded and the static
 * AppHolder.initialized flag gate onResume. When both are set, it drops groups left with one file
 * or none, both from the list and from RedundantScanResult.groupMap, and refreshes the adapter.
 */
package app.cleaner;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;
import com.daldedex.spacefile.redundant.RedundantRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * 冗余文件
 */
@Route(path = "/space_file/redundant")
public final class RedundantFileActivity extends BaseActivity {

    @Nullable
    public RedundantRecyclerAdapter adapter = null;

    public final void setAdapter(@Nullable RedundantRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Nullable
    public final RedundantRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    @NotNull
    public String getPageName() {
        return "space_redundant_file";
    }

    public void getStayDuration() {

    }

    @Nullable
    public ArrayList<DuplicateGroup> groups = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_redundant_file);
        // Reset here so that onResume does not prune until the flag has been set to true again.
        AppHolder.initialized = false;

        final TextView title = findViewById(R.id.activity_bar_title);
        title.setText("冗余文件");

        final FrameLayout back = findViewById(R.id.fra_back);
        back.setOnClickListener(v -> finishOnClick(RedundantFileActivity.this, v));

        // The scanner hands back a map of groups keyed by string; showGroups turns its values into
        // the displayed list.
        final RedundantScanner redundantScanner = new RedundantScanner(map -> showGroups(RedundantFileActivity.this, map));
        redundantScanner.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance and the flag, so a later screen starts with initialized set
        // to false.
        AppHolder.setInstance(null);
        AppHolder.initialized = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are needed. hasLoaded ensures the groups and adapter exist, and initialized
        // has to be turned on again after onCreate cleared it.
        if (AppHolder.initialized && hasLoaded) {
            ArrayList<DuplicateGroup> arrayList = new ArrayList<>();
            if (groups != null) {
                for (DuplicateGroup group : groups) {
                    if (group.files.size() <= 1) {
                        // Groups are collected first and removed afterwards, since removing from
                        // the list while iterating it with for-each would throw
                        // ConcurrentModificationException.
                        arrayList.add(group);
                        // Needed in addition to the list removal, because the list is a copy of
                        // the map's values and not a view of the map.
                        RedundantScanResult.groupMap.remove(group.key);
                    }
                }
            }
            if (groups != null) {
                groups.removeAll(arrayList);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public static final void finishOnClick(RedundantFileActivity activity, View v) {
        NullChecks.checkParameter(activity, "this$0");
        activity.finish();
    }

    public static final void showGroups(RedundantFileActivity activity, HashMap<String, DuplicateGroup> groupArrayMap) {
        NullChecks.checkParameter(activity, "this$0");
        final Collection<DuplicateGroup> values = groupArrayMap.values();
        NullChecks.checkExpression(values, "groupArrayMap.values");
        final ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorResolver.getColor(activity, R.color.tabBottomTintColor));
        final String string = "共" + groupArrayMap.size() + "组冗余文件";
        final SpannableString spannableString = new SpannableString(string);
        // Colours only the digits of the count. For 12 groups the text is "共12组冗余文件" and the span
        // covers [1, 3), which is "12"; INCLUSIVE_INCLUSIVE also colours text later inserted at
        // either edge.
        spannableString.setSpan(colorSpan, 1, ("" + groupArrayMap.size()).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        final LinearLayout totalLengthLayout = activity.findViewById(R.id.redundant_total_length_layout);
        NullChecks.checkExpression(totalLengthLayout, "redundant_total_length_layout");
        totalLengthLayout.setVisibility(View.VISIBLE);
        // With no groups, the empty layout is shown as well, and the total text still reads with a
        // count of 0.
        if (groupArrayMap.size() <= 0) {
            final LinearLayout emptyLayout = activity.findViewById(R.id.file_empty_common_layout);
            NullChecks.checkExpression(emptyLayout, "file_empty_common_layout");
            emptyLayout.setVisibility(View.VISIBLE);
        }
        final AppTextView totalLengthText = activity.findViewById(R.id.redundant_total_length_text);
        totalLengthText.setText(spannableString);

        final RelativeLayout loadingLayout = activity.findViewById(R.id.feedback_loading_layout);
        NullChecks.checkExpression(loadingLayout, "feedback_loading_layout");
        loadingLayout.setVisibility(View.GONE);

        // ArrayList copies the values, so later removals from groups leave groupArrayMap
        // untouched.
        final ArrayList<DuplicateGroup> newGroups = new ArrayList<>(values);
        activity.groups = newGroups;
        final RedundantRecyclerAdapter newAdapter = new RedundantRecyclerAdapter(activity.groups);
        activity.setAdapter(newAdapter);

        final RecyclerView recyclerView = activity.findViewById(R.id.redundant_recyclerView_common);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(activity));

        final RecyclerView recyclerView1 = activity.findViewById(R.id.redundant_recyclerView_common);
        recyclerView1.setAdapter(activity.getAdapter());
        // Set last, so onResume's pruning can only run once groups and the adapter are both in
        // place.
        activity.hasLoaded = true;
    }

    public boolean hasLoaded = false;
}
