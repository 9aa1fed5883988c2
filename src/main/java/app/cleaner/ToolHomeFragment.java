/*
 * Builds the tools home list. onViewCreated gives the tool_home RecyclerView a linear layout
 * manager and a BoostAdapter. It then fills the adapter with three section items, each wrapping a
 * ToolModel that carries a fixed title text. refreshView does nothing.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class ToolHomeFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool;
    }

    public void refreshView() {

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable2 Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        // The RecyclerView is found through getView() rather than the view parameter. By the time
        // onViewCreated runs, both refer to the same root, and a null root would make
        // setLayoutManager throw.
        View view2 = getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.tool_home))).setLayoutManager(layoutManager);
        Context context = getContext();
        // Throws if the fragment has no context, because BoostAdapter needs a non-null one.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        BoostAdapter multiTypeAdapter = new BoostAdapter(context);
        View view3 = getView();
        ((RecyclerView) (view3 != null ? view3.findViewById(R.id.tool_home) : null)).setAdapter(multiTypeAdapter);
        Context context2 = getContext();
        View cusView = new View(context2);
        // -1 is MATCH_PARENT for the width, and 20 is the height in pixels.
        cusView.setLayoutParams(new ClickableLayout.LayoutParams(-1, 20));
        cusView.setBackgroundResource(R.color.color_1DD18B);
        // List order sets the section order: the AppToolsAdapter item first, then
        // MainToolsAdapter, then FileToolsAdapter.
        List<Object> items = new ArrayList();
        ToolModel cleanTool = new ToolModel("空间清理");
        items.add(new AppToolsAdapter(cleanTool));
        ToolModel mainTool = new ToolModel("性能优化");
        items.add(new MainToolsAdapter(mainTool));
        ToolModel fileTool = new ToolModel("我的文件");
        items.add(new FileToolsAdapter(fileTool));
        multiTypeAdapter.setItems(items, true);
    }

}
