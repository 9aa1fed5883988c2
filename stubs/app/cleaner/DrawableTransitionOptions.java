// Stand-in for Glide's DrawableTransitionOptions: how a loaded image appears, here faded in
// when its cross-fade is on.
package app.cleaner;

import android.widget.ImageView;

/** How a loaded image appears. */
public class DrawableTransitionOptions {
    public CrossFadeFactory crossFade;

    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions().crossFade(new CrossFadeFactory.Builder().setCrossFadeEnabled(true).build());
    }

    public DrawableTransitionOptions crossFade(CrossFadeFactory crossFade) {
        this.crossFade = crossFade;
        return this;
    }

    public void show(ImageView view) {
        // Off means no fade here; Glide still fades the image in, and the flag there only fades
        // out the placeholder.
        if (crossFade != null && crossFade.enabled) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(crossFade.duration).start();
        }
    }
}
