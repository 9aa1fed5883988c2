/*
 * Countdown that rewrites a button label on every tick with the seconds left, and opens the second
 * detail screen's result page when the time runs out.
 */
package app.cleaner;

import android.os.CountDownTimer;
import android.widget.TextView;

public class ButtonCountDownTimer extends CountDownTimer {
    public final TextView buttonText;
    public final VirusDetailActivity2 target;

    public ButtonCountDownTimer(VirusDetailActivity2 target, long millisInFuture, long countDownInterval, TextView buttonText) {
        super(millisInFuture, countDownInterval);
        this.target = target;
        this.buttonText = buttonText;
    }

    @Override
    public void onFinish() {
        VirusDetailActivity2.callOpenResultPage(this.target);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds the seconds up: 2500 ms left gives 2 + 1 = 3, and 1 ms left still gives 1, so the
        // label never shows 0 before onFinish.
        CharSequence text = ColorResolver2.getString(R.string.virus_details_btn, Long.valueOf((millisUntilFinished / 1000L) + 1L));
        this.buttonText.setText(text);
    }
}
