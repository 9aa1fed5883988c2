/*
 * Adds no behaviour of its own. The three constructors pass their arguments straight to
 * AppCompatCheckBox, covering creation from code, from XML, and from XML with a default style
 * attribute.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Select-all check box in the header of a file list.
 */
public class HeaderCheckBox extends AppCompatCheckBox {

    public HeaderCheckBox(Context context) {
        super(context);
    }

    public HeaderCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
