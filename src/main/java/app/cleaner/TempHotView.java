/*
 * An AppCompatImageView subclass that adds nothing; its constructors only forward to the
 * superclass so it can be built in code or from XML.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Hot-phone image of the virus scene screen.
 */
public class TempHotView extends AppCompatImageView {

    public TempHotView(Context context) {
        super(context);
    }

    public TempHotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TempHotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
