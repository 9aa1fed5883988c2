/*
 * Wires the six buttons of a single tool-group row to handlers that open the matching
 * space-cleaning features, tagging every launch with the source pair "main_page" and "main_tools".
 * Five of the handlers ask for storage permission first and hand the work to a click-action object
 * built from the tapped view. The uninstall handler opens its clean page directly. The handlers
 * live in the companion object as static methods, so they can be called without an adapter
 * instance.
 */
package app.cleaner

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

class AppToolsAdapter(data: ToolModel) :
    BaseListAdapter<ToolModel, RecyclerView.ViewHolder>(data) {
    /**
     * All six button ids looked up in onBindViewHolder must exist in this layout, because each
     * findViewById result is used without a null check.
     */
    override fun getLayoutId(): Int {
        return R.layout.tool_item_space_one
    }

    /**
     * Listeners are set again on every bind and replace the earlier ones; the position i is
     * ignored, so every row gets the same handlers.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_big).setOnClickListener { onBigClick(it) }
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_empty).setOnClickListener { onEmptyClick(it) }
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_redan).setOnClickListener { onRedanClick(it) }
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_small).setOnClickListener { onSmallClick(it) }
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_unapp).setOnClickListener { onUninstallClick(it) }
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_similar).setOnClickListener { onSimilarClick(it) }
    }

    companion object {

        @JvmStatic
        fun onEmptyClick(view: View) {
            PermissionHelper2.requestStoragePermission(
                (view.context as Activity),
                SpaceFileEmptyClickAction(view),
                "main_page",
                "main_tools"
            )
        }

        @JvmStatic
        fun onSmallClick(view: View) {
            PermissionHelper2.requestStoragePermission(
                (view.context as Activity),
                SpaceFileSmallClickAction(view),
                "main_page",
                "main_tools"
            )
        }

        @JvmStatic
        fun onRedanClick(view: View) {
            PermissionHelper2.requestStoragePermission(
                (view.context as Activity),
                SpaceFileRedundantClickAction(view),
                "main_page",
                "main_tools"
            )
        }

        @JvmStatic
        fun onUninstallClick(view: View) {
            ToolFunctionJumpUtil.startCleanPage(
                "main_page",
                "main_tools",
                "null",
                "/app/uninstall",
                R.string.app_uninstall_title,
                R.string.app_uninstall_title,
                R.string.app_uninstall_summary,
                view.context, 0
            )
        }

        @JvmStatic
        fun onSimilarClick(view: View) {
            PermissionHelper2.requestStoragePermission(
                (view.context as Activity),
                SpaceFileSimilarClickAction(view),
                "main_page",
                "main_tools"
            )
        }

        @JvmStatic
        fun onBigClick(view: View) {
            PermissionHelper2.requestStoragePermission(
                (view.context as Activity),
                SpaceFileBigClickAction(view),
                "main_page",
                "main_tools"
            )
        }
    }
}
