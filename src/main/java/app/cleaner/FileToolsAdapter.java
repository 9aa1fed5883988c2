/*
 * One-item list adapter for the file section of the tools tab. It binds six buttons, and each one
 * builds its category action from the clicked view and passes it to the storage-permission helper
 * with the main page and tools source names.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * "My files" section of the tools tab: pictures, videos, music, documents, archives and downloads.
 * Each button asks for the storage permission, then opens /space_file/category for its type.
 */
public final class FileToolsAdapter extends BaseListAdapter<ToolModel, RecyclerView.ViewHolder> {

    public FileToolsAdapter(ToolModel data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tool_item_space_file;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are set again on every bind, so a reused holder never keeps an earlier action.
        View itemView = holder.itemView;
        // The action is built only when the button is clicked, and it is built from the clicked
        // view.
        itemView.findViewById(R.id.tool_group_btn_pic).setOnClickListener(v -> open(v, new PictureCategoryTool(v)));
        itemView.findViewById(R.id.tool_group_btn_video).setOnClickListener(v -> open(v, new VideoCategoryTool(v)));
        itemView.findViewById(R.id.tool_group_btn_music).setOnClickListener(v -> open(v, new MusicCategoryTool(v)));
        itemView.findViewById(R.id.tool_group_btn_doc).setOnClickListener(v -> open(v, new DocumentCategoryClickAction(v)));
        itemView.findViewById(R.id.tool_group_btn_zip).setOnClickListener(v -> open(v, new ArchiveCategoryClickAction(v)));
        itemView.findViewById(R.id.tool_group_btn_download).setOnClickListener(v -> open(v, new DownloadCategoryTool(v)));
    }

    /**
     * The permission helper gets the action together with the names of the page and section the
     * request came from.
     */
    private static void open(View view, ActionCallback action) {
        PermissionHelper2.requestStoragePermission(view.getContext(), action, "main_page", "main_tools");
    }
}
