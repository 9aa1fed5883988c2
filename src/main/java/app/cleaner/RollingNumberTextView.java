/*
 * An AppCompatTextView subclass whose three constructors pass straight to the parent; the
 * two-argument one is what layout inflation calls, so the view can be declared in XML.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Number text of the boost screen.
 */
public class RollingNumberTextView extends AppCompatTextView {

    public RollingNumberTextView(Context context) {
        super(context);
    }

    public RollingNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
