/*
 * Both constructors pass straight through to BottomLottieView, so this view looks and behaves
 * exactly like it, also when inflated from a layout.
 */
package app.cleaner;

import android.content.Context;
import android.util.AttributeSet;

/** The clean page's animation view: the same stand-in as {@link BottomLottieView}. */
public class AnimationView extends BottomLottieView {
    public AnimationView(Context context) {
        super(context);
    }

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
