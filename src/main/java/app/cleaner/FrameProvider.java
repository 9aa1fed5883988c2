/*
 * Abstract contract for registering a frame listener, reporting names, and rendering into a view
 * group with success and failure listeners.
 */
package app.cleaner;

import android.view.ViewGroup;

public abstract class FrameProvider {
    public abstract void attach(FrameListener frameListener);

    public abstract String[] getNames();

    public abstract long renderFrame(
            ViewGroup rootView,
            FrameOptions params,
            FrameListener successHandler,
            FrameListener failurePolicy
    );
}
