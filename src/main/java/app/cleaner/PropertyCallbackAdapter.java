/*
 * Adapts a ValueProvider to a ValueCallback by forwarding each frame's value request to it
 * unchanged.
 */
package app.cleaner;

public class PropertyCallbackAdapter extends ValueCallback {

    public final ValueProvider provider;
    public final BottomLottieView view;

    public PropertyCallbackAdapter(BottomLottieView view, ValueProvider callback) {
        this.view = view;
        this.provider = callback;
    }

    @Override
    public Object getValue(FrameInfo frameInfo) {
        // Returns whatever the provider returns, including null.
        return provider.getValue(frameInfo);
    }

}
