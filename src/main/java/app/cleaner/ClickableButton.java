/*
 * An AppCompatButton with no behaviour of its own; the three constructors only forward to the
 * superclass, so it can be made in code or inflated from XML with attributes and a default style.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button: callers set its text, background, selected/enabled state and click listener.
 */
public class ClickableButton extends AppCompatButton {

    public ClickableButton(Context context) {
        super(context);
    }

    public ClickableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
