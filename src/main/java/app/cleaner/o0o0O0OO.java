package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip of the WeChat detail pages: O000000o() makes a tab, O000000o(tab) adds it.
 */
public class o0o0O0OO extends TabLayout {

    public o0o0O0OO(Context context) {
        super(context);
    }

    public o0o0O0OO(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public o0o0O0OO(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every tab this strip makes is an O00000oO, so newTab() hands one back.
     */
    @Override
    protected Tab createTabFromPool() {
        return new O00000oO();
    }

    public O00000oO O000000o() {
        return (O00000oO) newTab();
    }

    public void O000000o(O00000oO tab) {
        addTab(tab);
    }

    public static class O00000oO extends Tab {

        public O00000oO O00000Oo(CharSequence text) {
            setText(text);
            return this;
        }
    }
}
