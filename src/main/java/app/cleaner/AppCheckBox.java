/*
 * The three constructors only pass through to AppCompatCheckedTextView, so the view can be built
 * in code or inflated from a layout, with or without a default style.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * Check box drawn as a checked text view: the rows toggle it themselves on click.
 */
public class AppCheckBox extends AppCompatCheckedTextView {

    public AppCheckBox(Context context) {
        super(context);
    }

    public AppCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
