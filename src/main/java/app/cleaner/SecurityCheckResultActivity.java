/*
 * Shows the number of scan results ScanDataProvider holds when the page is created, with a back
 * bar and a button to the permission list.
 */
package app.cleaner;

import android.os.Bundle;
import android.widget.TextView;

/**
 * End of the security check: how many apps were checked, and the way to the permissions they
 * request.
 */
public class SecurityCheckResultActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_security_check_result);
        findViewById(R.id.nav_bar).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_count)).setText(
                getString(R.string.security_check_result_count, ScanDataProvider.getScanResults().size()));
        // Finishing right after the launch means pressing back on the permission list skips this
        // page.
        findViewById(R.id.btn_permission).setOnClickListener(view -> {
            PermissionListActivity.startActivity(this);
            finish();
        });
    }

    @Override
    public String getPageName() {
        return "reward_security_check_result_page";
    }
}
