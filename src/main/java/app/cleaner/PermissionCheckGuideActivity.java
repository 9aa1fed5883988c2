/*
 * Shows a guide page for the single permission that the most installed apps use. onCreate sets the
 * layout, makes a tap anywhere on the root layout close the page, and hands a GuideListLoader to
 * ImageLoader. When the loader finishes, it calls dispatchShowPermission, which fills in the
 * highlighted app count and then the icon and title that match the permission name.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

public final class PermissionCheckGuideActivity extends BaseActivity {

    // Lets the list loader hand over the permission with the most apps
    public static void dispatchShowPermission(final PermissionCheckGuideActivity activity, final PermissionInfo permission) {
        // A static bridge is needed because showPermission is private and the loader is a separate
        // class.
        activity.showPermission(permission);
    }

    /**
     * Static form used by the click lambda in onCreate. Kotlin's parameter check throws if
     * activity is null; otherwise the page finishes.
     */
    public static void onBackClick(final PermissionCheckGuideActivity activity, final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private void showPermission(final PermissionInfo permission) {
        // The count text, for example "7" plus a unit suffix for seven apps, is used twice. It is
        // formatted into the sentence resource and also passed as the part to mark, so only the
        // number gets the resolved color.
        final String appCount = permission.appInfos.size() + "个";
        final SpannableString result = SpanHelper.highlight(
                ColorResolver2.resolveString(R.string.home_reward_security_check_permission_list_item_app_count,
                                             appCount), appCount,
                ColorResolver2.resolveColor(R.color.color_fe4020));
        ((AppTextView) findViewById(R.id.tv_app_count)).setText(result);
        final String permissionName = permission.permissionName;
        // A null name skips the switch, because switching on a null String throws
        // NullPointerException; only the count is updated then.
        if (permissionName != null) {
            // The String switch matches by equals, so the name must match a case label exactly,
            // including letter case. Each matched case sets one drawable and one title.
            switch (permissionName) {
                case "android.permission.send_sms":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_send_sms);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("发送短信");
                    // Using break here and return in the other cases has the same effect, because
                    // nothing runs after the switch.
                    break;
                case "android.permission.write_contacts":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_write_contact);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("修改通讯录");
                    return;
                case "android.permission.read_contacts":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_read_contact);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("读取通讯录");
                    return;
                case "android.permission.read_calendar":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_read_calendar);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("读取日历活动信息");
                    return;
                case "android.permission.write_calendar":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_write_calendar);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("添加/修改日历信息");
                    return;
                case "android.permission.read_call_log":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_read_calllog);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("读取通话记录");
                    return;
                case "android.permission.write_call_log":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_write_calllog);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("写入通话记录");
                    return;
                case "android.permission.call_phone":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_call_phone);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("直接拨打电话号码");
                    return;
                case "android.permission.get_accounts_privileged":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_read_account);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("访问账户列表");
                    return;
                case "android.permission.record_audio":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_record);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("\u5f55\u2fb3");
                    return;
                case "android.permission.access_coarse_location":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_location);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("\u2f24\u81f4\u4f4d\u7f6e(\u57fa\u4e8e\u2f79\u7edc)");
                    return;
                case "android.permission.camera":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_camera);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("拍摄照片和视频");
                    return;
                case "android.permission.answer_phone_calls":
                    ((AppImageView) findViewById(R.id.iv_icon)).setImageResource(
                            R.drawable.home_reward_security_check_permission_list_answer_call);
                    ((AppTextView) findViewById(R.id.tv_title)).setText("接听来电");
                    return;
                // A name with no matching case leaves the icon and title as the layout defines
                // them.
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(final @Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call, or those lookups would return null
        // and the casts that follow would fail.
        setContentView(R.layout.activity_reward_security_check_guide);

        ((ClickableLayout) findViewById(R.id.layout_root)).setOnClickListener(view -> onBackClick(this, view));
        // The loader starts only after the views exist, because its result is written into
        // tv_app_count, iv_icon and tv_title.
        ImageLoader.getInstance()
                   .load(new GuideListLoader(this));
    }

    @NotNull
    @Override
    public String getPageName() {
        return "reward_security_check_permission_check_guide_page";
    }

    /**
     * Left empty because views here are looked up with findViewById each time and nothing is
     * cached.
     */
    public void clearFindViewByIdCache() {
    }

    @Override
    public boolean shouldApplyTheme() {
        return false;
    }
}
