/*
 * Builds a home-screen header from an inflated layout with a clean button, size, unit, detail and
 * no-size texts and an animation view, and switches it between a scan look and a clean look. The
 * button pulses in an endless chain: a scale-down set ends by starting a scale-up set, whose end
 * starts another scale-down, and the two listener fields hand control back and forth. pulseSet
 * holds the most recently started set, so cancelPulse can break the chain, and detach and attach
 * use it to pause and restart the pulse. handler carries the delayed first pulse, and
 * stopAnimation clears it.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HomeTopCircleView extends RelativeLayout {
    public CleanButton cleanButton;
    public Context context;
    public BottomLottieView lottieView;
    /**
     * state exists so that showCleanState can skip work when the clean look is already showing.
     */
    public static final int STATE_SCAN = 0;
    public static final int STATE_CLEAN = 1;
    public int state = STATE_SCAN;
    public TextView sizeText;
    public TextView unitText;
    public TextView detailText;
    public TextView noSizeText;

    /**
     * Posts to the main thread. This is where init queues the first pulse, and stopAnimation's
     * removeCallbacksAndMessages(null) drops that pulse if it has not run yet.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The two listeners are created at field initialisation, before init runs, and each refers to
     * the other through these fields, so the pulse alternates down and up with no end of its own.
     */
    public ScaleDownEndListener scaleDownListener = new ScaleDownEndListener();
    public ScaleUpEndListener scaleUpListener = new ScaleUpEndListener();
    private AnimatorSet pulseSet;
    /**
     * Set on detach only when a pulse set exists, so reattaching restarts the pulse only if it was
     * running.
     */
    private boolean resumePulse;

    public HomeTopCircleView(Context context) {
        super(context);
        init(context);
    }

    public HomeTopCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeTopCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    public static CleanButton getCleanButton(HomeTopCircleView view) {
        return view.cleanButton;
    }

    /**
     * The pulse chain in pulseSet is not cancelled here. Only cancelPulse, which pulseView and
     * detaching call, ends it.
     */
    public void stopAnimation() {
        lottieView.stopAnimation();
        if (cleanButton != null) {
            cleanButton.stopAnimation();
        }
        handler.removeCallbacksAndMessages(null);
    }
    public void startAnimation() {
        lottieView.startAnimation();
        // pulseView cancels any running pulse first, so repeated calls do not stack parallel
        // chains.
        pulseView(cleanButton, 1500);
    }

    public void setCleanClickListener(OnClickListener listener) {
        cleanButton.setOnClickListener(listener);
        lottieView.setOnClickListener(listener);
        long lastTime = PrefsHelper.getLong("key_last_garbage_clean_time", 0L);
        long time = System.currentTimeMillis();
        // Shows the scan look if the last clean was under five minutes (300000 ms) ago. A stored 0
        // means no clean was recorded, and the look is left as is. For example, lastTime 1000000
        // and now 1200000 gives 1200000 < 1300000, so the scan state is shown.
        if (lastTime != 0L && time < lastTime + 5 * 60 * 1000) {
            showScanState();
        }
    }

    public void setTotalSize(long totalSize) {
        SizeTextBinder.setSizeTextLimited(sizeText, unitText, totalSize, 5L);
    }



    public void showCleanState() {
        // Once in the clean state, repeated calls do nothing. showScanState has no such guard and
        // always reapplies its look.
        if (state == STATE_CLEAN){
            return;
        }
        state = STATE_CLEAN;
        sizeText.setVisibility(VISIBLE);
        unitText.setVisibility(VISIBLE);
        detailText.setVisibility(VISIBLE);
        noSizeText.setVisibility(GONE);
        cleanButton.setText("立即清理");
    }


    public class ScaleDownEndListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            // The end of a shrink starts a grow, always reusing the fixed 1500 ms duration.
            animateScaleUp(cleanButton, 1500, scaleUpListener);
        }
    }

    public class ScaleUpEndListener extends  AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            animateScaleDown(cleanButton, 1500, scaleDownListener);
        }
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_home_top_circle_anim, this, true);
        cleanButton = view.findViewById(R.id.btn_clean);
        // The first pulse starts 1500 ms after inflation. startAnimation or a reattach can restart
        // it earlier.
        handler.postDelayed(()-> {
            pulseView(cleanButton, 1500);
        }, 1500);
        sizeText = view.findViewById(R.id.tv_clean_size);
        unitText = view.findViewById(R.id.tv_clean_unit);
        detailText = view.findViewById(R.id.tv_detail);
        noSizeText = view.findViewById(R.id.tv_no_size);
        lottieView = view.findViewById(R.id.lottie_anim);
    }

    public void pulseView(View view, int duration) {
        // Cancels the old chain before starting a new one, so only one chain drives the button's
        // scale.
        cancelPulse();
        animateScaleDown(view, duration, scaleDownListener);
    }

    private void cancelPulse() {
        if (pulseSet != null) {
            // Listeners are removed before cancel because AnimatorSet.cancel calls onAnimationEnd,
            // which would otherwise start the next phase and keep the chain alive.
            pulseSet.removeAllListeners();
            pulseSet.cancel();
            pulseSet = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Records whether a pulse was running before cancelPulse sets pulseSet to null.
        resumePulse = pulseSet != null;
        cancelPulse();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumePulse) {
            resumePulse = false;
            pulseView(cleanButton, 1500);
        }
    }

    /**
     * Linearly shrinks both axes from 1.1 to 0.9 over duration. The set is stored in pulseSet
     * before it starts, so cancelPulse can always reach the live set. Paired with animateScaleUp,
     * this gives a continuous 0.9 to 1.1 breathing loop.
     */
    private void animateScaleDown(View view, int duration, Animator.AnimatorListener animatorListener) {
        float scaleX = 1.1f;
        float scaleY = 1.1f;
        float toScaleX = 0.9f;
        float toScaleY = 0.9f;
        // 创建X轴缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scaleX,
                toScaleX);

        // 创建Y轴缩放动画
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scaleY,
                toScaleY);

        // 创建动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        pulseSet = animatorSet;
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);

        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new LinearInterpolator());

        // 设置动画监听器
        animatorSet.addListener(animatorListener);

        // 开始动画
        animatorSet.start();
    }

    /**
     * Mirror of animateScaleDown that grows the button from 0.9 to 1.1, again recording the set in
     * pulseSet.
     */
    private void animateScaleUp(View view, int duration, Animator.AnimatorListener animatorListener) {
        float scaleX = 0.9f;
        float scaleY = 0.9f;
        float toScaleX = 1.1f;
        float toScaleY = 1.1f;
        // 创建X轴缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scaleX,
                toScaleX);

        // 创建Y轴缩放动画
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scaleY,
                toScaleY);

        // 创建动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        pulseSet = animatorSet;
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);

        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new LinearInterpolator());

        // 设置动画监听器
        animatorSet.addListener(animatorListener);

        // 开始动画
        animatorSet.start();
    }

    /**
     * Hides the size and detail texts and shows the no-size text, the reverse of showCleanState.
     */
    public void showScanState() {
        state = STATE_SCAN;
        sizeText.setVisibility(GONE);
        unitText.setVisibility(GONE);
        detailText.setVisibility(GONE);
        noSizeText.setVisibility(VISIBLE);
        cleanButton.setText("重新扫描");
    }
}
