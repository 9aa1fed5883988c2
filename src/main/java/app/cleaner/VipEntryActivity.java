/*
 * Shows the title and content for the function type passed in the intent and offers two exits. The
 * title bar closes the page; the unlock button opens RewardLoadingActivity with the same type and
 * closes this page. startActivity is the way in and puts the type under RewardLoadingActivity's
 * extra key.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Entry page of a locked reward function (1 start, 2 privacy, 3 safety, 4 lag): its button goes
 * to RewardLoadingActivity, which unlocks the function.
 */
public class VipEntryActivity extends BaseActivity {

    public int funType;

    public static void startActivity(Activity activity, int funType) {
        Intent intent = new Intent(activity, VipEntryActivity.class);
        intent.putExtra(RewardLoadingActivity.EXTRA_VIP_FUN_TYPE, funType);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_entry);
        // -1 when the extra is missing.
        funType = getIntent().getIntExtra(RewardLoadingActivity.EXTRA_VIP_FUN_TYPE, -1);
        String[] titles = getResources().getStringArray(R.array.vip_entry_titles);
        // Types index the title array from 1, so type 2 reads titles[1]; anything out of range,
        // the missing -1 included, gives an empty title.
        String title = funType >= 1 && funType <= titles.length ? titles[funType - 1] : "";
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.vip_entry_content, title));
        findViewById(R.id.title_layout).setOnClickListener(view -> finish());
        findViewById(R.id.btn_unlock).setOnClickListener(view -> {
            RewardLoadingActivity.startActivity(this, funType);
            // Finished here, so going back from the reward screen does not return to this page.
            finish();
        });
    }

    @Override
    public String getPageName() {
        return "vip_entry_page";
    }
}
