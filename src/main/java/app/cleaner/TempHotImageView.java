/*
 * An AppCompatImageView subclass with no behaviour of its own; its constructors forward so the
 * view can be made in code or inflated from a layout.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Hot-phone image of the cool-down screen.
 */
public class TempHotImageView extends AppCompatImageView {

    public TempHotImageView(Context context) {
        super(context);
    }

    public TempHotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TempHotImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
