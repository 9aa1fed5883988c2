/*
 * Runs the scene variant of the virus screen, which adds a success stage and an ad before the
 * result page. getLifeDuration reads the serialized virus list. With entries, reportPvLeave runs a
 * percent animation lasting one second per entry while TypingTask shows each virus type, and its
 * end calls reportPvDestroy; with a null or empty list, or on an exception, reportPvDestroy runs
 * at once. reportPvDestroy applies the fixes, stores usage records, plays the success animation
 * and moves the text block. When that animation ends, ShowResultAnimListener calls reportPvShow,
 * which shows an ad whose close opens the result page, or opens the page directly.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class VirusTransitionScenesActivity extends BaseActivity {

    public static final boolean DEBUG13 = false;

    public static final String TAG15 = "VirusTransitionScenesActivity";
    /**
     * Sets both the spacing of TypingTask runs and each entry's share of the scan animation
     * length.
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
    /**
     * startY and endY stay -1 until recordAndShowSuccess reads the text layout's current Y and
     * computes its target Y.
     */
    public float startY = -1;
    public float endY = -1;
    public TextView appCountText;
    /**
     * The text-move animator, created at most once per instance because of the null check in
     * recordAndShowSuccess.
     */
    public ValueAnimator progressAnimator;
    /**
     * The scan progress animator, held so onDestroy can strip its listeners before cancelling it.
     */
    private ValueAnimator scanAnimator;
    /**
     * 病毒列表
     */
    public List<VirusInfo> virusList = new ArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper());
    public View pivotView;
    public LinearLayout titleLayout;
    public LinearLayout firstAnimLayout;
    public TextView detailText;
    /**
     * The next entry to show. reportPvLeave shows entry 0 and leaves this at 1, and TypingTask
     * advances it from there.
     */
    public int virusIndex = 0;
    /**
     * Built at field initialization with this activity; the task reaches the list, the index, the
     * text view and the handler through the static accessors below.
     */
    public Runnable typeTextTask = new TypingTask(this);

    public static List<VirusInfo> getVirusList(VirusTransitionScenesActivity activity) {
        return activity.virusList;
    }

    public static int getVirusIndex(VirusTransitionScenesActivity activity) {
        return activity.virusIndex;
    }

    public static TextView getDetailText(VirusTransitionScenesActivity activity) {
        return activity.detailText;
    }

    /**
     * Post-increment: returns the old value and moves virusIndex on to the next entry.
     */
    public static int takeVirusIndex(VirusTransitionScenesActivity activity) {
        return activity.virusIndex++;
    }

    public static Runnable getTypeTextTask(VirusTransitionScenesActivity activity) {
        return activity.typeTextTask;
    }

    public static Handler getHandler(VirusTransitionScenesActivity activity) {
        return activity.handler;
    }

    public static TextView getAppCountText(VirusTransitionScenesActivity activity) {
        return activity.appCountText;
    }

    public static LinearLayout getTextLayout(VirusTransitionScenesActivity activity) {
        return activity.textLayout;
    }

    /**
     * Entry point for ShowResultAnimListener, which cannot call the private reportPvShow.
     */
    public static void showAdThenResultFrom(VirusTransitionScenesActivity activity) {
        activity.reportPvShow();
    }

    /**
     * Entry point for ResultAdCallback when the ad closes.
     */
    public static void openResultPageFrom(VirusTransitionScenesActivity activity) {
        activity.openResultPage();
    }

    private void getLifeDuration() {
        AnalyticsHelper.getInstance().setListener(list -> {});
        AnalyticsHelper.getInstance().start();
        headerText.setText(getString(R.string.virus_title));
        try {
            // Unlike VirusTransitionActivity, a missing extra stays null here and sends control to
            // reportPvDestroy. A failed cast leaves the empty list from the initializer.
            virusList = (List<VirusInfo>) getIntent().getSerializableExtra("virus_data");
            if (virusList != null && virusList.size() > 0) {
                reportPvLeave();
            } else {
                reportPvDestroy();
            }
        } catch (Exception e) {
            // Any exception, including one thrown inside reportPvLeave, goes straight to the
            // success stage.
            reportPvDestroy();
        }
    }

    private void openResultPage() {
        // finish() below makes later calls do nothing, so the result page starts at most once.
        if (!isFinishing()) {
            // Open type 1 picks VirusScenesResultPage; any other value picks VirusResultPage.
            Intent intent = new Intent(VirusTransitionScenesActivity.this, getOpenType() == 1 ? VirusScenesResultPage.class : VirusResultPage.class);
            intent.putExtra("common_clean_result_arg_nav_title", getString(R.string.virus_title));
            intent.putExtra("common_clean_result_arg_title", getString(R.string.virus_result_summary));
            // The summary string is formatted with the fixed count 80, and the same number is
            // passed as the hint text.
            intent.putExtra("common_clean_result_arg_summary", getString(R.string.virus_result_title, 80));
            intent.putExtra("common_clean_result_arg_summary_hint", String.valueOf(80));
            intent.putExtra("key_module_type", 9);
            intent.putExtra("args_open_type_i", getOpenType());
            intent.putExtra("FROM_SOURCE", getPageName());
            intent.putExtra("ROOT_FROM_SOURCE", getRootFromSource());
            startActivity(intent);
            finish();
            // Posts module type 9 after finish(), matching key_module_type above.
            LiveEventBus.get("key_main_item_state", Integer.class).post(9);
        }
    }

    private void reportPvShow() {
        // The placement comes from fixed arguments, not from getOpenType().
        String placementId = AdTypeCodes.selectPlacement(9, 1);
        // If the placement is disabled, or no ad object comes back, the result page opens at once.
        if (ActionHandlerFactory.isEnabled(placementId)) {
            AbstractWrapperAd wrapperAd = ActionHandlerFactory.get(placementId);
            if (wrapperAd != null) {
                // The callback opens the result page only from onAdClosed; its load and failure
                // callbacks do nothing.
                wrapperAd.showAd(VirusTransitionScenesActivity.this, new ResultAdCallback(VirusTransitionScenesActivity.this));
            } else {
                openResultPage();
            }
        } else {
            openResultPage();
        }
    }

    private void reportPvLeave() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        scanAnimator = animator;
        // The duration scales with the list. Three entries give 3000 ms, with entries at 0 s, 1 s
        // and 2 s, so the percent reaches 100 one second after the last entry appears.
        animator.setDuration(virusList.size() * DELAY_MS);
        animator.setInterpolator(new LinearInterpolator());
        //副标题
        detailText.setText("正在" + virusList.get(virusIndex++).getVirusTypeEnum().getText());
        // The task is posted only when a second entry exists.
        if (virusList.size() > virusIndex) {
            handler.postDelayed(typeTextTask, DELAY_MS);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onDestroy removes this listener before cancel(), because cancel() also fires
                // onAnimationEnd.
                reportPvDestroy();
            }
        });
        animator.addUpdateListener(new PercentUpdateListener2(VirusTransitionScenesActivity.this));
        animator.start();
        // reportPvDestroy stops this animation once the scan ends.
        scanAnim.playAnimation();
    }

    private void recordAndShowSuccess() {//成功处理情况
        if (virusList == null) {
            virusList = new ArrayList<>();
        }
        // Each entry applies its fix. With an empty list nothing is applied, but the records below
        // are still written with a count of 0.
        for (VirusInfo info : virusList) {
            applyFixForType(info.getVirusTypeEnum());
        }
        ActivityAdHelper.showSplashAd(VirusTransitionScenesActivity.this, AdTypeCodes.selectPlacement(31, getOpenType()));
        // Stores the fix count, the used flag, and the time as raw milliseconds and as a
        // minute-precision string.
        MmkvSettings.putInt("virus_fix_count", virusList.size());
        MmkvSettings.putBoolean("virus_used", true);
        MmkvSettings.putLong("virus_used_time_interval", System.currentTimeMillis());
        MmkvSettings.putString("virus_used_time", DateUtils2.formatDateMinute(System.currentTimeMillis()));
        successAnim.setVisibility(View.VISIBLE);
        successAnim.playAnimation();
        // When the success animation ends, this listener hands off to the ad and the result page.
        successAnim.addAnimatorListener(new ShowResultAnimListener(VirusTransitionScenesActivity.this));
        rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gradient_1fcc89c_bg));
        titleText.setText(getString(R.string.virus_transition_title));
        contentText.setText(getString(R.string.virus_transition_content));
        startY = textLayout.getY();
        // The heights are ints, so the halves use integer division. For example, pivot Y 800, text
        // layout height 301 and title layout height 120 give 800 - 150 + 60 = 710.
        endY = pivotView.getY() - textLayout.getHeight() / 2 + titleLayout.getHeight() / 2;
        // The null check keeps a repeated call from starting a second move animator.
        if (progressAnimator == null) {
            // Moves the text from startY to endY + 100; in the example above, that is 810.
            progressAnimator = ValueAnimator.ofFloat(startY, endY + 100);
            progressAnimator.setDuration(1000);
            progressAnimator.setInterpolator(new DecelerateInterpolator());
            progressAnimator.addUpdateListener(new TranslateYUpdateListener(VirusTransitionScenesActivity.this));
            // This listener does nothing on end or cancel, so the cancel in onDestroy has no side
            // effect.
            progressAnimator.addListener(new NoOpAnimatorListener(VirusTransitionScenesActivity.this));
            progressAnimator.start();
        }
    }

    /**
     * Runs both after the scan animation and directly when there is nothing to scan. It hides the
     * scan layout and stops the scan animation only after the success stage has started.
     */
    private void reportPvDestroy() {//执行病毒查杀
        recordAndShowSuccess();
        firstAnimLayout.setVisibility(View.GONE);
        scanAnim.cancelAnimation();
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
        findViewById(R.id.title_layout).setOnClickListener(new FinishClickListener3(this));
        getLifeDuration();
    }

    @Override
    public void onDestroy() {
        if (progressAnimator != null) {
            // progressAnimator keeps its listeners, since their callbacks do no work; cancelling
            // it is enough.
            progressAnimator.cancel();
        }
        if (scanAnimator != null) {
            // Listeners are removed before cancel(), since cancel() fires onAnimationEnd, which
            // would otherwise run reportPvDestroy during teardown.
            scanAnimator.removeAllListeners();
            scanAnimator.removeAllUpdateListeners();
            scanAnimator.cancel();
        }
        if (scanAnim != null) {
            scanAnim.cancelAnimation();
        }
        if (successAnim != null) {
            successAnim.cancelAnimation();
        }
        if (handler != null) {
            // Clearing the queue drops any pending TypingTask post.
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
        // Sent to the result page as FROM_SOURCE.
        return "virus_transition_scenes_page";
    }
}
