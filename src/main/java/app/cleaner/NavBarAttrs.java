/*
 * Reads navigation-bar styling into a plain value holder. obtainStyle resolves the theme's
 * navigationStyle attribute to pick a default style resource, reads each NavigationBar attribute
 * with a fallback, and returns a NavBarStyle. NavigationBar keeps that result and reads it
 * whenever it builds its title, subtitle, buttons and divider.
 */
package app.cleaner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

public class NavBarAttrs {
    /**
     * Sizes are in pixels and colors are ARGB ints; the text fields and textButtonColor are null
     * when the attribute is absent, since getString and getColorStateList return null then.
     */
    static class NavBarStyle {
        public String navIcon;
        public int navIconColor;
        public float navIconSize;
        public String title;
        public String subtitle;
        public int horizontalPadding;
        public float textButtonSize;
        public ColorStateList textButtonColor;
        public float titleSize;
        public float titleSizeWithSubtitle;
        public int titleColor;
        public float subtitleSize;
        public int subtitleColor;
        public int lineColor;
        public int lineHeight;

        public NavBarStyle(String navIcon, int navIconColor, float navIconSize, String title, String subtitle, int
                horizontalPadding,
                           float textButtonSize, ColorStateList textButtonColor, float titleSize, float
                                   titleSizeWithSubtitle, int titleColor, float subtitleSize, int subtitleColor, int
                                   lineColor, int lineHeight) {
            this.navIcon = navIcon;
            this.navIconColor = navIconColor;
            this.navIconSize = navIconSize;
            this.title = title;
            this.subtitle = subtitle;
            this.horizontalPadding = horizontalPadding;
            this.textButtonSize = textButtonSize;
            this.textButtonColor = textButtonColor;
            this.titleSize = titleSize;
            this.titleSizeWithSubtitle = titleSizeWithSubtitle;
            this.titleColor = titleColor;
            this.subtitleSize = subtitleSize;
            this.subtitleColor = subtitleColor;
            this.lineColor = lineColor;
            this.lineHeight = lineHeight;
        }
    }

    /**
     * Values resolve in the usual order: attributes in the XML attrs, then the style named by
     * defStyleAttr in the theme, then defStyleRes, which is only consulted when defStyleAttr is 0
     * or not found in the theme; the code defaults below apply when none of them sets a value.
     */
    public static NavBarStyle obtainStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.navigationStyle, tv, true);
        int defStyleRes;
        // A resourceId of 0 means the theme lacks the attribute or it is not a reference, so the
        // library's own navigationStyle style is used instead.
        if (tv.resourceId != 0x0) {
            defStyleRes = tv.resourceId;
        } else {
            defStyleRes = R.style.navigationStyle;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.NavigationBar,
                defStyleAttr,
                defStyleRes);

        // Integer pixel results widen into the float size fields. Size defaults are dp values
        // passed through DensityUtils.dpToPx, while padding and line height default to 0.
        // lineHeight uses getDimensionPixelOffset, which truncates; the others use
        // getDimensionPixelSize, which rounds and keeps a non-zero size at least one pixel.
        NavBarStyle navBarStyle = new NavBarStyle(typedArray.getString(R.styleable.NavigationBar_nav_icon),
                typedArray.getColor(R.styleable.NavigationBar_nav_icon_color, Color.BLACK),
                typedArray.getDimensionPixelSize(R.styleable.NavigationBar_nav_icon_size, DensityUtils
                        .dpToPx(18.0f)),
                typedArray.getString(R.styleable.NavigationBar_nav_title),
                typedArray.getString(R.styleable.NavigationBar_nav_subtitle),
                typedArray.getDimensionPixelSize(R.styleable.NavigationBar_hor_padding, 0),
                typedArray.getDimensionPixelSize(R.styleable.NavigationBar_text_btn_text_size,
                        DensityUtils.dpToPx(16.0f)),
                typedArray.getColorStateList(R.styleable.NavigationBar_text_btn_text_color),
                typedArray.getDimensionPixelSize(R.styleable.NavigationBar_title_text_size,
                        DensityUtils.dpToPx(17.0f)),
                typedArray.getDimensionPixelSize
                        (R.styleable.NavigationBar_title_text_size_with_subTitle,
                                DensityUtils.dpToPx(16.0f)),
                typedArray.getColor
                        (R.styleable.NavigationBar_title_text_color,
                                ColorResolver2.resolve(R.color.color_000000)),
                typedArray.getDimensionPixelSize
                        (R.styleable.NavigationBar_subTitle_text_size,
                                DensityUtils.dpToPx(14.0f)),
                typedArray.getColor
                        (R.styleable.NavigationBar_subTitle_text_color,
                                ColorResolver2.resolve(R.color.color_000000)),
                typedArray.getColor
                        (R.styleable.NavigationBar_nav_line_color,
                                Color.parseColor("#000000")),
                typedArray.getDimensionPixelOffset
                        (R.styleable.NavigationBar_nav_line_height,
                                0));
        // Recycled only after every value has been copied out; the TypedArray must not be read
        // after this.
        typedArray.recycle();
        return navBarStyle;
    }

}
