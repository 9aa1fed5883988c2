/*
 * startActivity stores the requested type as an intent extra. onCreate reads it into funType and
 * loads a reward ad, passing a SecurityCheckLauncher that wraps this activity. When the ad later
 * rewards, dispatchReward applies the type.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Trampoline activity. It reads the fun type and shows the reward ad, which applies it.
 */
public class RewardLoadingActivity extends BaseActivity {
    public static final String EXTRA_VIP_FUN_TYPE = "VIP_FUN_TYPE";
    /**
     * -1 matches no case in dispatchFunType, so a missing extra or a null intent makes a reward
     * change nothing.
     */
    public int funType = -1;

    /**
     * Static entry that lets other classes reach the private dispatchFunType.
     */
    public static void dispatchReward(RewardLoadingActivity activity) {
        activity.dispatchFunType();
    }

    /**
     * A null config or a null loader ends the load with no ad, and nothing in this class then
     * finishes the page.
     */
    private void loadRewardAd() {
        String placement = AdTypeCodes.selectPlacement(42, 0);
        AdProvider2 provider = AdProviderRegistry.getSource(placement);
        AdConfig2 config = provider.getConfig(placement);
        if (config != null) {
            AdLoader2 loader = ActionHandlerFactory.createLoader(config.adType, config.slotId, config.adId);
            if (loader != null) {
                loader.load(placement, this, new SecurityCheckLauncher(this), true);
            }
        }
    }

    /**
     * Each known type sets its own preference flag to true. Type 2 also opens the privacy detail
     * page, and type 3 opens /reward/security_check with an empty bundle. Any other value,
     * including -1, does nothing.
     */
    private void dispatchFunType() {
        switch (funType) {
            case 1:
                PrefsHelper.putBoolean("v_p_s_s_e", true);
                break;
            case 2:
                PrefsHelper.putBoolean("v_p_p_e", true);
                VipPrivacyDetailActivity.startActivity(this);
                break;
            case 3:
                PrefsHelper.putBoolean("v_p_a_e", true);
                Bundle bundle = new Bundle();
                ActivityStarter.startActivity(this, bundle, "/reward/security_check");
                break;
            case 4:
                PrefsHelper.putBoolean("v_p_f_lag_e", true);
                break;
            default:
                break;
        }
    }

    public static void startActivity(Context context, int vipFunType) {
        Intent intent = new Intent(context, RewardLoadingActivity.class);
        // A context that is not an Activity has no task to join, so the new activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_VIP_FUN_TYPE, vipFunType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reward_loading);
        if (getIntent() != null) {
            funType = getIntent().getIntExtra(EXTRA_VIP_FUN_TYPE, -1);
        }
        // The type is applied when the reward ad rewards, and the page finishes when the ad closes.
        loadRewardAd();
    }

    @Override
    public String getPageName() {
        return "reward_loading_page";
    }
}
