/*
 * Countdown that writes its remaining time into a CoolDownResultPage. Each tick sets the summary
 * to the whole seconds left, and finishing sets the finish text.
 */
package app.cleaner;

import android.os.CountDownTimer;

public class CoolDownTimer extends CountDownTimer {

    public final CoolDownResultPage sink;
    public CoolDownTimer(CoolDownResultPage sink, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.sink = sink;
    }

    @Override
    public void onFinish() {
        sink.setResultSummary(AppContext.getContext().getString(R.string.cool_down_result_clean_finish));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,999 ms left shows as 4. The number is appended to an
        // empty string, so the format argument is a String.
        sink.setResultSummary(AppContext.getContext().getString(R.string.cool_down_result_clean_summary_new, millisUntilFinished / 1000 
        + ""));
    }
}
