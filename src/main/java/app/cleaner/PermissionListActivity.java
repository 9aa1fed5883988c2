/*
 * onCreate sets the layout, makes the nav bar close the page and hands a PermissionListTask to
 * ImageLoader; the task gets this activity and works with the list through the getter and setter.
 * The page keeps no other state.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The sensitive permissions the user's apps hold, most used first; a row opens the
 * permission's detail page. PermissionListTask loads and shows the list.
 */
public class PermissionListActivity extends BaseActivity {

    /**
     * Null until the task stores the loaded list.
     */
    public ArrayList<PermissionInfo> permissionList;

    public static void startActivity(Context context) {
        // No new-task flag is added, so callers are expected to pass an activity context.
        context.startActivity(new Intent(context, PermissionListActivity.class));
    }

    public ArrayList<PermissionInfo> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(ArrayList<PermissionInfo> permissionList) {
        this.permissionList = permissionList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_security_check_permission_list);
        // The whole navigation bar acts as the back button; any click there finishes the page.
        findViewById(R.id.nav_bar).setOnClickListener(view -> finish());
        ImageLoader.getInstance().load(new PermissionListTask(this));
    }

    @Override
    public String getPageName() {
        // Fixed name that BaseActivity asks this page for.
        return "reward_security_check_permission_list_page";
    }
}
