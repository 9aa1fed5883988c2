package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.text.SpannableString;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each item is one permission with the apps that hold it. A tap opens the permission detail page.
 */
public final class SecurityPermissionAdapter extends BaseListAdapter<PermissionInfo, RecyclerView.ViewHolder> {

    @NotNull
    public final Activity activity;

    /**
     * item布局
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_security_check_permission_list;
    }

    /**
     * ViewHolder绑定逻辑
     */
    @Override
    public void bindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PermissionInfo info = this.getItem();
        if (info != null) {
            // For example, three apps give "3个". That string is both the format argument and the
            // highlighted text, so only the count is coloured.
            String appCount = info.apps.size() + "个";
            SpannableString text = SpanHelper.highlight(ColorResolver2.getString(R.string.home_reward_security_check_permission_list_item_app_count, appCount), appCount, ColorResolver2.getColor(R.color.color_fe4020));
            ((AppTextView)holder.itemView.findViewById(R.id.tv_app_count)).setText(text);
            // The click listener is attached before the name check, so rows with a null or
            // unmatched name stay clickable.
            holder.itemView.setOnClickListener((it) -> {
                onItemClick(this, info, it);
            });
            String permissionName = info.permissionName;
            // A null name leaves the icon and title as they already are. The count and click
            // handling are still bound.
            if (permissionName == null) {
                return;
            }

            // The String switch is case-sensitive, so names must be in exactly this lowercase form
            // to match. An unmatched name falls through with the icon and title unchanged.
            switch(permissionName) {
                case "android.permission.camera":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_camera);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("拍摄照片和视频");
                    return;
                case "android.permission.write_call_log":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_write_calllog);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("写入通话记录");
                    return;
                case "android.permission.read_calendar":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_read_calendar);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("读取日历活动信息");
                    return;
                case "android.permission.access_coarse_location":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_location);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("\u2f24\u81f4\u4f4d\u7f6e(\u57fa\u4e8e\u2f79\u7edc)");
                    return;
                case "android.permission.send_sms":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_send_sms);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("发送短信");
                    return;
                case "android.permission.get_accounts_privileged":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_read_account);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("访问账户列表");
                    return;
                case "android.permission.write_contacts":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_write_contact);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("修改通讯录");
                    return;
                case "android.permission.answer_phone_calls":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_answer_call);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("接听来电");
                    return;
                case "android.permission.record_audio":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_record);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("\u5f55\u2fb3");
                    return;
                case "android.permission.read_call_log":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_read_calllog);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("读取通话记录");
                    return;
                case "android.permission.write_calendar":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_write_calendar);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("添加/修改日历信息");
                    return;
                case "android.permission.read_contacts":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_read_contact);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("读取通讯录");
                    return;
                case "android.permission.call_phone":
                    ((AppImageView)holder.itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.home_reward_security_check_permission_list_call_phone);
                    ((AppTextView)holder.itemView.findViewById(R.id.tv_title)).setText("直接拨打电话号码");
                    return;
            }
        }

    }

    /**
     * Opens the detail page for the tapped permission, hosted by the adapter's activity.
     */
    public static final void onItemClick(SecurityPermissionAdapter this$0, PermissionInfo $this_apply, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        PermissionDetailActivity.Companion.start(this$0.getActivity(), $this_apply);
    }

    /**
     * The activity is kept for starting the detail page. The permission is handed to the base
     * adapter.
     */
    public SecurityPermissionAdapter(@NotNull Activity activity, @NotNull PermissionInfo permissionInfo) {
        super(permissionInfo);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permissionInfo, "permissionInfo");
        this.activity = activity;
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }
}
