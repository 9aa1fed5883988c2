/*
 * Three integer style constants; getDefaultStyle returns STYLE_DEFAULT, which is 1.
 */
package app.cleaner;

public class NotifyStyle {

    public static final int STYLE_COMPACT  = 2;

    public static final int STYLE_EXPANDED  = 3;

    public static final int STYLE_DEFAULT = 1;

    public static int getDefaultStyle() {
        return STYLE_DEFAULT;
    }


}
