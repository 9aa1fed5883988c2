package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager of the WeChat detail pages.
 */
public class o0O0O00O extends ViewPager {

    public o0O0O00O(Context context) {
        super(context);
    }

    public o0O0O00O(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
