/*
 * A text view that animates an integer. animateNumber parses both ends, runs an int ValueAnimator
 * for the current duration, and sets the text to the value plus postfix on every frame. Only one
 * count runs at a time, and detaching cancels it.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that counts from one whole number to another over the set duration, followed by the
 * postfix (read on every frame, so it may be set after the count starts).
 */
public class CountTextView extends AppCompatTextView {

    public long duration = 1000L;
    public String postfix = "";
    public ValueAnimator countAnimator;

    public CountTextView(Context context) {
        super(context);
    }

    public CountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPostfixString(String postfix) {
        // Null becomes empty, so frames never show the word null after the number.
        this.postfix = postfix == null ? "" : postfix;
    }

    /**
     * Both numbers are decimal integers, e.g. animateNumber("1", "12").
     */
    public void animateNumber(String from, String to) {
        if (countAnimator != null) {
            countAnimator.cancel();
        }
        // trim accepts padded input such as " 12", while a non-numeric string throws
        // NumberFormatException after the previous count has already been cancelled. duration is
        // read only here, so setDuration affects later counts only.
        countAnimator = ValueAnimator.ofInt(Integer.parseInt(from.trim()), Integer.parseInt(to.trim()));
        countAnimator.setDuration(duration);
        countAnimator.addUpdateListener(animation -> setText(animation.getAnimatedValue() + postfix));
        countAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        if (countAnimator != null) {
            countAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
