/*
 * Wires the eight buttons of the main tools row to feature launches, each tagged with the source
 * pair "main_page" and "main_tools". The handlers take one of three paths. Virus scan opens its
 * route directly. The WeChat, garbage and short-video handlers request storage permission and hand
 * a click-action object to the permission helper. Optimization, cool-down, power-saving and boost
 * go through ToolFunctionJumpUtil.startCleanPage with a key, a route, title and result strings,
 * and an integer.
 */
package app.cleaner

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

class MainToolsAdapter(data: ToolModel) :
    BaseListAdapter<ToolModel, RecyclerView.ViewHolder>(data) {
    override fun getLayoutId(): Int {
        return R.layout.tool_item_space_opt
    }

    /**
     * Rebinding replaces all eight listeners each time, and the position is ignored. Every id must
     * be present in tool_item_space_opt, since the lookups are not null-checked.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_optim).setOnClickListener { onOptimizationClick(it) }
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_virus).setOnClickListener { onVirusClick(it) }
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_garbage).setOnClickListener { onGarbageClick(it) }
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_wx).setOnClickListener { onWechatClick(it) }
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_cool).setOnClickListener { onCoolDownClick(it) }
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_power).setOnClickListener { onSavePowerClick(it) }
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_boost).setOnClickListener { onBoostClick(it) }
        holder.itemView.findViewById<LinearLayout>(R.id.tool_group_btn_short_video).setOnClickListener { onShortVideoClick(it) }
    }

    companion object {

        @JvmStatic
        fun onVirusClick(view: View) {
            ActivityLauncher.startActivity(
                view.context,
                BaseActivity.buildFromSourceBundle("main_page", "main_tools"),
                "/antivirus/scan"
            )
        }

        @JvmStatic
        fun onWechatClick(view: View) {
            PermissionHelper2.requestStoragePermission(
                (view.context as Activity),
                WxCleanClickAction(view),
                "main_page",
                "main_tools"
            )
        }

        @JvmStatic
        fun onGarbageClick(view: View) {
            PermissionHelper2.requestStoragePermission(
                (view.context as Activity),
                ScanClickAction(view),
                "main_page",
                "main_tools"
            )
        }

        @JvmStatic
        fun onCoolDownClick(view: View) {
            ToolFunctionJumpUtil.startCleanPage(
                "main_page",
                "main_tools",
                "key_last_cool_down_time",
                "/cool_down/cool_down",
                R.string.cooldown_title,
                R.string.cool_down_result_clean_title,
                R.string.cool_down_result_clean_summary,
                view.context,
                3
            )
        }

        @JvmStatic
        fun onSavePowerClick(view: View) {
            ToolFunctionJumpUtil.startCleanPage(
                "main_page",
                "main_tools",
                "key_last_save_power_time",
                "/save_power/save_power",
                R.string.powersave_title,
                R.string.save_power_result_clean_title,
                R.string.save_power_result_clean_summary,
                view.context,
                7
            )
        }

        @JvmStatic
        fun onBoostClick(view: View) {
            ToolFunctionJumpUtil.startCleanPage(
                "main_page",
                "main_tools",
                "key_last_boost_time",
                "/boost/select",
                R.string.boost_title,
                R.string.boost_result_clean_title,
                R.string.boost_result_clean_summary,
                view.context,
                1
            )
        }

        @JvmStatic
        fun onShortVideoClick(view: View) {
            PermissionHelper2.requestStoragePermission(
                (view.context as Activity),
                ShortVideoCleanClickAction(view),
                "main_page",
                "main_tools"
            )
        }

        @JvmStatic
        fun onOptimizationClick(view: View) {
            ToolFunctionJumpUtil.startCleanPage(
                "main_page",
                "main_tools",
                "key_last_optimization_time",
                "/optimization/optimization",
                R.string.optimization_title,
                R.string.optimazation_result_clean_title,
                null,
                view.context,
                2
            )
        }
    }
}
