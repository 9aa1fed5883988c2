/*
 * Only a container for Base, which splits a job into a background getValue and a main-thread
 * setValue that receives getValue's result.
 */
package app.cleaner;

/**
 * A value worked out in the background and then shown on the main thread (see
 * ImageLoader.addListener).
 */
public final class TaskRunner {

    public abstract static class Base {

        /** Runs in the background. */
        public abstract Object getValue();

        /** Runs on the main thread with what getValue returned. */
        public abstract void setValue(Object value);
    }
}
