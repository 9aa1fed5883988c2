/*
 * A RelativeLayout that adds nothing: its constructors forward unchanged, so children follow
 * RelativeLayout rules and the view can be built in code or inflated from layouts.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Clickable container of cards and full-screen tips. Its LayoutParams are RelativeLayout's.
 */
public class ClickableLayout extends RelativeLayout {

    public ClickableLayout(Context context) {
        super(context);
    }

    public ClickableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
