// Stand-in for Glide's DrawableCrossFadeFactory: whether a loaded image fades in, and how long it takes.
package app.cleaner;

/** A fade-in. */
public class CrossFadeFactory {
    public final boolean enabled;

    public final int duration;

    public CrossFadeFactory(boolean enabled, int duration) {
        this.enabled = enabled;
        this.duration = duration;
    }

    /** Builds a fade-in of 300 ms. */
    public static class Builder {
        private boolean enabled;

        public Builder setCrossFadeEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public CrossFadeFactory build() {
            return new CrossFadeFactory(enabled, 300);
        }
    }
}
