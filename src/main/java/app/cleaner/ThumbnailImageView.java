/*
 * An AppCompatImageView subclass that adds nothing; its constructors forward so it can be built in
 * code or inflated from a layout.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Video thumbnail of a detail grid cell.
 */
public class ThumbnailImageView extends AppCompatImageView {

    public ThumbnailImageView(Context context) {
        super(context);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
