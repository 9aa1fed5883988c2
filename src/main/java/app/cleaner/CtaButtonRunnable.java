/*
 * Holds the activity and the button; run only starts the button's shine sweep, so posting it puts
 * the start off until the view's message queue runs it.
 */
package app.cleaner;

/**
 * Posted to the full-page native ad's action button, so its animation starts once it is attached.
 */
public class CtaButtonRunnable implements Runnable {
    public final NativeRenderActivity activity;
    public final CleanButton ctaView;

    public CtaButtonRunnable(NativeRenderActivity activity, CleanButton ctaView) {
        this.activity = activity;
        this.ctaView = ctaView;
    }

    @Override
    public void run() {
        ctaView.startAnimation();
    }
}
