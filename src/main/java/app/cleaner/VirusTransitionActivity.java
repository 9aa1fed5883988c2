/*
 * Runs the virus fix screen. onCreate binds the views and calls getLifeDuration, which reads the
 * serialized virus list from the intent. With entries, reportPvDestroy runs a three-second percent
 * animation while typeTextTask shows one virus type per second, and the animation's end calls
 * getStayDuration. With no entries, or on an exception, getStayDuration runs at once; it calls
 * reportPvLeave, which applies each entry's fix, stores usage records, opens the common result
 * page and finishes. onDestroy stops the animators and pending handler posts so no step runs after
 * teardown.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class VirusTransitionActivity extends BaseActivity {

    public static final boolean DEBUG12 = false;

    public static final String TAG14 = "VirusTransitionActivity";

    /**
     * Gap between virus type lines, used for the first post and for each re-post of typeTextTask.
     */
    public static final long DELAY_MS = 1000L;
    public TextView headerText;
    public BottomLottieView scanAnim;
    public RelativeLayout rootLayout;
    public LinearLayout textLayout;
    public TextView titleText;
    public TextView contentText;
    public TextView summaryText;
    public BottomLottieView successAnim;
    public float startY = -1;
    public float endY = -1;
    public TextView appCountText;
    /**
     * Kept so onDestroy can strip its listeners and cancel it.
     */
    public ValueAnimator progressAnimator;
    /**
     * 病毒列表
     */
    public List<VirusInfo> virusList = new ArrayList<>();
    /**
     * Main-looper handler that carries typeTextTask; onDestroy clears its queue and sets it to
     * null.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public View pivotView;
    public LinearLayout titleLayout;
    public LinearLayout firstAnimLayout;
    public TextView detailText;
    /**
     * Index of the next virusList entry to show. reportPvDestroy shows entry 0, which leaves this
     * at 1 before the task first runs.
     */
    public int virusIndex = 0;
    public Runnable typeTextTask = new Runnable() {
        @Override
        public void run() {
            // Shows one entry per run. With three entries, index 1 shows at 1 s and index 2 at 2
            // s; one more run at 3 s finds index 3 and stops.
            if (virusList.size() > virusIndex) {
                detailText.setText("正在" + virusList.get(virusIndex++).getVirusTypeEnum().getText());
                handler.postDelayed(typeTextTask, DELAY_MS);
            }
        }
    };

    /**
     * The helper classes reach activity state through these static accessors.
     */
    public static List<VirusInfo> getVirusList(VirusTransitionActivity activity) {
        return activity.virusList;
    }

    public static int getVirusIndex(VirusTransitionActivity activity) {
        return activity.virusIndex;
    }

    public static TextView getDetailText(VirusTransitionActivity activity) {
        return activity.detailText;
    }

    /**
     * Returns the old index and then advances it, the same as virusIndex++.
     */
    public static int takeVirusIndex(VirusTransitionActivity activity) {
        return activity.virusIndex++;
    }

    public static Runnable getTypeTextTask(VirusTransitionActivity activity) {
        return activity.typeTextTask;
    }

    public static Handler getHandler(VirusTransitionActivity activity) {
        return activity.handler;
    }

    public static TextView getAppCountText(VirusTransitionActivity activity) {
        return activity.appCountText;
    }

    private void getLifeDuration() {
        // The empty listener drops any list the analytics helper reports; the helper is started
        // only after the listener is set.
        AnalyticsHelper.getInstance().setListener(list -> {});
        AnalyticsHelper.getInstance().start();
        headerText.setText(getString(R.string.virus_title));
        try {
            // The cast is unchecked. If the extra is not a List, the ClassCastException goes to
            // the catch, and virusList keeps the empty list from its initializer.
            virusList = (List<VirusInfo>) getIntent().getSerializableExtra("virus_data");
            // A missing extra becomes an empty list, so the loop and the size() calls in
            // reportPvLeave never see null.
            if (virusList == null) {
                virusList = new ArrayList<>();
            }
            if (virusList != null && virusList.size() > 0) {
                reportPvDestroy();
            } else {
                getStayDuration();
            }
        } catch (Exception e) {
            // Any exception, including one thrown inside reportPvDestroy, goes straight to
            // applying fixes and opening the result page with whatever virusList holds.
            getStayDuration();
        }
    }

    private void getStayDuration() {
        // reportPvLeave may already have called finish(); hiding the layout and cancelling the
        // scan animation still run afterwards on the finishing activity.
        reportPvLeave();
        firstAnimLayout.setVisibility(View.GONE);
        scanAnim.cancelAnimation();
    }

    private void reportPvLeave() {//成功处理情况
        // Each entry applies its own type's fix, so repeated types just write the same flag again.
        for (VirusInfo info : virusList) {
            applyFixForType(info.getVirusTypeEnum());
        }
        ActivityAdHelper.showSplashAd(VirusTransitionActivity.this, AdTypeCodes.selectPlacement(31, getOpenType()));
        // Stores the number of entries fixed, the used flag, and the time both as raw milliseconds
        // and as a minute-precision string.
        MmkvSettings.putInt("virus_fix_count", virusList.size());
        MmkvSettings.putBoolean("virus_used", true);
        MmkvSettings.putLong("virus_used_time_interval", System.currentTimeMillis());
        MmkvSettings.putString("virus_used_time", DateUtils2.formatDateMinute(System.currentTimeMillis()));
        //处理完直接打开结果页面
        if (!isFinishing()) {
            // Posts module type 9, the same value passed below as key_module_type.
            LiveEventBus.get("key_main_item_state", Integer.class).post(9);
            Bundle bundle = new Bundle();
            // The cool-down timestamp goes to a separate preference store from the MMKV keys
            // above.
            PrefsHelper.putLong("key_last_cool_down_time", System.currentTimeMillis());
            bundle.putString("common_clean_arg_nav_title", getString(R.string.virus_title));
            bundle.putString("common_clean_arg_title", getString(R.string.virus_result_summary));
            // The summary string is formatted with the installed app count from VirusScanActivity.
            bundle.putString("common_clean_arg_summary", getString(R.string.virus_result_title, VirusScanActivity.getInstalledAppCount()));
            bundle.putInt("key_module_type", 9);
            bundle.putInt("args_open_type_i", getOpenType());
            // The page name and root source travel to the result page as its source information.
            CommonCleanActivity.companion.startActivity2(bundle, getPageName(), getRootFromSource());
            finish();
        }
    }

    private void reportPvDestroy() {
        // Runs from 0 to 100 over a fixed 3000 ms whatever the list length; the reference is kept
        // in progressAnimator for onDestroy.
        ValueAnimator animator = progressAnimator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        //副标题
        detailText.setText("正在" + virusList.get(virusIndex++).getVirusTypeEnum().getText());
        // With a single entry nothing is posted, and the line stays on that entry.
        if (virusList.size() > virusIndex) {
            handler.postDelayed(typeTextTask, DELAY_MS);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onDestroy removes this listener first, because cancel() would also call
                // onAnimationEnd.
                getStayDuration();
            }
        });
        animator.addUpdateListener((ValueAnimator animation) -> {
            // The value is an Integer from ofInt, so 37 shows as 37%.
            appCountText.setText(animation.getAnimatedValue().toString() + "%");
        });
        animator.start();
        scanAnim.playAnimation();
    }

    @Override
    public void onCreate(@NullableArg Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_transition);
        headerText = findViewById(R.id.tv_title);
        scanAnim = findViewById(R.id.lottie_anim_view);
        successAnim = findViewById(R.id.lottie_anim_virus_success);
        rootLayout = findViewById(R.id.rl_virus_root);
        textLayout = findViewById(R.id.layout_virus_text_ll);
        titleText = findViewById(R.id.layout_virus_text_title);
        contentText = findViewById(R.id.layout_virus_text_content);
        appCountText = findViewById(R.id.layout_opt_app_count);
        pivotView = findViewById(R.id.layout_virus_pivot);
        titleLayout = findViewById(R.id.title_layout);
        firstAnimLayout = findViewById(R.id.ll_frist_anim_layout);
        detailText = findViewById(R.id.tv_virus_detail);
        // Tapping the title bar closes the screen; onDestroy then stops the pending work.
        findViewById(R.id.title_layout).setOnClickListener((v) -> finish());
        getLifeDuration();
    }

    @Override
    public void onDestroy() {
        if (progressAnimator != null) {
            // Listeners are removed before cancel(), since cancel() fires onAnimationEnd, which
            // would otherwise run getStayDuration and open the result page during teardown.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        if (scanAnim != null) {
            scanAnim.cancelAnimation();
        }
        if (successAnim != null) {
            successAnim.cancelAnimation();
        }
        if (handler != null) {
            // Clearing the queue drops any pending typeTextTask post.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Maps a type to its stored flag, and PASTE also clears the clipboard. Other types change
     * nothing; a null type makes the switch throw NullPointerException.
     */
    private void applyFixForType(ProtectionType type) {
        switch (type) {
            case PROTECT:
                MmkvSettings.putBoolean("virus_protect", true);
                break;
            case PASTE://处理剪切板
                ClipboardUtils.clearClipboard();
                MmkvSettings.putBoolean("virus_paste", true);
                break;
            case ADDRESS:
                MmkvSettings.putBoolean("virus_address", true);
                break;
            default:
                break;
        }

    }

    @Override
    public String getPageName() {
        // Sent as the source page name when the result page is opened.
        return "virus_transition_page";
    }
}
