/*
 * A TabLayout subclass that adds no behaviour. Its three constructors only forward to the
 * superclass, so it can be created in code or inflated from a layout, with or without a style
 * attribute.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip; TabBar.Tab is TabLayout's tab.
 */
public class TabBar extends TabLayout {

    public TabBar(Context context) {
        super(context);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
